/*
 * Lists location entries by name and address, and marks the entry whose name equals the one given
 * to setSelectedName by recolouring both texts and showing the tv_select view.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.model.LocationData;

public class LocationAdapter extends ArrayListAdapter<LocationData> {

	/**
	 * Name compared against each item's name; while it is null or empty no row is marked.
	 */
	private String name;
	public LocationAdapter(Activity context) {
		super(context);
	}
	
	/**
	 * Only stores the name; rows pick it up the next time getView binds them.
	 */
	public void setSelectedName(String name){
		this.name = name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocationData locationData = (LocationData) getItem(position);
		ViewHolder viewHolder = new ViewHolder();
		if(convertView==null) {
			convertView = mContext.getLayoutInflater().inflate(R.layout.circle_location_items_view, null);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
		viewHolder.tv_select = (TextView) convertView.findViewById(R.id.tv_select);
		viewHolder.tv_address.setText(locationData.address);
		viewHolder.tv_name.setText(locationData.name);
		// Default colours and the hidden marker are applied on every bind before the match check,
		// so a recycled row that was marked for an earlier item is cleared.
		viewHolder.tv_address.setTextColor(mContext.getResources().getColor(R.color.hishome_color));
		viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.hishome_color));
		viewHolder.tv_select.setVisibility(View.GONE);
		if(CommonUtil.isNotEmpty(name) && name.equals(locationData.name)){
			viewHolder.tv_address.setTextColor(mContext.getResources().getColor(R.color.color_refresh));
			viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_refresh));
			viewHolder.tv_select.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	static class ViewHolder {
		TextView tv_address;
		TextView tv_name;
		
		TextView tv_select;
	}
}
