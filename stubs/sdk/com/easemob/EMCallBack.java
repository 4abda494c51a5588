// Stand-in for the Easemob chat SDK's callback type, written for this project.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
