/*
 * Keeps a current value and the last value marked successful. set stores the current value, with
 * an empty String stored as null. success copies the current value into last, and isNew reports
 * whether the two references differ.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.CommonUtil;

public class DoubleStateParam<T> {
    // 上次成功使用的值
    private T last = null;
    // 当前值
    private T next = null;

    public T get() {
        return next;
    }

    public boolean illegal(T key) {
        if (key instanceof String) {
            return CommonUtil.isEmpty((String) key);
        }
        return false;
    }

    public boolean isNew() {
        // Uses != rather than equals, so set(new String("a")) after success on "a" still reports
        // new.
        return last != next;
    }

    public void set(T nextSearchTag) {
        if (illegal(nextSearchTag)) {
            this.next = null;
            return;
        }
        this.next = nextSearchTag;
    }

    public void success() {
        this.last = next;
    }

}
