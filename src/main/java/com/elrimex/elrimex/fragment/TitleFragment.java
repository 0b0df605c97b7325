/*
 * Drives the title bar at the top of the menu screen: a round avatar and a badge that marks new
 * notices. onAttach keeps the host MenuFragmentActivity and the application. Their shared
 * mAppContent holds the token, user id, avatar URL and new-notice flag, which this class both
 * reads and writes. onResume and onActivityResult set the badge from that state and reload the
 * avatar. RefreshNoticeTask asks the server for notice counts in the background, then restarts the
 * host's notice timer. A tap on the left area sends a logged-out user to login with request code
 * 100, and the result comes back to onActivityResult.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.NoticeRefreshRequestData;
import com.elrimex.elrimex.communication.data.NoticeRefreshResponseData;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.model.Statistics;

public class TitleFragment extends Fragment {

    /**
     * Root view inflated only once. The field is never cleared, so later onCreateView calls return
     * the same view with its listeners and loaded avatar.
     */
    private View view;
    private RelativeLayout leftRel;
    private RoundedImageView circularImage;
    private TextView noticeTag;
    /**
     * Set in onAttach by casting the host activity, so attaching this fragment to any other
     * activity type throws ClassCastException.
     */
    private MenuFragmentActivity mMenuActivity;

    private ImageLoader mImageLoader;
    public ElrimexApplication mApplication;

    Statistics statistics;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must happen before onCreate, because the ImageLoader there is built with this activity.
        mMenuActivity = (MenuFragmentActivity) activity;
        mApplication = (ElrimexApplication) activity.getApplication();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statistics = new Statistics();
        // 加载图片
        mImageLoader = new ImageLoader(mMenuActivity,ImageLoader.Asynchronism.ON,ImageLoader.AutoRecycled.OFF,ImageCache.CacheType.OFF);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // findViews, initViews and setOnClickListener run only on the first call, in that order,
        // since each depends on the one before.
        if(view == null){
            view = inflater.inflate(R.layout.title_fragment_layout, null);
            findViews();
            initViews();
            setOnClickListener();
        }
        // A reused view may still be attached to its old container, and the framework throws
        // IllegalStateException when adding a view that already has a parent, so it is detached
        // first.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        return view;
    }

    private void findViews(){
        leftRel = (RelativeLayout) view.findViewById(R.id.leftRel);
        circularImage = (RoundedImageView) view.findViewById(R.id.circularImage);
        noticeTag = (TextView) view.findViewById(R.id.noticeTag);

    }

    private void initViews(){
        // The default image stays in place while the download runs, and also when there is no
        // avatar URL at all.
        circularImage.setImageResource(R.drawable.default_avatar);
        downloadAvatar();
    }

    private void setOnClickListener() {

        leftRel.setOnClickListener(leftClickListener);

    }

    /**
     * Returns the cached field instead of the framework's own view, so the result stays non-null
     * once the view has been inflated.
     */
    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mImageLoader.setESystime();
        // Logged out means both an empty token and user id 0. A non-empty token or a non-zero id
        // counts as logged in. The avatar is reloaded in both branches.
        if("".equals(mApplication.mAppContent.getToken())&&(mApplication.mAppContent.getUserId() == 0)){
            noticeTag.setVisibility(View.GONE);
            downloadAvatar();
        } else {
            if(mApplication.mAppContent.isHaveNewNotice()){
                noticeTag.setVisibility(View.VISIBLE);
            }else {
                noticeTag.setVisibility(View.GONE);
            }
            downloadAvatar();
        }

    }


    /**
     * Only 1 shows the badge. Any other value, for example 0 or 2, hides it.
     */
    public void updateTopNoticeUI(int numb) {
        if (numb == 1) {
            noticeTag.setVisibility(View.VISIBLE);
        } else {
            noticeTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The extras are independent flags checked in order. If refreshNotice and upDateNotice are
        // both true, the badge ends up shown, because upDateNotice is handled later.
        if(requestCode == 100 && resultCode ==Activity.RESULT_OK){
            if(data != null){
                boolean refreshAvatar = data.getBooleanExtra("refreshAvatar",false);
                if(refreshAvatar){
                    mImageLoader.setESystime();
                    downloadAvatar();
                }
                boolean refreshNotice = data.getBooleanExtra("refreshNotice",false);
                if(refreshNotice){
                    mApplication.mAppContent.setHaveNewNotice(false);
                    updateTopNoticeUI(0);
                    mMenuActivity.startNoticeTimer();
                }
                boolean upDateNotice = data.getBooleanExtra("upDateNotice",false);
                if(upDateNotice){
                    mApplication.mAppContent.setHaveNewNotice(true);
                    updateTopNoticeUI(1);
                    mMenuActivity.startNoticeTimer();
                }
                // The host timer is cancelled here and started again in
                // RefreshNoticeTask.onPostExecute once the request finishes.
                boolean restartTimer = data.getBooleanExtra("restartTimer",false);
                if(restartTimer){
                    mMenuActivity.cancelNoticeTiming();
                    RefreshNoticeTask task = new RefreshNoticeTask();
                    task.execute();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Does nothing when the avatar URL is null or empty, leaving the current image. Otherwise the
     * cache file name comes from the URL, and a null bitmap falls back to the default avatar.
     */
    private void downloadAvatar() {
        if (mApplication.mAppContent.getAvatar() != null && mApplication.mAppContent.getAvatar().length() > 0) {
            String fileName = FileUtil.getFileFullNameByUrl(mApplication.mAppContent.getAvatar());
            ImageLoaderHolder holder_img = new ImageLoaderHolder();
            holder_img.setImageUrl(mApplication.mAppContent.getAvatar());
            holder_img.setImageName(fileName);
            holder_img.setImageView(circularImage);
            mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
                @Override
                public void onLoad(ImageView imageView, Bitmap bitmap) {
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageResource(R.drawable.default_avatar);
                    }
                }
            });
        }
    }

    /**
     * doInBackground runs off the main thread. onPostExecute then updates the shared flag and the
     * badge on the main thread.
     */
    private class RefreshNoticeTask extends AsyncTask<String, Void, NoticeRefreshResponseData> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected NoticeRefreshResponseData doInBackground(String... params) {
            ApiAccessor jsonAccessor = new ApiAccessor(mMenuActivity, 2);
            NoticeRefreshRequestData requestData = new NoticeRefreshRequestData();
            NoticeRefreshResponseData responseData = (NoticeRefreshResponseData) jsonAccessor.execute(requestData);
            if (responseData == null) {
                responseData = null;
            }
            return responseData;
        }

        @Override
        protected void onPostExecute(NoticeRefreshResponseData noticeRefreshResponseData) {
            // A null response leaves the flag and badge as they were, but the timer is still
            // restarted below.
            if (noticeRefreshResponseData != null) {
                int messageCount = 0;
                if (noticeRefreshResponseData.getMessage() != null && noticeRefreshResponseData.getMessage().length() > 0) {
                    // The message count arrives as text. Text that is not numeric makes
                    // Integer.valueOf throw NumberFormatException.
                    messageCount = Integer.valueOf(noticeRefreshResponseData.getMessage());
                }
                // The badge is hidden only when all three counts are at most 0. For example,
                // message "0", notice 0 and refered 3 shows it.
                if (messageCount <= 0 && noticeRefreshResponseData.getNotice() <= 0 && noticeRefreshResponseData.getRefered() <= 0) {
                    mApplication.mAppContent.setHaveNewNotice(false);
                    updateTopNoticeUI(0);
                } else {
                    mApplication.mAppContent.setHaveNewNotice(true);
                    updateTopNoticeUI(1);
                }
            }
            mMenuActivity.startNoticeTimer();
        }
    }
    OnSingleClickListener leftClickListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            // Using the fragment's own startActivityForResult routes the result to this fragment's
            // onActivityResult. The transition override below runs on every click, logged in or
            // not.
            if("".equals(mApplication.mAppContent.getToken())&&(mApplication.mAppContent.getUserId() == 0)){
                Intent intent = new Intent(mMenuActivity, OtherWayLoginActivity.class);
                intent.putExtra("flag", 1);
                startActivityForResult(intent, 100);
            }
            mMenuActivity.overridePendingTransition(R.anim.myhome_in,0);
        }
    };
}
