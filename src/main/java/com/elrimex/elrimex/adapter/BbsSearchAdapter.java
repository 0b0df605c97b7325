/*
 * Binds circle search results into search_bbs_circle_item rows through a holder stored as the
 * view's tag. Covers load through the app's own ImageLoader class, not Universal Image Loader.
 * Each bind installs a fresh click handler bound to that position's item. The handler routes by
 * bid, fid and board_type to a forum thread list, a web page, a business group list or an interest
 * group list.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class BbsSearchAdapter extends ArrayListAdapter<CircleBBsItemResponseData> {
	
	/**
	 * One loader per adapter, built from the activity passed in; every row's cover request goes
	 * through it.
	 */
	private ImageLoader mImageLoader;
    public BbsSearchAdapter(Activity context) {
        super(context);
        mImageLoader = new ImageLoader(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final CircleBBsItemResponseData searchResponseData = (CircleBBsItemResponseData) getItem(position);
        // The holder is made once per inflated row; recycled rows fetch it back from the tag, so
        // later binds skip findViewById.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_bbs_circle_item, null);
            holder = new ViewHolder();
             
            holder.albumImage = (ImageView)convertView.findViewById(R.id.bbs_icon);
            holder.img_circle_hot_bbs = (ImageView) convertView.findViewById(R.id.img_circle_hot_bbs);
            holder.albumName = (TextView)convertView.findViewById(R.id.forumTitle);
            holder.threadNum = (TextView)convertView.findViewById(R.id.thread_num);
            holder.newThreadNum = (TextView)convertView.findViewById(R.id.day_thread_num_txt);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hidden first so a recycled row from a bid "0" item does not keep the badge.
        holder.img_circle_hot_bbs.setVisibility(View.GONE);
        if("0".equals(searchResponseData.getBid())){
        	holder.img_circle_hot_bbs.setVisibility(View.VISIBLE);
    	}
		holder.albumName.setText(searchResponseData.getName());
        holder.threadNum.setVisibility(View.VISIBLE);
        holder.threadNum.setText("成员："
                .concat(CommonUtil.getMillon(searchResponseData.getSubscribe_num())));
        holder.newThreadNum.setText("帖子："
                .concat(CommonUtil.getMillon(searchResponseData.getTotal_tid_num())));
        
		// The position tag and the placeholder go in before the request; the request holder
		// carries the position, URL, file name taken from the URL and target view.
		holder.albumImage.setTag(position);
        holder.albumImage.setImageResource(R.drawable.default_load_img);
        if (CommonUtil.isNotEmpty(searchResponseData.getCover())) {
            String fileName = FileUtil.getFileFullNameByUrl(searchResponseData.getCover());
            
            ImageLoaderHolder holder_img = new ImageLoaderHolder();
            holder_img.setPosition(position);
            holder_img.setImageUrl(searchResponseData.getCover()); 
            holder_img.setImageName(fileName);
            holder_img.setImageView(holder.albumImage);
            mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
                @Override
                public void onLoad(ImageView imageView, Bitmap bitmap) {
                    // A null bitmap leaves the placeholder in place.
                    if(bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }, 10);
        }
        
        
        // A new listener is set on every bind, so a recycled row's click always targets the item
        // captured in this call rather than the one it showed before.
        convertView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
            	// A bid of "0" goes to the forum thread list keyed by fid, except fid 164, which
            	// opens a web page instead. Other bids go to the business list when board_type is
            	// 8 and to the interest list otherwise.
            	if("0".equals(searchResponseData.getBid())){ //城市圈查看
					
            		if(164L == searchResponseData.getFid()){
                		WebviewLoadUtil.addWebviewLoadJS(mContext, "http://www.city-forum.example/wap/love/list-164-1.html");
    				}else{
    					Intent intent = new Intent(mContext, ForumThreadsListActivity.class);
	            		intent.putExtra("fid", searchResponseData.getFid());
	            		intent.putExtra("cityName", searchResponseData.getCity_name());
	            		// isFav is passed as the int 1 or 0, not as a boolean.
	            		if(searchResponseData.isSubscribe()){
	            			intent.putExtra("isFav", 1);
	            		}else{
	            			intent.putExtra("isFav", 0);
	            		}
	            		mContext.startActivity(intent);
    				}
				}else{
					if(searchResponseData.getBoard_type() == 8){ //商品圈查看
						doBusinessClick(searchResponseData);
					}else{										//兴趣圈查看
						Intent intent = new Intent(mContext, InterestGroupThreadListActivity.class);
	            		// The bid must be numeric text here; Long.parseLong throws
	            		// NumberFormatException on the tap otherwise.
	            		intent.putExtra("bid", Long.parseLong(searchResponseData.getBid()));
	            		if(searchResponseData.isSubscribe()){
	            			intent.putExtra("isFav", 1);
	            		}else{
	            			intent.putExtra("isFav", 0);
	            		}
	            		mContext.startActivity(intent);
					}
				}
            	
            }
        });
        return convertView;
    }
    
    /**
     * Only the bid, parsed as a long, is passed to the business list; unlike the other targets it
     * gets no isFav extra.
     */
    private void doBusinessClick(CircleBBsItemResponseData finallEntity){
    	
    	
    	Intent intent = new Intent();
		intent.setClass(mContext, BusinessGroupThreadListActivity.class);
		intent.putExtra("bid", Long.parseLong(finallEntity.getBid()));
		mContext.startActivity(intent);
    	
    	
    }
    
    static class ViewHolder {
        public TextView albumName;
        public TextView threadNum;
        public TextView newThreadNum;
        public ImageView albumImage;
        public ImageView img_circle_hot_bbs;
    }
    
    
}
