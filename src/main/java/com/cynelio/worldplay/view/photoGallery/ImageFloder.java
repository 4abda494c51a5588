package com.cynelio.worldplay.view.photoGallery;

/**
 * A folder of pictures on the phone: its path, its first picture and how many it holds.
 */
public class ImageFloder {
    private String dir;
    private String firstImagePath;
    private int count;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
