package com.evvelia.kww.data.source.entity;

/**
 * The newest version of the app: whether to update, whether the update is forced, what it
 * brings and where to download it.
 */
public class Version {

    public int code;
    public DataBean data;

    public static class DataBean {

        public boolean update;
        public boolean forceUpdate;
        public String updateDescription;
        public String downloadUrl;
    }
}
