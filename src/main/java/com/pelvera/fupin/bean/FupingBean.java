/*
 * Mirrors nested JSON: a county total plus provinces, each holding cities ("items"), each holding
 * counties ("list"), each holding named shop links. Only getters exist, so the values must come
 * from outside; a list that was never set returns null.
 */
package com.pelvera.fupin.bean;

import java.util.List;

public class FupingBean {
    /**
     * The tests' local data server sets this to the sum of "list" sizes over every city, which is
     * the number of counties.
     */
    private int countyNum;
    private List<DatasBean> datas;

    public int getCountyNum() {
        return countyNum;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String province;
        private List<ItemsBean> items;

        public String getProvince() {
            return province;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String city;
            private List<ListBean> list;

            public String getCity() {
                return city;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String county;
                private List<ShopsBean> shops;

                public String getCounty() {
                    return county;
                }

                public List<ShopsBean> getShops() {
                    return shops;
                }

                public static class ShopsBean {
                    private String name;
                    /**
                     * Link that a shop opens; the tests expect only http links to reach the
                     * browser.
                     */
                    private String url;

                    public String getName() {
                        return name;
                    }

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
