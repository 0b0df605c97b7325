/*
 * Shows a swipeable detail view of photos, starting at the position passed in the intent and
 * reading from a photo list copied out of the calling screen's static list. A pool of count
 * inflated page views is reused by position % count: instantiateItem blanks the pooled view, and
 * setItemView fills it with the picture, avatar, rating and comments of mCommonPhotosList at that
 * position. When the user nears the end of the list, onPageSelected starts GetDataTask or, for
 * fromTag 2, GetMyPhotosTask, and both append to mCommonPhotosList. RateTask, ReplyTask and
 * GetContentsTask update the list, the comment cache contentData and the bound page on the UI
 * thread. The shared fields myPosition, contentsFlag and contentsCouts describe only the selected
 * page and are rewritten by setItemView, onPageSelected and the tasks, so the order of those
 * writes matters.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoader.OnLoadListener;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.Setting;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetFansResponseData;
import com.elrimex.elrimex.communication.data.GetLifePhotoListRequestData;
import com.elrimex.elrimex.communication.data.GetLifePhotoListResponseData;
import com.elrimex.elrimex.communication.data.GetMyPhotoListRequestData;
import com.elrimex.elrimex.communication.data.GetMyPhotoListResponseData;
import com.elrimex.elrimex.communication.data.GetPhotoContentsRequestData;
import com.elrimex.elrimex.communication.data.GetPhotoContentsResponseData;
import com.elrimex.elrimex.communication.data.GetPhotoListRequestData;
import com.elrimex.elrimex.communication.data.GetPhotoListResponseData;
import com.elrimex.elrimex.communication.data.GetPhotoListResponseData.PhotoResponseData;
import com.elrimex.elrimex.communication.data.RatePhotoRequestData;
import com.elrimex.elrimex.communication.data.RatePhotoResponseData;
import com.elrimex.elrimex.communication.data.SendPhotoReviewRequestData;
import com.elrimex.elrimex.communication.data.SendPhotoReviewResponseData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WeCatchPhotoDetail extends BaseFragmentActivity {
	 private PagerAdapter adapter;
	 private TextView descline;
	 private LinearLayout top_back_linl;
	 private Button photo_back;
	 private ImageView mInputAvatar;
	 private TextView mInputButton;
     private int midu=0;
     
     private ImageLoader mImageLoader = new ImageLoader(this);
     GetFansResponseData getFansResponseData;
     private ArrayList<View> pageViews=new ArrayList<View>();
     /**
      * Per-position flags; init fills each list with Counts entries. startTag is set when
      * setItemView binds a position and cleared in destroyItem, so a position is bound again when
      * it comes back into the pager.
      */
     private ArrayList<Boolean> startTag = new ArrayList<Boolean>();
     private ArrayList<Boolean> downTag = new ArrayList<Boolean>();
     /**
      * Indexed by list page number, not by pager position: it becomes true once a GetDataTask for
      * that page has been created.
      */
     private ArrayList<Boolean> pageStartTag =new ArrayList<Boolean>();
     /**
      * Indexed by list page number: it is true when the last GetDataTask for that page got no
      * data, which lets onPageSelected start that page again.
      */
     private ArrayList<Boolean> pageNullValueTag =new ArrayList<Boolean>();
     private EditText mInputText;
     private RelativeLayout inputBar;
     private Boolean finishTag = true;
     /**
      * Pager item count. It starts from the intent (default 10000), becomes 5000 for fromTag 2,
      * and GetMyPhotosTask later sets it to the list size; the adapter's getCount returns it
      * directly.
      */
     int Counts=10000;
     /**
      * Position of the selected page. The first bound page and onPageSelected set it, and
      * RateTask, ReplyTask and GetContentsTask read it to decide which page they act on.
      */
     int myPosition=0;
     private int screenWidth =0;
     private int screenHeight =0;
     boolean  isScrolling=false;
       private int lastValue=-1;
       private boolean isFirst=true;
       private boolean isFirstShowUserName=true;
      /**
       * Key set of the list pages whose photos are already in mCommonPhotosList. onCreate marks
       * pages 1 to requestPage, and GetDataTask adds each page it appends.
       */
      HashMap<Integer, Boolean> nextData =new HashMap<Integer, Boolean>();
      
       /**
        * pid of the selected photo, which RateTask requests send; it is updated on the first bind
        * and on each page selection.
        */
       private String mPid = "";
       private String mDomain = "";
       private ViewPager pager;
       private int startPage=0;
       /**
        * Number of 12-photo list pages implied by Counts; onPageSelected never asks for a page
        * above it.
        */
       private int mTotalPage = 0;
       private List<PhotoResponseData> mCommonPhotosList = new ArrayList<PhotoResponseData>();
       private TextView top_back_text;
       private boolean isFav = false;
       /**
        * Highest list page already appended; the next prefetch asks for requestPage + 1.
        */
       private int requestPage=0;
       /**
        * Row count on the selected page's last loaded comment page. contentsFlag is 1 while only
        * the first page (up to 9 rows) is shown and 2 after a further page was requested. Together
        * they decide whether a reply row fits and whether the load-more button shows.
        */
       private int contentsCouts = 0;
       private int contentsFlag = 1;
       /**
        * 0 hides the input bar and the description line and loads no comments; 1 and 2 load
        * comments, and 1 also routes GetDataTask to the life-photo request.
        */
       private int fromTag=0;//2 为我的随手拍
       private String mFid ="";
       private String from ="";
       private HashMap<Long, Boolean> tidContentsStartTag = new HashMap<Long, Boolean>();
       private HashMap<Long, Boolean> tidContentsValueTag = new HashMap<Long, Boolean>();
      /**
       * Keyed by the created_at cursor sent to GetMyPhotosTask, so each cursor is requested once
       * unless its previous answer was null.
       */
      private HashMap<String, PhotoData> photoTagMap =new HashMap<String, PhotoData>();
       FrameLayout window;      
       /**
        * First page of comments for each photo tid. GetContentsTask stores it on first loads and
        * ReplyTask extends it; setItemView rebuilds the comment rows from it without a request.
        */
       HashMap<Long, GetPhotoContentsResponseData> contentData = new  HashMap<Long, GetPhotoContentsResponseData>();
	   /**
	    * For each position, the last comment page number shown. The load-more button asks for this
	    * number plus one, and destroyItem resets it to 0.
	    */
	   private ArrayList<Integer> contentRequesedPage =new ArrayList<Integer>();
	   private TextView top_text;
	   /**
	    * ReplyTask recomputes contentsFlag and contentsCouts from the row count only while this is
	    * still 0; after the first page change, onPageSelected sets them on every selection.
	    */
	   private int doOnPageListenerTag=0; //0 为未翻页，1 为已翻页
	   private boolean ismyPhoto = false;
	   private String time="";
	   /**
	    * Set by GetMyPhotosTask when a request returns no photos; it stops further fromTag 2
	    * prefetches.
	    */
	   private boolean isDataFinish =false;
    /**
     * Reads the intent extras, copies the caller's photo list, builds the pager through init and
     * wires the input bar. init must run after Counts is final, because it sizes the flag lists
     * with it. setCurrentItem runs only after the adapter is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wecatch_photodetail_layout);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Counts=this.getIntent().getIntExtra("Counts", 10000);
       
        // Whole pages of 12, rounded up: Counts 30 gives 30 / 12 = 2.5, so 3 pages. The value is
        // computed before fromTag 2 replaces Counts with 5000.
        mTotalPage = (int) Math.ceil(Counts / 12f);
       mDomain =this.getIntent().getStringExtra("mDomain");
       pager = (ViewPager) findViewById(R.id.guidePages);
       top_back_text =(TextView) findViewById(R.id.top_back_text);
       from =this.getIntent().getStringExtra("fromAddress");
       top_back_text.setText(from);
       startPage=this.getIntent().getIntExtra("position", 0);
       fromTag =this.getIntent().getIntExtra("fromTag", 0);
       mFid = this.getIntent().getStringExtra("fid");
       // For a non-zero start page the counter and pid are left to onPageSelected, so setItemView
       // does not set them from the first bound page.
       if(startPage!=0){
    	   isFirstShowUserName=false;
       
       }
       // fromTag 2 copies the my-photos list together with its paging cursor time and the
       // ismyPhoto flag; other values copy the general list.
       if(fromTag==2){
    	   if(MyPhotosActivity.commonPhotosList!=null){
    		   mCommonPhotosList.addAll(MyPhotosActivity.commonPhotosList);
    		   ismyPhoto= this.getIntent().getBooleanExtra("ismyPhoto", false);
    		   time =this.getIntent().getStringExtra("time");
    		   Counts=5000;
    	   }

       }else{
    	   if(EasyCatchActivity.commonPhotosList!=null){
    		   mCommonPhotosList.addAll(EasyCatchActivity.commonPhotosList);
       
    	   }
       }

       
       requestPage =this.getIntent().getIntExtra("requestPage", 0);
       // Marks pages 1 to requestPage as already loaded. For example, requestPage 2 puts 1 and 2
       // into nextData, so prefetching starts at page 3.
       for(int i=1;i<=requestPage;i++){
    	   nextData.put(i, true);
       }
       pager.setOnPageChangeListener(listener);
       midu=DensityUtil.dp2px(getApplicationContext(), 47f);
       init();
       window = (FrameLayout) findViewById(R.id.frameLayout);
       
       inputBar= (RelativeLayout) findViewById(R.id.photo_input_bar);
       // Without fromTag the screen is view-only: there is no input bar here, no description line
       // in instantiateItem and no comment loading in setItemView.
       if(fromTag==0){
    	   inputBar.setVisibility(View.GONE);
       }
       mInputText =(EditText) findViewById(R.id.input_text);
       top_back_linl=(LinearLayout) findViewById(R.id.top_back_linl);
       mInputButton = (TextView) findViewById(R.id.input_button);
       
      mInputButton.setOnClickListener(new OnClickListener(){
    	  
			@Override
			public void onClick(View v) {
				// A user id of 0 means the user is not logged in, and the tap opens LoginActivity
				// instead of sending.
				if(BaseFragmentActivity.mApplication.mAppContent.getUserId() == 0) {
		            Intent intent = new Intent(WeCatchPhotoDetail.this, LoginActivity.class);
		            startActivity(intent);
		            return;
		        }
				String msg = mInputText.getText().toString().trim();
				// Length is counted in bytes of the platform default charset, not in characters.
				// With UTF-8, "abc" (3 bytes) is refused while two CJK characters (6 bytes) pass.
				if(msg.getBytes().length < 4) {
					new AlertDialog.Builder(WeCatchPhotoDetail.this)
				        .setTitle(R.string.app_name)
				        .setMessage("内容少于两个字，再说点吧")
				        .setNegativeButton(getResources().getText(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which)
				            {
				                dialog.dismiss();
				            }
				        })
				        .show();
					return;
				}
				// ReplyTask reads mCommonPhotosList at this position on its worker thread, so it
				// is started only when that position has data.
				if(myPosition<mCommonPhotosList.size()){
				 new ReplyTask(myPosition).execute(msg);
				}

				
			}
			  
      });
     
      mInputAvatar =(ImageView) findViewById(R.id.input_image);
      
      // The logged-in user's own avatar is loaded only when the account has one.
      if(mApplication.mAppContent.getAvatar() != null && mApplication.mAppContent.getAvatar().length() > 0) {
          ImageLoaderHolder holder_img = new ImageLoaderHolder();
          String fileName = FileUtil.getFileFullNameByUrl(mApplication.mAppContent.getAvatar());
          holder_img.setImageUrl(mApplication.mAppContent.getAvatar());
          holder_img.setImageName(fileName);
          holder_img.setImageView(mInputAvatar);
          mImageLoader.loadImage(holder_img, new OnLoadListener(){
              @Override
              public void onLoad(ImageView imageView, Bitmap bitmap)
              {
                  if(bitmap != null){
                      imageView.setImageBitmap(bitmap);}
              }}, 6);
    }
      mInputAvatar.setOnClickListener(new OnClickListener() {

	        @Override
	        public void onClick(View arg0) {
	        	if(BaseFragmentActivity.mApplication.mAppContent.getUserId() == 0) {

	        		// Reuses this activity's own intent, with its extras, retargeted to
	        		// LoginActivity; the rating taps below do the same.
	        		Intent intent = getIntent();
						intent.setClass(WeCatchPhotoDetail.this, com.elrimex.elrimex.activity.LoginActivity.class);
						startActivity(intent);
	        	}
	        }
	    });
      photo_back =(Button) findViewById(R.id.top_back);
      photo_back.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			finish();
			
		}
	});
      top_back_linl.setOnClickListener(new OnClickListener() {
  		@Override
  		public void onClick(View arg0) {
  			finish();
  			
  		}
  	});
      top_text =(TextView) findViewById(R.id.top_text);
      mInputText.setOnFocusChangeListener(new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus with empty text hides the send button and restores the hint; gaining
            // focus always shows the button.
            if(!hasFocus) {
                if(mInputText.getText().length() == 0) {
                	mInputText.setHint(R.string.reply_hint);   
                	mInputButton.setVisibility(View.GONE);
                }
            }
            else {
            	mInputButton.setVisibility(View.VISIBLE);
            }
        }
    }); 
      pager.setCurrentItem(startPage);
      // The save hint overlay appears at most once, because showDerectPic clears the flag.
      if(mApplication.mAppContent.isFirstShowSave){
    	  showDerectPic();
      }
    }

    //初始化页面视图和适配器
    private void init(){
        // pageViews is cleared so the pool holds exactly count views; the flag lists are only
        // appended to.
        pageViews.clear();
        //预先部署count个视图
       for(int i=0;i<count;i++){
    	   pageViews.add(setView(i));
       }
        //根据总数为每个视图设置一个初始状态到list
        for(int i=0;i<Counts;i++){
        	 startTag.add(i, false);
        	 downTag.add(i, false);
        	 pageStartTag.add(i, false);
        	 pageNullValueTag.add(i, false);
        	 contentRequesedPage.add(i, 0);
        }
        // The adapter keys each page by its Integer position. Pooled view i serves positions i,
        // i+count, i+2*count and so on; for example, position 7 uses view 2 when count is 5.
        adapter=new PagerAdapter() {
        	@Override
            public void setPrimaryItem(View container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
            }
            @Override
            public boolean isViewFromObject(View view, Object object) {
            	// instantiateItem returns the position itself, so the key maps back to its pooled
            	// view with the same modulo.
            	int pos=(Integer)object%count;
                return view==pageViews.get(pos);
            }
            
            @Override
            public int getCount() {
                  return Counts;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
            	// Detaches the pooled view and clears the position's bound flag and comment page,
            	// so the next instantiateItem for that position runs setItemView again from
            	// comment page 1.
            	int pos=position%count;
                  ((ViewGroup)container).removeView(pageViews.get(pos));
                  downTag.set(position, false);
                  startTag.set(position, false);
                  contentRequesedPage.set(position, 0);
                  
            }

            @Override
            public void finishUpdate(View container) {

            }

            @Override
            public Object instantiateItem(View container, int position) {
            	      // Every widget of the pooled view is blanked first, because it may still
            	      // show the photo of the position that used it before.
            	      int pos=position%count;
            	      View pageView = pageViews.get(pos);
            	      ScrollView scrollView =(ScrollView) pageViews.get(pos).findViewById(R.id.scrollView1);
            	      ImageView imageView1=(ImageView) pageViews.get(pos).findViewById(R.id.imageView1);
                      // The image is reset to fill its parent before setItemView applies the
                      // photo's own size.
                      imageView1.setLayoutParams( new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
                      TextView textView =(TextView) pageViews.get(pos).findViewById(R.id.desc);
                      textView.setText("");
                      TextView userName =(TextView) pageViews.get(pos).findViewById(R.id.userName);
                 	         userName.setText("");
                  TextView creatTime=(TextView) pageViews.get(pos).findViewById(R.id.creatTime);
                   // descline is a field that is re-pointed at each page as it is created.
                   descline=(TextView) pageViews.get(pos).findViewById(R.id.descline);
                   if(fromTag==0){
                	   descline.setVisibility(View.GONE);
                   }
                        creatTime.setText("");
             		      ImageView advar =(ImageView) pageViews.get(pos).findViewById(R.id.advar);
             		      final Button button=(Button) pageViews.get(pos).findViewById(R.id.button1);
             		      button.setVisibility(View.GONE);
             		      
             		      LinearLayout contentLin=(LinearLayout) pageViews.get(pos).findViewById(R.id.contentLin);
             		      contentLin.removeAllViews();
             		     final TextView favNumb=(TextView) pageViews.get(pos).findViewById(R.id.favNumb);
             		     favNumb.setText(""); 
             		      final ImageView addView =(ImageView) pageViews.get(pos).findViewById(R.id.addView);
             		     addView.setVisibility(View.GONE);
             		     LinearLayout layout =(LinearLayout) pageViews.get(pos).findViewById(R.id.outLinearLayout);
             		 
             		   	imageView1.setImageResource(R.color.color_wecatch_default);
             		 // Creating any page hides the send button and the keyboard and takes focus
             		 // off the input.
             		 mInputButton.setVisibility(View.GONE);
             		 mInputText.clearFocus();
 				    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
 				    imm.hideSoftInputFromWindow(mInputText.getWindowToken(),0);  
                      // The very first page instantiated becomes myPosition. Later pages are bound
                      // only if startTag says they have not been bound since their last
                      // destroyItem. Positions past the end of mCommonPhotosList stay blank.
                      if(isFirst&&finishTag){
                   	   isFirst=false;
                     	  myPosition =position;
                          Log.e("isFirst===", position+"");
                 		  if(position<mCommonPhotosList.size()){
                          		  setItemView(position);
                          	  }
                                               	
                      }else if((!startTag.get(position))&&finishTag) {
                          if(position<mCommonPhotosList.size()){
                        	  setItemView(position);  
                        	 
                          }
                      
                      }
                      
                     
                  //把页面添加到ViewPage
                  ((ViewGroup)container).addView(pageView);
	              // This Integer position is the page key that isViewFromObject decodes.
	              return position;
            }

            @Override
            public void restoreState(Parcelable state, ClassLoader loader) {
            }

            @Override
            public Parcelable saveState() {
                  return null;
            }

            @Override
            public void startUpdate(View container) {

            }

      };
      pager.setAdapter(adapter);
    }
    
    private View setView(int index){
  	    ViewPagerHolder holder = new ViewPagerHolder();
			View convertView =
				getLayoutInflater().inflate(R.layout.wecatch_viewpage_item,
						null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
    	return convertView;
    	
    }
    /**
     * Fills the pooled view for position with that photo's data and wires its buttons; callers
     * have checked position < mCommonPhotosList.size(). It first resets the shared comment
     * counters contentsFlag and contentsCouts to first-page mode.
     */
    private void setItemView(final int position){
    	contentsCouts =0;//归为初始值
    	contentsFlag =1;
    	startTag.set(position, true);
    	final int pos = position% count;
    	// button1 and addButton are the same load-more view, found twice by the same id.
    	final Button button1 = (Button) pageViews.get(pos).findViewById(R.id.button1);
    	final LinearLayout addViewsLine =(LinearLayout) pageViews.get(pos).findViewById(R.id.contentLin);
    	final Button addButton=(Button) pageViews.get(pos).findViewById(R.id.button1);
  	    // Load more asks for the page after the last one shown for this position and switches the
  	    // shared counters to later-page mode, which allows 10 rows per page.
  	    button1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				contentsFlag=2;
				new GetContentsTask(addButton, position, addViewsLine, 2).execute(contentRequesedPage.get(position)+1);
				
			}
		});
  	  final ImageView imageView1 =(ImageView) pageViews.get(pos).findViewById(R.id.imageView1);
  	  final ImageView advar =(ImageView) pageViews.get(pos).findViewById(R.id.advar);
  	  final TextView favNumb=(TextView) pageViews.get(pos).findViewById(R.id.favNumb);
  	  final ImageView addPic =(ImageView) pageViews.get(pos).findViewById(R.id.addView);
  	  RelativeLayout favRel=(RelativeLayout) pageViews.get(pos).findViewById(R.id.favRel);
  	  RelativeLayout favOutRel=(RelativeLayout) pageViews.get(pos).findViewById(R.id.favOutRel);
	  // The rate count is captured when the page is bound. isRate is read from the list on
	  // each tap.
	  int currentNumb=mCommonPhotosList.get(position).getRateCount();
	  final int isRate=mCommonPhotosList.get(position).getIsRate();
  	  final int  currentNumb1=currentNumb;
	  // Counts above 9999 show 9999 with the addView icon visible; for example, 12000 shows 9999.
	  if(currentNumb>9999){
	  	addPic.setVisibility(View.VISIBLE);
	  	 favNumb.setText("9999");
	  }else{
		 addPic.setVisibility(View.GONE);
		 favNumb.setText(""+mCommonPhotosList.get(position).getRateCount());
	  }
	  // Both rating areas apply the same rules: log in first, and no rating of one's own photo.
	  // RateTask marks the list entry rated on success, which is what blocks a second tap.
	  favRel.setOnClickListener(new OnClickListener() {
	
		@Override
		public void onClick(View v) {
			if(mApplication.mAppContent.getUserId() != 0) {
				if(mApplication.mAppContent.getUserId() == mCommonPhotosList.get(position).getUid()) {
					Toast.makeText(WeCatchPhotoDetail.this, "不能给自己评分", Toast.LENGTH_SHORT).show();
				} else {
					if(mCommonPhotosList.get(position).getIsRate()==0){
					    new RateTask(favNumb,addPic,currentNumb1).execute();
					}else{
						 Toast.makeText(WeCatchPhotoDetail.this, "你已经评过分了哦", Toast.LENGTH_SHORT).show();	
					}
				}
			}
			else {
	            Intent intent = getIntent();
				intent.setClass(WeCatchPhotoDetail.this, com.elrimex.elrimex.activity.LoginActivity.class);
				startActivity(intent);
			}
		
		}
	});
	  favOutRel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mApplication.mAppContent.getUserId() != 0) {
					if(mApplication.mAppContent.getUserId() == mCommonPhotosList.get(position).getUid()) {
						Toast.makeText(WeCatchPhotoDetail.this, "不能给自己评分", Toast.LENGTH_SHORT).show();
					} else {
						if(mCommonPhotosList.get(position).getIsRate()==0){
							new RateTask(favNumb,addPic,currentNumb1).execute();
						}else{
							 Toast.makeText(WeCatchPhotoDetail.this, "你已经评过分了哦", Toast.LENGTH_SHORT).show();	
						}
					}
				}
				else {
		            Intent intent = getIntent();
					intent.setClass(WeCatchPhotoDetail.this, com.elrimex.elrimex.activity.LoginActivity.class);
					startActivity(intent);
				}
			
			}
		});
	  final TextView userName =(TextView) pageViews.get(pos).findViewById(R.id.userName);
	  
      // Cache file names are derived from the picture URLs and looked up under
      // Setting.PICTURE_PATH.
      String middle =FileUtil.getFileFullNameByUrl(mCommonPhotosList.get(position).getMiddle_picUrl());
      String small =FileUtil.getFileFullNameByUrl(mCommonPhotosList.get(position).getSmall_picUrl());
      
      final File middleFile =new File(Setting.PICTURE_PATH, middle);
      userName.setText(mCommonPhotosList.get(position).getUserName());
      // The avatar and the user name open the poster's home page, except on the logged-in user's
      // own photos.
      advar.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(mCommonPhotosList!=null && position < mCommonPhotosList.size()) {
	            if(BaseFragmentActivity.mApplication.mAppContent.getUserId() != mCommonPhotosList.get(position).getUid()) {
					Intent my_peel_intent = new Intent(WeCatchPhotoDetail.this, HisHomeActivity.class);
					my_peel_intent.putExtra("hisUid", mCommonPhotosList.get(position).getUid());
					my_peel_intent.putExtra("hisUserName", mCommonPhotosList.get(position).getUserName());
					my_peel_intent.putExtra("className", "WeCatchPhotoDetail");
		            startActivity(my_peel_intent);
		            WeCatchPhotoDetail.this.overridePendingTransition(R.anim.post_push_up,
		                    R.anim.post_push);
				    
	            }	
			}   
        
		}
	});
      userName.setOnClickListener(new OnClickListener() {
      	
			@Override
			public void onClick(View v) {
				if(mCommonPhotosList!=null && position < mCommonPhotosList.size()) {
		            if(BaseFragmentActivity.mApplication.mAppContent.getUserId() != mCommonPhotosList.get(position).getUid()) {
						Intent my_peel_intent = new Intent(WeCatchPhotoDetail.this, HisHomeActivity.class);
						my_peel_intent.putExtra("hisUid", mCommonPhotosList.get(position).getUid());
						my_peel_intent.putExtra("hisUserName", mCommonPhotosList.get(position).getUserName());
						my_peel_intent.putExtra("className", "WeCatchPhotoDetail");
			            startActivity(my_peel_intent);
			            WeCatchPhotoDetail.this.overridePendingTransition(R.anim.post_push_up,
			                    R.anim.post_push);
					    
		            }	
				}   
        
  		}
  	});
      // Only the first bound page at start position 0 sets pid and the counter here, for example
      // "1/10000"; onPageSelected handles every later change. For my photos the counter divides by
      // the list size instead of Counts.
      if(isFirstShowUserName){
    	StatService.onEvent(WeCatchPhotoDetail.this, "随手拍图片详情页", "pass", 1);
		mPid = mCommonPhotosList.get(position).getPid();
		if(fromTag!=2){
		top_text.setText((myPosition+1)+"/"+Counts);
		}else{
		top_text.setText((myPosition+1)+"/"+mCommonPhotosList.size());	
		}
		isFirstShowUserName=false;
      }
      final TextView creatTime =(TextView) pageViews.get(pos).findViewById(R.id.creatTime);
      creatTime.setText(DateUtil.createTimeToNow(mCommonPhotosList.get(position).getCreated_at()));
      TextView desc =(TextView) pageViews.get(pos).findViewById(R.id.desc);
      desc.setText(mCommonPhotosList.get(position).getDesc());
      final ScrollView scrollView =(ScrollView) pageViews.get(pos).findViewById(R.id.scrollView1);
      // Pooled views keep their scroll offset, so each bind scrolls back to the top.
      scrollView.scrollTo(0, 0);
     // Type 1 lets downPic paint the default colour while loading. Type 2 means a cached small
     // picture is already shown and must stay until the middle picture arrives.
     int type = 1;
      imageView1.setOnClickListener(new OnClickListener() {
  	@Override
  	public void onClick(View v) {
  		Intent picIntent=new Intent(WeCatchPhotoDetail.this,ImageActivity.class);
  		picIntent.putExtra("imgUrL", mCommonPhotosList.get(position).getSmall_picUrl());
  		picIntent.putExtra("imgUrLBig", mCommonPhotosList.get(position).getMiddle_picUrl());
  		picIntent.putExtra("fromTag", 1);
  		WeCatchPhotoDetail.this.startActivity(picIntent);
  		WeCatchPhotoDetail.this.overridePendingTransition(android.R.anim.fade_in,
				  android.R.anim.fade_out);
  		
  	}
  });
      
      ImageLoaderHolder holder_img = new ImageLoaderHolder();
		
		String fileName = FileUtil.getFileFullNameByUrl(mCommonPhotosList.get(position).getAvatar());
		holder_img.setPosition(position);
		holder_img.setImageUrl(mCommonPhotosList.get(position).getAvatar());
		holder_img.setImageName(fileName);
		holder_img.setImageView(advar);
		mImageLoader.loadImage(holder_img, new OnLoadListener() {

				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if(bitmap!=null){
					     imageView.setImageBitmap(bitmap);
					}else {
						  imageView.setImageResource(R.drawable.default_avatar);
					}
				  }
		       }, 6);
      // A cached middle picture is sized from the photo's stated width and height and handed to
      // downPic, which loads it through the image loader.
      if(middleFile.exists()){
    	  imageView1.setScaleType(ScaleType.FIT_XY);
    	  imageView1.setLayoutParams(getParams(mCommonPhotosList.get(position).getPicwidth(),mCommonPhotosList.get(position).getPicHeight()));
    	  downPic(position, imageView1,type);
      }else{ 
    	  // Otherwise a non-empty cached small picture is shown at once, sized by its own pixels.
    	  // The layout is then reset to the photo's stated size before the middle picture is
    	  // fetched.
    	  File file =new File(Setting.PICTURE_PATH, small);
    	  if(file.exists() && file.length() > 0) {
    		 Drawable drawable = Drawable.createFromPath(file.getPath());
             imageView1.setScaleType(ScaleType.FIT_XY);
             imageView1.setLayoutParams(getParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
             imageView1.setImageDrawable(drawable);
             type=2;
    	  }
          imageView1.setScaleType(ScaleType.FIT_XY);
          imageView1.setLayoutParams(getParams(mCommonPhotosList.get(position).getPicwidth(),mCommonPhotosList.get(position).getPicHeight()));
    	  downPic(position, imageView1,type);
       }
	//加载评论内容
      if(fromTag==1||fromTag==2){
    	  if(contentData.containsKey(mCommonPhotosList.get(position).getTid())){
    		  GetPhotoContentsResponseData  responseData =contentData.get(mCommonPhotosList.get(position).getTid());
    		  for(int index = 0; index < responseData.getReturnList().size(); index++) {
				final int itemIndex = index;
					View views = getLayoutInflater().inflate(
									R.layout.content_layout_item, null);

					TextView textview1 = (TextView) views
							.findViewById(R.id.textView1);
					textview1.setText(responseData.getReturnList()
							.get(itemIndex).getUserName());
					TextView textview2 = (TextView) views
							.findViewById(R.id.textView2);
					textview2.setText(DateUtil.createTimeToNow(responseData
							.getReturnList().get(itemIndex).getCreatedAt()));
					TextView textview3 = (TextView) views
							.findViewById(R.id.textView3);
					textview3.setText(responseData.getReturnList()
							.get(itemIndex).getMessage());
					// The divider line is hidden above the first row only.
					if(index==0){
						views.findViewById(R.id.contentLine).setVisibility(View.GONE);
					}else{
						views.findViewById(R.id.contentLine).setVisibility(View.VISIBLE);
					}
                    
					// Drawing from the cache counts as comment page 1 loaded, so load more asks
					// for page 2.
					contentRequesedPage.set(position, 1);
					addViewsLine.addView(views);
					
			  }
    		  contentsCouts=responseData.getReturnList().size();
    		  // contentsFlag was reset to 1 at the top of this method, so the first-page rule
    		  // applies here: 9 or more cached rows show the load-more button. For example, 10
    		  // rows show it and 8 rows hide it.
    		  if(contentsFlag==1){
    			  if(responseData.getReturnList().size()>=9){
    				  addButton.setVisibility(View.VISIBLE);
    			  }else{
       				  addButton.setVisibility(View.GONE);
       			  }
    		  }else{
    			  if(responseData.getReturnList().size()>=10){
    				  addButton.setVisibility(View.VISIBLE);
    			  }else{
    				  addButton.setVisibility(View.GONE); 
    			  }
    		  }
    		  
    	  }else{
    		  if(position<mCommonPhotosList.size()){
    			  new GetContentsTask(addButton, position, addViewsLine, 1).execute(1);
    		  }
    	  }
      }
      
	  downTag.set(position, true);
    }
    /**
     * Loads the middle picture into imageView1, painting the default colour first unless type is
     * 2. When the showhometype extra is false, the loaded bitmap's own size replaces the layout
     * size; otherwise the size set by setItemView stays. A failed load shows the default colour.
     */
    private void downPic(final int position,final ImageView imageView1,int type){
    	ImageLoaderHolder holder = new ImageLoaderHolder();
    	holder.setImageUrl(mCommonPhotosList.get(position).getMiddle_picUrl());
    	holder.setImageName(FileUtil.getFileFullNameByUrl(mCommonPhotosList.get(position).getMiddle_picUrl()));
    	holder.setImageView(imageView1);
    	if(type!=2){
    		imageView1.setImageResource(R.color.color_wecatch_default);
    	}
        mImageLoader.loadImage(holder, new ImageLoader.OnLoadListener() {

            @Override
            public void onLoad(ImageView imageView, Bitmap bitmap) {
                if(bitmap != null) {
                	if(!getIntent().getBooleanExtra("showhometype", true)){
                		imageView.setLayoutParams(getParams(bitmap.getWidth(), bitmap.getHeight()));
                	}
                	 imageView.setImageBitmap(bitmap);
                }
            	else {
                     imageView.setImageResource(R.color.color_wecatch_default);
                }

            }

        }); 	
    }
    
    /**
     * Scales an image to the full screen width while keeping its aspect ratio. Both sides go
     * through DensityUtil.dp2px and are then multiplied by a = screenWidth / w and rounded. For
     * example, if dp2px gives w 900 and h 1200 on a 1080-pixel-wide screen, a is 1.2 and the
     * result is 1080 by 1440, centred.
     */
    private  LinearLayout.LayoutParams getParams(int imageWidth, int imageHeight)
    {
        int width;
        int height;
        int w = DensityUtil.dp2px(this, imageWidth);
        int h = DensityUtil.dp2px(this, imageHeight);
        float a =screenWidth/(w*1.0f);
        width = (int)(w*a+0.5f);  
        height = (int)(h*a+0.5f);
        LinearLayout.LayoutParams  param = new LinearLayout.LayoutParams(width,height);
        param.gravity = Gravity.CENTER;
        return param;
    }
    public void onResume() {
        // The loader's setESystime runs before super.onResume each time the screen comes back.
        mImageLoader.setESystime();
        super.onResume();
    }
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 for request 1 with a non-empty builder extra is used: the text is
		// appended to the input, the cursor moves to the end and the send button shows.
		if(requestCode == 1 && resultCode == 1) {
			if(data != null && data.getStringExtra("builder") != null && data.getStringExtra("builder").length() > 0) {
				mInputText.append(data.getStringExtra("builder"));
				mInputText.setSelection(mInputText.length());
				mInputText.setVisibility(View.VISIBLE);
				mInputButton.setVisibility(View.VISIBLE);
				
			}
		}
	}

   

   /**
    * Adds a full-size overlay holding the wecatch_show_save picture on top of the frame layout; a
    * tap anywhere on it removes it. The first-show flag is cleared as soon as the overlay is
    * built.
    */
   private void showDerectPic(){
		Rect frame =  new Rect();
		 getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		 WindowManager.LayoutParams params=new WindowManager.LayoutParams();
		 params.width=WindowManager.LayoutParams.FILL_PARENT;
		 params.height=WindowManager.LayoutParams.FILL_PARENT;
         params.gravity=Gravity.CENTER_HORIZONTAL;
		 getWindowManager().getDefaultDisplay().getHeight();
		 getWindowManager().getDefaultDisplay().getWidth();
		 final RelativeLayout relativeLayout =new RelativeLayout(this);
		 window.addView(relativeLayout, params);
		 
		 LayoutParams paramsimage=new  LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		 ImageView imageView =new ImageView(this);
		 imageView.setBackgroundResource(R.drawable.wecatch_show_save);
		 BaseFragmentActivity.mApplication.mAppContent.setIsFirstShowSave(false);
		 imageView.setScaleType(ScaleType.CENTER_INSIDE);
		 imageView.setLayoutParams(paramsimage);
		 relativeLayout.addView(imageView);
		 relativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			     window.removeView(relativeLayout);
				
			}
		});
		 
		 
		 
	}
   //设置好默认的为count个对象
    int count=5;
    //赞
    private class RateTask extends AsyncTask<Void, Void, Integer> {
    	TextView rateFavNumb;
    	ImageView rateAddPic ;
    	int rateCurrentNumb;
    	/**
    	 * ratePosition is captured when the task is created, while doInBackground reads myPosition
    	 * again when it runs. The request uses myPosition and the list update uses ratePosition.
    	 */
    	int ratePosition = myPosition;
      /**
       * currentNumb is the rate count captured at bind time; on success the shown count becomes
       * that value plus one.
       */
      public RateTask(TextView favNumb,ImageView addPic,int currentNumb){
    	  rateFavNumb = favNumb;
    	  rateAddPic = addPic;
    	  rateCurrentNumb = currentNumb;
      }
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Integer doInBackground(Void... params) {
        	if(myPosition < mCommonPhotosList.size()) {
            ApiAccessor jsonAccessor = new ApiAccessor(WeCatchPhotoDetail.this, 1);
            RatePhotoRequestData req = new RatePhotoRequestData();
            req.setDomain(mDomain);
            req.setPid(mPid);
            req.setTid(mCommonPhotosList.get(myPosition).getTid());
            // The fid sent depends on the source. My photos, and lists where showhometype is
            // false, use the photo's own fid. Other sources use the fid extra when it is non-empty
            // and send none otherwise.
            if(fromTag!=2){
            	if(getIntent().getBooleanExtra("showhometype", true) == false){
            		req.setFid(mCommonPhotosList.get(myPosition).getFid());	
            	}else{
            		if(mFid != null && mFid.length()>0 ) {
            		   req.setFid(mFid);
            	   }
            	}
            }else{
            	req.setFid(mCommonPhotosList.get(myPosition).getFid());
            }
            
            RatePhotoResponseData responseData = (RatePhotoResponseData) jsonAccessor.execute(req);
              // Any non-null response counts as success; its content is not inspected.
              if(responseData != null) {
                return 1;
            }
        	}	
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // On success the displayed count keeps the 9999 cap, so 9999 + 1 shows 9999 with the
            // icon. The list entry is marked rated with the new count, so rebinding and later taps
            // see it.
            if(result != 0) {
            	if(rateCurrentNumb+1<=9999){
            		 rateAddPic.setVisibility(View.GONE);
            		 rateFavNumb.setText(""+(rateCurrentNumb+1));
            	}else{
            		rateAddPic.setVisibility(View.VISIBLE);
            		rateFavNumb.setText("9999");
            	}
            	mCommonPhotosList.get(ratePosition).setIsRate(1);
            	mCommonPhotosList.get(ratePosition).setRateCount(rateCurrentNumb+1);
            }
        }
    }
    //回复
    private class ReplyTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog progressDialog;
        String message = "";
        /**
         * The position is captured at send time, so the reply goes to the photo that was selected
         * when the button was tapped, even if the user pages away.
         */
        int replyPosition=0;
        public ReplyTask(int myPosition){
        	replyPosition=myPosition;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(WeCatchPhotoDetail.this, getText(R.string.app_name), getText(R.string.dialog_sending));
            // The send button is disabled until onPostExecute, so it can't be tapped again while
            // this request runs.
            mInputButton.setClickable(false);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            message = params[0];
            ApiAccessor accessor = new ApiAccessor(WeCatchPhotoDetail.this, 1);
            SendPhotoReviewRequestData requestData = new SendPhotoReviewRequestData();
            requestData.setFid(mFid);
            requestData.setTid(mCommonPhotosList.get(replyPosition).getTid());
            requestData.setContent(params[0]);
            requestData.setSource(1);
            requestData.setDomain(mDomain);
            SendPhotoReviewResponseData replyResponseData = (SendPhotoReviewResponseData) accessor.execute(requestData);
            // A null response means failure; nothing else is checked.
            if(replyResponseData == null) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
        	// The dialog and the button are restored whatever the result.
        	progressDialog.dismiss();
        	mInputButton.setClickable(true);
            if(result) {
            	// Before any page change, the shared counters are recomputed from the replied
            	// page's row count. Up to 9 rows is first-page mode; above that, (rows - 9) % 10
            	// rows sit on the last later page. For example, 23 rows gives (23 - 9) % 10 = 4.
            	if(doOnPageListenerTag==0){
            	LinearLayout addViews =(LinearLayout) pageViews.get(replyPosition % count).findViewById(R.id.contentLin);
            	int contentViews =addViews.getChildCount();
            	if(contentViews<=9){
            		contentsFlag=1;
            		contentsCouts = contentViews;
            	}else{
            		contentsFlag=2;
            		contentsCouts =(contentViews-9)%10;
            	}
            	}
            	mInputText.setText("");
            	mInputText.clearFocus();
            	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            	imm.hideSoftInputFromWindow(mInputText.getWindowToken(),0);
            	
                // The new row is added only if the current comment page has room: fewer than 9
                // rows in first-page mode, fewer than 10 afterwards. When the page is full, the
                // reply can only be seen through load more.
                if((contentsFlag==1&&contentsCouts+1<=9)||(contentsFlag==2&&contentsCouts+1<=10)){
                		View views = getLayoutInflater().inflate(
    							R.layout.content_layout_item, null);
    					TextView textview1 = (TextView) views
    							.findViewById(R.id.textView1);
    					textview1.setText(BaseFragmentActivity.mApplication.mAppContent.getUsername());
    					TextView textview2 = (TextView) views
    							.findViewById(R.id.textView2);
    					// The local time is formatted to a date-time pattern and passed through
    					// DateUtil.createTimeToNow, as the server times are.
    					SimpleDateFormat   df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");     
    					textview2.setText(DateUtil.createTimeToNow(df.format(new Date())));
    					TextView textview3 = (TextView) views
    							.findViewById(R.id.textView3);
    					textview3.setText(message);
    					// The divider is hidden only when this row is the first of the first page.
    					if(contentsFlag==1&&contentsCouts==0){
    						views.findViewById(R.id.contentLine).setVisibility(View.GONE);
    					}else{
    						views.findViewById(R.id.contentLine).setVisibility(View.VISIBLE);
    					}
    					// The reply is also appended to the cached first page, so a later rebind
    					// from contentData shows it.
    					if(contentData.containsKey(mCommonPhotosList.get(replyPosition).getTid())){
    						GetPhotoContentsResponseData addDataRes =contentData.get(mCommonPhotosList.get(replyPosition).getTid());
    						GetPhotoContentsResponseData.PhotoCotentsResponseData  photoCotentsResponseData = addDataRes.new PhotoCotentsResponseData();
    						photoCotentsResponseData.setCreatedAt(df.format(new Date()));
    						photoCotentsResponseData.setMessage(message);
    						photoCotentsResponseData.setPid("");
    						photoCotentsResponseData.setTid(mCommonPhotosList.get(replyPosition).getTid());
    						photoCotentsResponseData.setUid(BaseFragmentActivity.mApplication.mAppContent.getUserId()+"");
    						photoCotentsResponseData.setUserName(BaseFragmentActivity.mApplication.mAppContent.getUsername());
    						addDataRes.getReturnList().add(photoCotentsResponseData);
    					}
    					// Rows are drawn only into pages within one position of the selection,
    					// because a position further away may share its pooled view with another
    					// position.
    					if(Math.abs(replyPosition - myPosition) < 2) {
    						 int pos = replyPosition % count;
    						LinearLayout addViewsLine =(LinearLayout) pageViews.get(pos).findViewById(R.id.contentLin);
    						addViewsLine.addView(views);
    						++contentsCouts;
    					}
                }
                    
                    	// After a row is added, a page that is now full shows the load-more
                    	// button; for example, the 9th row in first-page mode does this.
                    	if(Math.abs(replyPosition - myPosition) < 2) {
                    	if((contentsFlag==1&&contentsCouts>=9)||(contentsFlag==2&&contentsCouts>=10)){
                    	int pos = replyPosition % count;
    					Button addButton=(Button) pageViews.get(pos).findViewById(R.id.button1);
    					addButton.setVisibility(View.VISIBLE);
                    	}
                    }
            

       	        Toast.makeText(WeCatchPhotoDetail.this, "评论成功，威望+1", Toast.LENGTH_SHORT).show();
            }
            	
        }

		
    }
    
    
    /**
     * Fetches one 10-row page of comments for the photo at addLinePosition, appends the rows to
     * the given comment layout, then decides whether to show the load-more button.
     */
    private class GetContentsTask extends AsyncTask<Integer, Void, String> {
    	       private int reqPage = 0;
               private int  requestTag =1 ;//1 为首次加载， 2为手动点击
               private LinearLayout addViewsLine ;	
               private Button myAddBtn;
               private int addLinePosition = 0;
               GetPhotoContentsResponseData responseData;
    	       public GetContentsTask(Button button,int position,LinearLayout addViewsLines,int tag){
    	    	   this.myAddBtn = button;
    	    	   // The load-more button is disabled until onPostExecute re-enables it, whether
    	    	   // or not the request succeeds.
    	    	   button.setClickable(false);
    	    	   this.addLinePosition = position;
    	    	   this.addViewsLine = addViewsLines;
    	    	   this.requestTag = tag;
    	       }
    	
               @Override
    		   protected String doInBackground(Integer... params) {
                   ApiAccessor jsonAccessor = new ApiAccessor(WeCatchPhotoDetail.this, 1);
                   GetPhotoContentsRequestData req = new GetPhotoContentsRequestData();
                   req.setDomain(mDomain);
                   req.setTid(mCommonPhotosList.get(addLinePosition).getTid());
                   req.setPage(params[0]);
                   req.setPageSize(10);
                   reqPage = params[0];
                   responseData = (GetPhotoContentsResponseData) jsonAccessor.execute(req);
                   // The row count is returned as text; null marks a failed request and skips all
                   // drawing.
                   if(responseData != null ) {
                 	  return String.valueOf(responseData.getReturnList().size());
                   }
                   return null;
                   
    		}
               
    		protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if(result!=null){
				// Only first loads in first-page mode are cached by tid; later pages are drawn but
				// not stored.
				if(contentsFlag==1&&requestTag!=2){
					if(mCommonPhotosList!=null&&mCommonPhotosList.size()>addLinePosition){
						contentData.put(mCommonPhotosList.get(addLinePosition).getTid(), responseData);
					}
				}
				// contentsCouts becomes this page's row count, which is the last-loaded-page count
				// that ReplyTask uses.
				contentsCouts =Integer.valueOf(result);
				// Rows are drawn only if the position is still within one of the selection.
				if((Math.abs(addLinePosition-myPosition)<2)){
				for(int index = 0; index < contentsCouts; index++) {
					final int itemIndex = index;
						View views = getLayoutInflater().inflate(
								R.layout.content_layout_item, null);

						TextView textview1 = (TextView) views
								.findViewById(R.id.textView1);
						textview1.setText(responseData.getReturnList()
								.get(itemIndex).getUserName());
						TextView textview2 = (TextView) views
								.findViewById(R.id.textView2);
						textview2.setText(DateUtil.createTimeToNow(responseData
								.getReturnList().get(itemIndex).getCreatedAt()));
						TextView textview3 = (TextView) views
								.findViewById(R.id.textView3);
						textview3.setText(responseData.getReturnList()
								.get(itemIndex).getMessage());
						if(index==0){
							views.findViewById(R.id.contentLine).setVisibility(View.GONE);
						}else{
							views.findViewById(R.id.contentLine).setVisibility(View.VISIBLE);
						}
	                    
						// The page number is recorded so the next load more asks for reqPage + 1.
						contentRequesedPage.set(addLinePosition, reqPage);
						addViewsLine.addView(views);
						
				}
				// Button rule: 9 or more rows in first-page mode, 10 or more later. For example, a
				// later page returning 7 rows hides the button.
				if(contentsFlag==1){
				  if(Integer.valueOf(result)>=9){
					  myAddBtn.setVisibility(View.VISIBLE);
				  }else{
					  myAddBtn.setVisibility(View.GONE);
				  }
			    }else{
			    	if(Integer.valueOf(result)>=10){
			    		myAddBtn.setVisibility(View.VISIBLE);				  
			    	}else{
			    		myAddBtn.setVisibility(View.GONE);				  

			    	}
			    }
				}
			  }
				myAddBtn.setClickable(true);
			}
   }
    //加载下一页
    private class GetDataTask extends AsyncTask<Integer, Void, List<PhotoResponseData>>{
          /**
           * Marks the list page as started as soon as the task is created, before it runs. The
           * field initializers below run before this body, so dataPage keeps page.
           */
          public GetDataTask(int page){
        	  dataPage=page;
        	  pageStartTag.set(page, true);
          }
          int getDataPage=0;
          int dataPage =0;
        @Override
        protected void onPreExecute() {
        }

		@Override
		protected List<PhotoResponseData> doInBackground(Integer... params) {
		    ApiAccessor jsonAccessor = new ApiAccessor(WeCatchPhotoDetail.this, 1);
		    // The general list request is used unless fromTag is 1 or the showhometype extra is
		    // false. It asks for 12 photos and passes the first photo's tid.
		    if(fromTag!=1 && getIntent().getBooleanExtra("showhometype", true)){
		      GetPhotoListRequestData photoList = new GetPhotoListRequestData();
		      photoList.setPage(params[0]);
		      photoList.setDomain(mDomain);
		      photoList.setPageSize(12);
		      photoList.setTid(mCommonPhotosList.get(0).getTid());
		      getDataPage =params[0];
		      GetPhotoListResponseData responseData = (GetPhotoListResponseData) jsonAccessor.execute(photoList);
		      if(responseData != null) {		
		    	  return responseData.getReturnList();
		      }
		    }
		    else{
		    	GetLifePhotoListRequestData getLifePhotoListRequestData;
		    	// Life-photo requests pass 2 when showhometype is true and 1 otherwise, along with
		    	// the fid extra. The results are copied into PhotoResponseData objects so they can
		    	// join mCommonPhotosList.
		    	if(getIntent().getBooleanExtra("showhometype", true)){
		    	     getLifePhotoListRequestData = new GetLifePhotoListRequestData(2);
		    	}else{
		    		 getLifePhotoListRequestData = new GetLifePhotoListRequestData(1);
		    	}
		    	getLifePhotoListRequestData.setPage(params[0]);
		    	getLifePhotoListRequestData.setFid(mFid);
		    	getLifePhotoListRequestData.setDomain(mDomain);
		    
		    	getLifePhotoListRequestData.setPageSize(12);
			      getDataPage =params[0];
			     
			      GetLifePhotoListResponseData responseDataLife = (GetLifePhotoListResponseData) jsonAccessor.execute(getLifePhotoListRequestData);
			      // An empty life-photo list is treated like a failure and returns null, while the
			      // general list request returns whatever list it got.
			      if(responseDataLife != null && responseDataLife.getReturnList() != null && responseDataLife.getReturnList().size() > 0) {
			    	  List<PhotoResponseData> list =new ArrayList<PhotoResponseData>();
			    	  for(int i=0;i<responseDataLife.getReturnList().size();i++){
			    		  PhotoResponseData data = new GetPhotoListResponseData().new PhotoResponseData();
			    		  data.setAvatar(responseDataLife.getReturnList().get(i).getAvatar());
			    		  data.setCreated_at(responseDataLife.getReturnList().get(i).getCreated_at());
			    		  data.setDesc(responseDataLife.getReturnList().get(i).getDesc());
			    		  data.setIsRate((responseDataLife.getReturnList().get(i).getIsRate()));
			    		  data.setMiddle_picUrl(responseDataLife.getReturnList().get(i).getMiddle_picUrl());
			    		  data.setOrig_picHeight(responseDataLife.getReturnList().get(i).getOrig_picHeight());
			    		  data.setOrig_picwidth(responseDataLife.getReturnList().get(i).getOrig_picwidth());
			    		  data.setPicHeight(responseDataLife.getReturnList().get(i).getPicHeight());
			    		  data.setPicwidth(responseDataLife.getReturnList().get(i).getPicwidth());
			    		  data.setRateCount(responseDataLife.getReturnList().get(i).getRateCount());
			    		  data.setSmall_picUrl(responseDataLife.getReturnList().get(i).getSmall_picUrl());
			    		  data.setTid(responseDataLife.getReturnList().get(i).getTid());
			    		  data.setUid(responseDataLife.getReturnList().get(i).getUid());
			    		  data.setUserName(responseDataLife.getReturnList().get(i).getUserName());
			    		  data.setPid(responseDataLife.getReturnList().get(i).getPid());
			    		  list.add(data);
			    	  }
			    	  return list;
			      }
		    }
		    return null;
		}
		@Override
		protected void onPostExecute(List<PhotoResponseData> result) {
			// Success appends the photos, records the page in nextData and advances requestPage. A
			// null result flags the page so onPageSelected can retry it.
			if(result!=null){
				mCommonPhotosList.addAll(result);
				nextData.put(getDataPage, true);
				requestPage=dataPage;
			}else{
				pageNullValueTag.set(dataPage, true);
			}
			
		}
          
   }
    private class ViewPagerHolder {
        public ImageView imageView;
        public ListView list;
 }
    private OnPageChangeListener listener=new OnPageChangeListener() {
	@Override
	public void onPageSelected(int position) {
		// Marks that the user has paged; from then on ReplyTask no longer recomputes the counters
		// itself.
		doOnPageListenerTag=1;
		StatService.onEvent(WeCatchPhotoDetail.this, "随手拍图片详情页", "pass", 1);
        myPosition =position;
        // The shared counters are rebuilt from the rows the newly selected page already shows,
        // using the same split as ReplyTask: 9 rows on the first page, then 10 per page.
        LinearLayout addViewsLine =(LinearLayout) pageViews.get(myPosition % count).findViewById(R.id.contentLin);
    	int contentViews =addViewsLine.getChildCount();
    	if(contentViews<=9){
    		contentsFlag=1;
    		contentsCouts = contentViews;
    	}else{
    		contentsFlag=2;
    		contentsCouts =(contentViews-9)%10;
    	}
		// The counter uses Counts, or the list size for my photos, and pid follows the selection.
		// Both stay unchanged for a position that has no data yet.
		if(fromTag!=2&&myPosition<mCommonPhotosList.size()){
			 top_text.setText((myPosition+1)+"/"+Counts);
			 mPid=mCommonPhotosList.get(myPosition).getPid();
		}else if(fromTag==2&&myPosition<mCommonPhotosList.size()){
			top_text.setText((myPosition+1)+"/"+mCommonPhotosList.size());
			mPid=mCommonPhotosList.get(myPosition).getPid();	
		}
    	// Prefetching starts once the selection is within 4 of the list end; for example, with 24
    	// photos it starts at position 20, and position 0 never triggers it. The next page is
    	// requested only up to mTotalPage, and only if it was never started or its last attempt
    	// returned null.
    	if(fromTag!=2&&position!=0){
		if(position+4>=mCommonPhotosList.size()){
			int page=requestPage+1;
			if(!nextData.containsKey(page)&&page<=mTotalPage){
				if(!pageStartTag.get(page)){
				  new GetDataTask(page).execute(page);
				}else{
					if(pageNullValueTag.get(page)){
						pageNullValueTag.set(page, false);
						new GetDataTask(page).execute(page);
					}
				}
			}
		}
		  
		}else if(fromTag==2&&position!=0&&!isDataFinish){
			if(position+4>=mCommonPhotosList.size()){
				time=mCommonPhotosList.get(mCommonPhotosList.size()-1).getCreated_at();
				if(photoTagMap.containsKey(time)){
					if(photoTagMap.get(time).isStartedTag()&&photoTagMap.get(time).isDataNullValueTag()){
						photoTagMap.get(time).setStartedTag(true);
                        photoTagMap.get(time).setDataNullValueTag(false);
					  new GetMyPhotosTask(false).execute();
					}
				}else{
					PhotoData photoData = new PhotoData();
					photoTagMap.put(time, photoData);
					photoTagMap.get(time).setStartedTag(true);
					photoTagMap.get(time).setDataNullValueTag(false);
					 new GetMyPhotosTask(false).execute();
				}

			}
		}
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// lastValue keeps the pixel offset from the latest scroll callback.
		lastValue=arg2;
		
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		//state的状态有三个，0表示什么都没做，1正在滑动，2滑动完毕
		if(state==0){
			// isScrolling is true only while dragging (state 1); settling (2) and idle (0) both
			// clear it.
			isScrolling=false;
		}if(state==1){
			isScrolling=true;
		}if(state==2){
			isScrolling=false;
		}
	}
};

