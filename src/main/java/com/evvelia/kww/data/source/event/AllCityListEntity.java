/*
 * Holds a response made of an int code, a String msg and a DataBean payload. The payload pairs a
 * list of HotCityBean records with an IndexCityBean, whose 26 fields A through Z each hold a List
 * of CityListEntity.CityEntity, a type declared in the entity package. Getters return stored
 * references, and setters replace them without copying, checking or defaults. Lists and objects
 * therefore read as null until a setter runs, and numeric fields read as zero.
 */
package com.evvelia.kww.data.source.event;

import com.evvelia.kww.data.source.entity.CityListEntity;

import java.util.List;

/**
 * 所有城市数据
 */

public class AllCityListEntity {

    /**
     * Stays 0 until setCode runs; no value is validated or interpreted here.
     */
    private int code;
    /**
     * Null until setData is called, so getData().getHotCity() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * hotCity and indexCity are independent, so one may be populated while the other is still
     * null; check each one separately.
     */
    public static class DataBean {
        /**
         * setHotCity keeps the caller's list object itself, so changes the caller later makes to
         * that list are visible through getHotCity.
         */
        private List<HotCityBean> hotCity;
        private IndexCityBean indexCity;

        public IndexCityBean getIndexCity() {
            return indexCity;
        }

        public void setIndexCity(IndexCityBean indexCity) {
            this.indexCity = indexCity;
        }

        public List<HotCityBean> getHotCity() {
            return hotCity;
        }

        public void setHotCity(List<HotCityBean> hotCity) {
            this.hotCity = hotCity;
        }

        /**
         * Only id and name are typed String; the other nine fields are typed Object. Reading them
         * needs instanceof checks or casts, and a wrong cast throws ClassCastException at runtime.
         */
        public static class HotCityBean {

            private Object createTime;
            private Object locationname;
            private Object spell;
            private Object parentId;
            private String name;
            private String id;
            /**
             * longitude and latitude are Object rather than double. Numeric work needs a
             * conversion first, for example a cast for a Double or parsing for a String, and an
             * unset value is null rather than 0.0.
             */
            private Object longitude;
            private Object level;
            private Object latitude;
            private Object state;
            /**
             * Typed Object rather than boolean, so an unset value reads as null, not false, and a
             * direct cast to Boolean fails if a different type was stored.
             */
            private Object isHot;

            /**
             * The id is a String, so identifiers must be compared with equals rather than ==.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }   public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            public Object getSpell() {
                return spell;
            }

            public void setSpell(Object spell) {
                this.spell = spell;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getLatitude() {
                return latitude;
            }

            public void setLatitude(Object latitude) {
                this.latitude = latitude;
            }

            public Object getLongitude() {
                return longitude;
            }

            public void setLongitude(Object longitude) {
                this.longitude = longitude;
            }

            public Object getLocationname() {
                return locationname;
            }

            public void setLocationname(Object locationname) {
                this.locationname = locationname;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getIsHot() {
                return isHot;
            }

            public void setIsHot(Object isHot) {
                this.isHot = isHot;
            }

            public Object getParentId() {
                return parentId;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * The 26 fields A through Z each hold a List<CityListEntity.CityEntity>. No method gathers
         * them, so building a full city list means calling every getter and merging the results.
         */
        public static class IndexCityBean {
            /**
             * A field that was never set reads as null, not as an empty list, so each getter's
             * result must be null-checked before iterating.
             */
            private List<CityListEntity.CityEntity> A;
            private List<CityListEntity.CityEntity> B;
            private List<CityListEntity.CityEntity> C;
            private List<CityListEntity.CityEntity> D;
            private List<CityListEntity.CityEntity> E;
            private List<CityListEntity.CityEntity> F;
            private List<CityListEntity.CityEntity> G;
            private List<CityListEntity.CityEntity> H;
            private List<CityListEntity.CityEntity> I;
            private List<CityListEntity.CityEntity> J;
            private List<CityListEntity.CityEntity> K;
            private List<CityListEntity.CityEntity> L;
            private List<CityListEntity.CityEntity> M;
            private List<CityListEntity.CityEntity> N;
            private List<CityListEntity.CityEntity> O;
            private List<CityListEntity.CityEntity> P;
            private List<CityListEntity.CityEntity> Q;
            private List<CityListEntity.CityEntity> R;
            private List<CityListEntity.CityEntity> S;
            private List<CityListEntity.CityEntity> T;
            private List<CityListEntity.CityEntity> U;
            private List<CityListEntity.CityEntity> V;
            private List<CityListEntity.CityEntity> W;
            private List<CityListEntity.CityEntity> X;
            private List<CityListEntity.CityEntity> Y;
            private List<CityListEntity.CityEntity> Z;

