/*
 * Returns a list's size, counting a null list as empty.
 */
package com.elrimex.elrimex.common;

import java.util.List;

/**
 * Null-safe list size.
 */
public class ListUtils {

    public static <V> int getSize(List<V> list) {
        return list == null ? 0 : list.size();
    }
}
