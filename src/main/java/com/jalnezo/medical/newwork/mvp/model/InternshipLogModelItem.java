/*
 * Describes one diary entry: author, unit, department, rotation, teacher, counts of reviews and
 * likes, and the attached image files. Most members only store values. The exception is
 * getImageUrlList, which rebuilds the URL list from the diaryfile entries each time it is called.
 * The URL list therefore follows diaryfile while diaryfile has items, and keeps its last contents
 * once diaryfile becomes empty or null.
 */
package com.jalnezo.medical.newwork.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取实习日志列表数据时，每条数据的具体结构
 */
public class InternshipLogModelItem {
    /**
     *  实习所在单位
     */
    private String sxdwmc;
    /**
     *  学生id
     */
    private int student_id;
    private int islike;
    private int sfkj;
    /**
     * Derived from diaryfile by getImageUrlList. It is reused and refilled rather than replaced,
     * and stays null until that getter runs with a non-empty diaryfile or the setter is called.
     */
    private ArrayList<String> imageUrlList;
    /**
     * Held as a String here, while EvaluateListModel.EvaluateListModelItem keeps a field of the
     * same name as a long.
     */
    private String cjsj;

    /**
     * Source list for getImageUrlList. Each DiaryFileModel adds its url, in list order.
     */
    private List<DiaryFileModel> diaryfile;
    private int brnl;
    /**
     *  日志id
     */
    private int rzdm;
    /**
     * 轮转代码
     */
    private int lzdm;
    private String brid;

    private String avatar;
    /**
     *  评论数
     */
    private int reviewnum;
    /**
     *  点赞数
     */
    private int lik;
    /**
     *  科室名称
     */
    private String bmmc;
    /**
     *  学生名字
     */
    private String student_name;
    private String brxb;
    private int apdm;
    /**
     *  老师姓名
     */

    private String teaxm;
    private String bz;
    /**
     * The pname field this getter returns is declared after its accessors, further down, which
     * Java allows.
     */
    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    private String pname;

    public String getSxdwmc() {
        return sxdwmc;
    }

    public void setSxdwmc(String sxdwmc) {
        this.sxdwmc = sxdwmc;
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

    /**
     *  日志图片网址列表，由diaryfile生成
     * @return ArrayList<String>
     */
    public ArrayList<String> getImageUrlList() {
        // Only a non-empty diaryfile triggers a rebuild. If it is null or empty, the getter
        // returns the earlier imageUrlList untouched, which may be null.
        if (diaryfile != null && diaryfile.size() > 0) {
            // The first rebuild creates the list. Later rebuilds clear and reuse the same object,
            // so a list returned earlier, or passed to setImageUrlList, changes with it.
            if (imageUrlList == null) {
                imageUrlList = new ArrayList<>();
            } else {
                // Clearing first keeps repeated calls from piling up entries. With two files
                // holding urls a and b, every call yields [a, b], never [a, b, a, b].
                imageUrlList.clear();
            }
            // Reads through the getter, which returns the same diaryfile checked above. A null url
            // is added as null.
            for (DiaryFileModel model : this.getDiaryfile()) {
                imageUrlList.add(model.getUrl());
            }
        }
        // May return null, but only when diaryfile was never non-empty during a call and no list
        // was set.
        return imageUrlList;
    }

    /**
     * The stored list is cleared and refilled by the next getImageUrlList call whenever diaryfile
     * is non-empty, so its contents are kept only while diaryfile is null or empty.
     */
    public void setImageUrlList(ArrayList<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public List<DiaryFileModel> getDiaryfile() {
        return diaryfile;
    }

    public void setDiaryfile(List<DiaryFileModel> diaryfile) {
        this.diaryfile = diaryfile;
    }

    public int getBrnl() {
        return brnl;
    }

    public void setBrnl(int brnl) {
        this.brnl = brnl;
    }

    public int getRzdm() {
        return rzdm;
    }

    public void setRzdm(int rzdm) {
        this.rzdm = rzdm;
    }

    public int getLzdm() {
        return lzdm;
    }

    public void setLzdm(int lzdm) {
        this.lzdm = lzdm;
    }

    public String getBrid() {
        return brid;
    }

    public void setBrid(String brid) {
        this.brid = brid;
    }

    public int getSfkj() {
        return sfkj;
    }

    public void setSfkj(int sfkj) {
        this.sfkj = sfkj;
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

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getBrxb() {
        return brxb;
    }

    public void setBrxb(String brxb) {
        this.brxb = brxb;
    }

    public int getApdm() {
        return apdm;
    }

    public void setApdm(int apdm) {
        this.apdm = apdm;
    }

    public String getTeaxm() {
        return teaxm;
    }

    public void setTeaxm(String teaxm) {
        this.teaxm = teaxm;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCteatpname() {
        return cteatpname;
    }

    public void setCteatpname(String cteatpname) {
        this.cteatpname = cteatpname;
    }

    public String getPtname() {
        return ptname;
    }

    public void setPtname(String ptname) {
        this.ptname = ptname;
    }

    /**
     * Like pname, this field and those after it are declared below their accessors. Declaration
     * order has no effect on behaviour here.
     */
    private String cteatpname;
    /**
     *  轮转类型
     */
    private String ptname;
    /**
     *  实习单位英文名称
     */
    private String sxdwywmc;

    public String getSxdwywmc() {
        return sxdwywmc;
    }

    public void setSxdwywmc(String sxdwywmc) {
        this.sxdwywmc = sxdwywmc;
    }

    public String getBmywmc() {
        return bmywmc;
    }

    public void setBmywmc(String bmywmc) {
        this.bmywmc = bmywmc;
    }

    public String getPtename() {
        return ptename;
    }

    public void setPtename(String ptename) {
        this.ptename = ptename;
    }

    public int getPtypedm() {
        return ptypedm;
    }

    public void setPtypedm(int ptypedm) {
        this.ptypedm = ptypedm;
    }

    public String getPename() {
        return pename;
    }

    public void setPename(String pename) {
        this.pename = pename;
    }

    /**
     *  科室英文名称
     */
    private String bmywmc;
    /**
     *  轮转类型英文名
     */
    private String ptename;
    /**
     *  轮转类型代码
     */
    private int ptypedm;
    private String pename;
}
