/*
 * Shared single instance that parses text into a JSONObject, returning null instead of throwing
 * when the text is null, malformed or not an object.
 */
package com.elrimex.elrimex.kotlin.extendfun;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class JsonUtil {
	@NotNull
	public static final JsonUtil INSTANCE = new JsonUtil();
	@Nullable
	public final JSONObject getJObject(@Nullable String json) {
		try {
			return new JSONObject(json);
		}catch (Exception e) {
			return null;
		}
	}
	private JsonUtil() {
	}
}
