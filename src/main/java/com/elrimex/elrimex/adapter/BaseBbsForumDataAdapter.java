/*
 * An abstract list adapter over CircleBBsItemResponseData rows that sorts each row into one of two
 * view types by whether the item is hot. getView reuses a recycled row when there is one and
 * inflates a new one through newView only when there is not. It then always hands the row to
 * bindData. Subclasses share three things from this class: the application singleton, a click
 * listener set through setOnClickListen, and one image options object whose placeholder is
 * default_new and which caches in memory and on disk.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Adapter_of_Forum_List
 */
public abstract class BaseBbsForumDataAdapter extends ArrayListAdapter<CircleBBsItemResponseData>{
	
	
	/** 默认item 类型 **/
	protected static final int TYPE_ITEM         = 0;
	
	/** hot item 类型类型 **/
	protected static final int TYPE_HOT_ITEM         = 1;
	
	/**
	 * Subclasses read the logged-in user's id and token from this singleton to decide per-row
	 * state.
	 */
	protected ElrimexApplication mApplication = ElrimexApplication.getInstance();
	
	protected View.OnClickListener onClickListener;
	
	protected DisplayImageOptions options;
 
   
    public BaseBbsForumDataAdapter(Activity context) {
        super(context);
        // Built once per adapter, so every row's image load uses the same settings; the stub shows
        // while loading and also when the URL is empty.
        options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_new)
		.showImageForEmptyUri(R.drawable.default_new)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
    }
    /**
     * Rows read this field at bind time, so it must be set before the list binds; rows bound
     * earlier keep whatever listener was current then.
     */
    public void setOnClickListen(View.OnClickListener onClickListener){
    	this.onClickListener=onClickListener;
    }
   

  
    
    @Override
	public int getItemViewType(int position) {
    	
    	CircleBBsItemResponseData item=(CircleBBsItemResponseData) getItem(position);
    	// Example: a hot item gives type 1 and a normal item gives type 0; the type picks both the
    	// layout in newView and the binder in bindData.
    	if(item.isHot()){
    		return  TYPE_HOT_ITEM;
    	}else{
    		return  TYPE_ITEM;
    	}
    	
		
	}

	@Override
	public int getViewTypeCount() {
		
		// This must equal the number of distinct values getItemViewType returns, 0 and 1, so that
		// ListView only recycles a row into a position of the same type.
		return 2;
	}
    

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CircleBBsItemResponseData item = (CircleBBsItemResponseData) getItem(position);
        int type = getItemViewType(position);
        // A recycled row still shows the last item it displayed, so bindData must reset every view
        // it touches.
        if (convertView == null) {
            convertView = newView(item, type);
        }
        bindData(convertView, item , type , position);
        return convertView;
    }
   
    
    /**
     * 创建itemview
     */
    protected abstract View newView(CircleBBsItemResponseData item , int type);

    /**
     * 绑定itemview 中的数据
     */
    protected abstract void bindData(View convertView, CircleBBsItemResponseData item , int type, int postion);
    
    
   
	
}
