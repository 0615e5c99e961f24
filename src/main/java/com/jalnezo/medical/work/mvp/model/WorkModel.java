/*
 * Holds the parsed Work tab answer: a list of groups, each with its entries, plus the notices for
 * the roller. An entry's id is what a tap uses to choose its screen. ItemType and ItemTypeItem
 * implement Serializable so a group can travel in a Bundle; Notify does not, so it cannot be put
 * into one as Serializable.
 */
package com.jalnezo.medical.work.mvp.model;

import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * The Work tab: the item groups with their entries, and the university notices for the roller.
 */
public class WorkModel extends BaseClassResultBean<WorkModel.Object> {

    public static class Object {

        private List<ItemType> itmtype;
        private List<Notify> notify;

        public List<ItemType> getItmtype() {
            return itmtype;
        }

        /**
         * An empty list when there are no notices.
         */
        public List<Notify> getNotify() {
            return notify;
        }
    }

    /**
     * One group of work items. The group that carries rotations has isRotation (the current
     * rotation) and otherRotation (the one shown on the card, rotary_id 0 when none); other groups
     * have neither. Serializable because it is handed to the rotation screens in a Bundle.
     */
    public static class ItemType implements Serializable {

        private String name;
        private String ename;
        /**
         * Serializing the group also writes this list, so the list object behind it must be
         * serializable as well, as java.util.ArrayList is.
         */
        private List<ItemTypeItem> list;
        /**
         * Serialization writes these two fields too, so RotationModelItem must itself be
         * Serializable or writing the group into a Bundle fails with NotSerializableException.
         */
        private RotationModelItem isRotation;
        private RotationModelItem otherRotation;

        public String getName() {
            return name;
        }

        public String getEname() {
            return ename;
        }

        public List<ItemTypeItem> getList() {
            return list;
        }

        public RotationModelItem getIsRotation() {
            return isRotation;
        }

        /**
         * These two setters let the rotation fields be replaced after parsing; they are the only
         * values in this model that can change.
         */
        public void setIsRotation(RotationModelItem isRotation) {
            this.isRotation = isRotation;
        }

        public RotationModelItem getOtherRotation() {
            return otherRotation;
        }

        public void setOtherRotation(RotationModelItem otherRotation) {
            this.otherRotation = otherRotation;
        }
    }

    /**
     * One work entry. id picks the screen it opens (for example 100034 rotation, 100036 log);
     * picurl is its icon.
     */
    public static class ItemTypeItem implements Serializable {

        private int id;
        private String name;
        private String ename;
        private String picurl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEname() {
            return ename;
        }

        public String getPicurl() {
            return picurl;
        }
    }

    /**
     * One university notice in the roller; id opens its detail.
     */
    public static class Notify {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
