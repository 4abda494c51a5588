package com.cynelio.worldplay.view.photoGallery;

import android.widget.PopupWindow;

/**
 * Popup for choosing a picture folder, reported through OnImageDirSelected. The galleries only
 * implement the listener and dismiss the popup; none of them creates one.
 */
public class ListImageDirPopupWindow extends PopupWindow {

    public interface OnImageDirSelected {
        void selected(ImageFloder floder);
    }
}
