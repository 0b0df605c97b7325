/*
 * Adapter base for swipe lists; each position allows swiping by default and subclasses override
 * this to refuse.
 */
package com.elrimex.elrimex.view.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position){
        return true;
    }

}
