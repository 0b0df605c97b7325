/*
 * instantiateItem takes a convert view from the pool of the page's view type, and destroyItem puts
 * the removed page back into that pool. Views therefore move back and forth between the pager and
 * the scrap pools. The object the pager tracks for each page is the page view itself, which is
 * what isViewFromObject compares. notifyDataSetChanged empties every pool before the pager
 * rebuilds its pages.
 */
package com.elrimex.elrimex.view;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;

/**
 * PagerAdapter whose pages come from getView(position, convertView, container), like a list
 * adapter: the views of pages that left the pager are kept and handed back as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * One first-in-first-out queue of detached page views per view type, keyed by getItemViewType.
     */
    private final SparseArray<ArrayDeque<View>> scrap = new SparseArray<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    /**
     * Override this to return several types, so that a page only receives a convert view that was
     * built for its own type. The default puts every page in type 0.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        ArrayDeque<View> pool = scrap.get(viewType);
        // convertView is null when this type has no pool yet or its pool is empty, since poll
        // returns null on an empty deque.
        View convertView = pool == null ? null : pool.poll();
        View view = getView(position, convertView, container);
        // A view returned by getView may still have a parent, and adding it while attached would
        // throw, so it is detached first.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = getItemViewType(position);
        ArrayDeque<View> pool = scrap.get(viewType);
        if (pool == null) {
            pool = new ArrayDeque<>();
            scrap.put(viewType, pool);
        }
        pool.offer(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Emptying the pools keeps views built for the old data from being handed to getView after
        // a change.
        scrap.clear();
        super.notifyDataSetChanged();
    }
}
