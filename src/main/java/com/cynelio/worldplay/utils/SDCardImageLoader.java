/*
 * Its constructor takes a screen width and height, and its body is empty.
 */
package com.cynelio.worldplay.utils;

/**
 * 本地图片加载器：按屏幕宽高缩放 SD 卡上的图片
 */
public class SDCardImageLoader {
    public SDCardImageLoader(int screenW, int screenH) {
    }
}
