/*
 * Maps two parallel two-level trees: job categories whose children carry cat_id, and regions whose
 * children carry china_id. DataBean and every class nested in it implement Serializable, so data
 * can travel in an Intent extra. The outer GufenBean does not, so only data can be put in an
 * Intent.
 */
package com.example.zhongxdsproject.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of assessment_add_info: job categories (cat) and regions (china); data goes into an Intent. */
public class GufenBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Java serialization walks the nested lists, so every class reachable from here must stay
     * Serializable, or putting it in an Intent fails.
     */
    public static class DataBean implements Serializable {
        private List<CatBean> cat;
        private List<ChinaBean> china;

        public List<CatBean> getCat() {
            return cat;
        }

        public List<ChinaBean> getChina() {
            return china;
        }

        /**
         * A category group: its title and the child entries that carry the cat_id.
         */
        public static class CatBean implements Serializable {
            private String title;
            private List<ChildBean> child;

            public String getTitle() {
                return title;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * cat_id is kept as a String and passed on unchanged.
             */
            public static class ChildBean implements Serializable {
                private String cat_id;
                private String title;

                public String getCat_id() {
                    return cat_id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        /**
         * A region: its name and the child entries that carry the china_id.
         */
        public static class ChinaBean implements Serializable {
            private String name;
            private List<ChildBeanX> child;

            public String getName() {
                return name;
            }

            public List<ChildBeanX> getChild() {
                return child;
            }

            /**
             * china_id is kept as a String, just as cat_id is in the category tree.
             */
            public static class ChildBeanX implements Serializable {
                private String china_id;
                private String name;

                public String getChina_id() {
                    return china_id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
