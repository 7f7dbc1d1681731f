package com.pelvera.fupin.bean;

import java.util.List;

/**
 * Root of a nested province, city and county tree shaped like {"json":{"list":[{province,
 * picture_name, item:[{city, eum:[{county, color, url_...}]}]}]}}. Field names match the JSON
 * keys, underscores included, so renaming a field or its accessor can stop it from being filled.
 */
public class ShengBean {
    /**
     * Null until set. Nothing here supplies a default, so any level of the tree can be null and
     * callers check before descending.
     */
    private JsonBean json;

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    /**
     * This level only mirrors the "json" wrapper key around the list.
     */
    public static class JsonBean {
        private List<ListBean> list;

        /**
         * Returns the held list itself, not a copy, so changes made through it alter this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the passed list as is, so later changes to the caller's list show up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One province with its picture_name and its cities under the key "item".
         */
        public static class ListBean {
            private String picture_name;
            private String province;
            private List<ItemBean> item;

            public String getPicture_name() {
                return picture_name;
            }

            public void setPicture_name(String picture_name) {
                this.picture_name = picture_name;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            /**
             * Null when unset, not an empty list.
             */
            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * One city. Its counties sit under the key "eum", spelled exactly as the JSON has it.
             */
            public static class ItemBean {
                private String city;
                private List<EumBean> eum;

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                /**
                 * Returns the held list, so adding or removing counties through it changes this
                 * city.
                 */
                public List<EumBean> getEum() {
                    return eum;
                }

                public void setEum(List<EumBean> eum) {
                    this.eum = eum;
                }

                /**
                 * One county: a color and one link per url_ field. Each url_ field is independent.
                 * A county may fill some and leave others null, so a caller must check the one it
                 * opens.
                 */
                public static class EumBean {
                    /**
                     * Kept as raw text. Its format is whatever the JSON sends, and nothing here
                     * checks it.
                     */
                    private String color;
                    /**
                     * The numbered fields (url_ej2 to url_ej7, url_bcy2 to url_bcy4, url_tb1 to
                     * url_tb3, url_zlwm2) are separate keys, not list entries. Another number
                     * needs its own field plus a getter and setter pair here.
                     */
                    private String url_ej2;
                    private String url_ej3;
                    private String url_ej4;
                    private String url_ej5;
                    private String url_ej6;
                    private String url_ej7;
                    private String county;
                    private String url_ej;
                    private String url_xnfp;
                    private String url_jd;
                    private String url_tb1;
                    private String url_tb2;
                    private String url_tb3;
                    private String url_cmyc;
                    private String url_sn;
                    private String url_uz;
                    private String url_lct;
                    private String url_bcy;
                    private String url_bcy2;
                    private String url_tsh;
                    private String url_gj;
                    private String url_bcy3;
                    private String url_zlwm;
                    private String url_bcy4;
                    private String url_wph;
                    private String url_zlwm2;

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public String getCounty() {
                        return county;
                    }

                    public void setCounty(String county) {
                        this.county = county;
                    }

                    public String getUrl_ej() {
                        return url_ej;
                    }

                    public void setUrl_ej(String url_ej) {
                        this.url_ej = url_ej;
                    }

                    public String getUrl_jd() {
                        return url_jd;
                    }

                    public void setUrl_jd(String url_jd) {
                        this.url_jd = url_jd;
                    }

                    public String getUrl_sn() {
                        return url_sn;
                    }

                    public void setUrl_sn(String url_sn) {
                        this.url_sn = url_sn;
                    }

                    public String getUrl_xnfp() {
                        return url_xnfp;
                    }

                    public void setUrl_xnfp(String url_xnfp) {
                        this.url_xnfp = url_xnfp;
                    }

                    public String getUrl_uz() {
                        return url_uz;
                    }

                    public void setUrl_uz(String url_uz) {
                        this.url_uz = url_uz;
                    }

                    public String getUrl_tb1() {
                        return url_tb1;
                    }

                    public void setUrl_tb1(String url_tb1) {
                        this.url_tb1 = url_tb1;
                    }

                    public String getUrl_tb2() {
                        return url_tb2;
                    }

                    public void setUrl_tb2(String url_tb2) {
                        this.url_tb2 = url_tb2;
                    }

                    public String getUrl_tb3() {
                        return url_tb3;
                    }

                    public void setUrl_tb3(String url_tb3) {
                        this.url_tb3 = url_tb3;
                    }

                    public String getUrl_cmyc() {
                        return url_cmyc;
                    }

                    public void setUrl_cmyc(String url_cmyc) {
                        this.url_cmyc = url_cmyc;
                    }

                    public String getUrl_bcy() {
                        return url_bcy;
                    }

                    public void setUrl_bcy(String url_bcy) {
                        this.url_bcy = url_bcy;
                    }

                    public String getUrl_bcy2() {
                        return url_bcy2;
                    }

                    public void setUrl_bcy2(String url_bcy2) {
                        this.url_bcy2 = url_bcy2;
                    }

                    public String getUrl_bcy3() {
                        return url_bcy3;
                    }

                    public void setUrl_bcy3(String url_bcy3) {
                        this.url_bcy3 = url_bcy3;
                    }


                    public String getUrl_bcy4() {
                        return url_bcy4;
                    }

                    public void setUrl_bcy4(String url_bcy4) {
                        this.url_bcy4 = url_bcy4;
                    }


                    public String getUrl_gj() {
                        return url_gj;
                    }

                    public void setUrl_gj(String url_gj) {
                        this.url_gj = url_gj;
                    }

                    public String getUrl_ej2() {
                        return url_ej2;
                    }

                    public void setUrl_ej2(String url_ej2) {
                        this.url_ej2 = url_ej2;
                    }

                    public String getUrl_ej3() {
                        return url_ej3;
                    }

                    public void setUrl_ej3(String url_ej3) {
                        this.url_ej3 = url_ej3;
                    }

                    public String getUrl_ej4() {
                        return url_ej4;
                    }

                    public void setUrl_ej4(String url_ej4) {
                        this.url_ej4 = url_ej4;
                    }

                    public String getUrl_ej5() {
                        return url_ej5;
                    }

                    public void setUrl_ej5(String url_ej5) {
                        this.url_ej5 = url_ej5;
                    }

                    public String getUrl_lct() {
                        return url_lct;
                    }

                    public void setUrl_lct(String url_lct) {
                        this.url_lct = url_lct;
                    }

                    public String getUrl_tsh() {
                        return url_tsh;
                    }

                    public void setUrl_tsh(String url_tsh) {
                        this.url_tsh = url_tsh;
                    }

                    public String getUrl_ej6() {
                        return url_ej6;
                    }

                    public void setUrl_ej6(String url_ej6) {
                        this.url_ej6 = url_ej6;
                    }

                    public String getUrl_ej7() {
                        return url_ej7;
                    }

                    public void setUrl_ej7(String url_ej7) {
                        this.url_ej7 = url_ej7;
                    }

                    public String getUrl_wph() {
                        return url_wph;
                    }

                    public void setUrl_wph(String url_wph) {
                        this.url_wph = url_wph;
                    }

                    public String getUrl_zlwm() {
                        return url_zlwm;
                    }

                    public void setUrl_zlwm(String url_zlwm) {
                        this.url_zlwm = url_zlwm;
                    }

                    public String getUrl_zlwm2() {
                        return url_zlwm2;
                    }

                    public void setUrl_zlwm2(String url_zlwm2) {
                        this.url_zlwm2 = url_zlwm2;
                    }
                }
            }
        }
    }
}
