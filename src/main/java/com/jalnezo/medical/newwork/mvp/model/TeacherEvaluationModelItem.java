/*
 * Holds one evaluation a student received. It records the unit and department in both languages,
 * the teacher's name, the creation time, a free-text suggestion, two numeric scores and the list
 * of rated indexes. Every field is read-only through getters and is filled reflectively.
 */
package com.jalnezo.medical.newwork.mvp.model;

import java.util.List;

/**
 * An evaluation the student received from a teacher: where and by whom, when, the scores and
 * the rating of each index.
 */
public class TeacherEvaluationModelItem {

    private int id;
    private String hospital_name;
    private String hospital_ename;
    private String department_name;
    private String department_ename;
    private String teacher_name;
    /**
     * A long timestamp; callers format it themselves.
     */
    private long create_time;
    private String suggest;
    /**
     * score and zpf are doubles, so fractional marks survive. A missing value reads as 0.0, the
     * same as a real zero.
     */
    private double score;
    private double zpf;
    /**
     * One EvaluationIndex per rated index. The order is kept as it arrives, and the list is null
     * when the key is absent.
     */
    private List<EvaluationIndex> evaluation_index;

    public int getId() {
        return id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getHospital_ename() {
        return hospital_ename;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getDepartment_ename() {
        return department_ename;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getSuggest() {
        return suggest;
    }

    public double getScore() {
        return score;
    }

    public double getZpf() {
        return zpf;
    }

    public List<EvaluationIndex> getEvaluation_index() {
        return evaluation_index;
    }

    /**
     * One index of the evaluation (zbmc) and the option chosen for it (xxmc).
     */
    public static class EvaluationIndex {

        /**
         * Both values are plain display strings. The chosen option is text, not a number, so no
         * score is derived from it here.
         */
        private String zbmc;
        private String xxmc;

        public String getZbmc() {
            return zbmc;
        }

        public String getXxmc() {
            return xxmc;
        }
    }
}
