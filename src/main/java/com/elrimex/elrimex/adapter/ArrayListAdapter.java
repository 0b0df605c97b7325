/*
 * Backs a list view with a replaceable List of T: counts and items are read from that list, the
 * item id is simply the position, and subclasses build each row in getView. Both setList variants
 * replace the list and then call notifyDataSetChanged.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter{
    public List<T> list;
    public ListView listView;
    public Activity mContext;
    public ArrayListAdapter(Activity context){
    	list = new ArrayList<T>();
        mContext = context;
    }

    public List<T> getList() {
        return list;
    }

    public ListView getListView() {
        return listView;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
    	// A null list counts as zero rows.
    	return list == null?0:list.size();
    }
    
    public void setListView(ListView listView){
        this.listView = listView;
    }

    @Override
    public Object getItem(int position) {
        return list == null? null:list.get(position);
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void setList(T[] array) {
        // Copies the array into a new list, then reuses setList(List) so the refresh happens once.
        ArrayList<T> list = new ArrayList<T>(array.length);
        for(T t: array) {
            list.add(t);
        }
        setList(list);
    }
}
