/*
 * Holds a single edit-mode flag on a BasicViewModel; it starts false and changes only through
 * setEditMode.
 */
package com.elrimex.elrimex.kotlin.viewModel;

import com.elrimex.elrimex.kotlin.base.BasicViewModel;

public final class FavActivityViewModel extends BasicViewModel {
    private boolean isEditMode;

    public final boolean isEditMode() {
        return this.isEditMode;
    }

    public final void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }
}
