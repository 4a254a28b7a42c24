/*
 * Maps a reply that holds only a list of models, each an id and a name; it has no code or message.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The vehicles (models) of a series.
 */
public class SeekSeriesModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * name is the one field with a setter, so callers may replace it after decoding.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
