/*
 * Copies values from a JSONObject into the fields of an existing object, by field name, using
 * reflection. bind walks the object's class and each superclass up to Object, and hands each
 * matching value to convert. convert turns the value into the field's type, with Gson as the
 * fallback for other types.
 */
package com.elrimex.elrimex.common;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills an object's fields from the JSON keys of the same names (numbers, booleans and strings;
 * other fields through Gson).
 */
public class JsonBinder {

    public static void bind(JSONObject json, Object target) {
        if (json == null || target == null) return;
        // Subclass fields are set first; a superclass field with the same name is set from the
        // same key too.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Static and final fields, missing keys and JSON nulls are skipped, so those
                // fields keep their current values.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || !json.has(field.getName())
                        || json.isNull(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, convert(json.get(field.getName()), field.getType()));
                } catch (Exception e) {
                    // A value of another type leaves the field as it was.
                }
            }
        }
    }

    private static Object convert(Object value, Class<?> type) {
        String s = String.valueOf(value);
        if (type == String.class) return s;
        // Parsing through double accepts decimals: "3.7" becomes 3.
        if (type == int.class || type == Integer.class) return (int) Double.parseDouble(s);
        if (type == long.class || type == Long.class) return parseLong(s);
        if (type == double.class || type == Double.class) return Double.parseDouble(s);
        if (type == float.class || type == Float.class) return Float.parseFloat(s);
        if (type == boolean.class || type == Boolean.class) {
            // "1" and "true" in any case give true; anything else, such as "0" or "yes", gives
            // false.
            return "1".equals(s) || Boolean.parseBoolean(s);
        }
        // For a nested object, String.valueOf gives its JSON text, which Gson parses into the
        // field's type.
        return GsonUtil.getGson().fromJson(s, type);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            // A decimal such as "12.9" fails Long.parseLong and is truncated to 12 here.
            return (long) Double.parseDouble(s);
        }
    }
}
