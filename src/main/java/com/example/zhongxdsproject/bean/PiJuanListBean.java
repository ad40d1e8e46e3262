/*
 * Maps grading groups: each group has a title and child papers. Each child carries its own title,
 * a type flag and the student's user_id, all as strings.
 */
package com.example.zhongxdsproject.bean;

import java.util.List;

/** Reply of batch_volume_list: grading groups, each with its papers. */
public class PiJuanListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * Null when the reply leaves the group without child papers.
         */
        private List<ChildBean> child;

        public String getTitle() {
            return title;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String title;
            /**
             * A text flag, compared as a string.
             */
            private String type;
            /**
             * Identifies whose paper the child row is.
             */
            private String user_id;

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
