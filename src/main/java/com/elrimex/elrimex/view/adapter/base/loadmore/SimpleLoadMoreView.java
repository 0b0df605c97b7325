/*
 * Supplies the load-more footer's layout and the ids of its loading, line and fail views to the
 * LoadMoreView base as fixed resources.
 */
package com.elrimex.elrimex.view.adapter.base.loadmore;

import com.elrimex.elrimex.R;

public final  class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.footer_layout;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.textView2;
    }

    @Override
    public int getLineViewId() {
    	 return R.id.lineLyt;
	}
    
    @Override
    public int getFailViewId() {
        return R.id.textView3;
    }

}
