package com.elrimex.elrimex.activity;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DebugUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.UpLoadImageAccessor;
import com.elrimex.elrimex.communication.data.GetCategoryInfoRequestData;
import com.elrimex.elrimex.communication.data.GetCategoryInfoResponseData;
import com.elrimex.elrimex.communication.data.GetExpSignRequestData;
import com.elrimex.elrimex.communication.data.GetExpSignResponseData;
import com.elrimex.elrimex.communication.data.GetStageInfoRequestData;
import com.elrimex.elrimex.communication.data.GetStageInfoResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.PostImageCache;
import com.elrimex.elrimex.communication.data.StageInfo;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.FileUtil;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.wysaid.nativePort.CGEFFmpegNativeLibrary;
import org.wysaid.nativePort.CGENativeLibrary;

public class PostActivity extends BaseFragmentActivity  {

    private String show;
    //文件上传一次上传的文件大小，单位b
    private static final int POST_CHUNK_SIZE = 4 * 1024 * 1024;

    public class UpLoadVideoTask extends AsyncTask<Void, Integer, Integer> {

        private String oriPath;
        private final int count;
        private final int chunk;
        private int chunks;
        private String fileBase64 = "";
        private String file_id = ""; //默认空，上传第一块数据的时候后台返回file_id
        private String fileMd5 = "";
        public UploadImageResponseData uploadReponse;
        public List<PostImageCache> imageCaches = new ArrayList<>();
        private boolean needCompose = false;
        private boolean cancle = false;
        private boolean flag = true;

        /**
         * Only read around the compose step; once the chunk upload starts it is not checked.
         */
        public void cancleSelf() {
            cancle = true;
        }

        /**
         * chunk is 1-based, and file_id is empty for the first chunk.
         */
        public UpLoadVideoTask(String fileUrl, int count, int chunk, String file_id, String fileMd5) {
            super();
            this.oriPath = fileUrl;
            this.count = count;
            this.chunk = chunk;
            this.file_id = file_id;
            this.fileMd5 = fileMd5;
        }

