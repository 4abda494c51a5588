/*
 * Callback that receives an array of File objects in one call.
 */
package com.cynelio.worldplay.utils.listener;

import java.io.File;

public interface onImageThumbCallBack {

  void onCallBack(File[] files);
}
