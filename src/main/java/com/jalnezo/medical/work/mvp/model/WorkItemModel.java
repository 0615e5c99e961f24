/*
 * Carries the parsed detail of one work item: the shared audit, student and teacher blocks sit
 * beside the kind-specific blocks, and the kind to show follows from which of those is non-null.
 * Screens read it through getters; ItemFile's setter is the only way to change a value after
 * parsing. Inside this class the nested name Object hides java.lang.Object, so the latter has to
 * be written in full here.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * The detail of one submitted work item (leave, company change, enterprise qualification,
 * independent accommodation, phone change, submitted photos). Every kind shares itm, student and
 * teacher; only the block for its own kind is filled, the others are absent (null).
 */
public class WorkItemModel extends BaseClassResultBean<WorkItemModel.Object> {

    public static class Object {

        private Item itm;
        private Student student;
        private Teacher teacher;
        /**
         * Leave requests only.
         */
        private LeaveInfo leaveInfo;
        /**
         * Company changes only.
         */
        private ChangeWork changework;
        /**
         * Enterprise qualifications only.
         */
        private Qualification qualification;
        /**
         * Independent accommodation only.
         */
        private SelfLodging selflodging;
        /**
         * The submitted pictures; an empty list when there are none.
         */
        private List<ItemFile> itmfile;
        /**
         * Whether the student may submit this kind of item again.
         */
        private boolean request;
        /**
         * 1 when the item may be submitted only once.
         */
        private int onetime;

        public Item getItm() {
            return itm;
        }

        public Student getStudent() {
            return student;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public LeaveInfo getLeaveInfo() {
            return leaveInfo;
        }

        public ChangeWork getChangework() {
            return changework;
        }

        public Qualification getQualification() {
            return qualification;
        }

        public SelfLodging getSelflodging() {
            return selflodging;
        }

        /**
         * Returns the list itself, not a copy, so adding to or removing from it changes what every
         * later reader of this model sees.
         */
        public List<ItemFile> getItmfile() {
            return itmfile;
        }

        public boolean isRequest() {
            return request;
        }

        public int getOnetime() {
            return onetime;
        }
    }

    /**
     * The item's audit state. approved: 0 pending, 1 passed, -1 rejected, 2 leave cancelled,
     * 3 pending again; createtime is epoch milliseconds as text; reviews is the reviewer's opinion.
     */
    public static class Item {

        /**
         * An int, so a missing value reads as 0, the pending state; nothing here checks the value,
         * so a code outside the listed ones passes through unchanged.
         */
        private int approved;
        /**
         * Text, not a number: turning it into a time needs Long.parseLong first, for example
         * "90000" becomes 90 seconds after the epoch, and parseLong throws NumberFormatException
         * on null or non-digit text.
         */
        private String createtime;
        private String reason;
        private String reviews;

        /**
         * Compare against the listed codes rather than testing for a positive value: 2 and 3 are
         * positive but are not the passed state.
         */
        public int getApproved() {
            return approved;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getReason() {
            return reason;
        }

        public String getReviews() {
            return reviews;
        }
    }

    /**
     * The student who submitted the item.
     */
    public static class Student {

        private String student_name;
        private String student_avatar;

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_avatar() {
            return student_avatar;
        }
    }

    /**
     * The teacher who reviews (or reviewed) the item.
     */
    public static class Teacher {

        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * One submitted picture.
     */
    public static class ItemFile {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A leave request. start and end are epoch milliseconds; isReportBack is 1 once the student
     * reported back; teacher_name and reviews describe the review.
     */
    public static class LeaveInfo {

        /**
         * Both are longs, so end minus start gives the leave length in milliseconds; for example
         * start 0 and end 86400000 span exactly one day.
         */
        private long start;
        private long end;
        private String company_name;
        private String company_ename;
        private String department_name;
        private String department_ename;
        private String reason;
        /**
         * Reads 0 until the student has reported back, and also when the answer omits it, since an
         * unset int is 0.
         */
        private int isReportBack;
        private String teacher_name;
        private String reviews;
        private List<ItemFile> files;

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_ename() {
            return company_ename;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getDepartment_ename() {
            return department_ename;
        }

        public String getReason() {
            return reason;
        }

        public int getIsReportBack() {
            return isReportBack;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getReviews() {
            return reviews;
        }

        /**
         * The attached pictures; an empty list when there are none.
         */
        public List<ItemFile> getFiles() {
            return files;
        }
    }

    /**
     * A company change: the new company's name, job title and pay grade (a PayUtils id), with its
     * details and map position.
     */
    public static class ChangeWork {

        private String comp_name;
        private String title;
        /**
         * A numeric id, not a label: a screen must turn it into text through the lookup named
         * above, and an unset value reads 0.
         */
        private int payment;
        /**
         * Object fields, so they are null when the answer leaves them out, while the scalar fields
         * beside them fall back to 0 instead.
         */
        private NewCompany new_company;
        private NewCoord new_coord;

        public String getComp_name() {
            return comp_name;
        }

        public String getTitle() {
            return title;
        }

        public int getPayment() {
            return payment;
        }

        public NewCompany getNew_company() {
            return new_company;
        }

        public NewCoord getNew_coord() {
            return new_coord;
        }

        /**
         * The new company. area_id is a LocationUtils area id, trade_id an IndustryUtils id;
         * manager and phone are the company tutor's.
         */
        public static class NewCompany {

            /**
             * Ids, not names, for area and trade; each must be looked up before display, and 0 is
             * what an unset id reads.
             */
            private int area_id;
            private String addr;
            private int trade_id;
            private String manager;
            private String phone;

            public int getArea_id() {
                return area_id;
            }

            public String getAddr() {
                return addr;
            }

            public int getTrade_id() {
                return trade_id;
            }

            public String getManager() {
                return manager;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * The new company's position in degrees.
         */
        public static class NewCoord {

            /**
             * Doubles in degrees, latitude first; an unset pair reads 0.0, 0.0, which is a real
             * point, so a missing position cannot be told apart from one at that point by these
             * values alone.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }

    /**
     * An enterprise qualification. trade_id is an IndustryUtils id, etype_id a CompanyTypeUtils
     * id; employee_low and employee_up bound the staff count; code is the credit code; license is
     * the licence picture url (may be empty).
     */
    public static class Qualification {

        private String name;
        private int trade_id;
        private int etype_id;
        /**
         * Low and up form a range, for example low 50 and up 100 describe a staff of 50 to 100
         * people.
         */
        private int employee_low;
        private int employee_up;
        private String code;
        private String license;

        public String getName() {
            return name;
        }

        public int getTrade_id() {
            return trade_id;
        }

        public int getEtype_id() {
            return etype_id;
        }

        public int getEmployee_low() {
            return employee_low;
        }

        public int getEmployee_up() {
            return employee_up;
        }

        public String getCode() {
            return code;
        }

        public String getLicense() {
            return license;
        }
    }

    /**
     * Independent accommodation. location (area text) and addr are shown joined; type is an
     * AccommodationTypeUtils id; lat and lng are in degrees.
     */
    public static class SelfLodging {

        /**
         * The area is held as text here, whereas ChangeWork.NewCompany keeps its area as a numeric
         * id.
         */
        private String location;
        private String addr;
        private int type;
        /**
         * Same degree convention and 0.0 default as NewCoord, but held directly on this block
         * rather than in a nested object.
         */
        private double lat;
        private double lng;

        public String getLocation() {
            return location;
        }

        public String getAddr() {
            return addr;
        }

        public int getType() {
            return type;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
