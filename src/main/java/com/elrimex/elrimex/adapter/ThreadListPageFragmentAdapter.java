/*
 * Backs a ViewPager2 with a caller-supplied list of prebuilt ThreadListPageFragment pages. The
 * page count is the list's size, so the list must be set and hold one fragment per page.
 */
package com.elrimex.elrimex.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elrimex.elrimex.fragment.ThreadListPageFragment;

import java.util.List;

public class ThreadListPageFragmentAdapter extends FragmentStateAdapter {
    public List<ThreadListPageFragment> fragments;

    public ThreadListPageFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<ThreadListPageFragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public ThreadListPageFragment createFragment(int position) {
        // Returns the existing instance rather than building one, so a position always yields the
        // same fragment object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return  fragments.size();
    }
}
