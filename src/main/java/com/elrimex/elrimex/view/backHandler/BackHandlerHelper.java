/*
 * Walks the fragment tree so that a visible fragment can consume the back key. Each manager's
 * fragments are tried from the end of its list to the start. For each fragment its child fragments
 * are tried before the fragment itself, so the deepest handler is asked first. The first handler
 * that returns true stops the walk.
 */
package com.elrimex.elrimex.view.backHandler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Offers the back key to the visible fragments of an activity (deepest child first) that
 * implement FragmentBackHandler; true when one of them used it.
 */
public final class BackHandlerHelper {

    private BackHandlerHelper() {
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Iterates from the end of the list, so later entries are asked before earlier ones.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) return true;
        }
        return false;
    }

    public static boolean isFragmentBackHandled(Fragment fragment) {
        // A fragment that is hidden, or whose user-visible hint is false (such as an off-screen
        // ViewPager page), is skipped together with all of its children.
        return fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()
                && (handleBackPress(fragment)
                || (fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed()));
    }
}
