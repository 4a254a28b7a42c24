/*
 * Describes a brand-list response: a code, a message and a DataBean whose twenty-six list fields,
 * A through Z, each hold SortBean entries. SortBean carries one entry's id, initial, name, state,
 * weight and image data plus nested smallBrandList, imgList and labelList lists, and LabelBean is
 * a set of string fields. The nested types implement Serializable, while the outer response type
 * does not. Behaviour is limited to accessors and two toString methods that build JSON-like text.
 */
package com.evvelia.kww.data.source.entity;

import java.io.Serializable;
import java.util.List;

/**
 * There is no constructor, so code, msg and data start as 0, null and null until set; check
 * getData for null before reading any letter list.
 */
public class GetBrand {

    private int code;
    private String msg;
    /**
     * getData returns this field itself, not a copy, so changes made through it affect this
     * response.
     */
    private DataBean data;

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
     * Serializable, so a DataBean can be written with Java serialization as long as every element
     * reachable from its lists is serializable too.
     */
    public static class DataBean implements Serializable {

        /**
         * Each letter field is independent and may be null; nothing here replaces a missing letter
         * with an empty list.
         */
        private List<SortBean> A;
        private List<SortBean> B;
        private List<SortBean> C;
        private List<SortBean> D;
        private List<SortBean> E;
        private List<SortBean> F;
        private List<SortBean> G;
        private List<SortBean> H;
        private List<SortBean> I;
        private List<SortBean> J;
        private List<SortBean> K;
        private List<SortBean> L;
        private List<SortBean> M;
        private List<SortBean> N;
        private List<SortBean> O;
        private List<SortBean> P;
        private List<SortBean> Q;
        private List<SortBean> R;
        private List<SortBean> S;
        private List<SortBean> T;
        private List<SortBean> U;
        private List<SortBean> V;
        private List<SortBean> W;
        private List<SortBean> X;
        private List<SortBean> Y;
        private List<SortBean> Z;

        /**
         * Every accessor pair below follows one pattern: the getter hands out the stored list
         * reference, so adding to it changes this DataBean, and the setter replaces the reference
         * without copying the caller's list.
         */
        public List<SortBean> getA() {
            return A;
        }

        public void setA(List<SortBean> A) {
            this.A = A;
        }

        public List<SortBean> getB() {
            return B;
        }

        public void setB(List<SortBean> B) {
            this.B = B;
        }

        public List<SortBean> getC() {
            return C;
        }

        public void setC(List<SortBean> C) {
            this.C = C;
        }

        public List<SortBean> getD() {
            return D;
        }

        public void setD(List<SortBean> D) {
            this.D = D;
        }

        public List<SortBean> getE() {
            return E;
        }

        public void setE(List<SortBean> E) {
            this.E = E;
        }

        public List<SortBean> getF() {
            return F;
        }

        public void setF(List<SortBean> F) {
            this.F = F;
        }

        public List<SortBean> getG() {
            return G;
        }

        public void setG(List<SortBean> G) {
            this.G = G;
        }

        public List<SortBean> getH() {
            return H;
        }

        public void setH(List<SortBean> H) {
            this.H = H;
        }

        public List<SortBean> getI() {
            return I;
        }

        public void setI(List<SortBean> I) {
            this.I = I;
        }

        public List<SortBean> getJ() {
            return J;
        }

        public void setJ(List<SortBean> J) {
            this.J = J;
        }

        public List<SortBean> getK() {
            return K;
        }

        public void setK(List<SortBean> K) {
            this.K = K;
        }

        public List<SortBean> getL() {
            return L;
        }

        public void setL(List<SortBean> L) {
            this.L = L;
        }

        public List<SortBean> getM() {
            return M;
        }

        public void setM(List<SortBean> M) {
            this.M = M;
        }

        public List<SortBean> getN() {
            return N;
        }

        public void setN(List<SortBean> N) {
            this.N = N;
        }

        public List<SortBean> getO() {
            return O;
        }

        public void setO(List<SortBean> O) {
            this.O = O;
        }

        public List<SortBean> getP() {
            return P;
        }

        public void setP(List<SortBean> P) {
            this.P = P;
        }

