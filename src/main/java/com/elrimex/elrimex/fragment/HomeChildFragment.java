/*
 * Tracks whether a child fragment is selected, meaning visible while resumed, from both visibility
 * calls and pause and resume, and calls onResumeOrSeleted or onUnselected on each change. The
 * boolean argument is true when pause or resume caused the change.
 */
package com.elrimex.elrimex.fragment;

public abstract class HomeChildFragment extends BaseFragment {

    /**
     * Last visibility reported, used by onResume to select again.
     */
    private boolean lastVisible = false;
    private boolean isSelected = false;
    /**
     * Starts true so the first onResume after becoming visible can select.
     */
    private boolean isOnPause = true;

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isSelected) {
            isSelected = false;
            onUnselected(true);
        }
        isOnPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lastVisible && !isSelected && isOnPause) {
            isSelected = true;
            onResumeOrSeleted(true);
        }
        isOnPause = false;
    }

    /**
     * This records visibility and fires the selection callbacks when the state changes.
     */
    public void setFragmentVisible(boolean isVisible) {
        // Selection needs a resumed fragment; while paused, only lastVisible is recorded and
        // onResume selects later.
        if (isResumed() && isVisible && !isSelected) {
            isSelected = true;
            onResumeOrSeleted(false);
        }
        if (!isVisible && isSelected) {
            isSelected = false;
            onUnselected(false);
        }
        this.lastVisible = isVisible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike setFragmentVisible, this also needs the previous visibility to be false.
        if (isResumed() && isVisibleToUser && !lastVisible && !isSelected) {
            isSelected = true;
            onResumeOrSeleted(false);
        }
        if (!isVisibleToUser && lastVisible && isSelected) {
            isSelected = false;
            onUnselected(false);
        }
        lastVisible = isVisibleToUser;
    }

    public abstract void onUnselected(boolean isPause);

    public abstract void onResumeOrSeleted(boolean isResume);

    public void toTopandRefresh() {}
}
