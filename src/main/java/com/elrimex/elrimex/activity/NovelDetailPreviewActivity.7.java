package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.AddMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.AddMyFavThreadResponseData;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.GetNovelContentListRequestData;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.PublishPostResponseData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedRequestData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.model.RateInfoData;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class NovelDetailPreviewActivity extends BaseFragmentActivity {
    public static List<GetNovelContentListResponseData.NovelContent> novelContents = null;
    private List<GetNovelContentListResponseData.NovelContent> contentItems;
    private String cityName;
    private long novelId;
    private long chapterId;
    private long forumId;
    private long authorPid;
    private long anchorPid;
    private long threadId;
    private int catalogPage;
    private String storageState;
    private String extraData;
    private int screenWidth;
    private boolean isRated;
    final int contentType;
    private List<String> imagePaths;
    private List<Bitmap> imageBitmaps;
    private String rateCount;//喜欢数目
    private boolean compressImages;
    private boolean allImagesReady;
    private boolean allUploaded;
    private List<UploadItem> uploadItems;
    private final ExecutorService uploadExecutor;
    private String networkType;
    private boolean showLoading;
    public GestureDetector gestureDetector;
    private boolean inputFocused;
    @SuppressLint("HandlerLeak")
    Handler handler;

    class UploadWorker implements Runnable {
        @Override
        public void run() {

            // Items without path2 are marked uploaded before isImgUpEnd() runs.
            for (int nt = 0; nt < uploadItems.size(); nt++) {
                if (uploadItems.get(nt).getPath2() == null) {
                    uploadItems.get(nt).setUploaded(true);
                }
            }
            isImgUpEnd();

            // The speed test runs only on wifi and only while uploads are still outstanding. Its
            // result sets compressImages for the tasks queued next.
            if ("wifi".equals(networkType)) {
                if (!allUploaded) {
                    compressImages = testUpSpeed();
                }
            }
            // Only items still lacking path2 are queued, each with its index in uploadItems.
            for (int jt = 0; jt < (uploadItems.size()); jt++) {
                if (uploadItems.get(jt).getPath2() == null) {
                    uploadExecutor.execute(new ImageUploadTask(jt, uploadItems.get(jt).getFile(), 1));
                }
            }
            // Blocks this worker thread until allUploaded becomes true. The empty loop never sets
            // it, so the upload tasks or isImgUpEnd() have to, or the reply below is never sent.
            Message msg = new Message();
            //判断上传是否完成
            while (!allUploaded) {

            }
            //发送回复
            getOnlineType();

            // networkType is read again after getOnlineType(). "none" skips the request and
            // reports code 3, the same code used for incomplete images.
            if ("none".equals(networkType)) {
                Message message = handler.obtainMessage();
                message.what = 3;
                handler.sendMessage(message);
            } else {
                // 执行回复操作
                RequestSender sender = new RequestSender(
                        NovelDetailPreviewActivity.this, 1, "gbk");
                PublishPostRequestData data = new PublishPostRequestData();
                data.setCityName(cityName);
                data.setMessage(extraData);
                data.setTid(novelId);
                // A zero chapterId leaves quotePid unset.
                if (chapterId != 0) {
                    data.setQuotePid(chapterId);
                }
                List<String> fileList = new ArrayList<String>();
                // One file entry per upload item, in list order.
                for (int jt = 0; jt < uploadItems.size(); jt++) {
                    fileList.add(uploadItems.get(jt).getPath2());
                }
                data.setFile(fileList);
                //有的图片还没上传成功
                hasAllImg();
                // The reply is sent only when hasAllImg() leaves allImagesReady true; otherwise
                // code 3 goes out without a request.
                if (allImagesReady) {
                    PublishPostResponseData publishPostResponseData = (PublishPostResponseData) sender.request(data);
                    if (publishPostResponseData != null) {
                        // Codes sent to the handler from this worker: 1 means a response arrived,
                        // 2 means the response was null, 3 means no network or incomplete images.
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                } else {
                    msg.what = 3;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    class UploadItem {
        private boolean uploaded;
        private File file;
        private String path2;

        public boolean getLoaded() {
            return uploaded;
        }

        public void setUploaded(boolean loaded) {
            this.uploaded = loaded;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File mfile) {
            this.file = mfile;
        }

        public String getPath2() {
            return path2;
        }

        public void setPath(String mPath) {
            this.path2 = mPath;
        }
    }
    private TextView imageCountText;
    private ImageView actionImage;
    private FrameLayout bottomFrameLayout;
    private TextView titleText;
    private ImageView scoreIcon;
    private ImageView bottomZanIcon;

    public class ImageGridAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public ImageGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Below nine pictures, one extra cell at position 0 holds the add tile; at nine the
            // tile goes away. E.g. 3 bitmaps give 4 cells, with positions 1 to 3 showing bitmaps 0
            // to 2.
            return imageBitmaps.size() < 9 ? imageBitmaps.size() + 1 : imageBitmaps.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.image_item, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            int dp_10 = DensityUtil.dip2px(NovelDetailPreviewActivity.this, 10.0F);
            android.view.ViewGroup.LayoutParams imageLP = imageView.getLayoutParams();
            // Each cell spans a quarter of the screen width: the image is a quarter minus two 10dp
            // gaps, and setPadding adds those gaps back around it. E.g. 1080 px wide with dp_10 =
            // 30 gives a 210 px image in a 270 px cell.
            imageLP.height = (screenWidth / 4 - dp_10 * 2);
            imageLP.width = (screenWidth / 4 - dp_10 * 2);
            imageView.setLayoutParams(imageLP);
            convertView.setPadding(dp_10, dp_10, dp_10, dp_10);
            final ImageView deleteImage = (ImageView) convertView.findViewById(R.id.delete_myForum);
            // Position 0 is the add tile only while fewer than nine pictures exist. The delete
            // icon is hidden because a recycled cell may have shown it.
            if (position == 0 && (imageBitmaps.size() < 9)) {
                imageView.setBackgroundResource(R.drawable.post_add_bg);
                deleteImage.setVisibility(View.GONE);
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Adding a picture needs mounted external storage; otherwise a toast asks
                        // for an SD card.
                        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                            showUpImg();
                        } else {
                            Toast.makeText(NovelDetailPreviewActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else if (imageBitmaps.size() == 9) {
                // With nine pictures there is no add tile, so the position is the list index
                // directly.
                Bitmap bitmap = imageBitmaps.get(position);
                imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                deleteImage.setVisibility(View.VISIBLE);
                deleteImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (imagePaths.size() > position) {//简单的防止下标越界
                            File delFile = new File(imagePaths.get(position));
                            // The picture file is removed from storage, not only from the grid.
                            delFile.delete();
                            // imagePaths and imageBitmaps are parallel lists. Both must lose the
                            // same index, or later cells pair the wrong file with a picture.
                            imagePaths.remove(position);
                            imageBitmaps.remove(position);
                            notifyDataSetChanged();
                            // The count badge is hidden when no pictures remain; otherwise it
                            // shows how many are left.
                            if (imagePaths.size() == 0) {
                                imageCountText.setVisibility(View.GONE);
                            } else {
                                imageCountText
                                        .setVisibility(View.VISIBLE);
                                imageCountText.setText(String.valueOf(imagePaths.size()));
                            }

                        }
                    }
                });
                // A recycled cell may still carry the add-tile listener from position 0. This
                // empty listener replaces it, so tapping a picture does nothing.
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                // Shifted by one because position 0 is the add tile.
                Bitmap bitmap = imageBitmaps.get(position - 1);
                imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                deleteImage.setVisibility(View.VISIBLE);
                deleteImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (imagePaths.size() > (position - 1)) {//简单的防止下标越界
                            File delFile = new File(imagePaths.get(position - 1));
                            delFile.delete();
                            imagePaths.remove(position - 1);
                            imageBitmaps.remove(position - 1);
                            notifyDataSetChanged();
                            if (imagePaths.size() == 0) {
                                imageCountText.setVisibility(View.GONE);
                            } else {
                                imageCountText
                                        .setVisibility(View.VISIBLE);
                                imageCountText.setText(String.valueOf(imagePaths.size()));
                            }

                        }
                    }
                });
                // Replaces any add-tile listener left on a recycled cell, as in the nine-picture
                // branch.
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            return convertView;
        }
    }

    @SuppressLint("HandlerLeak")
    class ResizeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled here; every message still reaches the base handler.
            switch (msg.what) {
                case 1:
                    // arg1 1 clears inputFocused. If showLoading is set, the bottom bar stays
                    // visible and showLoading is cleared 300 ms later on a separate thread;
                    // otherwise the bar is hidden.
                    if (msg.arg1 == 1) {
                        inputFocused = false;
                        if (!showLoading) {
                            bottomFrameLayout.setVisibility(View.GONE);
                        } else {
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(300);
                                        showLoading = false;
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }).start();
                            bottomFrameLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (msg.arg1 == 2) {
                        // arg1 2 marks the input focused and always hides the bottom bar.
                        inputFocused = true;
                        bottomFrameLayout.setVisibility(View.GONE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private class PraiseTask extends AsyncTask<Object, String, Object> {
        boolean updateIcons = false;

        public PraiseTask(boolean updateIcons) {
            this.updateIcons = updateIcons;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // params is cast to String[], so execute must be handed an actual String[]. A plain
            // Object[] throws ClassCastException here.
            return rateRequest((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onRateResult((ThreadRateResponseData) result);
        }

        @Override
        protected void onPreExecute() {
            // Both statistics events fire before the request, whether or not it succeeds.
            StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-评分", "pass", 1);
            StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-评分", "eventLabel", 1);
            super.onPreExecute();
        }

        protected ThreadRateResponseData rateRequest(String... pids) {
            ThreadRateRequestData data = new ThreadRateRequestData();
            data.setCityName(cityName);

            // A missing or empty first pid leaves pid unset, and the rating is sent with tid only.
            if (pids != null && pids.length > 0 && !"".equals(pids[0])) {
                data.setPid(pids[0]);
            }

            data.setTid(threadId);
            RequestSender sender = new RequestSender(
                    NovelDetailPreviewActivity.this
            );
            ThreadRateResponseData response = (ThreadRateResponseData) sender
                    .request(data);

            if (response == null) {
                return null;
            } else {
                return response;
            }
        }

        protected void onRateResult(ThreadRateResponseData response) {
            if (response != null) {
                Toast.makeText(
                        NovelDetailPreviewActivity.this,
                        getResources().getString(R.string.zan_success),
                        Toast.LENGTH_SHORT
                ).show();

                // The success toast always shows. rateCount and the icons change only when the
                // task was built with updateIcons true.
                if (updateIcons) {
                    HashMap<Integer, RateInfoData> rate_info = response.getRate_info();

                    if (rate_info != null) {
                        // Entry 0 of rate_info carries the count.
                        if (rate_info.get(Integer.valueOf(0)) != null) {
                            rateCount = rate_info.get(Integer.valueOf(0)).getCount();
                        }
                    }

                    scoreIcon.setImageResource(R.drawable.tiezi_score);
                    bottomZanIcon.setImageResource(R.drawable.tiezi_bottom_zan_h);
                }
            } else {
                // A null response resets isRated to false, so the thread reads as not rated.
                isRated = false;
            }
        }
    }

    class ShareImageAdapter extends BaseAdapter {
        List<ShareItem> items;

        public ShareImageAdapter(List<ShareItem> items) {
            super();
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = NovelDetailPreviewActivity.this.getLayoutInflater();
                convertView = inflater.inflate(R.layout.share_img, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.shareImage);
            image.setBackgroundResource(items.get(position).getIconResId());
            return convertView;
        }

    }

    class ShareItem {
        Integer index;
        Integer iconResId;

        ShareItem(Integer index, Integer iconResId) {
            super();
            this.index = index;
            this.iconResId = iconResId;
        }

        public Integer getIconResId() {
            return iconResId;
        }

        public void setIconResId(Integer iconResId) {
            this.iconResId = iconResId;
        }

        public Integer getIndex() {
            return index;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }
    }

    private class LoadContentListTask extends AsyncTask<Integer, Integer, List<GetNovelContentListResponseData.NovelContent>> {

        @Override
        protected List<GetNovelContentListResponseData.NovelContent> doInBackground(Integer... params) {
            return loadFloorList(params);
        }

        @Override
        protected void onPostExecute(List<GetNovelContentListResponseData.NovelContent> result) {
            onContentLoaded(result);
        }

        protected List<GetNovelContentListResponseData.NovelContent> loadFloorList(Integer... direction) {
            List<GetNovelContentListResponseData.NovelContent> result = null;
            RequestSender sender = new RequestSender(NovelDetailPreviewActivity.this);
            GetNovelContentListRequestData data = new GetNovelContentListRequestData();
            data.setTid(String.valueOf(threadId));
            data.setPid(String.valueOf(anchorPid));
            data.setFid(forumId);
            GetNovelContentListResponseData response = (GetNovelContentListResponseData) sender.request(data);

            if (response != null) {
                // catalogPage is written on the background thread as a side effect of the request.
                catalogPage = response.getPage();
                result = response.getFloor_list();
            }

            return result;
        }

        protected void onContentLoaded(List<GetNovelContentListResponseData.NovelContent> result) {
            super.onPostExecute(result);

            if (result != null) {
                // Results are appended to contentItems and never replace earlier entries. A null
                // result leaves both the list and actionImage untouched.
                contentItems.addAll(result);

                // actionImage shows once the list holds anything.
                if (contentItems.size() > 0) {
                    actionImage.setVisibility(View.VISIBLE);
                } else {
                    actionImage.setVisibility(View.GONE);
                }
            }
        }
    }

    private class LoadRatedStatusTask extends AsyncTask<Integer, Integer, ThreadIsRatedResponseData> {

        @Override
        protected ThreadIsRatedResponseData doInBackground(Integer... params) {
            return requestRatedStatus(params);
        }

        @Override
        protected void onPostExecute(ThreadIsRatedResponseData result) {
            onRatedStatusLoaded(result);
        }

        protected ThreadIsRatedResponseData requestRatedStatus(Integer... direction) {
            // With authorPid 0 no request is made and the task yields null, leaving isRated and
            // the icons as they were.
            if (authorPid != 0) {
                RequestSender sender = new RequestSender(NovelDetailPreviewActivity.this);
                ThreadIsRatedRequestData data = new ThreadIsRatedRequestData();
                data.setCityName(cityName);
                data.setTid(threadId);
                data.setPids(String.valueOf(authorPid));

                ThreadIsRatedResponseData response = (ThreadIsRatedResponseData) sender.request(data);

                if (response != null) {
                    return response;
                }
            }

            return null;
        }

        protected void onRatedStatusLoaded(ThreadIsRatedResponseData result) {
            super.onPostExecute(result);

            if (result != null) {
                HashMap<String, Boolean> is_rated_map = result.getIs_rated_map();

                if (is_rated_map != null) {
                    Boolean b = is_rated_map.get(String.valueOf(authorPid));

                    // A pid missing from the map counts as rated.
                    isRated = b == null ? true : b.booleanValue();

                    if (isRated) {
                        scoreIcon.setImageResource(R.drawable.tiezi_score);
                        bottomZanIcon.setImageResource(R.drawable.tiezi_bottom_zan_h);
                    } else {
                        scoreIcon.setImageResource(R.drawable.tiezi_score_normal);
                        bottomZanIcon.setImageResource(R.drawable.tiezi_bottom_zan);
                    }

                    HashMap<Integer, RateInfoData> rate_info = result.getRate_info();
                    RateInfoData rateInfo = rate_info == null ? null : rate_info.get(Integer.valueOf(0));

                    // rateCount keeps its previous value when the count is absent.
                    if (rateInfo != null && rateInfo.getCount() != null) {
                        rateCount = rateInfo.getCount();
                    }
                }
            }
        }
    }

    private class AddBookrackTask extends AsyncTask<Long,Long,Long> {
        /**
         * These fields shadow the activity's cityName, forumId and threadId. The request uses the
         * values passed to the constructor.
         */
        private String content;
        private String cityName;
        private String title;
        private long authorId;
        private long forumId;
        private long postId;
        private long threadId;

        public AddBookrackTask(long threadId,long addTid,long fid,long postUserId,String cityName,String title,String content){
            this.threadId = threadId;
            // addTid is sent as the pid of the favourite.
            this.postId = addTid;
            this.forumId = fid;
            this.authorId = postUserId;
            this.cityName = cityName;
            this.title = title;
            this.content= content;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(Long... params) {
            return addFavoriteRequest(params);
        }

        @Override
        protected void onPostExecute(Long result) {
            onAddResult(result);
        }

        protected Long addFavoriteRequest(Long...ids){
            AddMyFavThreadRequestData data = new AddMyFavThreadRequestData();
            data.setDominCity(cityName);
            data.setTid(threadId);
            data.setPid(postId);
            AddMyFavThreadResponseData response = (AddMyFavThreadResponseData) new RequestSender(NovelDetailPreviewActivity.this,
                    false).request(data);

            // Any non-null response counts as success (1); null gives 0.
            if(response==null){
                return 0l;
            }else{
                return 1l;
            }

        }

        protected void onAddResult(Long result){
            // deleteDB for this threadId runs only after a successful request.
            if(result!=0){
                deleteDB(String.valueOf(threadId));
            }
        }
    }

    class DelMyFavTask extends AsyncTask<String,Long,Long> {
        private long threadId;

        public DelMyFavTask(long threadId,String cityName){
            this.threadId = threadId;
        }

        @Override
        protected Long doInBackground(String... params) {
            return deleteFavorite(params);
        }

        @Override
        protected void onPostExecute(Long result) {
            onDelFavResult(result);
        }

        protected Long deleteFavorite(String... params){
            DeMyFavThreadRequestData data= new DeMyFavThreadRequestData();
            // tids carries the single thread id given to the constructor.
            data.setTids(String.valueOf(threadId));
            Object response = new RequestSender(NovelDetailPreviewActivity.this,false).request(data);

            if(response==null){
                return 0l;
            }else{
                return 1l;
            }
        }

        protected void onDelFavResult(Long result){
            // delMyFavBookrackDB runs only when the server returned a response.
            if(result!=0){
                delMyFavBookrackDB(threadId);
            }
        }
    }
}
