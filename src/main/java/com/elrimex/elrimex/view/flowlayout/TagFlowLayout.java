/*
 * Turns a TagAdapter into child views and keeps the checked positions in mSelectedView. setAdapter
 * and every onChanged callback clear that set and rebuild all children through changeAdapter.
 * changeAdapter wraps each adapter view in a checkable TagView and restores the preselected
 * positions. A tap runs doSelect, which applies mSelectedMax, and then the click listener. A
 * child's index equals its adapter position, so getChildAt(pos) finds the frame for a selected
 * position.
 */
package com.elrimex.elrimex.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout whose tags come from a TagAdapter. A tap on a tag calls the OnTagClickListener and,
 * when selection is on (setMaxSelectCount, default unlimited), toggles the tag and tells the
 * adapter through onSelected / unSelected.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * Negative means no limit, 0 turns selection off, and 1 makes a tap move the single selection.
     */
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        HashSet<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView tagViewContainer = new TagView(getContext());
            // The tag view takes its drawable state, such as pressed, from the TagView frame
            // around it.
            tagView.setDuplicateParentStateEnabled(true);
            // The adapter view's own layout params, such as margins, move to the frame, and the
            // view itself is set to fill the frame.
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tagViewContainer.setLayoutParams(lp);
            }
            tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            // A tag starts checked if its position is in the adapter's preselected set or the
            // adapter's setSelected returns true for it.
            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                tagViewContainer.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            // Selection is updated before the click listener runs, so the listener sees the new
            // checked state.
            tagViewContainer.setOnClickListener(v -> {
                doSelect(tagViewContainer, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                }
            });
        }
        mSelectedView.addAll(preChecked);
    }

    public void setMaxSelectCount(int count) {
        // Only when more tags are checked than a non-negative new limit allows are they unchecked
        // and passed to unSelected, all of them rather than just the excess; e.g. 3 checked and a
        // count of 2 clears all 3.
        if (mSelectedView.size() > count && count >= 0) {
            for (Integer pos : mSelectedView) {
                View child = getChildAt(pos);
                if (child instanceof TagView) {
                    ((TagView) child).setChecked(false);
                    mTagAdapter.unSelected(pos, ((TagView) child).getTagView());
                }
            }
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        // A copy, so callers can't change the layout's set.
        return new HashSet<>(mSelectedView);
    }

    private void doSelect(TagView child, int position) {
        // With a limit of 0, taps change nothing and OnSelectListener is not called.
        if (mSelectedMax == 0) return;
        if (!child.isChecked()) {
            // With a limit of 1, a tap on a second tag unchecks the first and checks the new one.
            // With a limit of 3 and 3 already checked, the tap is ignored.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                View preChild = getChildAt(pre);
                if (preChild instanceof TagView) {
                    ((TagView) preChild).setChecked(false);
                    mTagAdapter.unSelected(pre, ((TagView) preChild).getTagView());
                }
                mSelectedView.remove(pre);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            child.setChecked(true);
            mTagAdapter.onSelected(position, child.getTagView());
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mTagAdapter.unSelected(position, child.getTagView());
            mSelectedView.remove(position);
        }
        // Reached only after a tag's state actually changed; the listener gets a copy of the set.
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        // A data change drops every selection made by taps; only the adapter's preselection and
        // its setSelected results survive the rebuild.
        mSelectedView.clear();
        changeAdapter();
    }
}
