/*
 * Describes the answer of the teaching-evaluation request. The result wrapper's Object carries a
 * send code, used when a teacher was named, and the evaluation link with its QR image address,
 * used otherwise. A caller reads whichever part applies to the request it made.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

/**
 * Answer of evaluation/getcteaevltstuurl: the teaching-evaluation link for the student's
 * rotation, or, when a teacher is named, whether the message to that teacher was sent.
 */
public class TeachingAssessmentModel extends BaseClassResultBean<TeachingAssessmentModel.Object> {

    /**
     * Type argument of BaseClassResultBean. Within TeachingAssessmentModel the name Object means
     * this class.
     */
    public static class Object {

        /**
         * 0 已发送，其他为重复发送
         */
        private int msgCode;
        /**
         * 评价网址
         */
        private String url;
        /**
         * 评价网址二维码图片地址
         */
        private String imgurl;

        /**
         * Reads 0 when the key is missing, which is the same as the "sent" value. A reply without
         * msgCode therefore looks like a successful send.
         */
        public int getMsgCode() {
            return msgCode;
        }

        public String getUrl() {
            return url;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
