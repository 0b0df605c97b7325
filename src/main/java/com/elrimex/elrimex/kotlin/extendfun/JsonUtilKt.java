/*
 * Null-tolerant JSON readers: each returns null when the container is null, the key or index is
 * missing, or the value has the wrong type, so calls can be chained.
 */
package com.elrimex.elrimex.kotlin.extendfun;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtilKt {
	@Nullable
	public static final JSONObject getJ(@Nullable JSONArray array, int index) {
		if (array != null) {
			try {
				return array.getJSONObject(index);
			}catch (Exception e) {
				return null;
			}
		}else {
			return null;
		}
	}

	@Nullable
	public static final JSONArray getJArray(@Nullable JSONObject object, @NotNull String key) {
		// A null key still throws NullPointerException here, before the null-object check; the
		// other keyed readers behave the same way.
		key.getClass();
		if (object != null) {
			try {
				return object.getJSONArray(key);
			}catch (Exception e) {
				return null;
			}
		}else {
			return null;
		}
	}

	/**
	 * Returns a boxed Integer so a failed read can be null; unboxing the result without a check
	 * throws.
	 */
	@Nullable
	public static final Integer getJInt(@Nullable JSONObject object, @NotNull String key) {
		key.getClass();
		if (object != null) {
			try {
				return object.getInt(key);
			}catch (Exception e) {
				return null;
			}
		}else {
			return null;
		}
	}

	@Nullable
	public static final String getJString(@Nullable JSONObject object, @NotNull String key) {
		key.getClass();
		if (object != null) {
			try {
				return object.getString(key);
			}catch (Exception e) {
				return null;
			}
		}else {
			return null;
		}
	}
}
