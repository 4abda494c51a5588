package com.cynelio.worldplay.utils.listener;

/**
 * 用来规范弹出框回调
 */
public interface DialogSelected {
    //点击确定后回调
     void ondialogOk(Object data);
}
