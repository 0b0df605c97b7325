/*
 * Shows a horizontally paged banner whose pages each display a remotely loaded image with rounded
 * corners and an optional advert label, backed by a shared list of BannerBean objects. In
 * infinite-loop mode it reports a large fixed page count and maps every page index back into the
 * list by modulo, so the real list size is cached in a field that must stay in step with the list.
 * A page click is forwarded with the real index and the whole list to a BannerListener, taken from
 * the Context when it implements one or set later.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ListUtils;
import com.elrimex.elrimex.communication.data.BannerBean;

import java.util.List;

public class RoundImagePagerAdapter extends RecyclingPagerAdapter {

	/**
	 * Held by reference, not copied, so callers that change it must call notifyDataSetChanged to
	 * refresh the cached size.
	 */
	private final List<Object> imageIdList;

	private final Context context;
	/**
	 * Cached list size used as the modulo divisor; it is recomputed only in the constructor and in
	 * notifyDataSetChanged.
	 */
	private int size;
	private boolean isInfiniteLoop;
	private BannerListener bannerListener;

	public RoundImagePagerAdapter(Context context, List<Object> imageIdList) {
		// Lets an Activity receive clicks just by implementing BannerListener; setBannerListener
		// can replace it later.
		if (context instanceof BannerListener){
			bannerListener = (BannerListener) context;
		}
		this.context = context;
		this.imageIdList = imageIdList;
		this.size = ListUtils.getSize(imageIdList);
		isInfiniteLoop = false;
	}

	/**
	 * With looping on, a non-empty list reports 500 pages, which getPosition folds back into the
	 * list; an empty list reports 0 pages, so getView never divides by zero.
	 */
	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop && size > 0 ?  500 : ListUtils.getSize(this.imageIdList);
	}

	/**
	 * get really position when do item clicking.
	 */
	private int getPosition(int position) {
		// Example with looping on and 3 banners: page 7 gives 7 % 3 = 1, the second banner; with
		// looping off the page index is used directly.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
		ViewHolder holder;
		// A non-null view is expected to be one inflated here before, carrying its ViewHolder as a
		// tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.banner_content, container, false);
			holder = new ViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.img);
			holder.advText = (TextView) view.findViewById(R.id.adv);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

		BannerBean bannerBean = (BannerBean) imageIdList.get(getPosition(position));
		// Clearing to a plain background first keeps a reused view from briefly showing an earlier
		// banner's image while Glide loads the new one.
		holder.image.setImageResource(R.drawable.white_bg);
		holder.advText.setVisibility(bannerBean.isAdv() ? View.VISIBLE : View.GONE);
		Glide.with(context)
				.load(bannerBean.getImageurl())
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.transform(new GlideRoundTransform(5))
				.into(holder.image);

		// The listener is set again on each bind so a reused view reports its new position, not
		// the one it was first built for.
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (bannerListener != null) {
					bannerListener.click(getPosition(position), imageIdList);
				}
			}
		});

		return view;
	}

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	@Override
	public void notifyDataSetChanged() {
		// Recomputes size before the base refresh so the modulo mapping and page count use the new
		// list length.
		this.size = ListUtils.getSize(imageIdList);
		super.notifyDataSetChanged();
	}

	public RoundImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	public void setBannerListener(BannerListener clickListener) {
		this.bannerListener = clickListener;
	}

	public static class ViewHolder {

		public ImageView image;
		public TextView advText;
	}

	public interface BannerListener {
		void click(int position, List<Object> list);
	}
}
