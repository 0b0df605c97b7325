package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

import java.util.List;

/**
 * Circle rows of the hot and interest-group lists. Rows are drawn as in CircleHotAdapter; the join
 * button, which carries its row position as tag, reports its clicks to the host activity when
 * the activity is a View.OnClickListener. The rows look the same for every list tag.
 */
public class CircleHotAdapter2 extends CircleHotAdapter {

	/** isType true shows the member count only; false shows posts and members. */
	public CircleHotAdapter2(Activity context, boolean isType) {
		super(context, isType);
	}

	/** The same rows for the list of the given tag (a category name, or "热门推荐"). */
	public CircleHotAdapter2(Activity context, boolean isType, String tag) {
		super(context, isType);
	}

	public void setItems(List<CircleBBsItemResponseData> items) {
		setList(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		View join = view.findViewById(R.id.img_circle_join_in);
		if (join != null && mContext instanceof View.OnClickListener) {
			join.setOnClickListener((View.OnClickListener) mContext);
		}
		return view;
	}
}
