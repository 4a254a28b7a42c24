package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * News titles that match the typed keyword, with how many there are.
 */
public class IdeaInformationListBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int numFound;
        private List<String> result;

        public int getNumFound() {
            return numFound;
        }

        public List<String> getResult() {
            return result;
        }
    }
}
