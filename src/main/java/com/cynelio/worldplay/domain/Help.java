/*
 * Holds the server's reply to publishing a help request: a message, a success flag and a nested
 * DataEntity with the crowdfundID; each field is only stored by its setter and read back by its
 * getter.
 */
package com.cynelio.worldplay.domain;

/**
 * 发布求助的返回：新求助的 id
 */
public class Help {

    private String message;
    private boolean result;
    private DataEntity data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * Null until setData is called, so check it before reading the id.
     */
    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int crowdfundID;

        public void setCrowdfundID(int crowdfundID) {
            this.crowdfundID = crowdfundID;
        }

        public int getCrowdfundID() {
            return crowdfundID;
        }
    }
}
