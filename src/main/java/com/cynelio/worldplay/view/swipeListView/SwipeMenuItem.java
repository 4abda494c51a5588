/*
 * Holds one menu button's settings, read by SwipeMenuListView when it builds a row's buttons.
 */
package com.cynelio.worldplay.view.swipeListView;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a SwipeMenu: its background, icon, title, title size (sp) and colour, and width (px).
 */
public class SwipeMenuItem {
    private String title;
    private Drawable background;
    private int titleColor;
    private int titleSize;
    /**
     * Used as the button's layout width; left at 0 the button takes no width in the menu.
     */
    private int width;
    /**
     * A drawable resource id drawn above the title; 0 means no icon.
     */
    private int icon;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
