/*
 * Models the city list reply as code and a DataBean holding one list per capital letter, each list
 * made of the nested CityEntity with id and name. No map or array spans the letters, so a caller
 * walking all cities must call each of the 26 getters in turn. The reply has no msg field, only
 * code.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * All cities grouped by the first letter of their pinyin, one list per letter A to Z. A letter
 * without cities may be missing, so each list must be null-checked.
 */
public class CityListEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Changing which letters are covered means adding or removing both a field and its getter;
     * nothing else here lists the letters.
     */
    public static class DataBean {

        private List<CityEntity> A;
        private List<CityEntity> B;
        private List<CityEntity> C;
        private List<CityEntity> D;
        private List<CityEntity> E;
        private List<CityEntity> F;
        private List<CityEntity> G;
        private List<CityEntity> H;
        private List<CityEntity> I;
        private List<CityEntity> J;
        private List<CityEntity> K;
        private List<CityEntity> L;
        private List<CityEntity> M;
        private List<CityEntity> N;
        private List<CityEntity> O;
        private List<CityEntity> P;
        private List<CityEntity> Q;
        private List<CityEntity> R;
        private List<CityEntity> S;
        private List<CityEntity> T;
        private List<CityEntity> U;
        private List<CityEntity> V;
        private List<CityEntity> W;
        private List<CityEntity> X;
        private List<CityEntity> Y;
        private List<CityEntity> Z;

        /**
         * The getters return the stored lists themselves, so a caller that edits one changes this
         * object's data.
         */
        public List<CityEntity> getA() {
            return A;
        }

        public List<CityEntity> getB() {
            return B;
        }

        public List<CityEntity> getC() {
            return C;
        }

        public List<CityEntity> getD() {
            return D;
        }

        public List<CityEntity> getE() {
            return E;
        }

        public List<CityEntity> getF() {
            return F;
        }

        public List<CityEntity> getG() {
            return G;
        }

        public List<CityEntity> getH() {
            return H;
        }

        public List<CityEntity> getI() {
            return I;
        }

        public List<CityEntity> getJ() {
            return J;
        }

        public List<CityEntity> getK() {
            return K;
        }

        public List<CityEntity> getL() {
            return L;
        }

        public List<CityEntity> getM() {
            return M;
        }

        public List<CityEntity> getN() {
            return N;
        }

        public List<CityEntity> getO() {
            return O;
        }

        public List<CityEntity> getP() {
            return P;
        }

        public List<CityEntity> getQ() {
            return Q;
        }

        public List<CityEntity> getR() {
            return R;
        }

        public List<CityEntity> getS() {
            return S;
        }

        public List<CityEntity> getT() {
            return T;
        }

        public List<CityEntity> getU() {
            return U;
        }

        public List<CityEntity> getV() {
            return V;
        }

        public List<CityEntity> getW() {
            return W;
        }

        public List<CityEntity> getX() {
            return X;
        }

        public List<CityEntity> getY() {
            return Y;
        }

        public List<CityEntity> getZ() {
            return Z;
        }
    }

    /**
     * Inside this file, this nested CityEntity shadows the top-level CityEntity of the same
     * package, so the letter lists hold entries with an id and a name rather than name-only
     * districts.
     */
    public static class CityEntity {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
