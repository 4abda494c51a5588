// Stand-in for the Umeng social SDK's configuration, written for this project.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    private final UMSsoHandler ssoHandler = new UMSsoHandler();

    /** The single-sign-on handler for a request code; here one that does nothing. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandler;
    }
}
