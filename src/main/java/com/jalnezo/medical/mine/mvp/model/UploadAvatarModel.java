package com.jalnezo.medical.mine.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

/**
 * Answer of file/uploadstudentavatar: the address of the stored avatar.
 */
public class UploadAvatarModel extends BaseClassResultBean<UploadAvatarModel.Object> {

    public static class Object {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