        public List<SortBean> getQ() {
            return Q;
        }

        public void setQ(List<SortBean> Q) {
            this.Q = Q;
        }

        public List<SortBean> getR() {
            return R;
        }

        public void setR(List<SortBean> R) {
            this.R = R;
        }

        public List<SortBean> getS() {
            return S;
        }

        public void setS(List<SortBean> S) {
            this.S = S;
        }

        public List<SortBean> getT() {
            return T;
        }

        public void setT(List<SortBean> T) {
            this.T = T;
        }

        public List<SortBean> getU() {
            return U;
        }

        public void setU(List<SortBean> U) {
            this.U = U;
        }

        public List<SortBean> getV() {
            return V;
        }

        public void setV(List<SortBean> V) {
            this.V = V;
        }

        public List<SortBean> getW() {
            return W;
        }

        public void setW(List<SortBean> W) {
            this.W = W;
        }

        public List<SortBean> getX() {
            return X;
        }

        public void setX(List<SortBean> X) {
            this.X = X;
        }

        public List<SortBean> getY() {
            return Y;
        }

        public void setY(List<SortBean> Y) {
            this.Y = Y;
        }

        public List<SortBean> getZ() {
            return Z;
        }

        public void setZ(List<SortBean> Z) {
            this.Z = Z;
        }

        /**
         * Walks the letters in fixed order A to Z, writing each as a double-quoted key followed by
         * a colon.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            // A null list writes nothing after the colon: with A null and B an empty ArrayList,
            // the text starts {"A":, "B":[] and continues through Z.
            sb.append("\"A\":")
                    .append(A != null ? A.toString() : "");
            sb.append(", \"B\":")
                    .append(B != null ? B.toString() : "");
            sb.append(", \"C\":")
                    .append(C != null ? C.toString() : "");
            sb.append(", \"D\":")
                    .append(D != null ? D.toString() : "");
            sb.append(", \"E\":")
                    .append(E != null ? E.toString() : "");
            sb.append(", \"F\":")
                    .append(F != null ? F.toString() : "");
            sb.append(", \"G\":")
                    .append(G != null ? G.toString() : "");
            sb.append(", \"H\":")
                    .append(H != null ? H.toString() : "");
            sb.append(", \"I\":")
                    .append(I != null ? I.toString() : "");
            sb.append(", \"J\":")
                    .append(J != null ? J.toString() : "");
            sb.append(", \"K\":")
                    .append(K != null ? K.toString() : "");
            sb.append(", \"L\":")
                    .append(L != null ? L.toString() : "");
            sb.append(", \"M\":")
                    .append(M != null ? M.toString() : "");
            sb.append(", \"N\":")
                    .append(N != null ? N.toString() : "");
            sb.append(", \"O\":")
                    .append(O != null ? O.toString() : "");
            sb.append(", \"P\":")
                    .append(P != null ? P.toString() : "");
            sb.append(", \"Q\":")
                    .append(Q != null ? Q.toString() : "");
            sb.append(", \"R\":")
                    .append(R != null ? R.toString() : "");
            sb.append(", \"S\":")
                    .append(S != null ? S.toString() : "");
            sb.append(", \"T\":")
                    .append(T != null ? T.toString() : "");
            sb.append(", \"U\":")
                    .append(U != null ? U.toString() : "");
            sb.append(", \"V\":")
                    .append(V != null ? V.toString() : "");
            sb.append(", \"W\":")
                    .append(W != null ? W.toString() : "");
            sb.append(", \"X\":")
                    .append(X != null ? X.toString() : "");
            sb.append(", \"Y\":")
                    .append(Y != null ? Y.toString() : "");
            sb.append(", \"Z\":")
                    .append(Z != null ? Z.toString() : "");
            // No trailing comma needs removing because each key after A carries its own leading
            // comma.
            sb.append('}');
            return sb.toString();
        }

        /**
         * One entry in a letter list; isSelected starts false and changes only through
         * setSelected.
         */
        public static class SortBean implements Serializable{

            /**
             * id : 88
             * initial : A
             * name : 阿尔法罗密欧
             * state : 1
             * level : null
             * parentId : null
             * weight : 1
             * createTime : null
             * updateTime : null
             * modelList : null
             * smallBrandList : []
             */

