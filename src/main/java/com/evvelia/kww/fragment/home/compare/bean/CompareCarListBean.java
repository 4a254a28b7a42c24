/*
 * Holds the picked cars as a list of DataBean entries, each with public setters so the list can be
 * built and changed on the client. toString turns the whole object, nested entries included, into
 * JSON with a default Gson, whose keys are the field names. Renaming a field therefore changes the
 * stored keys, and text saved before the rename no longer fills that field.
 */
package com.evvelia.kww.fragment.home.compare.bean;

import com.google.gson.Gson;
import java.util.List;

/**
 * The cars picked for comparison. The list is kept in the preferences as JSON (see toString)
 * and read back with Gson; checked marks the cars to compare.
 */
public class CompareCarListBean {

    /**
     * Null until setData is called or Gson finds a data key; a default Gson leaves null fields
     * out, so a null list is written as {}.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Gives the list as JSON, so that the text kept in the preferences can be read back with Gson.
     */
    @Override
    public String toString() {
        // A new Gson is built on each call; null fields such as an unset url are omitted, and
        // reading the text back yields null for them again.
        return new Gson().toJson(this);
    }

    /**
     * One car entry; any field that has no key in the text being read keeps its Java default.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String price;
        private String url;
        /**
         * False for new entries and for read text without the key, so an entry counts as unpicked
         * until it is set.
         */
        private boolean checked;
        private int isConfig;
        /**
         * Four outer and four inner color strings are kept as separate fields, each null unless
         * set.
         */
        private String outcolor;
        private String outcolor1;
        private String outcolor2;
        private String outcolor3;
        private String incolor;
        private String incolor1;
        private String incolor2;
        private String incolor3;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getIsConfig() {
            return isConfig;
        }

        public void setIsConfig(int isConfig) {
            this.isConfig = isConfig;
        }

        public String getOutcolor() {
            return outcolor;
        }

        public void setOutcolor(String outcolor) {
            this.outcolor = outcolor;
        }

        public String getOutcolor1() {
            return outcolor1;
        }

        public void setOutcolor1(String outcolor1) {
            this.outcolor1 = outcolor1;
        }

        public String getOutcolor2() {
            return outcolor2;
        }

        public void setOutcolor2(String outcolor2) {
            this.outcolor2 = outcolor2;
        }

        public String getOutcolor3() {
            return outcolor3;
        }

        public void setOutcolor3(String outcolor3) {
            this.outcolor3 = outcolor3;
        }

        public String getIncolor() {
            return incolor;
        }

        public void setIncolor(String incolor) {
            this.incolor = incolor;
        }

        public String getIncolor1() {
            return incolor1;
        }

        public void setIncolor1(String incolor1) {
            this.incolor1 = incolor1;
        }

        public String getIncolor2() {
            return incolor2;
        }

        public void setIncolor2(String incolor2) {
            this.incolor2 = incolor2;
        }

        public String getIncolor3() {
            return incolor3;
        }

        public void setIncolor3(String incolor3) {
            this.incolor3 = incolor3;
        }
    }
}
