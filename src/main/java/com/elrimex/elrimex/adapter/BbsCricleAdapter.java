/*
 * Supplies the forum-list rows for the two view types. Normal rows use bbs_list_item and show a
 * cover, a new-post count, separators and header or more views driven by string flags, and an
 * admin badge. Hot rows use circle_hot_items_view and show name, post and member counts
 * abbreviated above ten thousand, a join button and a cover. Views are looked up with findViewById
 * on every bind instead of through a holder. Each visibility is put back to a default before the
 * item's flags apply, because rows are recycled between items.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class BbsCricleAdapter extends BaseBbsForumDataAdapter{
  
	public BbsCricleAdapter(Activity context) {
		super(context);
	}

	
	@Override
	protected View newView(CircleBBsItemResponseData circleBBsItemResponseData, int type) {
		View convertView;
		if(type==TYPE_ITEM){
			// With a null parent, the root's layout_ attributes in the XML are not applied when
			// inflating.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.bbs_list_item, null);
		}else{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.circle_hot_items_view,null);
		}
		return convertView;
	}
	
	@Override
	protected void bindData(View convertView, CircleBBsItemResponseData circleBBsItemResponseData, int type,int postion) {
		if(type==TYPE_ITEM){
			bindItemView(convertView,circleBBsItemResponseData,  postion);
		}else{
			bindHotView(convertView,circleBBsItemResponseData,  postion);
		}
	}
	
	private void bindItemView(View convertView, CircleBBsItemResponseData entity, int postion){
		RelativeLayout rl_more = (RelativeLayout) convertView.findViewById(R.id.rl_more);
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		ImageView from = (ImageView) convertView.findViewById(R.id.from);
		ImageView admin = (ImageView) convertView.findViewById(R.id.admin);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView tv_last_num = (TextView) convertView.findViewById(R.id.tv_last_num);
		View v_small_line = convertView.findViewById(R.id.v_small_line);
		View smallLine = convertView.findViewById(R.id.small_line);
		View line = convertView.findViewById(R.id.line);
		RelativeLayout typeLayout = (RelativeLayout) convertView.findViewById(R.id.type_layout);
		// The default image goes in before the conditional load, so a recycled row with no cover
		// does not keep the old one; a cover ending in "/init.png" counts as no cover.
		icon.setImageResource(R.drawable.default_new);
		if(CommonUtil.isNotEmpty(entity.getCover())&&!entity.getCover().endsWith("/init.png")){
			setupImageView(icon, entity.getCover(), postion);
		}
		tv_last_num.setVisibility(View.GONE);
		// The count stays hidden for items flagged isFrist, and for other items when the count
		// string is empty.
		if(!entity.isFrist){//第一个不显示
			String nTidNum = entity.getNewTidNum();
			if(CommonUtil.isNotEmpty(nTidNum)){
				tv_last_num.setVisibility(View.VISIBLE);
				tv_last_num.setText(nTidNum);
			}
			Log.i("剩余帖子数", entity.getName()+"剩余帖子数=========="+nTidNum);
		}
		name.setText(entity.getName());
		
		
		
		
		// Defaults for the separators, header and more view; the two flags below override them.
		// Example: an item with isFirstOne "true" and isLastOne "true" shows typeLayout, rl_more,
		// line and v_small_line, and hides smallLine.
		line.setVisibility(View.GONE);
		smallLine.setVisibility(View.VISIBLE);
		typeLayout.setVisibility(View.GONE);
		rl_more.setVisibility(View.GONE);
		v_small_line.setVisibility(View.GONE);
		// The literal comes first, so a null flag counts as false.
		if("true".equals(entity.getIsFirstOne())){
			typeLayout.setVisibility(View.VISIBLE);
		}
		
		if("true".equals(entity.getIsLastOne())){
			v_small_line.setVisibility(View.VISIBLE);
			smallLine.setVisibility(View.GONE);
			line.setVisibility(View.VISIBLE);
			rl_more.setVisibility(View.VISIBLE);
		}
		
		
		from.setVisibility(View.GONE);
		
		// The same listener passed in through setOnClickListen goes on every row's more view; the
		// click hands it the view, not the item.
		rl_more.setOnClickListener(onClickListener);
		
		// The badge shows only when the item's uid matches the current user's id and the token is
		// not an empty string.
		if(mApplication.mAppContent.getUserId() == entity.getUid() && !mApplication.mAppContent.getToken().equals(""))
			admin.setVisibility(View.VISIBLE);
		else
			admin.setVisibility(View.GONE);
	}
	
	private void setupImageView(ImageView iv, String url, int position){
		
		ImageLoader.getInstance().displayImage(url, iv, options);
	}
	private void bindHotView(View convertView, CircleBBsItemResponseData circle, int position){
		ImageView img_circle_icon = (ImageView) convertView.findViewById(R.id.img_circle_icon);
		ImageView img_circle_hot_bbs = (ImageView) convertView.findViewById(R.id.img_circle_hot_bbs);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		TextView tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
		RelativeLayout typeLayout = (RelativeLayout) convertView.findViewById(R.id.type_layout);
		LinearLayout ll_next = (LinearLayout) convertView.findViewById(R.id.ll_next);
		ImageButton  img_circle_join_in = (ImageButton) convertView.findViewById(R.id.img_circle_join_in);
		// The tag carries the item, so the shared listener can tell from the clicked button which
		// circle it belongs to.
		img_circle_join_in.setTag(circle);
		img_circle_hot_bbs.setVisibility(View.GONE);
		
		ll_next.setOnClickListener(onClickListener);
		
		typeLayout.setVisibility(View.GONE);
		
		if("true".equals(circle.getIsFirstOne())){
			typeLayout.setVisibility(View.VISIBLE);
		}
		
		ll_next.setVisibility(View.GONE);
		// ll_next also carries the shared listener; it is shown only when getIsNext is true.
		if(circle.getIsNext()){
			ll_next.setVisibility(View.VISIBLE);
		}
		// A bid of "0" shows img_circle_hot_bbs, which was hidden above.
		if("0".equals(circle.getBid())){
			img_circle_hot_bbs.setVisibility(View.VISIBLE);
		}
		tv_name.setText(circle.getName());
		
		Log.i("测试", "name===" + circle.getName());
		
		String tid = "" + circle.getTotal_tid_num();
		// A count only above 10000 is divided by 10000 and given one decimal plus the 万 suffix.
		// Example: 25000 gives "2.5万", while exactly 10000 stays "10000". DecimalFormat rounds
		// half-even, so 12345 gives "1.2万".
		if(circle.getTotal_tid_num() > 10000){
			double dTid = (double)circle.getTotal_tid_num() / 10000;
			DecimalFormat df = new DecimalFormat( "0.0" );
			tid = df.format(dTid) + "万";
		}
		
		String subscribe_num = "" + circle.getSubscribe_num();
		// Same abbreviation rule as the post count, applied to members.
		if(circle.getSubscribe_num() > 10000){
			double dSubNum = (double)circle.getSubscribe_num() / 10000;
			DecimalFormat df = new DecimalFormat( "0.0" );
			subscribe_num = df.format(dSubNum) + "万";
		}
		
		StringBuilder sb=new StringBuilder();
		sb.append(" 帖子:").append(tid);
		sb.append("     成员:").append(subscribe_num);
		tv_detail.setText(sb.toString());
		
		
		// A subscribed row only swaps the image here; the button gets the click listener only in
		// the unsubscribed branch.
		if(circle.isSubscribe()){
			img_circle_join_in.setImageResource(R.drawable.circle_bbs_joined);
		}
		else{
			img_circle_join_in.setTag(circle);
			img_circle_join_in.setOnClickListener(onClickListener);
			img_circle_join_in.setImageResource(R.drawable.home_join);
		}
		// With no cover, the icon is reset to the default image so a recycled row never keeps the
		// previous cover.
		if(CommonUtil.isNotEmpty(circle.getCover())){
			setupImageView(img_circle_icon, circle.getCover(), -1);
		}else{
			ImageLoader.getInstance().cancelDisplayTask(img_circle_icon);
			img_circle_icon.setImageResource(R.drawable.default_new);
		}
	}
	
	static class ViewHolder {
		public TextView name;
		public ImageView icon;
		public ImageView from;
		public ImageView admin;
		public RelativeLayout typeLayout;
		public TextView tv_last_num;
		public View v_small_line;
		public View line;
		public View smallLine;
	}
	
	
}
