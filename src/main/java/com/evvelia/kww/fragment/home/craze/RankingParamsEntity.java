/*
 * Holds a response code and a DataBean with three filter sources. brandList is one object with a
 * list of brands for each letter A to Z, while dateList and priceList are both lists of
 * DateParamBean. Every class in the tree implements Serializable because Java serialization needs
 * every object it reaches to be serializable, and that includes the GetBrand.DataBean.SortBean
 * entries in the brand lists. None of the classes declares serialVersionUID, so Java derives one
 * from each class's shape, and adding or removing a field changes it. Only isSelected has a
 * setter.
 */
package com.evvelia.kww.fragment.home.craze;

import com.evvelia.kww.data.source.entity.GetBrand;
import java.io.Serializable;
import java.util.List;

/**
 * What the rankings can be filtered by: the brands by first letter, the time spans and the
 * price ranges. isSelected marks the chosen entry on the client. Handed on as a Serializable extra.
 */
public class RankingParamsEntity implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A single object, not a list: brands are grouped by the 26 lettered fields of
         * BrandListBean.
         */
        private BrandListBean brandList;
        private List<DateParamBean> dateList;
        /**
         * Uses DateParamBean as well, so prices are described by the same name, code and two value
         * fields as time spans.
         */
        private List<DateParamBean> priceList;

        public BrandListBean getBrandList() {
            return brandList;
        }

        public List<DateParamBean> getDateList() {
            return dateList;
        }

        public List<DateParamBean> getPriceList() {
            return priceList;
        }

        /**
         * There is no way to iterate over the letters. A caller wanting all brands must call each
         * of the 26 getters, and a letter with no list set returns null.
         */
        public static class BrandListBean implements Serializable {

            private List<GetBrand.DataBean.SortBean> A;
            private List<GetBrand.DataBean.SortBean> B;
            private List<GetBrand.DataBean.SortBean> C;
            private List<GetBrand.DataBean.SortBean> D;
            private List<GetBrand.DataBean.SortBean> E;
            private List<GetBrand.DataBean.SortBean> F;
            private List<GetBrand.DataBean.SortBean> G;
            private List<GetBrand.DataBean.SortBean> H;
            private List<GetBrand.DataBean.SortBean> I;
            private List<GetBrand.DataBean.SortBean> J;
            private List<GetBrand.DataBean.SortBean> K;
            private List<GetBrand.DataBean.SortBean> L;
            private List<GetBrand.DataBean.SortBean> M;
            private List<GetBrand.DataBean.SortBean> N;
            private List<GetBrand.DataBean.SortBean> O;
            private List<GetBrand.DataBean.SortBean> P;
            private List<GetBrand.DataBean.SortBean> Q;
            private List<GetBrand.DataBean.SortBean> R;
            private List<GetBrand.DataBean.SortBean> S;
            private List<GetBrand.DataBean.SortBean> T;
            private List<GetBrand.DataBean.SortBean> U;
            private List<GetBrand.DataBean.SortBean> V;
            private List<GetBrand.DataBean.SortBean> W;
            private List<GetBrand.DataBean.SortBean> X;
            private List<GetBrand.DataBean.SortBean> Y;
            private List<GetBrand.DataBean.SortBean> Z;

            public List<GetBrand.DataBean.SortBean> getA() {
                return A;
            }

            public List<GetBrand.DataBean.SortBean> getB() {
                return B;
            }

            public List<GetBrand.DataBean.SortBean> getC() {
                return C;
            }

            public List<GetBrand.DataBean.SortBean> getD() {
                return D;
            }

            public List<GetBrand.DataBean.SortBean> getE() {
                return E;
            }

            public List<GetBrand.DataBean.SortBean> getF() {
                return F;
            }

            public List<GetBrand.DataBean.SortBean> getG() {
                return G;
            }

            public List<GetBrand.DataBean.SortBean> getH() {
                return H;
            }

            public List<GetBrand.DataBean.SortBean> getI() {
                return I;
            }

            public List<GetBrand.DataBean.SortBean> getJ() {
                return J;
            }

            public List<GetBrand.DataBean.SortBean> getK() {
                return K;
            }

            public List<GetBrand.DataBean.SortBean> getL() {
                return L;
            }

            public List<GetBrand.DataBean.SortBean> getM() {
                return M;
            }

            public List<GetBrand.DataBean.SortBean> getN() {
                return N;
            }

            public List<GetBrand.DataBean.SortBean> getO() {
                return O;
            }

            public List<GetBrand.DataBean.SortBean> getP() {
                return P;
            }

            public List<GetBrand.DataBean.SortBean> getQ() {
                return Q;
            }

            public List<GetBrand.DataBean.SortBean> getR() {
                return R;
            }

            public List<GetBrand.DataBean.SortBean> getS() {
                return S;
            }

            public List<GetBrand.DataBean.SortBean> getT() {
                return T;
            }

            public List<GetBrand.DataBean.SortBean> getU() {
                return U;
            }

            public List<GetBrand.DataBean.SortBean> getV() {
                return V;
            }

            public List<GetBrand.DataBean.SortBean> getW() {
                return W;
            }

            public List<GetBrand.DataBean.SortBean> getX() {
                return X;
            }

            public List<GetBrand.DataBean.SortBean> getY() {
                return Y;
            }

            public List<GetBrand.DataBean.SortBean> getZ() {
                return Z;
            }
        }

        /**
         * One choice in a time or price filter: a name, a code and two value strings.
         */
        public static class DateParamBean implements Serializable {

            private String paramName;
            private String paramCode;
            private String paramValue;
            private String paramValue2;
            /**
             * An int rather than a boolean, and 0 until set. This class does not fix which number
             * means chosen, and nothing here clears the other entries when one is marked.
             */
            private int isSelected;

            public String getParamName() {
                return paramName;
            }

            public String getParamCode() {
                return paramCode;
            }

            public String getParamValue() {
                return paramValue;
            }

            public String getParamValue2() {
                return paramValue2;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}
