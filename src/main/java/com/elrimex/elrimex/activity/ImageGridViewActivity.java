/*
 * Shows a grid of image thumbnails passed in through the launching Intent, lets the user mark
 * images up to nine in total (counting ones chosen before), and returns compressed copies of the
 * marked images. onCreate parses the "data" extra into imageList and, in the same order, ImageItem
 * entries in items, which GridAdapter draws as squares through ImageFetcher. Each thumbnail's
 * click listener flips the "select" flag in imageList and keeps selectedPaths and
 * selectedPositions in step, index by index. The confirm button runs LoadImagesTask, which
 * compresses each selected file off the main thread, collects the output paths in resultPaths and
 * finishes the activity with them as the "postPath" result.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.BitmapUtil;
import com.elrimex.elrimex.common.ImageItem;
import com.elrimex.elrimex.util.ImageCompressor;
import com.elrimex.elrimex.loadlocalimage.util.ImageCache;
import com.elrimex.elrimex.loadlocalimage.util.ImageFetcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class ImageGridViewActivity extends AbstructCommonActivity implements AdapterView.OnItemClickListener {

	private static final String TAG = "ImageGridFragment";
	private ImageFetcher imageFetcher;
	/**
	 * Index i here matches index i of imageList, since both are filled from the same parsed
	 * entries in the same order.
	 */
	private Vector<ImageItem> items;
	private static final String THUMBS_CACHE_DIR = "thumbs";

	private int screenWidth = 0;
	private int screenHeight = 0;
	int thumbnailSize = 0;
	public List<HashMap<String, String>> imageList;
	/**
	 * Entry i of selectedPaths and entry i of selectedPositions always describe the same
	 * selection; LoadImagesTask relies on this pairing to look up each image's id.
	 */
	public List<String> selectedPaths;
	public List<String> resultPaths;
	/**
	 * Starts at the count passed in the "picPathList" extra and counts against the limit of nine,
	 * so earlier choices reduce how many can be marked here.
	 */
	int selectedCount = 0;
	int selectedTotal = 0;
	GridView gridView;
	int mode = 0;

	private String saveDir = "";
	GridAdapter gridAdapter;
	TextView confirmButton;
	TextView totalText;
	String[] imageData = null;
	public List<Integer> selectedPositions;

	private LinearLayout titleLeftLayout;
	TextView leftButton;

	public ImageGridViewActivity() {
		items = new Vector<ImageItem>();
		imageList = new ArrayList<HashMap<String, String>>();
		selectedPaths = new ArrayList<String>();
		resultPaths = new ArrayList<String>();
		selectedPositions = new ArrayList<Integer>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_gridview_layout);
		// Mode 2 and mode 3 pick their own save directory; any other value keeps the default one.
		mode = getIntent().getIntExtra("flag", 0);
		saveDir = AppPaths.defaultImageDir;
		if (mode == 2) {
			saveDir = AppPaths.imageDirForMode2;
		} else if (mode == 3) {
			saveDir = AppPaths.imageDirForMode3;
		}
		selectedCount = getIntent().getIntExtra("picPathList", 0);
		gridView = (GridView) findViewById(R.id.viewBookList);
		confirmButton = (TextView) findViewById(R.id.button1);
		totalText = (TextView) findViewById(R.id.totalText);

		titleLeftLayout = (LinearLayout) findViewById(R.id.title_left_btn_layout);
		leftButton = (TextView) findViewById(R.id.title_left_btn);

		titleLeftLayout.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageGridViewActivity.this.finish();
			}
		});

		leftButton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageGridViewActivity.this.finish();
			}
		});
		// Shows how many more can be chosen, 9 minus selectedCount; with 3 already chosen it shows
		// 6.
		totalText.setText("还可选" + (9 - selectedCount) + "张");

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		// A 1080-pixel-wide screen gives 270-pixel square thumbnails.
		thumbnailSize = screenWidth / 4;

		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, THUMBS_CACHE_DIR);

		cacheParams.setMemCacheSizePercent(0.25f);

		imageFetcher = new ImageFetcher(this, thumbnailSize);
		imageFetcher.setLoadingImage(R.drawable.empty_photo);
		imageFetcher.addImageCache(this, cacheParams);

		// Kept as a field because LoadImagesTask rereads the raw entry by grid position to recover
		// the image id.
		imageData = getIntent().getStringArrayExtra("data");

		// each entry has the form "<image_id>&<path>"
		for (int i = 0; i < imageData.length; i++) {
			HashMap<String, String> imageModule = new HashMap<String, String>();
			// Splits at the first '&' only, so a path may contain '&': "12&/a&b.jpg" gives id "12"
			// and path "/a&b.jpg".
			int firstIndex = imageData[i].indexOf("&");
			String firstStr = imageData[i].substring(0, firstIndex);
			String lastStr = imageData[i].substring(firstIndex + "&".length(), imageData[i].length());
			imageModule.put("image_id", firstStr);
			imageModule.put("path", lastStr);
			imageModule.put("select", "0");
			imageList.add(imageModule);
		}
		for (int i = 0; i < imageList.size(); i++) {
			// The image id becomes the item's url, which getView passes to ImageFetcher together
			// with the file path.
			addImage("", imageList.get(i).get("image_id"), imageList.get(i).get("path"));
		}
		gridAdapter = new GridAdapter(this, gridView,selectedCount);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Thumbnail loading pauses during a fling and resumes when the list settles or is
				// dragged.
				if (scrollState == SCROLL_STATE_FLING) {
					imageFetcher.setPauseWork(true);
				} else {
					imageFetcher.setPauseWork(false);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		confirmButton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabling the button stops a second tap from starting another task;
				// finishWithResults re-enables it.
				confirmButton.setClickable(false);
				new LoadImagesTask().execute();
			}
		});
	}

	/**
	 * Left empty: selection is handled by the listener each thumbnail gets in getView.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	}

	private class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public GridAdapter(Context context, GridView gridView,int count) {
			inflater = LayoutInflater.from(context);
			// Assigns the same grid view and count the activity already holds.
			ImageGridViewActivity.this.gridView = gridView;
			ImageGridViewActivity.this.selectedCount = count;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return position < getCount() ? items.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view ;
			if(convertView != null){
				view = convertView;
			}else{
				view = inflater.inflate(R.layout.image_item_adapter, null);
			}
			// The tag is reset on every call, since a recycled view may carry an earlier position.
			view.setTag(position);
			final ImageView imageView = (ImageView) view.findViewById(R.id.sItemIcon);
			ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			// Both the thumbnail and the selection mark share this LayoutParams object, so both
			// become thumbnailSize squares.
			layoutParams.height = thumbnailSize;
			layoutParams.width = thumbnailSize;
			imageView.setLayoutParams(layoutParams);
			final ImageView selectMark = ((ImageView) view.findViewById(R.id.imageView1));
			selectMark.setLayoutParams(layoutParams);
			selectMark.setVisibility(View.GONE);
			imageFetcher.loadImage(items.get(position).url, imageView,items.get(position).filePath);
			// The mark is set from imageList rather than left as is, because a recycled view still
			// shows the previous item's state.
			if (imageList.get(position).get("select").equals("0")) {
				selectMark.setVisibility(View.GONE);
			} else {
				selectMark.setVisibility(View.VISIBLE);
			}
			imageView.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					HashMap<String, String> imgMode = imageList.get(position);
					String select = imgMode.get("select");
					// Below nine a tap toggles either way; at nine only deselecting works, so
					// tapping an unmarked image with selectedCount 9 does nothing.
					if(selectedCount < 9){
						if (select.equals("0")) {
							selectMark.setVisibility(View.VISIBLE);
							imgMode.put("select", "1");
							selectedPaths.add(imgMode.get("path"));
							selectedPositions.add(position);
							selectedCount++;
							selectedTotal++;
							totalText.setText("还可选" + (9 - selectedCount) + "张");
						} else {
							selectMark.setVisibility(View.GONE);
							imgMode.put("select", "0");
							selectedCount--;
							selectedTotal--;
							totalText.setText("还可选" + (9 - selectedCount) + "张");
							// Both lists are shrunk at the same index, and List.remove(int)
							// removes by index, not by the Integer value, which keeps the pairing
							// intact.
							int selectedIndex = findSelectedIndex(position);
							selectedPaths.remove(selectedIndex);
							selectedPositions.remove(selectedIndex);
						}
					}else{
						if (select.equals("1")) {
							selectMark.setVisibility(View.GONE);
							imgMode.put("select", "0");
							selectedCount--;
							selectedTotal--;
							totalText.setText("还可选" + (9 - selectedCount) + "张");
							int selectedIndex = findSelectedIndex(position);
							selectedPaths.remove(selectedIndex);
							selectedPositions.remove(selectedIndex);
						}
					}
				}
			});
			return view;
		}
	}

	// Returns the index of the grid position in the selection list, or the grid position itself if absent.
	private int findSelectedIndex(int indexInGrid) {
		int selectedIndex = indexInGrid;
		for (int i = 0; i < selectedPositions.size(); i++) {
			if (indexInGrid == selectedPositions.get(i)) {
				selectedIndex = i;
				break;
			}
		}
		return selectedIndex;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears the early-exit flag set in onPause, and redraws so the marks match imageList.
		imageFetcher.setExitTasksEarly(false);
		gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		imageFetcher.setPauseWork(false);
		// Loads still running are told to stop early, and the cache is flushed while the activity
		// is in the background.
		imageFetcher.setExitTasksEarly(true);
		imageFetcher.flushCache();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The cache is closed only here, so it stays open across pause and resume.
		imageFetcher.closeCache();
	}

	public void addImage(String header, String url, String path) {
		ImageItem item = null;

		item = new ImageItem();
		item.header = header;
		item.url = url;
		item.filePath = path;
		items.add(item);
	}

	private class LoadImagesTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog;

		/**
		 * A selected file that no longer exists is skipped, so resultPaths can be shorter than
		 * selectedPaths.
		 */
		protected Void doInBackground(Void... args) {
			for (int i = 0; i < selectedPaths.size(); i++) {
				HashMap<String, String> resultData = new HashMap<String, String>();
				File file = new File(selectedPaths.get(i));
				if (file.exists()) {
					int rotateAngle = getExifRotation(selectedPaths.get(i));
					// The original file name is the last '/'-separated segment of the path.
					String[] finalImageNameArray = selectedPaths.get(i).split("/");
					int finalImageNameIndex = finalImageNameArray.length - 1;
					String resultImageName = "";
					int position = selectedPositions.get(i);
					resultImageName = imageData[position].split("&")[0] + "_sampleSmall_" + finalImageNameArray[finalImageNameIndex];
					long time = new Date().getTime();
					File fileScr = new File(saveDir, time + resultImageName);
					try {
						// Passes 1280, 50 and the EXIF angle; on IOException this image adds no
						// result path.
						ImageCompressor.compressImage(ImageGridViewActivity.this, selectedPaths.get(i), fileScr.getPath(), 1280, 50,
								rotateAngle);
					} catch (IOException e) {
						e.printStackTrace();
						continue;
					}
					// The path is added only when compressImage returned without throwing.
					resultPaths.add(saveDir + "/" + time + resultImageName);
					// The compressed output is decoded and written again at JPEG quality 100 to
					// imageCopyDir under the original file name, so two selections with the same
					// name leave only the later copy.
					Bitmap bitmap = BitmapUtil.decodeBitmap(fileScr.getAbsolutePath());
					File imageFile = new File(AppPaths.imageCopyDir + "/" + finalImageNameArray[finalImageNameIndex]);
					try {
						FileOutputStream out = new FileOutputStream(imageFile);
						try {
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
						} finally {
							out.close();
						}
					} catch (Exception e) {
					}
				}
			}
			return null;
		}

		/**
		 * Reads the EXIF orientation tag: 6 gives 90, 8 gives 270, 3 gives 180, and any other
		 * value or an unreadable file gives 0.
		 */
		private int getExifRotation(String imagePath) {
			ExifInterface pictureIntance = null;
			try {
				pictureIntance = new ExifInterface(imagePath);
			} catch (IOException e) {
				e.printStackTrace();
			}
			int rotation = 0;
			if (pictureIntance != null) {
				if ("6".equalsIgnoreCase(pictureIntance.getAttribute(ExifInterface.TAG_ORIENTATION))) {
					rotation = 90;
				} else if ("8".equalsIgnoreCase(pictureIntance.getAttribute(ExifInterface.TAG_ORIENTATION))) {
					rotation = 270;
				} else if ("3".equalsIgnoreCase(pictureIntance.getAttribute(ExifInterface.TAG_ORIENTATION))) {
					rotation = 180;
				}
			}
			return rotation;
		}

		/**
		 * For a 1600x1200 bitmap at 90 degrees the ratio is 780/1600 = 0.4875 and the image is
		 * rotated; at any other angle it is 640/1600 = 0.4 with no rotation. The crop always
		 * covers the whole source.
		 */
		private Bitmap rotateAndScale(Bitmap originBitmap, int rotateAngle) {
			// currentWidth holds the bitmap's height and currentHeight its width
			int currentWidth = originBitmap.getHeight();
			int currentHeight = originBitmap.getWidth();
			Bitmap resultBitmap = null;
			if (rotateAngle == 90) {
				if ((currentHeight >= currentWidth && currentHeight > 780) || (currentWidth >= currentHeight && currentWidth > 640)) {
					Matrix matrix = new Matrix();
					float ratio = 1.0f;
					// When both checks hold, which needs a square image, the second ratio wins.
					if (currentHeight >= currentWidth && currentHeight > 780) {
						ratio = 780f / currentHeight;
					}
					if (currentWidth >= currentHeight && currentWidth > 640) {
						ratio = 640f / currentWidth;
					}
					matrix.setRotate(rotateAngle);
					matrix.postScale(ratio, ratio);
					resultBitmap = Bitmap.createBitmap(originBitmap, 0, 0, currentHeight, currentWidth, matrix, false);
					resultBitmap.getHeight();
					resultBitmap.getWidth();
				} else {
					Matrix matrix = new Matrix();
					matrix.setRotate(rotateAngle);
					resultBitmap = Bitmap.createBitmap(originBitmap, 0, 0, currentHeight, currentWidth, matrix, false);
				}
			} else {
				if ((currentWidth >= currentHeight && currentWidth > 780) || (currentHeight >= currentWidth && currentHeight > 640)) {
					Matrix matrix = new Matrix();
					float ratio = 1.0f;
					if (currentWidth >= currentHeight && currentWidth > 780) {
						ratio = 780f / currentWidth;
					}
					if (currentHeight >= currentWidth && currentHeight > 640) {
						ratio = 640f / currentHeight;
					}
					matrix.postScale(ratio, ratio);
					resultBitmap = Bitmap.createBitmap(originBitmap, 0, 0, currentHeight, currentWidth, matrix, false);
					resultBitmap.getHeight();
					resultBitmap.getWidth();
				} else {
					Matrix matrix = new Matrix();
					resultBitmap = Bitmap.createBitmap(originBitmap, 0, 0, currentHeight, currentWidth, matrix, false);
				}
			}
			return resultBitmap;
		}

		/**
		 * The cast holds because resultPaths is created as an ArrayList in the constructor.
		 */
		protected void finishWithResults(Void results) {
			confirmButton.setClickable(true);
			progressDialog.dismiss();
			Intent intent = new Intent();
			intent.putStringArrayListExtra("postPath", (ArrayList<String>) resultPaths);
			setResult(RESULT_OK, intent);
			finish();
		}

		protected void onPostExecute(Void results) {
			finishWithResults(results);
		}

		protected void onPreExecute() {
			// The dialog opens before the background work starts and is dismissed in
			// finishWithResults.
			progressDialog = ProgressDialog.show(ImageGridViewActivity.this, getText(R.string.app_name), "正在取图");
		}
	}
}