            /**
             * Returns the live field: after setA(list) and then getA().clear(), the caller's list
             * is empty too.
             */
            public List<CityListEntity.CityEntity> getA() {
                return A;
            }

            /**
             * Replaces the entire list for this field; passing null resets it to unset.
             */
            public void setA(List<CityListEntity.CityEntity> A) {
                this.A = A;
            }

            public List<CityListEntity.CityEntity> getB() {
                return B;
            }

            public void setB(List<CityListEntity.CityEntity> B) {
                this.B = B;
            }

            public List<CityListEntity.CityEntity> getC() {
                return C;
            }

            public void setC(List<CityListEntity.CityEntity> C) {
                this.C = C;
            }

            public List<CityListEntity.CityEntity> getD() {
                return D;
            }

            public void setD(List<CityListEntity.CityEntity> D) {
                this.D = D;
            }

            public List<CityListEntity.CityEntity> getE() {
                return E;
            }

            public void setE(List<CityListEntity.CityEntity> E) {
                this.E = E;
            }

            public List<CityListEntity.CityEntity> getF() {
                return F;
            }

            public void setF(List<CityListEntity.CityEntity> F) {
                this.F = F;
            }

            public List<CityListEntity.CityEntity> getG() {
                return G;
            }

            public void setG(List<CityListEntity.CityEntity> G) {
                this.G = G;
            }

            public List<CityListEntity.CityEntity> getH() {
                return H;
            }

            public void setH(List<CityListEntity.CityEntity> H) {
                this.H = H;
            }

            public List<CityListEntity.CityEntity> getI() {
                return I;
            }

            public void setI(List<CityListEntity.CityEntity> I) {
                this.I = I;
            }

            public List<CityListEntity.CityEntity> getJ() {
                return J;
            }

            public void setJ(List<CityListEntity.CityEntity> J) {
                this.J = J;
            }

            public List<CityListEntity.CityEntity> getK() {
                return K;
            }

            public void setK(List<CityListEntity.CityEntity> K) {
                this.K = K;
            }

            public List<CityListEntity.CityEntity> getL() {
                return L;
            }

            public void setL(List<CityListEntity.CityEntity> L) {
                this.L = L;
            }

            public List<CityListEntity.CityEntity> getM() {
                return M;
            }

            public void setM(List<CityListEntity.CityEntity> M) {
                this.M = M;
            }

            public List<CityListEntity.CityEntity> getN() {
                return N;
            }

            public void setN(List<CityListEntity.CityEntity> N) {
                this.N = N;
            }

            public List<CityListEntity.CityEntity> getO() {
                return O;
            }

            public void setO(List<CityListEntity.CityEntity> O) {
                this.O = O;
            }

            public List<CityListEntity.CityEntity> getP() {
                return P;
            }

            public void setP(List<CityListEntity.CityEntity> P) {
                this.P = P;
            }

            public List<CityListEntity.CityEntity> getQ() {
                return Q;
            }

            public void setQ(List<CityListEntity.CityEntity> Q) {
                this.Q = Q;
            }

            public List<CityListEntity.CityEntity> getR() {
                return R;
            }

            public void setR(List<CityListEntity.CityEntity> R) {
                this.R = R;
            }

            public List<CityListEntity.CityEntity> getS() {
                return S;
            }

            public void setS(List<CityListEntity.CityEntity> S) {
                this.S = S;
            }

            public List<CityListEntity.CityEntity> getT() {
                return T;
            }

            public void setT(List<CityListEntity.CityEntity> T) {
                this.T = T;
            }

            public List<CityListEntity.CityEntity> getU() {
                return U;
            }

            public void setU(List<CityListEntity.CityEntity> U) {
                this.U = U;
            }

            public List<CityListEntity.CityEntity> getV() {
                return V;
            }

            public void setV(List<CityListEntity.CityEntity> V) {
                this.V = V;
            }

            public List<CityListEntity.CityEntity> getW() {
                return W;
            }

            public void setW(List<CityListEntity.CityEntity> W) {
                this.W = W;
            }

            public List<CityListEntity.CityEntity> getX() {
                return X;
            }

            public void setX(List<CityListEntity.CityEntity> X) {
                this.X = X;
            }

            public List<CityListEntity.CityEntity> getY() {
                return Y;
            }

            public void setY(List<CityListEntity.CityEntity> Y) {
                this.Y = Y;
            }

            /**
             * Last of 26 identical pairs. Adding a field means writing its own getter and setter,
             * since nothing here accesses the fields generically.
             */
            public List<CityListEntity.CityEntity> getZ() {
                return Z;
            }

            public void setZ(List<CityListEntity.CityEntity> Z) {
                this.Z = Z;
            }
        }
    }
}
