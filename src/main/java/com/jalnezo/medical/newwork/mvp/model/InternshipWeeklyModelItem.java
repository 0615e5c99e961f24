/*
 * Holds one weekly entry and does nothing beyond storing and returning fields. Here it serves both
 * as the list element of InternshipWeeklyModel and as Weekly.weeklycontent in
 * InternshipWeeklyDetailModel. Unlike the payload classes around it, it neither extends
 * BaseClassResultBean nor has a nested Object.
 */
package com.jalnezo.medical.newwork.mvp.model;

public class InternshipWeeklyModelItem {

    /**
     * cjsj is a long, the same type as cjsj in ReviewModel, and reads 0 until setCjsj is called.
     */
    private long cjsj;
    private int student_id;
    /**
     * islike, sfkj and lik are ints rather than booleans, so callers compare them with particular
     * values. Each reads 0 until set.
     */
    private int islike;
    private String student_name;
    private String nr;
    private int sfkj;
    private String sxdwmc;
    private String sxksywmc;
    private String sxksmc;
    private String sxdwywmc;
    private String avatar;
    /**
     * sxzjdm is an int here and in ReviewModel, so the two can be compared directly without
     * conversion.
     */
    private int sxzjdm;
    /**
     * reviewnum is a plain stored int. Nothing here ties it to the size of Weekly.weeklyreviews,
     * so changing one leaves the other as it was.
     */
    private int reviewnum;
    private int lik;

    public long getCjsj() {
        return cjsj;
    }

    public void setCjsj(long cjsj) {
        this.cjsj = cjsj;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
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

    public int getSfkj() {
        return sfkj;
    }

    public void setSfkj(int sfkj) {
        this.sfkj = sfkj;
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

    public int getSxzjdm() {
        return sxzjdm;
    }

    public void setSxzjdm(int sxzjdm) {
        this.sxzjdm = sxzjdm;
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
