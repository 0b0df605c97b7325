/*
 * Builds a horizontally scrolling strip of filter tabs from a list of ChoiceFilterItem, each tab
 * an image above a name with an underline. init sizes the tabs from the screen width and adds a
 * single horizontal LinearLayout as the scroll child. setFilterList stores the list, and
 * updateView then inflates one row per item and keeps each FilterHolder in viewList in list order.
 * updateStatus highlights one tab and records its index in position. The listener from setOnClick
 * is attached only while rows are built, so it must be set before setFilterList.
 */
package com.elrimex.elrimex.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.model.ChoiceFilterItem;

import java.util.ArrayList;
import java.util.List;

public class ChoiceFilterView extends HorizontalScrollView {

	private LinearLayout mFindEntityContainer;

	/**
	 * 按钮图片尺寸
	 */
	private int imgWidth = 120;

	private int layoutHeight = 0;

	private Context mContext;

	/**
	 * One LayoutParams instance, wrap-content both ways, shared by every row view.
	 */
	private LinearLayout.LayoutParams params;

	private int screenWidth = 0;

	private View.OnClickListener clickListener;

	private List<ChoiceFilterItem> mFilterList = new ArrayList<ChoiceFilterItem>();

	/**
	 * Parallel to mFilterList: entry i holds the views of item i.
	 */
	private final List<FilterHolder> viewList = new ArrayList<FilterHolder>();

	/**
	 * Index of the tab last matched by updateStatus; starts at 0.
	 */
	private int position = 0;
	
	public ChoiceFilterView(Context context) {
		super(context);
		init(context);
	}

	public ChoiceFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ChoiceFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ChoiceFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context c) {
		mContext = c;
		setBackgroundResource(R.color.color_white);
		screenWidth = CommonUtil.getScreen(getContext()).s_width;
		// Sizes each image so about five and a half fit across the screen after 60dp of room; e.g.
		// 1080 px wide at density 3 gives (1080 - 180) / 5.5 = 163 px, and a strip height of 163 +
		// 90 = 253 px.
		imgWidth = (int) ((screenWidth - CommonUtil.dp2px(getContext(), 60)) / 5.5);
		layoutHeight = imgWidth + CommonUtil.dp2px(getContext(), 30);
		mFindEntityContainer = new LinearLayout(getContext());
		mFindEntityContainer.setOrientation(LinearLayout.HORIZONTAL);
		int right = CommonUtil.dip2px(getContext(), 10);
		int left = CommonUtil.dip2px(getContext(), 5);
		mFindEntityContainer.setPadding(left, 0, right, 0);
		// The container takes that fixed height and sits at the bottom-left of the scroll view.
		FrameLayout.LayoutParams centerSubVP = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		centerSubVP.height = layoutHeight;
		centerSubVP.gravity = Gravity.LEFT | Gravity.BOTTOM;
		addView(mFindEntityContainer, centerSubVP);
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * isDestroyed needs API 17, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void loadImg(ImageView img, String imgUrl) {
		// Loads nothing when the context is not an Activity or the Activity is destroyed, leaving
		// the image view as it was; otherwise it swaps the /120x120/ path segment for /no/ and
		// falls back to default_img on error.
		if(mContext instanceof Activity) {
			if(!((Activity) mContext).isDestroyed()) {
				Glide.with(mContext)
						.load(imgUrl.replace("/120x120/", "/no/"))
						.error(R.drawable.default_img)
						.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
						.into(img);
			}
		}
	}
	
	public List<ChoiceFilterItem> getFilterList() {
		return mFilterList;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Keeps the given list itself, not a copy, and rebuilds all rows at once; null or an empty
	 * list just clears the strip.
	 */
	public void setFilterList(List<ChoiceFilterItem> mFilterList) {
		this.mFilterList = mFilterList;
		updateView();
	}

	public void setOnClick(View.OnClickListener listener) {
		clickListener = listener;
	}

	/**
	 * Replaces the context used for colors and for the Activity check in loadImg.
	 */
	public void setmContext(Activity mContext) {
		this.mContext = mContext;
	}

	/**
	 * Matches the row tag by reference, so item must be the very object from the current filter
	 * list; if nothing matches, every tab is drawn unselected and position keeps its old value.
	 */
	public void updateStatus(ChoiceFilterItem item) {
		if(viewList == null || viewList.size() == 0)
			return;
		for (int i = 0; i < viewList.size(); i++) {
			if(viewList.get(i).itemLayout.getTag() == item) {
				viewList.get(i).tv.setTextColor(mContext.getResources().getColor(R.color.title_base_txt));
				viewList.get(i).line.setVisibility(VISIBLE);
				position = i;
			} else {
				viewList.get(i).tv.setTextColor(mContext.getResources().getColor(R.color.color_text));
				viewList.get(i).line.setVisibility(GONE);
			}
		}
	}

	public void updateView() {
		mFindEntityContainer.removeAllViews();
		viewList.clear();
		if(mFilterList == null || mFilterList.size() == 0)
			return;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View truckView;
        FilterHolder holder;
        // Inflates against the container only to get fitting layout params, then overrides them
        // with the shared params.
        for (int i = 0; i < mFilterList.size(); i++) {
            truckView = inflater.inflate(R.layout.choice_head_item, mFindEntityContainer, false);
            truckView.setLayoutParams(params);
            holder = new FilterHolder((LinearLayout) truckView);
            ChoiceFilterItem item = mFilterList.get(i);
            holder.tv.setText(item.getName());
            holder.itemLayout.setTag(mFilterList.get(i));
			holder.itemLayout.setOnClickListener(clickListener);
			ViewGroup.LayoutParams p = holder.img_layout.getLayoutParams();
			// Shrinks the image box by 5dp only when the width exceeds 42dp plus 5dp; e.g. 163 px
			// at density 3 gives 163 - 126 = 37 > 15, so the height becomes 163 - 15 = 148 px.
			int height = imgWidth - CommonUtil.dp2px(getContext(), 42) > CommonUtil.dp2px(getContext(), 5) ? (imgWidth - CommonUtil.dp2px(getContext(), 5)) : imgWidth;
			p.height = height;
			holder.img_layout.getLayoutParams().width = imgWidth;
			loadImg(holder.img, item.getIcon());
			// A fresh build always highlights the first tab.
			if(i == 0) {
				holder.tv.setTextColor(mContext.getResources().getColor(R.color.title_base_txt));
				holder.line.setVisibility(VISIBLE);
			} else {
				holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_text));
				holder.line.setVisibility(GONE);
			}
			viewList.add(holder);
            mFindEntityContainer.addView(truckView);
        }
        // Made visible only when there is at least one item; the empty path returns earlier and
        // leaves visibility as it is.
        setVisibility(View.VISIBLE);
	}
	
	/**
	 * Looks up the child views of one inflated choice_head_item row.
	 */
	public class FilterHolder {
		
		public LinearLayout itemLayout;
		public ImageView img;
		public RelativeLayout img_layout;
		public TextView tv;
		public View line;

		public FilterHolder(LinearLayout view) {
			itemLayout = view.findViewById(R.id.all_layout);
			img = view.findViewById(R.id.img);
			tv = view.findViewById(R.id.text);
			line = view.findViewById(R.id.line);
			img_layout = view.findViewById(R.id.img_layout);
		}
	}
}
