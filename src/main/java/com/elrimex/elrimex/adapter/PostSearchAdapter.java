/*
 * Shows search results as rows of title, content excerpt, forum name and creation time, with the
 * search key highlighted in title and content. Tapping a row opens ThreadDetailActivity with the
 * item's tid, its forum's fid and the adapter's city name. The key should be set through setKey
 * before rows are bound, since setText hands it to String.replace for every text.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.SearchNovelResponseData;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class PostSearchAdapter extends
		ArrayListAdapter<SearchNovelResponseData.SearchListResponseData> {

	private String key;
	// 当前的城市名称
	private String cityName;

	public PostSearchAdapter(Activity context) {
		super(context);
		// Defaults to the city name held by the application's content object; setCityName replaces
		// it for clicks made afterwards.
		cityName = ElrimexApplication.getInstance().mAppContent
				.getCityName();
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SearchNovelResponseData.SearchListResponseData searchResponseData = (SearchNovelResponseData.SearchListResponseData) getItem(position);
		ViewHolder holder;
		if(convertView==null){
			convertView=LayoutInflater.from(mContext).inflate(R.layout.search_post_itmes_view, null);
			holder=new ViewHolder();
			holder.tv_title=(TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_message=(TextView) convertView.findViewById(R.id.tv_message);
			holder.tv_descirpt=(TextView) convertView.findViewById(R.id.tv_descirpt);
			holder.tv_dt=(TextView) convertView.findViewById(R.id.tv_dt);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		setText(holder.tv_title, searchResponseData.getSubject());
		String date = DateTool.transDate(searchResponseData.getCreated_at(), "MM-dd HH:mm");
		holder.tv_descirpt.setText(searchResponseData.getForum().getName());
		holder.tv_dt.setText(date);
		setText(holder.tv_message, searchResponseData.getContent());
		// A fresh listener is attached on each bind, so a recycled row opens the item it now shows
		// rather than the one it was inflated for.
		convertView.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				Intent intent = new Intent(mContext, ThreadDetailActivity.class);
				intent.putExtra("cname", cityName);
				intent.putExtra("tid", searchResponseData.getTid());
				intent.putExtra("fid", searchResponseData.getForum().getFid());
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Empty text hides the view, and other text shows it again because rows are recycled. The text
	 * is cut to its first 80 characters before highlighting, so a 200-character message keeps
	 * characters 0 to 79 and a key straddling the cut is not coloured. Each remaining occurrence
	 * of key is wrapped in a green font tag and the result is parsed as HTML.
	 */
	private void setText(TextView tv, String message) {
		Log.i("内容", "message===========" + message);
		if (CommonUtil.isEmpty(message)) {
			tv.setVisibility(View.GONE);
		} else {
			tv.setVisibility(View.VISIBLE);
			tv.setText(Html.fromHtml((message.length() > 80 ? message.substring(
					0, 80) : message).replace(key, "<font color=\"#7abd11\">"
					+ key + "</font>")));
		}
	}

	static class ViewHolder {
		public TextView tv_title;
		public TextView tv_message;
		public TextView tv_descirpt;
		public TextView tv_dt;
	}

}
