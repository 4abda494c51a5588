// Stand-in for the Umeng social SDK's single-sign-on handler, written for this project: sign-in
// answers without leaving the app, so there is no activity result to handle.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
