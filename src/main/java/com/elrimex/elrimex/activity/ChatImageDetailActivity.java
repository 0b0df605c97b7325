/*
 * Full-screen pager for the image URLs passed in the "surl" string-list extra, opening at the
 * "position" extra. A counter such as "3/5" shows the current page. Tapping a photo or the
 * background closes the screen. The upload button asks for storage permission and then saves the
 * current page's image, GIF bytes or a bitmap, through ImgUtils. mPosition is updated by
 * onPageSelected and read by saveImg, so the saved image is the one on screen.
 */
package com.elrimex.elrimex.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.ByteBufferUtil;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.view.HackyViewPager;
import com.elrimex.elrimex.view.OnSingleClickListener;

import uk.co.senab.photoview.PhotoView;

public class ChatImageDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

	private TextView pageText;
	private HackyViewPager viewPager;
	/**
	 * Stays null when the intent has no "surl" list, and then no adapter is set.
	 */
	private String[] surl = null;
	private int mPosition;
	private RelativeLayout all;
	private ImageView mUploadBtn;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_details_layout);
        findViewsById();
        initView();
        setOnClickListener();
    }
	
	private void findViewsById() {
		pageText = (TextView)findViewById(R.id.image_details_page_text);
		viewPager = (HackyViewPager)findViewById(R.id.image_details_view_pager);
		mUploadBtn = (ImageView) findViewById(R.id.image_details_upload_btn);
		all = (RelativeLayout) findViewById(R.id.all);

		ImageView image = findViewById(R.id.img_fav_thread);
		ImageView image2 = findViewById(R.id.img_share_thread);
		image.setVisibility(View.GONE);
		image2.setVisibility(View.GONE);
	}

	private void initView() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mPosition = getIntent().getIntExtra("position", 0);
		// Copies the intent's list into an array, so the adapter and saveImg can index it
		// directly.
		if (getIntent().getStringArrayListExtra("surl") != null) {
			surl = new String[getIntent().getStringArrayListExtra("surl").size()];
			for (int i = 0; i < getIntent().getStringArrayListExtra("surl").size(); i++) {
				surl[i] = getIntent().getStringArrayListExtra("surl").get(i);
			}
		}
		if (surl != null) {
			ViewPagerAdapter pagerAdapter = new ChatImageDetailActivity.ViewPagerAdapter();
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(mPosition);
			viewPager.setOnPageChangeListener(this);
			viewPager.setEnabled(false);
			// The counter is one-based: position 2 in a list of 5 shows "3/5".
			setTextUI((mPosition+1)+"/"+surl.length);
		}
	}
	
	public class ViewPagerAdapter extends PagerAdapter {
		
		@Override
		public int getCount() {
			return surl.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view==object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager rebuild every page whenever the adapter reports a data
			// change.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The inflated page view is also the key object returned to the pager, which is why
			// isViewFromObject compares identity and destroyItem removes that same view.
			View view = LayoutInflater.from(ChatImageDetailActivity.this).inflate(R.layout.image_details_item, null);
			PhotoView imageView = (PhotoView)view.findViewById(R.id.image);
			String imageUrl = surl[position];
			// RESOURCE disk caching stores the decoded image, which lets saveImg's second load of
			// the same URL be served from the cache.
			Glide.with(ChatImageDetailActivity.this).load(imageUrl).
					diskCacheStrategy(DiskCacheStrategy.RESOURCE).
					into(imageView);
			// Tapping the photo closes the viewer
			imageView.setOnPhotoTapListener((view1, x, y) -> {
				handleBack(ChatImageDetailActivity.this);
			});
			container.addView(view);
			return view;
		}
	}
	
	private void onBackEven() {
		finish();
	}
	
	private void setOnClickListener() {
		
		all.setOnClickListener(new OnSingleClickListener() {
			
			@Override
			public void doOnClick(View v) {
				handleBack(ChatImageDetailActivity.this);
			}
		});
		
		mUploadBtn.setOnClickListener(new OnSingleClickListener() {
			
			@Override
			public void doOnClick(View v) {
				// The permission callback has a return value, so the lambda returns null. Nothing
				// is saved when permission is refused.
				PermissionUtil.INSTANCE.getPermissionWithExplain(ChatImageDetailActivity.this, PermissionUtil.INSTANCE.getStorage(), b -> {
					if (b){
						handleSave(ChatImageDetailActivity.this);
					}
					return null;
				});

			}
		});
	}
	
	private void setTextUI(String detail) {
		Spannable sp = new SpannableString(detail);
		// Shrinks the text from the slash to the end to 12sp. For "3/5", indexOf gives 1, so "/5"
		// is smaller than "3".
		sp.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 12)),detail.indexOf("/"), detail.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		pageText.setText(sp);
	}
	
	/**
	 * Static entry points that the listeners and lambdas use to reach the private close and save
	 * methods.
	 */
	public static void handleBack(ChatImageDetailActivity activity) {
		activity.onBackEven();
	}
	public static void handleSave(ChatImageDetailActivity activity) {
		activity.saveImg();
	}
	public static String[] getSurl(ChatImageDetailActivity activity) {
		return activity.surl;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		mPosition = position;
		setTextUI((position+1)+"/"+surl.length);
	}

	private void saveImg() {
		// Without a URL list there is nothing to save. This also protects the surl[mPosition]
		// lookup below.
		if (surl == null) {
			return;
		}
		String imageUrl = surl[mPosition];
		// The drawable's runtime type picks the save path. A success toast appears only when
		// ImgUtils returns non-null, and any other drawable type is ignored without a message.
		Glide.with(ChatImageDetailActivity.this).load(imageUrl).into(new SimpleTarget<Drawable>() {
			@Override
			public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
				if (resource != null) {
					if (resource instanceof GifDrawable) {
						if (ImgUtils.INSTANCE.saveGifToPublic(ByteBufferUtil.toBytes(((GifDrawable) resource).getBuffer())) != null) {
							ToastShow.show(ChatImageDetailActivity.this, "保存成功");
						}
					} else if (resource instanceof BitmapDrawable) {
						if (ImgUtils.INSTANCE.saveImgToPublic(((BitmapDrawable) resource).getBitmap()) != null) {
							ToastShow.show(ChatImageDetailActivity.this, "保存成功");
						}
					}
				}
			}
		});
	}
}
