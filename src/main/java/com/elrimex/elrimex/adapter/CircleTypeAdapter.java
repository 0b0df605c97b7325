/*
 * Lists circle types, each row showing its type name, and highlights one selected row with a
 * different text colour and a visible marker view. The selection is an index held in the adapter
 * and compared with each position as rows are bound.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.CircleType;

public class CircleTypeAdapter extends ArrayListAdapter<CircleType> {
	/**
	 * -1 means no row is selected, since no position ever equals it.
	 */
	private int selectedPosition = -1;
	
	public CircleTypeAdapter(Activity context) {
		super(context);
	}
	
	/**
	 * Only stores the index. Rows pick it up the next time they are bound, so the list has to be
	 * redrawn before the change shows.
	 */
	public void setSelectedPosition(int position) {
	    selectedPosition = position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CircleType circleType = (CircleType)getItem(position); 
		ViewHolder  viewHolder= new ViewHolder();
		if (convertView == null) {
			convertView = mContext.getLayoutInflater().inflate(
					R.layout.circle_common_items_view, null);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
		viewHolder.tv_type.setText(circleType.typeName);
		// Colour and marker are reset on every bind, so a recycled view from the previously
		// selected row loses its highlight.
		viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.hishome_color));
		
		viewHolder.tv_select = (TextView) convertView.findViewById(R.id.tv_select);
		viewHolder.tv_select.setVisibility(View.GONE);
		
		if (selectedPosition == position) {
		    viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_refresh));
		    viewHolder.tv_select.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	static class ViewHolder {
		TextView tv_type;
		TextView tv_select;
	}
}
