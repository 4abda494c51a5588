// Stand-in for the Umeng analytics SDK, written for this project: events are dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
