package com.evvelia.kww.fragment.home.craze;

import java.util.List;

/**
 * The kinds of ranking offered, each with its name and type.
 */
public class RankingTypeEntity {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
