/*
 * Describes one footprint image by description, location, capture time, local path and uploaded
 * address, all kept as unchecked strings.
 */
package com.cynelio.worldplay.model;

/**
 * 足迹的一张图片: imagePath 本地路径, imageUrl 上传后的地址
 */
public class WriteFoot_Image {

    private String imageDesc;
    private String imageLocation;
    private String imagePath;
    private String imageTime;
    /**
     * Null until set, so one object can track an image both before and after its upload finishes.
     */
    private String imageUrl;

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageTime() {
        return imageTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
