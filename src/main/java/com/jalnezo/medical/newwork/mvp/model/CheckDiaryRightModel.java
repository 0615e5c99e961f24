/*
 * Holds one integer, diaryright, inside the nested Object type, which serves as the payload type
 * of BaseClassResultBean. Its comment calls it the diary permission flag, and it stays 0 unless
 * set.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

/**
 * 后台返回数据定义
 */
public class CheckDiaryRightModel extends BaseClassResultBean<CheckDiaryRightModel.Object> {

    public static class Object {
        /**
         *  日志权限标识
         */
        int diaryright;

        public int getDiaryright() {
            return diaryright;
        }

        public void setDiaryright(int diaryright) {
            this.diaryright = diaryright;
        }
    }
}
