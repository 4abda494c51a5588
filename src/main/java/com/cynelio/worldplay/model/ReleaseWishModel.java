/*
 * Carries what a user enters when publishing a wish: description, number of days, a path and a
 * picture reference, as plain values with no validation.
 */
package com.cynelio.worldplay.model;

/**
 * 发布心愿的内容
 */
public class ReleaseWishModel {

    private String crowdfundDesc;
    /**
     * Days as an int with no range check; it is 0 until set.
     */
    private int crowdfundDays;
    private String crowdfundPath;
    private String crowdfundPic;

    public void setCrowdfundDesc(String crowdfundDesc) {
        this.crowdfundDesc = crowdfundDesc;
    }

    public void setCrowdfundDays(int crowdfundDays) {
        this.crowdfundDays = crowdfundDays;
    }

    public void setCrowdfundPath(String crowdfundPath) {
        this.crowdfundPath = crowdfundPath;
    }

    public void setCrowdfundPic(String crowdfundPic) {
        this.crowdfundPic = crowdfundPic;
    }

    public String getCrowdfundDesc() {
        return crowdfundDesc;
    }

    public int getCrowdfundDays() {
        return crowdfundDays;
    }

    public String getCrowdfundPath() {
        return crowdfundPath;
    }

    public String getCrowdfundPic() {
        return crowdfundPic;
    }
}
