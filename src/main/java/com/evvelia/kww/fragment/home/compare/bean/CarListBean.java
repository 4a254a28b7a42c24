package com.evvelia.kww.fragment.home.compare.bean;

import java.util.List;

/**
 * The cars being compared, each with its parameters in the same order, for the comparison
 * table: one row per parameter, one column per car.
 */
public class CarListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String priceVo;
        private List<ParamListBean> paramList;

        public String getTitle() {
            return title;
        }

        public String getPriceVo() {
            return priceVo;
        }

        public List<ParamListBean> getParamList() {
            return paramList;
        }

        public static class ParamListBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
