// Stand-in for the vivo push SDK (com.vivo.push, obfuscated names the tree's pieces use): no push service here; a write-then-read buffer of values for the SDK's request objects.
package com.vivo.push.restructure.request.a.a;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final List<Object> mValues = new ArrayList<>();
    private int mReadIndex;

    public void a(long value) {
        mValues.add(value);
    }

    public void a(int value) {
        mValues.add(value);
    }

    public void a(boolean value) {
        mValues.add(value);
    }

    private Object next() {
        return mReadIndex < mValues.size() ? mValues.get(mReadIndex++) : null;
    }

    public int a() {
        Object value = next();
        return value instanceof Integer ? (Integer) value : 0;
    }

    public long b() {
        Object value = next();
        return value instanceof Long ? (Long) value : 0L;
    }

    public boolean d() {
        Object value = next();
        return value instanceof Boolean && (Boolean) value;
    }
}
