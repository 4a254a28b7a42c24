/*
 * Carries a reply with a car's picture URLs in two lists, outside (outImgs) and inside (inImgs),
 * under a status code and message. Either list is null when the reply omits it.
 */
package com.evvelia.kww.fragment.home.details;

import java.util.List;

/**
 * The outside and inside pictures of a car.
 */
public class CarDetailImgEntity {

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

        private List<String> outImgs;
        private List<String> inImgs;

        public List<String> getOutImgs() {
            return outImgs;
        }

        public List<String> getInImgs() {
            return inImgs;
        }
    }
}
