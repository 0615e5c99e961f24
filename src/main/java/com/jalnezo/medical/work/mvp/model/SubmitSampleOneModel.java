/*
 * Response bean for a sample submission. Its payload holds a JSON array true_img and a data_url
 * string, and it offers the array as a list of strings.
 */
package com.jalnezo.medical.work.mvp.model;

import com.google.gson.JsonArray;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.ArrayList;

public class SubmitSampleOneModel extends BaseClassResultBean<SubmitSampleOneModel.Object>{

    public static class Object {

        private JsonArray true_img;

        private String data_url;

        private ArrayList<String> samplePicUrlList;

        public JsonArray getTrue_img() {
            return true_img;
        }

        public void setTrue_img(JsonArray true_img) {
            this.true_img = true_img;
        }

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        /**
         * Does not return the field as stored: it rebuilds the list from true_img on every call,
         * so a list passed to the setter is not returned unchanged.
         */
        public ArrayList<String> getSamplePicUrlList() {
            return parseTrueImageJson();
        }

        public void setSamplePicUrlList(ArrayList<String> samplePicUrlList) {
            this.samplePicUrlList = samplePicUrlList;
        }

        /**
         * Reuses a single list instance and clears it before refilling, so a list passed in
         * earlier or returned earlier changes in place. true_img must be non-null and hold
         * primitive elements; for ["a","b"] the result is [a, b].
         */
        private ArrayList<String> parseTrueImageJson(){

            if(samplePicUrlList == null){
                samplePicUrlList = new ArrayList<>();
            }else{
                samplePicUrlList.clear();
            }

            for(int i = 0; i < getTrue_img().size(); i++){
                samplePicUrlList.add(getTrue_img().get(i).getAsString());
            }

            return samplePicUrlList;
        }
    }

}
