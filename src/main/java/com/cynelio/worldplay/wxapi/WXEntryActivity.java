/*
 * Receives WeChat callbacks; all handling comes from the inherited WXCallbackActivity.
 */
package com.cynelio.worldplay.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
