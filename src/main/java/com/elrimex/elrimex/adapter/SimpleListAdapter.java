package com.elrimex.elrimex.adapter;

import android.app.Activity;

import java.util.List;

/**
 * The list adapter under the name the circle screens use; it is ArrayListAdapter, and setData is
 * its setList (the list itself is kept, and the view is refreshed).
 */
public abstract class SimpleListAdapter<T> extends ArrayListAdapter<T> {

    public SimpleListAdapter(Activity context) {
        super(context);
    }

    public void setData(List<T> data) {
        setList(data);
    }
}
