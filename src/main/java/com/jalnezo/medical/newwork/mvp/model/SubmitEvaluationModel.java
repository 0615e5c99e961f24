/*
 * Holds one entry as plain fields, with no base class and no nested payload. zbdm, fz and xxdm are
 * ints that read 0 until set, while zbbh, zbmc and xxmc are Strings that stay null until set.
 */
package com.jalnezo.medical.newwork.mvp.model;

public class SubmitEvaluationModel {

    private String zbbh;
    private int zbdm;
    /**
     * fz is an int here, while InternshipProcessDetailModel's item keeps fz as a String, so
     * copying between them needs a conversion.
     */
    private int fz;
    private int xxdm;
    private String zbmc;
    private String xxmc;


    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }


    public String getZbbh() {
        return zbbh;
    }

    public void setZbbh(String zbbh) {
        this.zbbh = zbbh;
    }

    public int getZbdm() {
        return zbdm;
    }

    public void setZbdm(int zbdm) {
        this.zbdm = zbdm;
    }

    public int getFz() {
        return fz;
    }

    public void setFz(int fz) {
        this.fz = fz;
    }

    public int getXxdm() {
        return xxdm;
    }

    public void setXxdm(int xxdm) {
        this.xxdm = xxdm;
    }

    public String getZbmc() {
        return zbmc;
    }

    public void setZbmc(String zbmc) {
        this.zbmc = zbmc;
    }
}
