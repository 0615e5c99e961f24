/*
 * Flat record for one summary entry, used both as a row of SummaryModel lists and as the content
 * of SummaryDetailModel.Summary. Each getter and setter only reads or writes its field. Nothing
 * validates or converts values, so unset int and long fields stay 0 and unset String fields stay
 * null.
 */
package com.jalnezo.medical.newwork.mvp.model;

public class SummaryModelItem {
    private String avatar;
    private int fz;
    /**
     * cjsj is the only long field, so narrowing it to int would lose any value above
     * Integer.MAX_VALUE (2147483647).
     */
    private long cjsj;
    private String student_name;
    private String nr;
    /**
     * islike, sfkj and ckxjdm are plain ints with no range enforced here, so any int value is
     * stored as given.
     */
    private int islike;
    private int sfkj;
    private int ckxjdm;
    private String sxdwmc;
    private String sxksmc;
    /**
     * reviewnum and lik are stored values and are not computed from the like and review lists in
     * SummaryDetailModel.Summary, so they can differ from those lists' sizes.
     */
    private int reviewnum;
    private int lik;
    /**
     * sxdwywmc and sxksywmc are separate String fields from sxdwmc and sxksmc. Each is set on its
     * own and may be null while its neighbour is not.
     */
    private String sxdwywmc;
    private String sxksywmc;
    private int student_id;

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public int getFz() {
        return fz;
    }

    public void setFz(int fz) {
        this.fz = fz;
    }

    public long getCjsj() {
        return cjsj;
    }

    public void setCjsj(long cjsj) {
        this.cjsj = cjsj;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getSfkj() {
        return sfkj;
    }

    public void setSfkj(int sfkj) {
        this.sfkj = sfkj;
    }

    public int getCkxjdm() {
        return ckxjdm;
    }

    public void setCkxjdm(int ckxjdm) {
        this.ckxjdm = ckxjdm;
    }

    public String getSxdwmc() {
        return sxdwmc;
    }

    public void setSxdwmc(String sxdwmc) {
        this.sxdwmc = sxdwmc;
    }

    public String getSxksmc() {
        return sxksmc;
    }

    public void setSxksmc(String sxksmc) {
        this.sxksmc = sxksmc;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getReviewnum() {
        return reviewnum;
    }

    public void setReviewnum(int reviewnum) {
        this.reviewnum = reviewnum;
    }

    public int getLik() {
        return lik;
    }

    public void setLik(int lik) {
        this.lik = lik;
    }

    public String getSxdwywmc() {
        return sxdwywmc;
    }

    public void setSxdwywmc(String sxdwywmc) {
        this.sxdwywmc = sxdwywmc;
    }

    public String getSxksywmc() {
        return sxksywmc;
    }

    public void setSxksywmc(String sxksywmc) {
        this.sxksywmc = sxksywmc;
    }
}
