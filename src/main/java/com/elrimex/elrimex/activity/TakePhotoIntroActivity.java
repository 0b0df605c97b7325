/*
 * Shows a topic's intro as a scrolling list. A background task fetches topic details for the "tid"
 * and "domain" intent extras, then flattens each returned topic into rows in one shared list: a
 * subject row followed by one row per text or image content entry. The adapter reads that same
 * list and inflates a different layout per row type. Images load asynchronously into placeholder
 * views, using a larger URL variant when Wi-Fi was up at start. A fast rightward fling over the
 * list finishes the activity.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetTopicDetailsRequestData;
import com.elrimex.elrimex.communication.data.GetTopicDetailsResponseData;
import com.elrimex.elrimex.communication.data.HdintroListEntity;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoIntroActivity extends BaseFragmentActivity{
	private Button title_back;
	private LinearLayout title_left_btn_layout;
	private ListView listView;
	private CustListAdpter adapter;
	
	public GestureDetector detector;
	
	private ImageLoader mImageLoader = new ImageLoader(this);
	
	private GetTopicDetailsResponseData getTopicDetailResponseData;
	
	/**
	 * Shared with the adapter by reference, so it must only be changed on the main thread and
	 * followed by notifyDataSetChanged.
	 */
	private ArrayList<HdintroListEntity> data = new ArrayList<HdintroListEntity>();
	
	private boolean isFirstText=true;
	
	/**
	 * Collects the lines of the first text row that gets bound, as getView fills it in; it is not
	 * filled when the fetch completes.
	 */
	private String mIntroText="";

	/**
	 * Captured once in onCreate and used only to pick the image URL and cache name in getView;
	 * image skipping in addBaseAdapterList re-checks Wi-Fi on each call instead.
	 */
	private boolean isWifiStart = true;//是否是wifi环境
	private int screenWidth = 0;
	private int dp10 = 0; 
	private int dp140 = 0;
	private int screenHeight = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.takingphotos_intro_layout);
		// isWifi must run after setContentView is not required, but findViewsById must run before
		// setOnClickListener and initGesture, which dereference the views it finds.
		isWifiStart = isWifi();
		findViewsById();
		setMetrics();
		setOnClickListener();
		// Starting the task before the adapter exists still works: onPostExecute is posted to this
		// main thread and cannot run until onCreate returns, by which point adapter is set.
		new GetIntroTask().execute();
		adapter=new CustListAdpter(data);
		listView.setAdapter(adapter);
		initGesture(listView);
	}
	
	public void findViewsById()
	{
		title_back = (Button)findViewById(R.id.title_back);
		title_left_btn_layout = (LinearLayout)findViewById(R.id.title_left_btn_layout);
		listView=(ListView)findViewById(R.id.list);
	}
	

	public void setOnClickListener()
	{
		title_back.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
		title_left_btn_layout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
	}
	private class GetIntroTask extends AsyncTask<String, Void, Integer> {
		@Override
		protected Integer doInBackground(String... params) {
			// The activity's intent is read here on the worker thread; a missing extra yields null
			// for tid or domain.
			GetTopicDetailsRequestData getIntroDetailRequestData = new GetTopicDetailsRequestData();
			getIntroDetailRequestData.setTid(getIntent().getStringExtra("tid"));
			getIntroDetailRequestData.setDomain(getIntent().getStringExtra("domain"));
			ApiAccessor accessor = new ApiAccessor(TakePhotoIntroActivity.this,1);
			getTopicDetailResponseData = (GetTopicDetailsResponseData) accessor.execute(getIntroDetailRequestData);
			if(getTopicDetailResponseData != null && getTopicDetailResponseData.getReturnList()!= null && getTopicDetailResponseData.getReturnList().size() > 0){
				// data is the same list the adapter holds, so it is cleared and refilled in
				// onPostExecute on the main thread, where the list view is told to refresh.
				return getTopicDetailResponseData.getReturnList().size();
			} else {
				// Null tells onPostExecute to leave the current rows untouched, covering a failed
				// request, a null list and an empty list alike.
				return null;
			}
		}
		@Override
		protected void onPostExecute(Integer result) {
			if(result != null){
				data.clear();
				// The response is read from the activity field set by doInBackground, so it is the
				// one from this task's run.
				setBaseAdapterList(getTopicDetailResponseData.getReturnList());
				Log.e("进行中", "取数据完成");
				adapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * 添加帖子显示内容
	 */
	private void addBaseAdapterList(GetTopicDetailsResponseData.TopicDetailResponseData entityRes)
	{
		HdintroListEntity entity = new HdintroListEntity();
		entity.setSubject(entityRes.getSubject());
		data.add(entity);
		for(int j=0; j<entityRes.getContentArrayCount(); j++)
		{
			HdintroListEntity entity1 = new HdintroListEntity();
			String strContent = entityRes.getContentArray()[j];
			if(strContent.startsWith("http://")){
				// An image entry is dropped entirely when the device is not on Wi-Fi and
				// mApplication.mAppContent.isWifiDownPic() returns false.
				if (!isWifi() && !mApplication.mAppContent.isWifiDownPic()) {//非wifi没有开启自动下载图片
					continue;
				}
				entity1.setContentImage(strContent);
				entity1.setType(CustListAdpter.CONTENT_IMAGE);
			}else{
				entity1.setContentText(strContent);
				// Text rows also carry the topic subject.
				entity1.setSubject(entityRes.getSubject());
				entity1.setType(CustListAdpter.CONTENT_TEXT);
			}
			data.add(entity1);
		}

	}
	/**
	 * The parameter shadows the field data; rows are still appended to the field through
	 * addBaseAdapterList. A null list adds nothing.
	 */
	private void setBaseAdapterList(List<GetTopicDetailsResponseData.TopicDetailResponseData> data)
	{
		if(data != null) {
			for(int i=0; i<data.size(); i++) {
				addBaseAdapterList(data.get(i));
			}
		}
	}
	private boolean isWifi(){
		ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A missing Wi-Fi NetworkInfo is treated as disconnected, and a connection still in the
		// CONNECTING state already counts as Wi-Fi.
		NetworkInfo.State currentState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;
		if (currentState.equals(NetworkInfo.State.CONNECTED) || currentState.equals(NetworkInfo.State.CONNECTING)) {
			return true;
		}
		return false;
	}
	
	private void setMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// dp10 sets the side margin deducted from the screen width in getParams; dp140 is the
		// bitmap width above which an image is stretched to its own size.
		dp10 = DensityUtil.dp2px(this, 10);
		dp140 = DensityUtil.dp2px(this, 140);
	}
	
	/**
	 * Both arguments are run through dp2px. If w converts to 1200 px and h to 900 px on a 1080 px
	 * wide screen with dp10 = 30, the available width is 1020, the scale is 0.85, and the result
	 * is 1020 by 765. Narrower sizes are used unchanged.
	 */
	private LinearLayout.LayoutParams getParams(int iw, int ih) {
		int w = DensityUtil.dp2px(this, iw);
		int h = DensityUtil.dp2px(this, ih);
		LinearLayout.LayoutParams params = null;
		if (w > (screenWidth - dp10*2)) {
			float scale = (screenWidth - dp10*2) / (w * 1.0f);
			int width = (int) (w * scale + 0.5f);
			int height = (int) (h * scale + 0.5f);
			params = new LinearLayout.LayoutParams(width, height);
		} else {
			params = new LinearLayout.LayoutParams(w, h);
		}
		// These margins are raw pixels, not converted from dp.
		params.setMargins(0, 10, 0, 10);
		params.gravity = Gravity.CENTER;
		return params;
	}
	/**
	 * 初始化手势识别，右滑关闭页面
	 */
	private void initGesture(ListView listview) {
		detector = new GestureDetector(new GestureDetector.OnGestureListener(){
			@Override
			public boolean onDown(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				// Either event can be null when the gesture started outside what the detector saw.
				if (e1 != null && e2 != null) {
					float diff = e2.getX() - e1.getX();
					// Closes only on a fast horizontal fling that also moved more than 100 px to
					// the right; a leftward fling has a negative diff and is ignored.
					if (Math.abs(velocityX) > 1200 && diff > 100)
						finish();
				}
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}

		});
		listview.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the event to the ListView, so scrolling and item clicks
				// still work while gestures are watched.
				detector.onTouchEvent(event);
				return false;
			}
		});
	}
    /**
     * Holds the activity's data list itself rather than a copy, so changes to data show after
     * notifyDataSetChanged.
     */
    private class CustListAdpter extends BaseAdapter {
        
        /**
         * The type constants double as view-type ids, so every row's getType must return one of 0,
         * 1 or 2 for recycling to stay within getViewTypeCount.
         */
        private static final int FLOOR = 0;
        
        private static final int CONTENT_TEXT = 1;
        
        private static final int CONTENT_IMAGE = 2;
                    
        private static final int TOTAL_TYPE_COUNT = 3;
            
        private LayoutInflater mInflator = null;
        
        private ArrayList<HdintroListEntity> postList = null;
    
        
        public CustListAdpter(ArrayList<HdintroListEntity> data) {
             postList = data;
            mInflator = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
         }
         
        @Override
        public int getCount() {
        	return postList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public int getItemViewType(int position) {
        	return postList.get(position).getType();
        }

        @Override
        public int getViewTypeCount() {
            return TOTAL_TYPE_COUNT;
        }

        @Override
        public HdintroListEntity getItem(int position) {
            return postList.get(position);
        }

        @SuppressWarnings("null")
		@Override
        public View getView(int position,View convertView, ViewGroup parent)
        {
            int type = getItemViewType(position);
            ViewHolder viewHolder;
            final HdintroListEntity entity = getItem(position);
            // Because getViewTypeCount is 3, a recycled convertView always comes from a row of the
            // same type, so its tag holds the views this type needs.
            if(convertView == null)
            {
            	viewHolder = new ViewHolder();
                switch(type)
                {
                    case FLOOR:
                    	convertView = mInflator.inflate(R.layout.hddetail_toper, null);
                    	 Log.e("1111", "1111");
                         viewHolder.post_subject = (TextView) convertView.findViewById(R.id.post_subject);
                         convertView.setTag(viewHolder);
                        break;
                        
                    case CONTENT_TEXT:
                    	 convertView = getLayoutInflater().inflate(R.layout.hddetail_text,null);
                    	 viewHolder.post_content = (LinearLayout) convertView.findViewById(R.id.content_text);
                    	 viewHolder.content_text_layout= (LinearLayout) convertView.findViewById(R.id.content_text_layout);
                    	 convertView.setTag(viewHolder);
                    	 break;
                    
                    case CONTENT_IMAGE:
                    	 convertView = getLayoutInflater().inflate(R.layout.threaddetail_image,null);
                    	viewHolder.post_Image = (ImageView) convertView.findViewById(R.id.content_image);
                    	 Log.e("3333", "3333");
                        convertView.setTag(viewHolder);
                        break;
                    
                    default:
                    	
                        break;
                }
        	
                
            }else{
            	viewHolder = (ViewHolder) convertView.getTag();
            }
            switch(type)
            {
            case FLOOR:
            	 viewHolder.post_subject.setText(entity.getSubject());
            	  Log.e("entity.getSubject()",String.valueOf(entity.getSubject()));
            	  Log.e("888", "8888");
                  break;
            case CONTENT_TEXT:
            	 // Splitting on newline means no piece contains "\n"; empty pieces from blank
            	 // lines are skipped. For example "a\n\nb" yields ["a", "", "b"] and two
            	 // TextViews.
            	 String[] text = entity.getContentText().split("\n");
           	  	 LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
           			   LinearLayout.LayoutParams.WRAP_CONTENT);
           	  	 param.topMargin = 22;
           	  	 param.leftMargin = 10;
           	  	 param.rightMargin = 8;	
           	  	 // A recycled row still holds the previous row's TextViews, so they are removed
           	  	 // before adding new ones.
           	  	 viewHolder.post_content.removeAllViews();
           	  	 for(int i=0; i<text.length; i++) {
           	  		 if(!text[i].equals("\n") && text[i].length() > 0){
           	  			TextView txtTv = new TextView(TakePhotoIntroActivity.this);
           	  			txtTv.setLineSpacing(5.5f, 1.0f);
           	  			txtTv.setTextColor(getResources().getColor(R.color.color_content));
           	 			// Screens wider than 480 px get 20sp text, others 18sp.
           	 			if(screenWidth > 480)
           	 				txtTv.setTextSize(20);
           	 			else 
           	 				txtTv.setTextSize(18);
           	 			txtTv.setText(text[i]);
           	 			// Only the first text row that gets bound adds to mIntroText. The flag is
           	 			// cleared after that row even if all of its lines were blank.
           	 			if(isFirstText){
           	 				mIntroText +=text[i];//取简介
           	 			}
           	 			viewHolder.post_content.addView(txtTv, param);
           	  		 }
           	  	 }
           	  		isFirstText = false;
                break;
            case CONTENT_IMAGE:
            	  Log.e("5555", "5555");
            	  Log.e("entity.getContentImage()",String.valueOf(entity.getContentImage()));
            	  ImageLoaderHolder holder_img =  new ImageLoaderHolder();
            	  if(entity.getContentImage() != null && entity.getContentImage().length() > 0){
            		  viewHolder.post_Image.setTag(position);
            		  // With Wi-Fi at start, the "m120x120" part of the URL becomes "m640x", and
            		  // the cache name gets a "middle" prefix so the two sizes are stored under
            		  // different names.
            		  if(isWifiStart){
            		  	holder_img.setImageUrl(entity.getContentImage().replace("m120x120","m640x"));
            		  	holder_img.setImageName("middle"+FileUtil.getFileFullNameByUrl(entity.getContentImage()));
            		  } else {
            			holder_img.setImageUrl(entity.getContentImage());
            			holder_img.setImageName(FileUtil.getFileFullNameByUrl(entity.getContentImage()));
            		  }
            		  holder_img.setPosition(position);
            		  holder_img.setImageView(viewHolder.post_Image);
            		  holder_img.setPosition(position);
            		  // The placeholder is set before loading so a recycled row does not briefly
            		  // show the previous row's bitmap.
            		  viewHolder.post_Image.setImageResource(R.drawable.default_img);
            		  mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
            			public void onLoad(ImageView imageView, Bitmap bitmap) {
            				if (bitmap != null) {
            					imageView.setImageBitmap(bitmap);
            				} else {
            					imageView.setImageResource(R.drawable.default_img);
            				}
            				imageView.setAdjustViewBounds(false);
        					// Bitmaps wider than dp140 are stretched to a box sized from their
        					// pixel dimensions, which getParams converts as if they were dp and
        					// caps to the screen width; smaller or failed images get a fixed 140
        					// by 140 dp box.
        					if (bitmap != null && bitmap.getWidth() > dp140) {
        						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        						imageView.setLayoutParams(getParams(bitmap.getWidth(), bitmap.getHeight()));
        					} else {
        						imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        						imageView.setLayoutParams(getParams(140, 140));
        					}
            			}
            		});
            		
            	}
            	  convertView.setTag(viewHolder);
            	  break;
            }
         return convertView;
        }
    }
    /**
     * Only the fields for a row's own type are filled; the others stay null.
     */
    public class ViewHolder{
    	public TextView post_subject;
    	public LinearLayout post_content;//说的话
    	public LinearLayout content_text_layout;
    	public ImageView post_Image;
    }

}
