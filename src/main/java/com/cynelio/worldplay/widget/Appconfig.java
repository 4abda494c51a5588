/*
 * Keeps one lazily created Appconfig and returns default SharedPreferences for any Context.
 */
package com.cynelio.worldplay.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Appconfig {
    private Context mcontext;
    private static Appconfig appconfig;
    //传进context去获得SharePerferences对象


    public static Appconfig getAppconfig(Context mcontent) {
        // Only the first call creates the instance, so the context from that call is kept and
        // later contexts are ignored.
        if (null == appconfig) {
            appconfig = new Appconfig();
            appconfig.mcontext = mcontent;

        }
        return appconfig;
    }
    public static SharedPreferences  getSharedPreferences(Context Context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Context);
        return sp;
    }

}
