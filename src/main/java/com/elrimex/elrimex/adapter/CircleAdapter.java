/*
 * Binds board search results, BoardListResponseData items, into the same search_bbs_circle_item
 * layout through a holder kept in the view's tag. It shows name, member count and post count, and
 * loads the cover through the app's own ImageLoader. A tap on any row always opens the interest
 * group thread list for that board's bid. It has no city, web page or business routing.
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
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.data.SearchBoardListResponseData;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class CircleAdapter extends ArrayListAdapter<SearchBoardListResponseData.BoardListResponseData> {
	
	/**
	 * One loader per adapter, built from the activity; every row's cover request goes through it.
	 */
	private ImageLoader mImageLoader;
    public CircleAdapter(Activity context) {
        super(context);
        mImageLoader = new ImageLoader(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final SearchBoardListResponseData.BoardListResponseData searchResponseData = (SearchBoardListResponseData.BoardListResponseData) getItem(position);
        // The holder is created only for a newly inflated row and kept as its tag; recycled rows
        // reuse it.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_bbs_circle_item, null);
            holder = new ViewHolder();
             
            holder.albumImage = (ImageView)convertView.findViewById(R.id.bbs_icon);
            holder.albumName = (TextView)convertView.findViewById(R.id.forumTitle);
            holder.threadNum = (TextView)convertView.findViewById(R.id.thread_num);
            holder.newThreadNum = (TextView)convertView.findViewById(R.id.day_thread_num_txt);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
		holder.albumName.setText(searchResponseData.getName());
        holder.threadNum.setVisibility(View.VISIBLE);
        holder.threadNum.setText("成员："
                .concat(CommonUtil.getMillon(searchResponseData.getSubscribe_num())));
        // Here the post count comes from getTid_num, since this item type has no total count
        // field.
        holder.newThreadNum.setText("帖子："
                .concat(CommonUtil.getMillon(searchResponseData.getTid_num())));
        
		// The placeholder goes in first, so a recycled row without a cover does not show the
		// previous board's image.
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
                    // If the loader returns no bitmap, the placeholder stays.
                    if(bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }, 10);
        }
        
        
        // Replaced on every bind, so the click uses the item captured for this position rather
        // than an earlier one.
        convertView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
            	Intent intent = new Intent(mContext, InterestGroupThreadListActivity.class);
        		// Long.parseLong needs a numeric bid; any other text throws NumberFormatException
        		// when the row is tapped.
        		intent.putExtra("bid", Long.parseLong(searchResponseData.getBid()));
        		mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        public TextView albumName;
        public TextView threadNum;
        public TextView newThreadNum;
        public ImageView albumImage;
        public ImageView kindIcon;
    }
}
