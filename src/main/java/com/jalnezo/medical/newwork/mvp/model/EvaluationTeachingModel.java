package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * The questions of a teacher or department evaluation form, each with its answer options.
 */
public class EvaluationTeachingModel extends BaseClassResultBean<EvaluationTeachingModel.Object> {

    public static class Object {

        private List<IndexListBean> indexList;

        public List<IndexListBean> getIndexList() {
            return indexList;
        }

        /**
         * One question (指标).
         */
        public static class IndexListBean {

            /**
             * 指标编号，显示在标题前
             */
            private String zbbh;
            /**
             * 指标代码
             */
            private int zbdm;
            /**
             * 指标名称
             */
            private String zbmc;
            private List<OptionsBean> options;

            public String getZbbh() {
                return zbbh;
            }

            public int getZbdm() {
                return zbdm;
            }

            public String getZbmc() {
                return zbmc;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            /**
             * One answer option of a question.
             */
            public static class OptionsBean {

                /**
                 * 分值
                 */
                private int fz;
                /**
                 * 选项代码
                 */
                private int xxdm;
                /**
                 * 选项名称
                 */
                private String xxmc;

                public int getFz() {
                    return fz;
                }

                public int getXxdm() {
                    return xxdm;
                }

                public String getXxmc() {
                    return xxmc;
                }
            }
        }
    }
}
