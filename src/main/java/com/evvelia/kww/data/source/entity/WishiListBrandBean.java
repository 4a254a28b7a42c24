/*
 * Holds a response made of an int code, a String msg and a DataBean payload. The payload pairs a
 * BrandListBean, which keeps WishBrandBean lists in 26 separate fields named A through Z, with a
 * list of OutcolorListBean records. Every class here is plain state with no logic. Getters return
 * the stored references, and setters replace them without copying or checking, so a caller that
 * edits a returned list is editing the bean's own list. Nothing gets a default value, so object
 * and list fields stay null and numeric fields stay zero until a setter runs.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

public class WishiListBrandBean {

    /**
     * Stays 0 until setCode runs; the class attaches no meaning to any value and does not validate
     * it.
     */
    private int code;
    /**
     * Null until setData is called, so chaining getData().getBrandList() on a fresh instance
     * throws NullPointerException.
     */
    private DataBean data;
    /**
     * Stored exactly as given, null included; getMsg hands back the same reference.
     */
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
     * The two parts are independent: either may be set while the other stays null, and neither
     * getter creates its value on demand.
     */
    public static class DataBean {
        private BrandListBean brandList;
        /**
         * setOutcolorList keeps the caller's list object itself, so later adds or removes made
         * through the caller's reference also show up here.
         */
        private List<OutcolorListBean> outcolorList;

        public BrandListBean getBrandList() {
            return brandList;
        }

        public void setBrandList(BrandListBean brandList) {
            this.brandList = brandList;
        }

        public List<OutcolorListBean> getOutcolorList() {
            return outcolorList;
        }

        public void setOutcolorList(List<OutcolorListBean> outcolorList) {
            this.outcolorList = outcolorList;
        }

        /**
         * Each of the 26 fields is a separate List<WishBrandBean> with its own getter and setter.
         * No method returns them together or loops over them, so collecting every brand means
         * calling all 26 getters one by one.
         */
        public static class BrandListBean {
            /**
             * A field that was never set reads as null, not as an empty list, so loops over these
             * getters must null-check each result before calling size() or iterating.
             */
            private List<WishBrandBean> A;
            private List<WishBrandBean> B;
            private List<WishBrandBean> C;
            private List<WishBrandBean> D;
            private List<WishBrandBean> E;
            private List<WishBrandBean> F;
            private List<WishBrandBean> G;
            private List<WishBrandBean> H;
            private List<WishBrandBean> I;
            private List<WishBrandBean> J;
            private List<WishBrandBean> K;
            private List<WishBrandBean> L;
            private List<WishBrandBean> M;
            private List<WishBrandBean> N;
            private List<WishBrandBean> O;
            private List<WishBrandBean> P;
            private List<WishBrandBean> Q;
            private List<WishBrandBean> R;
            private List<WishBrandBean> S;
            private List<WishBrandBean> T;
            private List<WishBrandBean> U;
            private List<WishBrandBean> V;
            private List<WishBrandBean> W;
            private List<WishBrandBean> X;
            private List<WishBrandBean> Y;
            private List<WishBrandBean> Z;

            /**
             * Returns the live field, not a copy: after setA(list) and then getA().add(b), the
             * caller's list also contains b.
             */
            public List<WishBrandBean> getA() {
                return A;
            }

            /**
             * Replaces the whole list for this field; passing null puts it back into the unset
             * state.
             */
            public void setA(List<WishBrandBean> A) {
                this.A = A;
            }

            public List<WishBrandBean> getB() {
                return B;
            }

            public void setB(List<WishBrandBean> B) {
                this.B = B;
            }

            public List<WishBrandBean> getC() {
                return C;
            }

            public void setC(List<WishBrandBean> C) {
                this.C = C;
            }

            public List<WishBrandBean> getD() {
                return D;
            }

            public void setD(List<WishBrandBean> D) {
                this.D = D;
            }

            public List<WishBrandBean> getE() {
                return E;
            }

            public void setE(List<WishBrandBean> E) {
                this.E = E;
            }

            public List<WishBrandBean> getF() {
                return F;
            }

            public void setF(List<WishBrandBean> F) {
                this.F = F;
            }

            public List<WishBrandBean> getG() {
                return G;
            }

            public void setG(List<WishBrandBean> G) {
                this.G = G;
            }

            public List<WishBrandBean> getH() {
                return H;
            }

            public void setH(List<WishBrandBean> H) {
                this.H = H;
            }

            public List<WishBrandBean> getI() {
                return I;
            }

            public void setI(List<WishBrandBean> I) {
                this.I = I;
            }

            public List<WishBrandBean> getJ() {
                return J;
            }

            public void setJ(List<WishBrandBean> J) {
                this.J = J;
            }

            public List<WishBrandBean> getK() {
                return K;
            }

            public void setK(List<WishBrandBean> K) {
                this.K = K;
            }

            public List<WishBrandBean> getL() {
                return L;
            }

            public void setL(List<WishBrandBean> L) {
                this.L = L;
            }

            public List<WishBrandBean> getM() {
                return M;
            }

            public void setM(List<WishBrandBean> M) {
                this.M = M;
            }

            public List<WishBrandBean> getN() {
                return N;
            }

            public void setN(List<WishBrandBean> N) {
                this.N = N;
            }

            public List<WishBrandBean> getO() {
                return O;
            }

            public void setO(List<WishBrandBean> O) {
                this.O = O;
            }

            public List<WishBrandBean> getP() {
                return P;
            }

            public void setP(List<WishBrandBean> P) {
                this.P = P;
            }

            public List<WishBrandBean> getQ() {
                return Q;
            }

            public void setQ(List<WishBrandBean> Q) {
                this.Q = Q;
            }

            public List<WishBrandBean> getR() {
                return R;
            }

            public void setR(List<WishBrandBean> R) {
                this.R = R;
            }

            public List<WishBrandBean> getS() {
                return S;
            }

            public void setS(List<WishBrandBean> S) {
                this.S = S;
            }

            public List<WishBrandBean> getT() {
                return T;
            }

            public void setT(List<WishBrandBean> T) {
                this.T = T;
            }

            public List<WishBrandBean> getU() {
                return U;
            }

            public void setU(List<WishBrandBean> U) {
                this.U = U;
            }

            public List<WishBrandBean> getV() {
                return V;
            }

            public void setV(List<WishBrandBean> V) {
                this.V = V;
            }

            public List<WishBrandBean> getW() {
                return W;
            }

            public void setW(List<WishBrandBean> W) {
                this.W = W;
            }

            public List<WishBrandBean> getX() {
                return X;
            }

            public void setX(List<WishBrandBean> X) {
                this.X = X;
            }

            public List<WishBrandBean> getY() {
                return Y;
            }

            public void setY(List<WishBrandBean> Y) {
                this.Y = Y;
            }

            /**
             * Last of the 26 identical getter and setter pairs. A new field would need its own
             * pair, since nothing here reaches the fields generically.
             */
            public List<WishBrandBean> getZ() {
                return Z;
            }

            public void setZ(List<WishBrandBean> Z) {
                this.Z = Z;
            }
        }

        /**
         * A flat record in which id, name, state, code and parentId have concrete types, while
         * sort, createTime, updateTime and vehicleList are typed Object. Values placed in those
         * four must be checked with instanceof or cast before use.
         */
        public static class OutcolorListBean {

            /**
             * id is a long but parentId is an int, so a parent value above 2147483647 cannot be
             * stored in parentId even though id can hold it.
             */
            private long id;
            private String name;
            /**
             * Defaults to 0 when never set; the class gives no meaning to particular values.
             */
            private int state;
            private String code;
            /**
             * Because the type is Object, getSort returns whatever was set, for example an
             * Integer, a String or null, and the caller must inspect it.
             */
            private Object sort;
            private int parentId;
            private Object createTime;
            private Object updateTime;
            /**
             * Typed Object rather than List, so there is no element type; treating it as a list
             * needs an instanceof check and a cast.
             */
            private Object vehicleList;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getVehicleList() {
                return vehicleList;
            }

            public void setVehicleList(Object vehicleList) {
                this.vehicleList = vehicleList;
            }
        }

        /**
         * Four String fields. The only constructor takes all four, so the class has no no-arg
         * constructor, and new WishBrandBean() does not compile. Every instance has to be built
         * with explicit values, though any of them may be null.
         */
        public static class WishBrandBean {
            private String id;
            /**
             * Stored as given. Nothing in these classes checks that it matches the BrandListBean
             * field the bean is placed in.
             */
            private String initial;
            private String name;
            private String imgBrand;

            /**
             * Arguments are assigned in the order id, initial, name, imgBrand. All four are
             * String, so passing name and id swapped still compiles and silently stores them in
             * the wrong fields.
             */
            public WishBrandBean(String id, String initial, String name, String imgBrand) {
                this.id = id;
                this.initial = initial;
                this.name = name;
                this.imgBrand = imgBrand;
            }

            /**
             * Every field also has a setter, so values given to the constructor can be replaced
             * later and are not fixed for the life of the object.
             */
            public String getImgBrand() {
                return imgBrand;
            }

            public void setImgBrand(String imgBrand) {
                this.imgBrand = imgBrand;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInitial() {
                return initial;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
