/*
 * Holds one data object with the balance string and the wallet list of records. Each record gives
 * a type, a time and an amount, all strings with getters only.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of my_wallet: balance and records. */
public class MyWalletModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private List<WalletBean> wallet;

        public String getMoney() {
            return money;
        }

        public List<WalletBean> getWallet() {
            return wallet;
        }

        public static class WalletBean {
            private String type;
            private String time;
            /**
             * Like the balance, the amount is a string, so sums or comparisons need parsing first.
             */
            private String wallet_money;

            public String getType() {
                return type;
            }

            public String getTime() {
                return time;
            }

            public String getWallet_money() {
                return wallet_money;
            }
        }
    }
}
