/*
 * Passes every ListAdapter call through to the wrapped adapter except getView. getView wraps the
 * content in a RowLayout: a FrameLayout with menu buttons at its right edge and the content over
 * them. A new row, with a new menu from the list's creator, is built only when the convert view is
 * not a RowLayout or the wrapped adapter returned different content. Each returned row is reset to
 * closed, and the list slides its content by translation to show the menu.
 */
package com.elrimex.elrimex.view.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Wraps a list adapter so that each row carries, behind its content, the swipe menu that the
 * list's SwipeMenuCreator builds for the row's view type.
 */
public class SwipeMenuAdapter implements WrapperListAdapter {

    private final ListAdapter adapter;
    private final Context context;
    /**
     * Set by SwipeMenuListView.setAdapter; while null, new rows get empty menus and cannot swipe.
     */
    private SwipeMenuListView listView;

    public SwipeMenuAdapter(Context context, ListAdapter adapter) {
        this.adapter = adapter;
        this.context = context;
    }

    void attach(SwipeMenuListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : null;
        // The row's old content is handed back as the convert view, so the wrapped adapter can
        // recycle its own view.
        View content = adapter.getView(position, row != null ? row.content : null, parent);
        // When the content is reused, the row keeps the menu built for its earlier position.
        if (row == null || row.content != content) {
            SwipeMenu menu = new SwipeMenu(context);
            menu.setViewType(adapter.getItemViewType(position));
            if (listView != null && listView.getMenuCreator() != null) listView.getMenuCreator().create(menu);
            row = new RowLayout(context, content, menu);
        }
        row.position = position;
        // A recycled row may be open or animating; close() cancels that and puts the content at
        // rest.
        row.close();
        // Adapters other than BaseSwipListAdapter allow swiping on every row; a
        // BaseSwipListAdapter decides per position.
        boolean swipeEnabled = !(adapter instanceof BaseSwipListAdapter)
                || ((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position);
        // A row whose menu has no items never swipes.
        row.swipeEnabled = swipeEnabled && !row.menu.getMenuItems().isEmpty();
        return row;
    }

    /** A row: the swipe menu on the right, under the content, which slides left to show it. */
    static class RowLayout extends FrameLayout {
        final View content;
        final SwipeMenu menu;
        final LinearLayout menuView;
        /**
         * Updated on every getView, so a click reports the row's current position.
         */
        int position;
        boolean swipeEnabled = true;

        RowLayout(Context context, View content, SwipeMenu menu) {
            super(context);
            this.content = content;
            this.menu = menu;
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItem(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                if (item.getBackground() != null) button.setBackground(item.getBackground());
                final int index = i;
                // Buttons act only when the row's direct parent is a SwipeMenuListView.
                button.setOnClickListener(v -> {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent instanceof SwipeMenuListView) {
                        ((SwipeMenuListView) parent).onMenuItemClick(this, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The menu is added first, so the content added next is drawn over it.
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.END));
            ViewGroup.LayoutParams contentLp = content.getLayoutParams();
            // A positive fixed height in the content's own layout params is kept; any other height
            // becomes wrap content.
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    contentLp != null && contentLp.height > 0 ? contentLp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        int menuWidth() {
            int width = 0;
            // Sum of the button widths in pixels; a button of width 0 adds nothing.
            for (SwipeMenuItem item : menu.getMenuItems()) width += item.getWidth();
            return width;
        }

        boolean isOpen() {
            // Any offset counts as open, even part way through a drag.
            return content.getTranslationX() != 0;
        }

        void slide(float dx) {
            // Clamps the offset to between -menuWidth and 0; e.g. with 200 px of buttons, dx -250
            // gives -200 and dx 30 gives 0.
            content.setTranslationX(Math.max(-menuWidth(), Math.min(0, dx)));
        }

        void open() {
            content.animate().translationX(-menuWidth()).setDuration(150).start();
        }

        void close() {
            // The animation is cancelled first, so a running open or close cannot move the content
            // after it is reset.
            content.animate().cancel();
            content.setTranslationX(0);
        }

        void smoothClose() {
            content.animate().translationX(0).setDuration(150).start();
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }
}
