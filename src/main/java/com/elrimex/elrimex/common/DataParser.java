/*
 * Copies values from a JSONObject into an existing object's fields by reflection, matching each
 * field name to a JSON key. parseJSONObject asks getFields for every field declared from the
 * object's class up to, but not including, Object, then converts each usable value according to
 * the field's simple type name. List fields and fields of any type outside the handled set get
 * newly created instances that are filled by calling parseJSONObject on them recursively, so
 * nested JSON objects map onto nested classes.
 */
package com.elrimex.elrimex.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataParser {

    /**
     * @param cls      类
     * @param endClass 结束类
     * @return 包括继承至继承类的所有属性
     */
    public static List<Field> getFields(Class<?> cls, Class<?> endClass) {

        // Each level adds its own declared fields, whatever their modifiers, then those of its
        // superclass, and recursion stops when cls equals endClass, which is itself excluded. For
        // B extends A extends Object with endClass Object, the result is B's fields followed by
        // A's.
        List<Field> fields = new ArrayList<>();

        if (!cls.equals(endClass)) {
            Field[] flds = cls.getDeclaredFields();
            for (Field field : flds) {
                fields.add(field);
            }
            Type superclass = cls.getSuperclass();
            fields.addAll(getFields((Class) superclass, endClass));
        }
        return fields;
    }


    public static void parseJSONObject(JSONObject jobj, Object adapter) throws Exception {
        List<Field> fields = getFields(adapter.getClass(), Object.class);
        for (Field field : fields) {
            field.setAccessible(true);
            String key = field.getName();
            // The field is left unchanged when its key is absent, holds JSON null, or has a value
            // whose text is "null" or empty.
            if (!jobj.has(key) || jobj.isNull(key) || "null".equals(String.valueOf(jobj.get(key)))
                    || String.valueOf(jobj.get(key)).length() <= 0) {
                continue;
            }
            // The choice of conversion depends only on the simple name, so a class named List or
            // String from any package takes those branches.
            String type = field.getType().getSimpleName();
            if ("List".equals(type)) {
                // The element class is the first generic argument, so the field must declare one,
                // as in List<Item>.
                Class cls = (Class) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                JSONArray jarray = jobj.getJSONArray(key);
                List result = new ArrayList();
                Object resultObj;
                // A "$" in the name of a non-static class marks an inner class. Its first declared
                // constructor is called with the adapter as the only argument, as the enclosing instance.
                boolean hasEvidentlyChild = cls.getName().contains("$") && !Modifier.isStatic(cls.getModifiers());
                for (int i = 0; i < jarray.length(); i++) {
                    if (hasEvidentlyChild) {
                        resultObj = cls.getDeclaredConstructors()[0].newInstance(adapter);
                    } else {
                        resultObj = cls.newInstance();
                    }

                    // An array entry that is not a JSON object gives null here and is skipped, so
                    // the list can end up shorter than the array.
                    JSONObject jsonObj = jarray.optJSONObject(i);

                    if (jsonObj != null) {
                        parseJSONObject(jsonObj, resultObj);
                        result.add(resultObj);
                    }

                }
                // Any list the field already held is replaced, not added to.
                field.set(adapter, result);
            } else if ("String[]".equals(type)) {
                JSONArray ja = jobj.getJSONArray(key);
                String[] array = new String[ja.length()];
                for (int i = 0; i < ja.length(); i++) {
                    array[i] = ja.getString(i);
                }
                field.set(adapter, array);

            } else if ("String".equals(type)) {
                field.set(adapter, String.valueOf(jobj.get(key)));

            } else if ("int".equals(type) || "Integer".equals(type)) {
                // The value is parsed from its text, so both 12 and "12" give 12, while 12.5 gives
                // the text "12.5", which makes parseInt throw a NumberFormatException that
                // propagates to the caller.
                field.set(adapter, Integer.parseInt(String.valueOf(jobj.get(key))));

            } else if ("float".equals(type) || "Float".equals(type)) {
                field.set(adapter, Float.parseFloat(String.valueOf(jobj.get(key))));

            } else if ("double".equals(type) || "Double".equals(type)) {
                field.set(adapter, Double.parseDouble(String.valueOf(jobj.get(key))));

            } else if ("boolean".equals(type) || "Boolean".equals(type)) {
                // Only text equal to "true", ignoring case, gives true; any other text gives
                // false.
                field.set(adapter, Boolean.parseBoolean(String.valueOf(jobj.get(key))));
            } else if ("long".equals(type) || "Long".equals(type)) {
                field.set(adapter, Long.parseLong(String.valueOf(jobj.get(key))));
            } else {
                Class cl = field.getType();
                // Every other field type expects a JSON object under the key. The instance is
                // created the same way as a list element, filled recursively, and then assigned.
                JSONObject obj = jobj.getJSONObject(key);
                Object resultObject;
                if (cl.getName().contains("$") && !Modifier.isStatic(cl.getModifiers())) {
                    resultObject = cl.getDeclaredConstructors()[0].newInstance(adapter);
                } else {
                    resultObject = cl.newInstance();
                }
                parseJSONObject(obj, resultObject);
                field.set(adapter, resultObject);

            }
        }
    }
}
