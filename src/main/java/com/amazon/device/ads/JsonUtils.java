/*
 * Wraps org.json so that callers don't have to handle exceptions. Getters return the caller's
 * default, or null, instead of throwing. Putters swallow JSONException, and putString also leaves
 * out null and empty values.
 */
package com.amazon.device.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonUtils {
	protected static int getIntFromArray(JSONArray jsonArray, int index, int defaultValue) {
		return jsonArray.optInt(index, defaultValue);
	}

	protected static int getInt(JSONObject jsonObject, String name, int defaultValue) {
		return jsonObject.optInt(name, defaultValue);
	}

	protected static long getLong(JSONObject jsonObject, String name, long defaultValue) {
		return jsonObject.optLong(name, defaultValue);
	}

	protected static String getString(JSONObject jsonObject, String key, String defaultValue) {
		return jsonObject.optString(key, defaultValue);
	}

	protected static JSONArray getJsonArray(JSONObject jsonObject, String key) {
		return jsonObject.optJSONArray(key);
	}

	/**
	 * Returns null when the body doesn't parse, so callers check for null instead of catching
	 * JSONException.
	 */
	protected static JSONObject parseJsonObject(String jsonBody) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(jsonBody);
		} catch (JSONException e) {
			jsonObject = null;
		}
		return jsonObject;
	}

	/**
	 * Returns null when the index is out of range and also when the element there isn't a JSON
	 * object.
	 */
	protected static JSONObject getJsonObjectAt(JSONArray jsonArray, int index) {
		JSONObject jsonObject = null;
		try {
			jsonObject = jsonArray.getJSONObject(index);
		} catch (JSONException e) {
			jsonObject = null;
		}
		return jsonObject;
	}

	protected static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
		return jsonObject.optBoolean(key, defaultValue);
	}

	protected static void putInt(JSONObject json, String key, int value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			// Do nothing
		}
	}

	protected static void putLong(JSONObject json, String key, long value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			// Do nothing
		}
	}

	protected static void putString(JSONObject json, String key, String value) {
		// An empty string is handled like null: nothing is written, and any earlier value under
		// the key stays in place.
		if (value != null && !value.equals("")) {
			try {
				json.put(key, value);
			} catch (JSONException e) {
				// Do nothing
			}
		}
	}
}