/**
 * Fetches my-photos entries using the time cursor, with up set to 2 and, unless ismyPhoto is set,
 * the tUid extra. Each returned entry is then expanded into one pager item per picture.
 */
private class GetMyPhotosTask extends AsyncTask<Boolean, Void,  List<MyTypePhoto>> {
	private boolean headerOrFooter;
	public GetMyPhotosTask(boolean headerOrFooter) {
		this.headerOrFooter = headerOrFooter;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected List<MyTypePhoto> doInBackground(Boolean... params) {
		// 获取数据
		ApiAccessor jsonAccessor = new ApiAccessor(WeCatchPhotoDetail.this,
				1);
		GetMyPhotoListRequestData photoList = new GetMyPhotoListRequestData();
		photoList.setUp(2);
		if(!ismyPhoto){
		 photoList.settUid(getIntent().getLongExtra("tUid", 0));
		}
		photoList.setTime(time);
		GetMyPhotoListResponseData responseData = (GetMyPhotoListResponseData) jsonAccessor
				.execute(photoList);
		if (responseData != null ) {
			List<MyTypePhoto> list =new ArrayList<MyTypePhoto>();
			for(int i=0;i<responseData.getReturnList().size();i++){
				// Entries with exactly the cursor time are dropped, because the cursor comes from
				// a photo already in the list.
				if(!time.equals(responseData.getReturnList().get(i).getCreated_at())){
					MyTypePhoto data = new MyTypePhoto();
					data.setAvatar(responseData.getReturnList().get(i).getAvatar());
					data.setCreated_at(responseData.getReturnList().get(i).getCreated_at());
					data.setDesc(responseData.getReturnList().get(i).getDesc());
					data.setIsRate((responseData.getReturnList().get(i).getIsRate()));
					// Both the small and the middle URL take the same photo_url string, which may
					// list several pictures separated by commas.
					data.setSmall_picUrl(responseData.getReturnList().get(i).getPhoto_url());
					data.setMiddle_picUrl(responseData.getReturnList().get(i).getPhoto_url());
					data.setOrig_picHeight(responseData.getReturnList().get(i).getOrig_picHeight());
					data.setOrig_picwidth(responseData.getReturnList().get(i).getOrig_picwidth());
					data.setTid(responseData.getReturnList().get(i).getTid());
					data.setUid(responseData.getReturnList().get(i).getUid());
					data.setUserName(responseData.getReturnList().get(i).getUserName());
					data.setPid(responseData.getReturnList().get(i).getPid());
					data.setFid(responseData.getReturnList().get(i).getFid());
					data.setRateCount(responseData.getReturnList().get(i).getRateCount());
					list.add(data);
				}
			}
			return list;
		}
		return null;
	}

	@Override
	protected void onPostExecute( List<MyTypePhoto>  result) {
		 if(result!=null){

		    for(int i=0;i<result.size();i++){
		    	// An entry with comma-separated URLs and sizes becomes one item per picture. For
		    	// example, URLs "a,b" with widths "300,400" give two items that share tid, text,
		    	// user and rate count. murl, widths and heights are indexed by the small URL
		    	// count.
		    	String[] surl = result.get(i).getSmall_picUrl().split(",");
				int length = surl.length;
				String[] murl = result.get(i).getMiddle_picUrl().split(",");
				String[] widths = result.get(i).getOrig_picwidth().split(",");
				String[] heights = result.get(i).getOrig_picHeight().split(",");
					for (int j = 0; j < surl.length; j++) {
							PhotoResponseData data = new GetPhotoListResponseData().new PhotoResponseData();
							data.setAvatar(result.get(i).getAvatar());
							data.setCreated_at(result.get(i).getCreated_at());
							data.setDesc(result.get(i).getDesc());
							data.setIsRate((result.get(i).getIsRate()));
							data.setMiddle_picUrl(murl[j]);
							if (heights[j] != null) {
								data.setPicHeight(Integer.parseInt(heights[j]));
							}
							if (widths[j] != null) {
								data.setPicwidth(Integer.parseInt(widths[j]));
							}
							data.setSmall_picUrl(surl[j]);
							data.setTid(result.get(i).getTid());
							data.setUid(result.get(i).getUid());
							data.setUserName(result.get(i).getUserName());
							data.setPid(result.get(i).getPid());
							data.setFid(result.get(i).getFid());
							data.setRateCount(result.get(i).getRateCount());
							mCommonPhotosList.add(data);
						 // Counts tracks the list size, so the adapter's getCount grows with each
						 // added item.
						 Counts=mCommonPhotosList.size();
					  }			
		    }
		    // An empty answer means there are no more photos, and prefetching stops.
		    if(result.size()==0){
			  isDataFinish=true;
		      Counts=mCommonPhotosList.size();	
		    }
			// notifyDataSetChanged lets the pager pick up the new Counts, and the counter is
			// redrawn against the list size.
			adapter.notifyDataSetChanged();
			top_text.setText((myPosition+1)+"/"+mCommonPhotosList.size());
		}else{
			// A null answer flags the cursor entry, so the next page change near the end retries
			// it.
			photoTagMap.get(time).setDataNullValueTag(true);
		}
	}
}
/**
 * Request state for each time cursor in photoTagMap: startedTag is set once a request was issued,
 * and dataNullValueTag once its answer was null.
 */
class PhotoData{
	private boolean startedTag=false;
	private boolean dataNullValueTag =false;
	public boolean isStartedTag() {
		return startedTag;
	}
	public void setStartedTag(boolean startedTag) {
		this.startedTag = startedTag;
	}
	public boolean isDataNullValueTag() {
		return dataNullValueTag;
	}
	public void setDataNullValueTag(boolean dataNullValueTag) {
		this.dataNullValueTag = dataNullValueTag;
	}

}
}
