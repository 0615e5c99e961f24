package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class UploadWeeklyPictureModel extends BaseClassResultBean<UploadWeeklyPictureModel.Object>{

    public static class Object {

        /**
         * Null until the response or the setter supplies it.
         */
        private String fileurl;

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }
    }

}
