/*
 * Reply read into a three-level tree: the result list holds brands, each brand holds its series in
 * modelList, each series holds its vehicles in vehicleList, and every level carries a name. Apart
 * from one setter, fields are only read, so their values come from the reply itself. Any list the
 * reply leaves out stays null, so a walk down the tree must check each level.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * Brands of the dealer's stock, each with its series and the vehicles of each series. The
 * options library builds its brand, series and vehicle menus from it.
 */
public class BrandBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String name;
            private List<ModelListBean> modelList;

            public String getName() {
                return name;
            }

            /**
             * The one setter in the tree: a brand's name can be changed after the reply is read,
             * but series and vehicle names cannot.
             */
            public void setName(String name) {
                this.name = name;
            }

            public List<ModelListBean> getModelList() {
                return modelList;
            }

            public static class ModelListBean {

                private String name;
                private List<VehicleListBean> vehicleList;

                public String getName() {
                    return name;
                }

                public List<VehicleListBean> getVehicleList() {
                    return vehicleList;
                }

                public static class VehicleListBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
