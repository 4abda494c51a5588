/*
 * Pairs one picked wish image's local file path with its gallery URL; either may be null until
 * set.
 */
package com.cynelio.worldplay.model;

/**
 * 发布心愿的一张图片: imagePath 本地路径, imageUrl 网络图库地址
 */
public class WishImageInfo {

    private String imagePath;
    private String imageUrl;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
