// Stand-in for the Umeng update SDK, written for this project: an update check always finds no
// update. forceUpdate posts the answer (status 1, "no update") to the main thread, where it goes to
// the listener set at that time (the app sets it right after calling forceUpdate).
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    /** The status of an answer without update. */
    static final int NO_UPDATE = 1;
    private static volatile UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void forceUpdate(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener current = listener;
                if (current != null) current.onUpdateReturned(NO_UPDATE, new UpdateResponse());
            }
        });
    }
}
