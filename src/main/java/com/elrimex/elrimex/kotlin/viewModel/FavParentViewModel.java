/*
 * Keeps the fixed tab list for a two-tab screen together with an isFirstStatistics flag that
 * starts true and changes only through its setter. The constructor fills the list once, and
 * getMTitleList returns that same mutable list.
 */
package com.elrimex.elrimex.kotlin.viewModel;

import com.elrimex.elrimex.kotlin.base.BasicViewModel;
import com.elrimex.elrimex.kotlin.model.TabItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FavParentViewModel extends BasicViewModel {
    private boolean isFirstStatistics = true;
    @NotNull
    private final List<TabItem> mTitleList = new ArrayList<>();

    public FavParentViewModel() {
        // The tabs appear in the order they are added here, and the second argument runs 0 then 1
        // in that order.
        this.mTitleList.add(new TabItem("帖子", 0, 0));
        this.mTitleList.add(new TabItem("案例", 1, 0));
    }

    @NotNull
    public final List<TabItem> getMTitleList() {
        return this.mTitleList;
    }

    public final boolean isFirstStatistics() {
        return this.isFirstStatistics;
    }

    public final void setFirstStatistics(boolean isFirstStatistics) {
        this.isFirstStatistics = isFirstStatistics;
    }

}
