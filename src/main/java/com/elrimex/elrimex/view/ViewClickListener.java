package com.elrimex.elrimex.view;

import android.view.View;

/**
 * Click listener whose clicks go to onViewClick, with OnSingleClickListener's guard against a
 * second click within its delay. Listeners that override onClick themselves skip the guard.
 */
public abstract class ViewClickListener extends OnSingleClickListener {

    /** Called for an accepted click. */
    public void onViewClick(View view) {
    }

    @Override
    public void doOnClick(View view) {
        onViewClick(view);
    }
}
