/*
 * Holds the server's account reply: a success flag, a message and a DataEntity with four money
 * totals held as int. Each field is only set and read back.
 */
package com.cynelio.worldplay.model;

/**
 * 我的账户: 余额, 可提现, 累计收入, 累计提现 (单位: 分)
 */
public class Account {

    private boolean result;
    private DataEntity data;
    private String message;

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public DataEntity getData() {
        // Null until setData is called.
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {

        /**
         * For example, 1050 here means 10.50 yuan; divide by 100 before showing it.
         */
        private int balance;
        /**
         * An int holds up to 2147483647 分, about 21.47 million yuan for each total.
         */
        private int available;
        private int get;
        private int withdraw;

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setGet(int get) {
            this.get = get;
        }

        public void setWithdraw(int withdraw) {
            this.withdraw = withdraw;
        }

        public int getBalance() {
            return balance;
        }

        public int getAvailable() {
            return available;
        }

        public int getGet() {
            return get;
        }

        public int getWithdraw() {
            return withdraw;
        }
    }
}
