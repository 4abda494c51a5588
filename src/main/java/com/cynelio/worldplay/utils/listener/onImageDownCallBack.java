/*
 * Callback reporting whether an operation succeeded, together with a path string.
 */
package com.cynelio.worldplay.utils.listener;

public interface onImageDownCallBack {

  void onCallBack(boolean isSuccess, String path);
}
