/*
 * Collects the host app's label, package name, version code and version name from the Android
 * PackageManager in the constructor. It stores them in a JSON object under short keys, which
 * getJson and toJsonString return.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

class AppInfo {
	private String packageName;
	private String versionName;
	private String versionCode;
	private String appLabel;
	private JSONObject json;

	public AppInfo(Context context) {
		packageName = context.getPackageName();
		PackageManager packageManager = context.getPackageManager();
		appLabel = (String) packageManager.getApplicationLabel(context.getApplicationInfo());
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			// do nothing
		}

		// If the package lookup threw, both version fields fall back to empty strings rather than
		// null; the integer version code is turned into decimal text.
		versionName = packageInfo == null ? "" : packageInfo.versionName;
		versionCode = packageInfo == null ? "" : Integer.toString(packageInfo.versionCode);

		json = new JSONObject();
		JsonUtils.putString(json, "lbl", appLabel);
		JsonUtils.putString(json, "pn", packageName);
		JsonUtils.putString(json, "v", versionCode);
		JsonUtils.putString(json, "vn", versionName);
	}

	public JSONObject getJson() {
		return json;
	}

	public String toJsonString() {
		return (json != null ? json.toString() : null);
	}
}