            private boolean isSelected;
            /**
             * Kept as a String even though the example above shows a number, so compare ids with
             * equals rather than ==.
             */
            private String id;
            private String initial;
            private String name;
            /**
             * state and weight are int, so a missing value reads as 0 rather than null.
             */
            private int state;
            private String imgBrand;
            /**
             * level, parentId, createTime, updateTime and modelList are typed Object, so their
             * runtime type depends on whatever filled them; check with instanceof before casting.
             */
            private Object level;
            private Object parentId;
            private int weight;
            private Object createTime;
            private Object updateTime;
            private Object modelList;
            /**
             * num is not part of the toString output.
             */
            private String num;

            /**
             * Elements are ModelListEntity.DataBean; serializing a SortBean with a non-null list
             * requires those elements to be serializable as well.
             */
            private List<ModelListEntity.DataBean> smallBrandList;

            /**
             * imgList and labelList, like num, are left out of toString.
             */
            private List<String> imgList;
            private List<LabelBean> labelList;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getImgBrand() {
                return imgBrand;
            }

            public void setImgBrand(String imgBrand) {
                this.imgBrand = imgBrand;
            }

            public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            public Object getParentId() {
                return parentId;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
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

            public Object getModelList() {
                return modelList;
            }

            public void setModelList(Object modelList) {
                this.modelList = modelList;
            }

            /**
             * Returns the stored list, so edits through it change this SortBean; the setter keeps
             * the caller's list without copying.
             */
            public List<ModelListEntity.DataBean> getSmallBrandList() {
                return smallBrandList;
            }

            public void setSmallBrandList(List<ModelListEntity.DataBean> smallBrandList) {
                this.smallBrandList = smallBrandList;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            public List<LabelBean> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<LabelBean> labelList) {
                this.labelList = labelList;
            }

            /**
             * String fields are wrapped in single quotes and appended even when null, so a null
             * name prints as 'null'; Object fields print through their own toString, or as null
             * without quotes.
             */
            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("{");
                sb.append("\"id\":'").append(id).append('\'');
                sb.append(", \"initial\":'").append(initial).append('\'');
                sb.append(", \"name\":'").append(name).append('\'');
                sb.append(", \"state\":").append(state);
                sb.append(", \"imgBrand\":'").append(imgBrand).append('\'');
                sb.append(", \"level\":").append(level);
                sb.append(", \"parentId\":").append(parentId);
                sb.append(", \"weight\":").append(weight);
                sb.append(", \"createTime\":").append(createTime);
                sb.append(", \"updateTime\":").append(updateTime);
                sb.append(", \"modelList\":").append(modelList);
                // Unlike the other fields, a null smallBrandList prints nothing after the colon.
                sb.append(", \"smallBrandList\":").append(smallBrandList != null ? smallBrandList.toString() : "");
                sb.append(", \"isSelected\":").append(isSelected);
                sb.append('}');
                return sb.toString();
            }

            /**
             * Every field is a String, including state and the two times that the example above
             * shows as numbers, so callers must parse them before comparing numerically;
             * createTime and updateTime here differ in type from SortBean's Object fields of the
             * same names.
             */
            public static class LabelBean implements Serializable {
                /**
                 * id : 1
                 * name : {美观大方}
                 * nameCode : xm2jd1#8jg\uFEFF
                 * backCode : mpfziu4nbu\uFEFF
                 * state : 1
                 * createTime : 1523176982000
                 * updateTime : 1523501859000
                 */

                private String id;
                /**
                 * There is no toString override, so printing a LabelBean gives the default Object
                 * text, and SortBean.toString leaves labels out entirely.
                 */
                private String name;
                /**
                 * nameCode and backCode are kept exactly as set; nothing in this class trims or
                 * converts them.
                 */
                private String nameCode;
                private String backCode;
                private String state;
                private String createTime;
                private String updateTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNameCode() {
                    return nameCode;
                }

                public void setNameCode(String nameCode) {
                    this.nameCode = nameCode;
                }

                public String getBackCode() {
                    return backCode;
                }

                public void setBackCode(String backCode) {
                    this.backCode = backCode;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
