package com.evvelia.kww.data.source.entity;

/**
 * Reply to uploading a picture: the name it is kept under on the server.
 */
public class UpLoadImg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String filename;

        public String getFilename() {
            return filename;
        }
    }
}
