/*
 * Stores the app version name from TpInfo under the key appver in the instance's JSONObject; a
 * JSONException is only printed.
 */
package com.cynelio.worldplay.domain;

import android.content.Context;

import com.cynelio.worldplay.utils.TpInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Json {
	JSONObject jsonObject = new JSONObject();

	public void getLoginJson(Context mContext) {
		try {
			jsonObject.put("appver", TpInfo.getVersionName(mContext));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
