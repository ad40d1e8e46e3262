/*
 * Gson target for an address reply: data holds DataBean entries, each an address with its id,
 * name, mobile and two text parts.
 */
package com.example.zhongxdsproject.model;

import java.io.Serializable;
import java.util.List;

/** Reply of address_list and address_own; is_default 1 = default, 2 = not. */
public class AdressModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Being Serializable lets a whole entry travel through a Bundle or an Intent extra.
     */
    public static class DataBean implements Serializable {
        private String address_id;
        private String name;
        private String mobile;
        private String address;
        private String addressdetails;
        private int is_default;

        public String getAddress_id() {
            return address_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressdetails() {
            return addressdetails;
        }

        public int getIs_default() {
            return is_default;
        }

        /**
         * This is the only setter, so is_default is the one field the client can change after
         * parsing; the other fields keep what Gson read.
         */
        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
