/*
 * Holds one review entry as plain fields with accessors. It is the element type of
 * LogReviewModel.diaryreviews and of InternshipWeeklyDetailModel.Weekly.weeklyreviews. Its int
 * fields (zjpldm, parentid, sxzjdm, rzdm, rzpldm, ckxjdm, ckxjpldm) are primitives, so any that is
 * not set reads 0 and cannot be told apart from a real 0.
 */
package com.jalnezo.medical.newwork.mvp.model;

public class ReviewModel {

    private String replyplname;
    private String plnr;
    private String plavatar;
    private String plname;
    /**
     * ismy is an int, not a boolean, so callers compare it with particular values; it reads 0
     * until set.
     */
    private int ismy;
    private int zjpldm;
    /**
     * parentid is a plain int with no reference to any other ReviewModel object. Nothing here
     * checks that it matches a value held in another entry.
     */
    private int parentid;
    private int sxzjdm;

    private int rzdm;
    private int rzpldm;
    /**
     * cjsj is a long, the same type as cjsj in InternshipWeeklyModelItem, so the two can be
     * compared or sorted together without conversion.
     */
    private long cjsj;

    public int getCkxjdm() {
        return ckxjdm;
    }

    public void setCkxjdm(int ckxjdm) {
        this.ckxjdm = ckxjdm;
    }

    public int getCkxjpldm() {
        return ckxjpldm;
    }

    public void setCkxjpldm(int ckxjpldm) {
        this.ckxjpldm = ckxjpldm;
    }

    private int ckxjdm;
    private int ckxjpldm;

    public long getCjsj() {
        return cjsj;
    }

    public void setCjsj(long cjsj) {
        this.cjsj = cjsj;
    }

    public String getPlavatar() {
        return plavatar;
    }

    public void setPlavatar(String plavatar) {
        this.plavatar = plavatar;
    }

    public String getPlname() {
        return plname;
    }

    public void setPlname(String plname) {
        this.plname = plname;
    }

    public String getPlnr() {
        return plnr;
    }

    public void setPlnr(String plnr) {
        this.plnr = plnr;
    }
    public String getReplyplname() {
        return replyplname;
    }

    public void setReplyplname(String replyplname) {
        this.replyplname = replyplname;
    }

    public int getIsmy() {
        return ismy;
    }

    public void setIsmy(int ismy) {
        this.ismy = ismy;
    }

    public int getZjpldm() {
        return zjpldm;
    }

    public void setZjpldm(int zjpldm) {
        this.zjpldm = zjpldm;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getSxzjdm() {
        return sxzjdm;
    }

    public void setSxzjdm(int sxzjdm) {
        this.sxzjdm = sxzjdm;
    }

    public int getRzdm() {
        return rzdm;
    }

    public void setRzdm(int rzdm) {
        this.rzdm = rzdm;
    }

    public int getRzpldm() {
        return rzpldm;
    }

    public void setRzpldm(int rzpldm) {
        this.rzpldm = rzpldm;
    }
}
