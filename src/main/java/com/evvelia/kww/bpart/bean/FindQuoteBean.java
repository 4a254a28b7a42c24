/*
 * Reply for one car's quotes: totalElements is the count the server reports, while quoteList holds
 * the rows actually sent, so the two need not match.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * Price quotes that salesmen gave for one car, with their total count.
 */
public class FindQuoteBean {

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

        /**
         * Defaults to 0 when the reply omits it, which a caller cannot tell apart from a car with
         * no quotes.
         */
        private int totalElements;
        private List<QuoteListBean> quoteList;

        public int getTotalElements() {
            return totalElements;
        }

        public List<QuoteListBean> getQuoteList() {
            return quoteList;
        }

        public static class QuoteListBean {

            private String saleName;
            /**
             * Kept as text and shown as sent; it must be parsed before any comparison or sum.
             */
            private String quote;
            private long createTime;

            public String getSaleName() {
                return saleName;
            }

            public String getQuote() {
                return quote;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
