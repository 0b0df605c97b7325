/*
 * Shows a swipeable gallery of local image files passed in by the launching Intent, and lets the
 * user edit a description for each image, replace an image with a sticker-edited file, or remove
 * images, then hands the edited lists back through setResult. Three lists indexed by page
 * (postPaths, descriptions, stickerFlags) hold the state, plus stickerPaths, which is not indexed
 * by page. Mode 1 reads and returns all of them; mode 0 handles only the image paths and hides the
 * description bar. The EditText's text is written back into descriptions before every page change,
 * removal or exit, because showPage overwrites it with the next page's text. A receiver registered
 * in onCreate and unregistered in onDestroy swaps in sticker images.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.image.ImageActionHelper;
import com.elrimex.elrimex.view.HackyViewPager;
import com.elrimex.elrimex.view.MyInputMethodRelativeLayout;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewPagerActivity extends BaseFragmentActivity{

	private LinearLayout titleLeftLayout;
	private TextView titleLeftButton, titleRightButton, titleText, countView, num1View;
	/**
	 * Image file paths, one per page. The adapter's page count and the title counter both read its
	 * size.
	 */
	private List<String> postPaths = new ArrayList<String>();
	/**
	 * descriptions holds one text per page in mode 1 and stays empty in mode 0. stickerPaths
	 * collects every sticker file received in this session and is not indexed by page.
	 */
	private ArrayList<String> descriptions = new ArrayList<String>(), stickerPaths = new ArrayList<String>();
	/**
	 * One flag per page. 1 marks a page whose image was replaced by a sticker file, and removal
	 * shifts the later flags down and appends 0.
	 */
	private ArrayList<Integer> stickerFlags = new ArrayList<Integer>();
	LayoutInflater inflater;
	private EditText editText;
	private HackyViewPager viewPager;
	/**
	 * Index of the page whose text is in editText. It changes only after the old page's text has
	 * been saved back.
	 */
	private int currentPosition = 0;
	/**
	 * Set while the layout reports isShow true. It switches showPage and the watcher into the
	 * taller layout with the counter visible.
	 */
	private boolean isEditing = false;
	/**
	 * Length of the current text as a string, capped at "100". The literal "0" decides whether the
	 * delete button shows and which counter colour is used.
	 */
	private String countText;
	private ImagePagerAdapter pagerAdapter;
	private RelativeLayout editLayout;
	private MyInputMethodRelativeLayout rootLayout;
	private ImageView deleteButton, stickerButton;
	/**
	 * 0 shows images only, with the description bar hidden. 1 also reads and returns the
	 * descriptions and both sticker lists.
	 */
	private int mode = 0;

	/**
	 * Images are decoded fresh each time, with no memory or disk cache. EXIF orientation is
	 * applied, and the 16-bit RGB_565 format halves bitmap memory compared with ARGB_8888.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.cacheOnDisk(false)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.resetViewBeforeLoading(true)
		.build();
	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * The extras are read before initViews because initViews hides the bar based on mode. showPage
	 * runs before setupPager so the title and text are ready for the first visible page.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wecatch_viewpager_layout);
		registerStickerReceiver();

		inflater = this.getLayoutInflater();
		postPaths = getIntent().getStringArrayListExtra("postPath");
		mode = getIntent().getIntExtra("type", 0);
		if (mode == 1) {
			descriptions = getIntent().getStringArrayListExtra("describe");
			stickerPaths = getIntent().getStringArrayListExtra("stickerList");
			stickerFlags = getIntent().getIntegerArrayListExtra("hasStickerList");
		}
		// Starting page, which setupPager then selects in the pager.
		currentPosition = getIntent().getIntExtra("position", 0);

		initViews();
		showPage(currentPosition);
		setupPager();
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Saves the text of the page being left, because showPage below replaces
				// editText's content. The size check skips mode 0, where descriptions is empty.
				if (descriptions.size() > currentPosition) {
					descriptions.remove(currentPosition);
					descriptions.add(currentPosition, editText.getText().toString().trim());
				}
				// Hides the keyboard when the user swipes away mid-edit, so the new page opens in
				// the compact layout.
				if (isEditing) {
					InputMethodManager inputMethodManager = (InputMethodManager) ViewPagerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
					isEditing = false;
				}
				currentPosition = position;
				showPage(currentPosition);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}

		});
		titleLeftLayout.setOnClickListener(new BackClickListener());
		titleLeftButton.setOnClickListener(new BackClickListener());
		titleRightButton.setOnClickListener(new RemoveImageListener());
		rootLayout.setOnSizeChangedListenner(new MyInputMethodRelativeLayout.OnSizeChangedListener() {

			@Override
			public void onSizeChanged(boolean isShow, int w, int h) {
				// isShow false ends editing. The text is saved back, the bar shrinks to a fixed
				// 40dp field inside a 50dp bar, and the delete button shows only when there is
				// text.
				if (!isShow) {
					if (descriptions.size() > currentPosition) {
						descriptions.remove(currentPosition);
						descriptions.add(currentPosition, editText.getText().toString().trim());
					}
					stickerButton.setVisibility(View.VISIBLE);
					isEditing = false;
					countView.setVisibility(View.GONE);
					num1View.setVisibility(View.GONE);
					if ("0".equals(countText)) {
						deleteButton.setVisibility(View.GONE);
					} else {
						deleteButton.setVisibility(View.VISIBLE);
					}
					// The hint is restored here because the editing branch clears it.
					editText.setHint("添加图片描述，可在图片后显示");
					editText.setPadding(CommonUtils2.dipToPx(ViewPagerActivity.this, 7f), 0, CommonUtils2.dipToPx(ViewPagerActivity.this, 7f), 0);
					RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) editText.getLayoutParams();
					param.height = CommonUtils2.dipToPx(ViewPagerActivity.this, 40f);
					editText.setLayoutParams(param);
					RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
					param2.height = CommonUtils2.dipToPx(ViewPagerActivity.this, 50f);
					editLayout.setLayoutParams(param2);
				} else {
					setStatistics("401046");
					isEditing = true;
					stickerButton.setVisibility(View.GONE);
					countView.setVisibility(View.VISIBLE);
					num1View.setVisibility(View.VISIBLE);
					deleteButton.setVisibility(View.GONE);
					editText.setHint("");
					// Counter colour is text0 when empty and text1 otherwise, matching
					// DescriptionWatcher.
					if ("0".equals(countText)) {
						countView.setTextColor(getResources().getColor(R.color.text0));
					} else {
						countView.setTextColor(getResources().getColor(R.color.text1));
					}
					countView.setText(countText);
					editText.setPadding(CommonUtils2.dipToPx(ViewPagerActivity.this, 7f), CommonUtils2.dipToPx(ViewPagerActivity.this, 2f), CommonUtils2.dipToPx(ViewPagerActivity.this, 7f), CommonUtils2.dipToPx(ViewPagerActivity.this, 12f));
					updateEditLayout();
				}
			}
		});
		deleteButton.setOnClickListener(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				setStatistics("401048");
				// Only the positive button clears anything; cancel just closes the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(ViewPagerActivity.this);
				builder.setMessage("确定删除这段描述？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clearing the EditText fires DescriptionWatcher, which resets countText
						// to "0". The stored description is blanked as well, so the change
						// survives a page switch.
						editText.setText("");
						if (descriptions.size() > currentPosition) {
							descriptions.remove(currentPosition);
							descriptions.add(currentPosition, "");
						}
						deleteButton.setVisibility(View.GONE);
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
			}
		});
		stickerButton.setOnClickListener(new ViewClickListener() {

			@Override
			public void onViewClick(View v) {
				setStatistics("401054");
				// Launches ImageActionHelper with the path of the page currently shown, not the
				// one at the starting position.
				ImageActionHelper imageActionHelper = new ImageActionHelper(postPaths.get(currentPosition));
				imageActionHelper.launch(ViewPagerActivity.this);
			}
		});
	}

	/**
	 * On the sticker action, the received file replaces the current page's path in place and sets
	 * that page's flag to 1. The file is also recorded in stickerPaths so that finishWithResult
	 * can delete it from MediaStore if it ends up unused.
	 */
	private BroadcastReceiver stickerReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction().equals("TuSdk_sticker")) {
				String imagePath = intent.getStringExtra("imageFile");
				// Added even if this page already had a sticker, so the earlier file stays listed
				// for cleanup on exit.
				stickerPaths.add(imagePath);
				// Removing and then adding at the same index is a positional replace that leaves
				// the other pages' order unchanged.
				if (postPaths.size() > currentPosition) {
					postPaths.remove(currentPosition);
					postPaths.add(currentPosition, imagePath);
				}
				if (stickerFlags.size() > currentPosition) {
					stickerFlags.remove(currentPosition);
					stickerFlags.add(currentPosition, 1);
				}
				// Because getItemPosition returns POSITION_NONE, this rebuilds every page, so the
				// new file gets loaded.
				pagerAdapter.notifyDataSetChanged();
			}
		}
	};

	private void registerStickerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("TuSdk_sticker");
		// Registered as not exported, so broadcasts from other apps do not reach it.
		registerReceiver(stickerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate and runs before super.onDestroy.
		unregisterReceiver(stickerReceiver);
		super.onDestroy();
	}

	/**
	 * Grows the bar with the text's line count. For 3 lines, the field gets 4 × 18sp and the bar 4
	 * × 20sp, one line of spare room. One line or fewer uses the fixed 40dp and 50dp, and more
	 * than four lines caps at 6 ×.
	 */
	private void updateEditLayout() {
		// Posted so it runs after the pending layout pass, when getLineCount reflects the text
		// just set.
		editText.post(new Runnable() {
			
			@Override
			public void run() {
				int lines = editText.getLineCount();
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editText.getLayoutParams();
				RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
				if (lines <= 1) {
					params.height = CommonUtils2.dipToPx(ViewPagerActivity.this, 40f);
					params2.height = CommonUtils2.dipToPx(ViewPagerActivity.this, 50f);
				} else if (lines == 2) {
					params.height = CommonUtils2.spToPx(ViewPagerActivity.this, 18f) * 3;
					params2.height = CommonUtils2.spToPx(ViewPagerActivity.this, 20f) * 3;
				} else if (lines == 3) {
					params.height = CommonUtils2.spToPx(ViewPagerActivity.this, 18f) * 4;
					params2.height = CommonUtils2.spToPx(ViewPagerActivity.this, 20f) * 4;
				} else if (lines == 4) {
					params.height = CommonUtils2.spToPx(ViewPagerActivity.this, 18f) * 5;
					params2.height = CommonUtils2.spToPx(ViewPagerActivity.this, 20f) * 5;
				} else {
					params.height = CommonUtils2.spToPx(ViewPagerActivity.this, 18f) * 6;
					params2.height = CommonUtils2.spToPx(ViewPagerActivity.this, 20f) * 6;
				}
				editText.setLayoutParams(params);
				editLayout.setLayoutParams(params2);
			}
		});
	}

	/**
	 * Must run after setContentView and after mode is read, because mode 0 hides the description
	 * bar here.
	 */
	private void initViews() {
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_left_btn_layout);
		titleLeftButton = (TextView) findViewById(R.id.title_left_btn);
		titleRightButton = (TextView) findViewById(R.id.title_right_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		rootLayout = (MyInputMethodRelativeLayout) findViewById(R.id.all);
		editText = (EditText) findViewById(R.id.edit);
		// The watcher also fires on the programmatic setText calls in showPage and the delete
		// dialog, which keeps countText in step with whatever text is shown.
		editText.addTextChangedListener(new DescriptionWatcher());
		countView = (TextView) findViewById(R.id.text_num);
		editLayout = (RelativeLayout) findViewById(R.id.layout);
		if (mode == 0) {
			editLayout.setVisibility(View.GONE);
		}
		num1View = (TextView) findViewById(R.id.num1);
		deleteButton = (ImageView) findViewById(R.id.delete_y);
		viewPager = (HackyViewPager) findViewById(R.id.viewPager);
		stickerButton = (ImageView) findViewById(R.id.sticker);
	}

	class BackClickListener implements View.OnClickListener {

		public void onClick(final View v) {
			finishWithResult();
		}

	}

	/**
	 * Fills the title and description bar for a page, choosing the editing or compact layout from
	 * isEditing. For example, position 2 of 5 paths shows "3/5".
	 */
	private void showPage(int position) {
		// Dropping focus outside editing keeps the new page from opening with the cursor in the
		// field.
		if (!isEditing) {
			editText.clearFocus();
		}
		titleText.setText((position + 1) + "/" + postPaths.size());
		String content = "";
		// Any page past the end of descriptions, which covers every page in mode 0, shows empty
		// text.
		if (descriptions.size() > position) {
			content = descriptions.get(position);
		}
		editText.setText(content);
		// This uses the untrimmed length capped at 100, while the watcher fired by setText above
		// measures trimmed text.
		if (content.length() > 100) {
			countText = "100";
			countView.setText(countText);
		} else {
			countText = "" + content.length();
			countView.setText(countText);
		}
		if (isEditing) {
			stickerButton.setVisibility(View.GONE);
			countView.setVisibility(View.VISIBLE);
			num1View.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.GONE);
			editText.setHint("");
			editText.setPadding(CommonUtils2.dipToPx(ViewPagerActivity.this, 7f), CommonUtils2.dipToPx(ViewPagerActivity.this, 2f), CommonUtils2.dipToPx(ViewPagerActivity.this, 12f), CommonUtils2.dipToPx(ViewPagerActivity.this, 12f));
			updateEditLayout();
		} else {
			stickerButton.setVisibility(View.VISIBLE);
			countView.setVisibility(View.GONE);
			num1View.setVisibility(View.GONE);
			if ("0".equals(countText)) {
				deleteButton.setVisibility(View.GONE);
			} else {
				deleteButton.setVisibility(View.VISIBLE);
			}
			editText.setHint("添加图片描述，可在图片后显示");
			editText.setPadding(CommonUtils2.dipToPx(ViewPagerActivity.this, 7f), 0, CommonUtils2.dipToPx(ViewPagerActivity.this, 12f), 0);
			RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) editText.getLayoutParams();
			param1.height = CommonUtils2.dipToPx(ViewPagerActivity.this, 40f);
			editText.setLayoutParams(param1);
			RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
			param2.height = CommonUtils2.dipToPx(ViewPagerActivity.this, 50f);
			editLayout.setLayoutParams(param2);
		}
	}

	/**
	 * Attaches the adapter and selects the starting page. In mode 1 the guide overlay appears
	 * once, and then the global flag is cleared so later launches skip it.
	 */
	private void setupPager() {
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        if (mode == 1) {
	        if (AppGlobals.mAppContent.isShowViewPagerGuide()) {
	        	showGuide();
	        	AppGlobals.mAppContent.setShowViewPagerGuide(false);
	        }
        }
	}

	/**
	 * Adds the guide layout over the pages as a full-size child of rootLayout; tapping anywhere on
	 * it removes it.
	 */
	public void showGuide() {
		Rect rect = new Rect(); 
		View view = getWindow().getDecorView();
		view .getWindowVisibleDisplayFrame(rect);  

		WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		wl.height = WindowManager.LayoutParams.FILL_PARENT;
		final View guideView = getLayoutInflater().inflate(R.layout.viewpager_guide, null);
		rootLayout.addView(guideView, wl);
		guideView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rootLayout.removeView(guideView);
			}
		});
	}

	/**
	 * Back is consumed and routed through finishWithResult so the edits are returned; every other
	 * key is reported as not handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean canReturn = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finishWithResult();
			break;
		default:
			canReturn = false;
			break;
		}
		return canReturn;
	}

	/**
	 * Shared exit for the title back button and the back key. It closes the keyboard, saves the
	 * current text, deletes unused sticker files, and returns the lists with result code 3.
	 */
	private void finishWithResult() {
		if (isEditing) {
			InputMethodManager inputMethodManager = (InputMethodManager) ViewPagerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			isEditing = false;
		}
		if (descriptions.size() > currentPosition) {
			descriptions.remove(currentPosition);
			descriptions.add(currentPosition, editText.getText().toString().trim());
		}
		// Delete sticker images that are no longer part of the post
		if (stickerPaths.size() > 0) {
			// Each sticker path that no longer appears in postPaths is deleted from MediaStore by
			// its DATA column and dropped through the iterator, which avoids a
			// ConcurrentModificationException. This covers a sticker replaced by a later sticker
			// and one whose page was removed.
			for (Iterator<String> iterator = stickerPaths.iterator(); iterator.hasNext();) {
				String path = iterator.next();
				boolean isChosen = false;
				for (int j = 0; j < postPaths.size(); j ++) {
					if (path.equals(postPaths.get(j))) {
						isChosen = true;
						break;
					}
				}
				// Empty paths are neither deleted nor removed from the list.
				if (!isChosen && !TextUtils.isEmpty(path)) {
					Uri uri= MediaStore.Images.Media.EXTERNAL_CONTENT_URI;  
					ContentResolver cr = getContentResolver();
	    			cr.delete(uri, MediaStore.Images.Media.DATA + "=?", new String[] { path });  
					iterator.remove();
				}
			}
		}
		Intent intent = new Intent();
		// The cast needs an ArrayList, which the Intent's getStringArrayListExtra supplies.
		intent.putStringArrayListExtra("postPath", (ArrayList<String>) postPaths);
		if (mode == 1) {
			intent.putStringArrayListExtra("describe", descriptions);
			intent.putStringArrayListExtra("stickerList", stickerPaths);
			intent.putIntegerArrayListExtra("hasStickerList", stickerFlags);
		}
		// Code 3 carries the edited lists; RemoveImageListener uses 4 with no extras when every
		// image is gone.
		setResult(3, intent);
		finish();
	}

	/**
	 * Keeps countText and the counter colour in step with the trimmed text, and cuts anything
	 * beyond 100 characters.
	 */
	class DescriptionWatcher implements TextWatcher {

		public void afterTextChanged(Editable arg0) {
			String content = editText.getText().toString().trim();
			if (content.length() == 0) {
				countText = "0";
				countView.setText(countText);
				countView.setTextColor(getResources().getColor(R.color.text0));
			} else if (content.length() > 100) {
				countText = "100";
				countView.setText(countText);
				countView.setTextColor(getResources().getColor(R.color.text1));
				editText.setText(content.substring(0, 100));
				editText.setSelection(editText.getText().toString().trim().length());
			} else {
				countText = "" + content.length();
				countView.setText(countText);
				countView.setTextColor(getResources().getColor(R.color.text1));
			}
			// Only the editing layout resizes with the text; the compact layout keeps its fixed
			// height.
			if (isEditing) {
				updateEditLayout();
			}
		}

		public void beforeTextChanged(CharSequence arg0, int arg1,
				int arg2, int arg3) {
			
		}

		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			
		}
		
	}

	/**
	 * Removes the current page. If the page has a description or sticker, the removal waits for a
	 * dialog. Otherwise mode 1 removes it at once and mode 0 removes only the path.
	 */
	class RemoveImageListener implements View.OnClickListener {

		public void onClick(final View v) {
			// The text is saved first so the check below sees what was just typed.
			if (isEditing) {
				InputMethodManager inputMethodManager = (InputMethodManager) ViewPagerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				isEditing = false;
				if (descriptions.size() > currentPosition) {
					descriptions.remove(currentPosition);
					descriptions.add(currentPosition, editText.getText().toString().trim());
				}
			}
			// A non-empty description or a sticker flag of 1 counts as edited content that needs
			// confirming.
			if (descriptions.size() > currentPosition
					&& (!"".equals(descriptions.get(currentPosition)) || stickerFlags.get(currentPosition) == 1)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(ViewPagerActivity.this);
				builder.setMessage("确认删除图片及编辑信息？")
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (postPaths.size() > 0) {
							if (descriptions.size() > currentPosition
									&& postPaths.size() > currentPosition) {
								// Removing at the index and appending "" keeps descriptions at its
								// original length while shifting later pages down by one. showPage
								// then shows the text that moved into this index.
								descriptions.remove(currentPosition);
								descriptions.add("");
								postPaths.remove(currentPosition);
								showPage(currentPosition);
							}
							// stickerFlags gets the same shift and padding, with 0 as the pad
							// value.
							if (stickerFlags.size() > currentPosition) {
								stickerFlags.remove(currentPosition);
								stickerFlags.add(0);
							}
							pagerAdapter.notifyDataSetChanged();
							// With no images left, every recorded sticker file is deleted from
							// MediaStore and the activity finishes with code 4, returning no
							// lists.
							if (postPaths.size() == 0) {
								if (stickerPaths.size() > 0) {
									for(int s=0; s<stickerPaths.size(); s++){
					    				if (!TextUtils.isEmpty(stickerPaths.get(s))) {
											Uri imageUri= MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
											ContentResolver imageCr= ViewPagerActivity.this.getContentResolver();
							    			imageCr.delete(imageUri, MediaStore.Images.Media.DATA + "=?", new String[] { stickerPaths.get(s) });
					    				}
					    			}
								}
								Intent intent = new Intent();
								setResult(4, intent);
								finish();
							}
						}
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();			
			} else {
				// With nothing to confirm, mode 1 runs the same removal as the dialog's positive
				// button.
				if (mode == 1) {
					if (postPaths.size() > 0) {
						if (descriptions.size() > currentPosition
								&& postPaths.size() > currentPosition) {
							descriptions.remove(currentPosition);
							descriptions.add("");
							postPaths.remove(currentPosition);
							showPage(currentPosition);
						}
						if (stickerFlags.size() > currentPosition) {
							stickerFlags.remove(currentPosition);
							stickerFlags.add(0);
						}
						pagerAdapter.notifyDataSetChanged();
						if (postPaths.size() == 0) {
							if (stickerPaths.size() > 0) {
								for(int s=0; s<stickerPaths.size(); s++){
				    				if (!TextUtils.isEmpty(stickerPaths.get(s))) {
										Uri imageUri= MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
										ContentResolver imageCr= ViewPagerActivity.this.getContentResolver();
						    			imageCr.delete(imageUri, MediaStore.Images.Media.DATA + "=?", new String[] { stickerPaths.get(s) });
				    				}
				    			}
							}
							Intent intent = new Intent();
							setResult(4, intent);
							finish();
						}
					}
				} else if (mode == 0) {
					if (postPaths.size() > currentPosition) {
						postPaths.remove(currentPosition);
						pagerAdapter.notifyDataSetChanged();
						if (postPaths.size() == 0) {
							Intent intent = new Intent();
							setResult(4, intent);
							finish();
						} else {
							titleText.setText((currentPosition + 1) + "/" + postPaths.size());
						}
					}
				}
			}
		}
		
	}

	/**
	 * Builds one zoomable page per path. Every notifyDataSetChanged recreates all pages from
	 * postPaths.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		public int getCount() {
			return postPaths.size();
		}

		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
		
		/**
		 * Inflates a page, starts loading the file through ImageLoader with the no-cache options,
		 * and adds the page to the pager at child index 0. The view itself is returned as the key
		 * object that isViewFromObject compares against.
		 */
		public Object instantiateItem(final View container, final int position) {
			final View view = inflater.inflate(R.layout.viewpager_item, null);
			final PhotoView imageView = (PhotoView) view.findViewById(R.id.imageView1);
			String imagePath = postPaths.get(position);
			imageLoader.displayImage("file://" + imagePath, imageView, displayOptions);
			((ViewPager) container).addView(view, 0);
			// Tapping the photo ends editing by hiding the keyboard, the same as swiping away.
			imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				
				public void onPhotoTap(View arg0, float arg1, float arg2) {
					if (isEditing) {
						InputMethodManager inputMethodManager = (InputMethodManager) ViewPagerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
						isEditing = false;
					}
				}
			});
			return view;
		}

		public void destroyItem(final View container, final int position, final Object object) {
			((ViewPager) container).removeView((View) object);
		}

		/**
		 * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
		 * replaced or removed images never leave stale views.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

}
