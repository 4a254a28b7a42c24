/*
 * Request body built on the device and sent as one batch. Callers fill it only through setters,
 * since no value is read back here, so the fields themselves are what leaves the object and a
 * renamed field changes what the log service receives. One CommonValueBean set per batch applies
 * to every EventBean in et; fields never set stay null.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * One batch of tracking events as the log service takes it: ap names the app, cm holds the
 * values common to every event (device, user, place, time) and et the events themselves.
 */
public class BuryingPointBean {

    private String ap;
    private CommonValueBean cm;
    /**
     * Held by reference: events added to the caller's list after setEt still belong to the batch,
     * as long as they are added before it is sent.
     */
    private List<EventBean> et;

    public void setAp(String ap) {
        this.ap = ap;
    }

    public void setCm(CommonValueBean cm) {
        this.cm = cm;
    }

    public void setEt(List<EventBean> et) {
        this.et = et;
    }

    /**
     * Every value here is a String, so the caller turns any non-text value into text before
     * setting it; nothing here checks format or range.
     */
    public static class CommonValueBean {

        private String uid;
        private String mid;
        private String vc;
        private String vn;
        private String l;
        private String sv;
        private String os;
        private String md;
        private String ba;
        private String hw;
        private String nw;
        private String ln;
        private String la;
        private String ar;
        private String cid;
        private String ccid;
        private String en;
        private String entry;
        private String flag;
        private String t;

        /**
         * Each setter stores its argument as is; null is accepted and overwrites any earlier
         * value.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setVc(String vc) {
            this.vc = vc;
        }

        public void setVn(String vn) {
            this.vn = vn;
        }

        public void setL(String l) {
            this.l = l;
        }

        public void setSv(String sv) {
            this.sv = sv;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setMd(String md) {
            this.md = md;
        }

        public void setBa(String ba) {
            this.ba = ba;
        }

        public void setHw(String hw) {
            this.hw = hw;
        }

        public void setNw(String nw) {
            this.nw = nw;
        }

        public void setLn(String ln) {
            this.ln = ln;
        }

        public void setLa(String la) {
            this.la = la;
        }

        public void setAr(String ar) {
            this.ar = ar;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setCcid(String ccid) {
            this.ccid = ccid;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setEntry(String entry) {
            this.entry = entry;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

    /**
     * One event of the batch; like the common values, its fields are Strings set one by one, and
     * any field with no setter call stays null.
     */
    public static class EventBean {

        /**
         * en exists here and in CommonValueBean as two separate fields, so setting one does not
         * set the other.
         */
        private String en;
        private String view_type;
        private String data_id;
        private String browse_length;
        private String purpose;
        private String purpose_id;
        private String ett;

        public void setEn(String en) {
            this.en = en;
        }

        public void setView_type(String view_type) {
            this.view_type = view_type;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public void setBrowse_length(String browse_length) {
            this.browse_length = browse_length;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setPurpose_id(String purpose_id) {
            this.purpose_id = purpose_id;
        }

        public void setEtt(String ett) {
            this.ett = ett;
        }
    }
}
