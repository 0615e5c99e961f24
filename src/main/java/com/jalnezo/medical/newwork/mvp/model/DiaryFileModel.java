/*
 * Holds one image attached to a diary entry: the image id, the diary id it belongs to, and its
 * address. InternshipLogModelItem keeps a list of these and reads only the address.
 */
package com.jalnezo.medical.newwork.mvp.model;

/**
 * 日志附带的图片文件
 */
public class DiaryFileModel {

    /**
     *  图片id
     */
    private int filedm;
    /**
     *  日志id
     */
    private int rzdm;
    /**
     *  图片地址
     */
    private String url;

    public int getFiledm() {
        return filedm;
    }

    public void setFiledm(int filedm) {
        this.filedm = filedm;
    }

    public int getRzdm() {
        return rzdm;
    }

    public void setRzdm(int rzdm) {
        this.rzdm = rzdm;
    }

    /**
     * InternshipLogModelItem.getImageUrlList copies this value into its URL list as it stands,
     * including null.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
