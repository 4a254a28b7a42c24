/*
 * A reply code plus one nested account record. With no setters or constructors, fields are set
 * only by reflection and stay 0 or null when the reply leaves them out.
 */
package com.evvelia.kww.data.source.entity;

/**
 * The customer service account: its chat account, name and picture.
 */
public class ServiceBean {

    private int code;
    /**
     * Null if the reply has no data object, so check it before reading the account.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String easemobId;
        private String name;
        private String headPhoto;

        public String getEasemobId() {
            return easemobId;
        }

        public String getName() {
            return name;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }
    }
}
