/*
 * Carries one rotation between screens and into storage. It has ids for the rotation, the
 * arrangement, the unit, the department and the system, each with a name and an English name, plus
 * the date span, the detail-page titles and a current flag. Only the three Chinese names and the
 * two dates have setters; every other field keeps the value it was filled with. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or removing a
 * field changes it.
 */
package com.jalnezo.medical.newwork.mvp.model;

import java.io.Serializable;

/**
 * One internship rotation: the unit, department and system with their Chinese and English names,
 * and the dates. Serializable because it is handed between the rotation screens in a Bundle or
 * an Intent; it is also stored as JSON as the current rotation.
 */
public class RotationModelItem implements Serializable {

    /**
     * 轮转id
     */
    private int rotary_id;
    /**
     * 实习安排id
     */
    private int arrangement_id;
    /**
     * Each of unit, department and system comes as an id plus name and ename. The two strings are
     * independent, so either one can be null while the other is set.
     */
    private int hospital_id;
    private String hospital_name;
    private String hospital_ename;
    private int department_id;
    private String department_name;
    private String department_ename;
    private int system_id;
    private String system_name;
    private String system_ename;
    /**
     * 开始、结束日期（毫秒）
     */
    private long start_date;
    private long end_date;
    /**
     * 详情页标题，及其英文
     */
    private String index;
    private String eindex;
    /**
     * 1 当前轮转，0 其他
     */
    private int isCurrent;

    public int getRotary_id() {
        return rotary_id;
    }

    public int getArrangement_id() {
        return arrangement_id;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    /**
     * Overwrites only the Chinese name; hospital_ename keeps its filled value. A caller that edits
     * the name must set the English text separately if it is needed.
     */
    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHospital_ename() {
        return hospital_ename;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getDepartment_ename() {
        return department_ename;
    }

    public int getSystem_id() {
        return system_id;
    }

    public String getSystem_name() {
        return system_name;
    }

    public void setSystem_name(String system_name) {
        this.system_name = system_name;
    }

    public String getSystem_ename() {
        return system_ename;
    }

    public long getStart_date() {
        return start_date;
    }

    /**
     * Takes milliseconds, the same unit as the field comment states. Nothing here checks that
     * start_date stays before end_date.
     */
    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public String getIndex() {
        return index;
    }

    public String getEindex() {
        return eindex;
    }

    public int getIsCurrent() {
        return isCurrent;
    }
}
