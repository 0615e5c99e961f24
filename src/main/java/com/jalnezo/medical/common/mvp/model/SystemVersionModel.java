/*
 * Holds the parsed answer of the version check: a state code and, when an update exists, the
 * latest version's details. Object is the payload carried by BaseClassResultBean, and VersionModel
 * is reached only through Object.getSysversion.
 */
package com.jalnezo.medical.common.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

/**
 * Answer of sysversion/update: whether the running version must, may or need not be updated, and the
 * latest published version.
 */
public class SystemVersionModel extends BaseClassResultBean<SystemVersionModel.Object> {

    /**
     * state is an int, so it keeps Java's default of 0 when the answer leaves it out, which under
     * the field rule reads as no update.
     */
    public static class Object {

        /**
         *  0 和 3 表示无需更新，1 为可选更新，2 为强制更新
         */
        private int state;
        /**
         *  最新版本，state 为 3 时可为空
         */
        private VersionModel sysversion;

        public int getState() {
            return state;
        }

        public VersionModel getSysversion() {
            return sysversion;
        }
    }

    /**
     * The latest published version. content uses '\' as its line separator (AppUpdateManager turns it
     * into newlines); strSize is the download size in MB.
     */
    public static class VersionModel {

        /**
         * There are no setters, so these fields are filled only when the answer is parsed, and the
         * getters return them unchanged.
         */
        private int version_code;
        private String version_name;
        private String strSize;
        private String content;
        private String update_url;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getStrSize() {
            return strSize;
        }

        public String getContent() {
            return content;
        }

        public String getUpdate_url() {
            return update_url;
        }
    }
}