        /**
         * Returns 0 when the chunk is uploaded, 1 when the upload failed, 2 when composing failed,
         * and 3 when cancelled or when the video was replaced.
         */
        @Override
        public Integer doInBackground(Void... params) {
            DebugUtil.debug("DebugUtil", "doInBackground start " + new File(oriPath).length());
            boolean compose = false;
            if(needCompose){
                if (cancle){
                    return 3;
                }
                String composeVideoFile = null;
                try {
                    composeVideoFile = AppPath.getPath(AppPath.getPOST_THREAD_VIDEO(), FileUtil.defaultFileName("mp4"), true);

                    CGEFFmpegNativeLibrary.generateVideoWithFilter(composeVideoFile, oriPath,
                            PostActivity.getFilterConfig(PostActivity.this), 1.0f, null,
                            CGENativeLibrary.TextureBlendMode.CGE_BLEND_ADDREV, 1.0f, false
                    );
                    compose = true;
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
                // on success the original is removed, otherwise the composed output
                String deleteFile;
                // On success the original is deleted before the replaced-file check below.
                // composeVideoFile stays null if the output path could not be created.
                if (compose && ! cancle){
                    deleteFile = oriPath;
                }
                else
                    deleteFile = composeVideoFile;
                if (deleteFile != null){
                    File file = new File(deleteFile);
                    if (file.exists()){
                        file.delete();
                    }
                }
                if (cancle){
                    return 3;
                }
                if (!compose){
                    return 2;
                }
                else if (!oriPath.equals(PostActivity.getVideoFile(PostActivity.this))){
                    return 3;
                }

                // From here on the composed file is the upload source; clearing the filter config
                // below makes onPreExecute of the follow-up chunk tasks skip composing, so only
                // the first task ever composes.
                oriPath = composeVideoFile;
                PostActivity.setVideoFile(PostActivity.this, composeVideoFile);
                Message message = new Message();
                message.what = 13;
                PostActivity.getHandler(PostActivity.this).sendMessage(message);
                PostActivity.setFilterConfig(PostActivity.this, null);
                DebugUtil.debug("DebugUtil", "Compose success " + new File(composeVideoFile).length());
            }
            // Ceiling division by 4 MiB: a 9 MiB file gives 2 full chunks plus 1, so 3 chunks. An
            // exact 8 MiB file gives 2, and an empty file gives 0.
            if (new File(oriPath).length() % (POST_CHUNK_SIZE) == 0L) {
                chunks = (int) (new File(oriPath).length() / (POST_CHUNK_SIZE));
            } else {
                chunks = (int) (new File(oriPath).length() / (POST_CHUNK_SIZE)) + 1;
            }

            byte[] data = null;
            // chunk is 1-based, so chunk 1 reads from offset 0. The offset is int arithmetic and
            // stays in range only while chunk is at most 512, that is, files up to 2 GiB.
            data = getBlock((this.chunk - 1) * POST_CHUNK_SIZE, new File(oriPath), POST_CHUNK_SIZE);

            UploadImageRequestData uploadInfo = new UploadImageRequestData();
            // Publish types 2 and 5 always upload to the "hangzhou" domain, whatever the post city
            // is.
            if (PostActivity.getPublishType(PostActivity.this) == 2 || PostActivity.getPublishType(PostActivity.this) == 5)
                uploadInfo.setDominCity("hangzhou");
            else
                uploadInfo.setDominCity(PostActivity.getPostCity(PostActivity.this));
            uploadInfo.setChunk(this.chunk);
            uploadInfo.setChunks(chunks);
            try {
                fileBase64 = PostActivity.invokeEncodeBase64File(PostActivity.this, data);
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            uploadInfo.setChunk(true);
            uploadInfo.setFcontent(fileBase64);
            // The first chunk goes without file_id; the server assigns one in its response.
            if (!TextUtils.isEmpty(file_id)) {
                uploadInfo.setFile_id(file_id);
            }
            uploadInfo.setFile_name("test.mp4");
            UpLoadImageAccessor uploadImage = new UpLoadImageAccessor(getApplicationContext(), fileBase64.length(), 1, 0L);
            uploadImage.setOnProgressListener(new UpLoadImageAccessor.OnProgressListener() {
                @Override
                public void onProgress(UpLoadImageAccessor.UpLoadImgProgress progress) {
                    // Spreads each chunk over an equal share of 0-100. With chunks = 3, chunk = 2
                    // and half of it sent: 50 * 100 / (100 * 3) = 16, plus 100 * 1 / 3 = 33, so
                    // 49.
                    UpLoadVideoTask.this.publishProgress((int) (progress.progress * 100L / (progress.totalSize * chunks)) + 100 * (chunk - 1) / chunks);
                }
            });
            uploadReponse = (UploadImageResponseData) uploadImage.execute(uploadInfo);
            // A null response and error codes 2011001 and 2011002 all count as a failed chunk.
            // flag = false tells the page the upload is in a failed state.
            if (uploadReponse == null || uploadReponse.getError() == 2011002L || uploadReponse.getError() == 2011001L) {
                flag = false;
                publishProgress(99);
                return 1;
            } else{
                if (chunk == chunks)
                    publishProgress(100);
                else
                    publishProgress(100*chunk/chunks);
            }
            return 0;
        }

        @Override
        public void onPostExecute(Integer results) {
            DebugUtil.debug("DebugUtil", "onPostExecute result  " + results);
            // Result 3 for a video that was replaced while composing only resets progress. A
            // cancel on the current file falls through to the compose-failed prompt below.
            if (results == 3 && !oriPath.equals(PostActivity.getVideoFile(PostActivity.this))) {
                PostActivity.setCurrentProgress(PostActivity.this, 0);
                return;
            }
            if (results == 0 && uploadReponse != null) {
                if (chunk == chunks) {
                    PostActivity.setCurrentProgress(PostActivity.this, 0);
                    PostActivity.setVideoData(PostActivity.this, uploadReponse.getFile());
                    if (PostActivity.isEditThread(PostActivity.this)) {
                        PostActivity.setType(PostActivity.this, 2);
                        Message msg = new Message();
                        msg.what = 1;
                        PostActivity.getHandler(PostActivity.this).sendMessage(msg);
                    }
                } else {
                    if (uploadReponse.getChunk() != null) {
                        file_id = uploadReponse.getChunk().getFile_id();
                        // One task per chunk. The next task starts at attempt 1 and carries the
                        // file_id the server returned for this upload.
                        PostActivity.invokeStartUploadVideoTask(PostActivity.this, oriPath, 1, chunk + 1, file_id, fileMd5);
                    } else {
                        file_id = "";
                        PostActivity.setVideoPrompt(PostActivity.this, "视频上传失败 请重新上传");
                        PostActivity.setCurrentProgress(PostActivity.this, 0);
                        ToastShow.show(PostActivity.this, PostActivity.getVideoPrompt(PostActivity.this));
                    }
                }
            } else if (results == 1) {
                // count is the attempt number. A failed first attempt retries the same chunk once
                // with count 2; a second failure gives up and resets progress.
                if (this.count == 1) {
                    flag = true;
                    PostActivity.invokeStartUploadVideoTask(PostActivity.this, oriPath, 2, chunk, file_id, fileMd5);
                } else {
                    PostActivity.setVideoPrompt(PostActivity.this, "视频上传失败 请重新上传");
                    PostActivity.setCurrentProgress(PostActivity.this, 0);
                    ToastShow.show(PostActivity.this, PostActivity.getVideoPrompt(PostActivity.this));
                }
            }else if (results == 3){
                PostActivity.invokeWebVideoUploading(PostActivity.this, (int) PostActivity.getCurrentprogress(PostActivity.this), false);
                PostActivity.setVideoPrompt(PostActivity.this, "视频合成失败");
                PostActivity.setCurrentProgress(PostActivity.this, 0);
                ToastShow.show(PostActivity.this, PostActivity.getVideoPrompt(PostActivity.this));
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            if (!PostActivity.isClose(PostActivity.this)) {
                float progress;
                // composing fills 0-85, the upload takes the rest
                if (needCompose) {
                    // Maps upload progress 0-100 onto 85-100: 50 becomes 92.5.
                    progress = values[0] * 0.15F + 85.0F;
                } else {
                    progress = values[0];
                }
                // Progress only moves forward, so a late timer tick or a smaller upload value
                // never pulls the bar back.
                if (PostActivity.getCurrentprogress(PostActivity.this) < progress) {
                    PostActivity.setCurrentProgress(PostActivity.this, progress);
                }
                PostActivity.invokeWebVideoUploading(PostActivity.this, (int) PostActivity.getCurrentprogress(PostActivity.this), flag);
                DebugUtil.debug("DebugUtil", "onProgressUpdate " + PostActivity.getCurrentprogress(PostActivity.this));
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A timer left from an earlier task would keep adding to the same progress value, so
            // it is stopped first.
            if (PostActivity.getComposeTimer(PostActivity.this) != null) {
                PostActivity.getComposeTimer(PostActivity.this).cancel();
            }
            // Composing happens only when a filter config is set and the video type is 0.
            if (CommonUtil.isNotEmpty(PostActivity.getFilterConfig(PostActivity.this)) && PostActivity.getVideoType(PostActivity.this) == 0) {
                needCompose = true;
            }
            if (needCompose){
                PostActivity.setComposeTimer(PostActivity.this, new Timer());
                // The tick period is costTime * 10, clamped to 200-500 ms. Each step is sized so
                // that 100% would take costTime. For example, costTime 20000 clamps to 500, giving
                // a step of 2.5, so 85 is reached after 34 ticks.
                PostActivity.setComposeProgressPeriod(PostActivity.this, PostActivity.getCostTime(PostActivity.this) * 10L);
                if (PostActivity.getComposeProgressPeriod(PostActivity.this) > 500){
                    PostActivity.setComposeProgressPeriod(PostActivity.this, 500);
                }
                if (PostActivity.getComposeProgressPeriod(PostActivity.this) < 200){
                    PostActivity.setComposeProgressPeriod(PostActivity.this, 200);
                }
                PostActivity.setProgressStep(PostActivity.this,
                        (float) (PostActivity.getComposeProgressPeriod(PostActivity.this) * 100) / PostActivity.getCostTime(PostActivity.this));
                PostActivity.getComposeTimer(PostActivity.this).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            PostActivity.setCurrentProgress(PostActivity.this,
                                    PostActivity.getCurrentprogress(PostActivity.this) + PostActivity.getProgressStep(PostActivity.this));
                            // The fake compose progress stops at 85, or when the page closes; real
                            // upload progress takes over from there.
                            if (PostActivity.isClose(PostActivity.this) || PostActivity.getCurrentprogress(PostActivity.this) >= 85) {
                                PostActivity.getComposeTimer(PostActivity.this).cancel();
                                PostActivity.setComposeTimer(PostActivity.this, null);
                            }
                            int progress = (int) PostActivity.getCurrentprogress(PostActivity.this);
                            PostActivity.invokeWebVideoUploading(PostActivity.this, progress, true);
                            DebugUtil.debug("DebugUtil", "composeTimer " + PostActivity.getCurrentprogress(PostActivity.this));
                        });
                    }
                }, 0, PostActivity.getComposeProgressPeriod(PostActivity.this));
            }
            DebugUtil.debug("DebugUtil", "start pre");
        }

    }

    public class GetCategoryInfoTask extends AsyncTask<Void, Void, Integer> {

        public GetCategoryInfoResponseData categoryResponse;

        private GetCategoryInfoTask() {}

        @Override
        public Integer doInBackground(Void... params) {
            ApiAccessor accessor = new ApiAccessor(PostActivity.this);
            accessor.setReturnError(true);
            GetCategoryInfoRequestData requestData = new GetCategoryInfoRequestData();
            requestData.setCategoryParentId(PostActivity.getCategoryId(PostActivity.this));
            GetCategoryInfoResponseData responseData = (GetCategoryInfoResponseData) accessor.execute(requestData);
            if (responseData != null) {
                categoryResponse = responseData;
                // Only result 0 is acted on. Result 1 (other code) and result 2 (no response)
                // leave the list unchanged.
                if (responseData.getCode() == 0) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 2;
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            if (result == 0) {
                if (categoryResponse != null) {
                    // The cost control is enabled only when at least one category came back.
                    if (categoryResponse.getCategoryList() != null && categoryResponse.getCategoryList().size() > 0) {
                        PostActivity.getCategoryList(PostActivity.this).addAll(categoryResponse.getCategoryList());
                        PostActivity.getCost(PostActivity.this).setEnabled(true);
                    }
                }
            }
        }
    }

    public class GetStageInfoTask extends AsyncTask<Void, Void, Integer> {

        public GetStageInfoResponseData stageResponse;

        private GetStageInfoTask() {}

        @Override
        public Integer doInBackground(Void... params) {
            ApiAccessor accessor = new ApiAccessor(PostActivity.this);
            accessor.setReturnError(true);
            GetStageInfoRequestData requestData = new GetStageInfoRequestData();
            requestData.setDominCity(PostActivity.getPostCity(PostActivity.this));
            requestData.setFid((int) PostActivity.getFid(PostActivity.this));
            GetStageInfoResponseData responseData = (GetStageInfoResponseData) accessor.execute(requestData);
            if (responseData != null) {
                stageResponse = responseData;
                // This API signals success with code 1, unlike the category API, which uses 0.
                if (responseData.getCode() == 1) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 2;
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            if (result == 0) {
                if (stageResponse != null) {
                    if (stageResponse.getStage_info_list() != null && stageResponse.getStage_info_list().size() > 0) {
                        PostActivity.getStageList(PostActivity.this).addAll(stageResponse.getStage_info_list());
                        // stageList is appended to, so the name and id arrays are rebuilt over
                        // every stage added so far, including any from an earlier run.
                        PostActivity.setStageNames(PostActivity.this, new String[PostActivity.getStageList(PostActivity.this).size()]);
                        PostActivity.setStageIds(PostActivity.this, new int[PostActivity.getStageList(PostActivity.this).size()]);
                        for (int i = 0; i < PostActivity.getStageList(PostActivity.this).size(); i++) {
                            PostActivity.getStageNames(PostActivity.this)[i] = ((StageInfo) PostActivity.getStageList(PostActivity.this).get(i)).getStage_name();
                            PostActivity.getStageIds(PostActivity.this)[i] = ((StageInfo) PostActivity.getStageList(PostActivity.this).get(i)).getId();
                        }
                        if (!TextUtils.isEmpty(PostActivity.getStage(PostActivity.this))) {
                            // The stage is placed inside a single-quoted JavaScript string
                            // literal.
                            PostActivity.getWebView(PostActivity.this).loadUrl("javascript:editor.callback.getStage('" + PostActivity.getStage(PostActivity.this) + "')");
                        }
                        PostActivity.getWebView(PostActivity.this).loadUrl("javascript:editor.callback.showCostNum(" + PostActivity.getCostNum(PostActivity.this) + ")");

                    }
                }
            }
        }
    }

    public class GetExpSignTask extends AsyncTask<Long, Void, Boolean> {

        public TaskCallBack callback;

        public GetExpSignTask(TaskCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Long... params) {
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(PostActivity.this);
            GetExpSignRequestData requestData = new GetExpSignRequestData();
            requestData.setUid(PostActivity.getQuanUid(PostActivity.this));
            requestData.setBid(String.valueOf(PostActivity.getBid(PostActivity.this)));
            GetExpSignResponseData response = ((GetExpSignResponseData) accessor.execute(requestData));
            if (response != null) {
                // Only exp_sign == 1 counts as true; no response gives false.
                return response.getExp_sign() == 1;
            } else {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            // The callback may be null, in which case the result is dropped.
            if (callback != null) {
                callback.onTaskDataCallback(result);
            }
        }
    }
}
