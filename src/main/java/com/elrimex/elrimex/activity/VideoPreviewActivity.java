/*
 * Shows a just-captured video or photo and lets the user retake, edit or confirm it. onCreate
 * reads the capture from Intent extras. When CorR is 0 it deletes the recorded video file and
 * shows only the cover image; otherwise it plays the video in a looping player that pauses and
 * resumes with the activity. Confirming moves the file to public storage on an IO thread when
 * read-storage permission is granted. It then reports the resulting path in a VideoEvent carrying
 * the caller's tag, or passes it to NewPostActivity. Crop and edit results replace mCoverImagePath
 * after deleting the previous image file.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.dravovo.camerasdk.model.ImageInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.eventbus.VideoEvent;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.video.JZMediaManager;
import com.elrimex.elrimex.view.video.JZVideoPlayer;
import com.elrimex.elrimex.view.video.JZVideoPlayerStandard;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;


public class VideoPreviewActivity extends BaseFragmentActivity implements View.OnClickListener {

    private JZVideoPlayerStandard mPlay = null;
    public ImageView coverImage ;
    private String mVideoPath = "";
    private String mCoverImagePath = "";
    private int mVideoDuration =0;
    /**
     * Defaults to 2; combined with CorR 0 it marks the capture as too short, both in onCreate and
     * when confirming.
     */
    private int type=2;
    /**
     * 0 keeps only the cover image (the video is deleted in onCreate), 1 keeps and plays the
     * video; the confirm handler branches on it.
     */
    private int CorR=0;
    private boolean mFront=false;
    /**
     * 1 reports the video as 960 wide by 540 high in the confirm JSON; any other value reports 540
     * by 960.
     */
    private int configurationChange =0;
    private String describe;
    private boolean from=false;
    /**
     * Returned unchanged in every VideoEvent and passed to RecordVideoActivity on retake, so the
     * receiver can match results to its request.
     */
    private long tag;
    private int videoRotation=0;
    private int avatar_type=0;
    /**
     * Collects confirmed image paths; toPost hands the whole list to NewPostActivity.
     */
    private final ArrayList<String> resultList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mErrDlgFragment = new ErrorDialogFragment();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_preview);
        tag = getIntent().getLongExtra("tag", 0);
        mVideoPath = getIntent().getStringExtra("path");
        mCoverImagePath = getIntent().getStringExtra("coverpath");
        mVideoDuration = getIntent().getIntExtra("duration", 0);
        mFront=getIntent().getBooleanExtra("mFront", false);
        type=getIntent().getIntExtra("type", 2);
        from=getIntent().getBooleanExtra("from", false);
        avatar_type=getIntent().getIntExtra("avatar_type", 0);
        describe=getIntent().getStringExtra("describe");
        videoRotation=getIntent().getIntExtra("videoRotation", 0);
        // The default prompt is used when the caller sends none, and it is forwarded again on
        // retake.
        if (TextUtils.isEmpty(describe))
            describe="轻触拍摄，长按拍摄小视频";
        CorR=getIntent().getIntExtra("CorR", 0);
        configurationChange=getIntent().getIntExtra("configurationChange", 0);

        // A type 2 capture without a kept video is rejected: the confirm button gets a different
        // background and the user gets a toast.
        if(type==2&&CorR==0)
        {
            findViewById(R.id.finishrecord).setBackgroundResource(R.drawable.finishrecord_h);
            ToastShow.show(this, "视频不能录这么短哦!");
        }
        coverImage=(ImageView)findViewById(R.id.cover);
        // getStringExtra returns null when the extra is absent, so null is checked before the
        // empty test.
        if(mCoverImagePath!=null&&!mCoverImagePath.isEmpty())
        {
            Glide.with(this).load(mCoverImagePath).into(coverImage);
        }
         mPlay = (JZVideoPlayerStandard) findViewById(R.id.video_view);

        // deleteVideo sets mVideoPath to "", and that is what makes onPause and onResume skip the
        // player for photo captures.
        if(CorR==0)
        {
            deleteVideo();
        }
        else
        {
            coverImage.setVisibility(View.GONE);
            if(mCoverImagePath!=null&&!mCoverImagePath.isEmpty())
            {
                // In video mode the separate cover view is hidden and the cover is loaded into the
                // player's own thumbnail instead.
                Glide.with(this).load(mCoverImagePath).into(mPlay.thumbImageView);
            }
            mPlay.setUp(mVideoPath, -1);
            mPlay.videoRotation=videoRotation;


        }

    }


    @Override
    public void onStop() {
        super.onStop();

    }



    @Override
    public void onPause() {
        super.onPause();


        // Only touches the player when a video path survived onCreate.
        if (CommonUtil.isNotEmpty(mVideoPath)) {

            mPlay.pause();
            // Looping is stopped and sound muted while paused; onResume turns looping and sound
            // back on before restarting playback.
            JZMediaManager.setLooping(false);
            JZMediaManager.setMute(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (CommonUtil.isNotEmpty(mVideoPath)) {
            JZMediaManager.setLooping(true);
            JZMediaManager.setMute(false);
            mPlay.startVideo();
        }
    }

    @Override
    public void onDestroy() {
        // All players are released before super.onDestroy so the shared media manager does not
        // keep playing after the screen closes.
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * mVideoPath is cleared even when the file did not exist, so later lifecycle callbacks treat
     * the capture as having no video.
     */
    private void deleteVideo()
    {
        File file = new File(mVideoPath);
        if(file.exists())
        {
            file.delete();
        }
        mVideoPath = "";
    }
    /**
     * Deletes the file but leaves mCoverImagePath unchanged; callers reassign it right after when
     * swapping in an edited image.
     */
    private void deleteIMG()
    {
        File file = new File(mCoverImagePath);
        if(file.exists())
        {
            file.delete();
        }

    }

    public void showErrorDialog(String msg) {

        // Skips the dialog if it is already shown or the activity is finishing;
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        if (! mErrDlgFragment.isAdded() && !this.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("errorMsg", msg);
            mErrDlgFragment.setArguments(bundle);
            mErrDlgFragment.setCancelable(false);

            FragmentManager fm = this.getFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(mErrDlgFragment, "loading");
            trans.commitAllowingStateLoss();
        }
    }

    private ErrorDialogFragment mErrDlgFragment;

    /**
     * Error dialog whose title comes from the "errorMsg" argument; its positive button is the only
     * way out and it also finishes the host activity.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dlg = new AlertDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setTitle(getArguments().getString("errorMsg"))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getActivity().finish();
                        }
                    })
                    .create();
            // Overrides the builder's setCancelable(true), so back presses and outside touches
            // cannot dismiss it.
            dlg.setCancelable(false);
            dlg.setCanceledOnTouchOutside(false);
            return dlg;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.again) {
            // Retake: deletes the current cover image, reopens the recorder with the same settings
            // and tag, and closes this screen.
            deleteIMG();
            setStatistics("401193");
            Intent intent = new Intent(this,RecordVideoActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("describe",describe);
            intent.putExtra("mFront", mFront);
            intent.putExtra("from", from);
            intent.putExtra("avatar_type", avatar_type);
            intent.putExtra("tag", tag);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.edit) {
            // For avatar_type 1 or 2 the cover is cropped with UCrop, which needs storage
            // permission first; other types open the free-form picture editor.
            if(avatar_type==1||avatar_type==2) {
                PermissionUtil.getPermissionWithExplain(
                        this,
                        PermissionUtil.INSTANCE.getStorage(),
                        flag -> {
                            if(flag) {
                                startCrop();
                            }
                            // The permission callback must return a value, so it returns null once
                            // cropping has been started or skipped.
                            return null;
                        }
                );
            }
            else {
                Intent it = new Intent(this, PicEditActivity.class);
                it.putExtra("data", new ImageInfo(mCoverImagePath, FileUtil.getFileFullNameByPath(mCoverImagePath), System.currentTimeMillis()));
                // The editor's answer arrives in onActivityResult, which matches it on resultCode
                // 10002 rather than on this request code.
                startActivityForResult(it, 10001);
            }
        }
        else if (id == R.id.finishrecord) {
            // Ignores rapid repeat taps so a file is not moved or an event posted twice.
            if (!DoubleUtils.isFastDoubleClick()) {
                setStatistics("401194");
                if (CorR == 1) {

                    // 需把视频移动到公有目录上
                    Single.create(emitter -> {
                        // The permission check and the file move both run on the IO scheduler;
                        // without permission the private path is reported unchanged.
                        boolean hasPermission = XXPermissions.isGrantedPermission(this, PermissionLists.getReadExternalStoragePermission());
                        String path = mVideoPath;

                        if(hasPermission) {
                            path = ImgUtils.movePrivateVideoToPublic(
                                    mVideoPath,
                                    AppPath.getRelativePublicMediaPath(),
                                    Math.min(mVideoDuration, 10000L)
                            );
                        }
                        emitter.onSuccess(path);
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(o -> {
                                String path = (String) o;
                                JSONObject videoJSONObject = new JSONObject();
                                try {
                                    videoJSONObject.put("imgUrl", mCoverImagePath);
                                    // The length is formatted from whole seconds, e.g. 7500 ms
                                    // gives 7 and "00:07"; 10000 ms or more gives 10, which is not
                                    // under 10, so it becomes "00:10".
                                    if (mVideoDuration / 1000 < 10)
                                        videoJSONObject.put("videoTime", "00:0" + mVideoDuration / 1000);
                                    else
                                        videoJSONObject.put("videoTime", "00:10");
                                    if (configurationChange == 1) {
                                        videoJSONObject.put("videoWidth", 960);
                                        videoJSONObject.put("videoHeight", 540);

                                    } else {
                                        videoJSONObject.put("videoWidth", 540);
                                        videoJSONObject.put("videoHeight", 960);

                                    }
                                    videoJSONObject.put("videoUrl", path);
                                } catch (JSONException e) {
                                    LoggerUtil.error(e);
                                }

                                // describe defaults to the longer prompt, so this branch runs only
                                // when the caller passed exactly this shorter string and from is
                                // true; both branches post the same VideoEvent.
                                if ("长按拍摄小视频".equals(describe) && from) {
                                    Intent intent = new Intent();
                                    intent.setClass(this, NewPostActivity.class);
                                    intent.putExtra("showBandList", true);
                                    intent.putExtra("needJump", true);
                                    intent.putExtra("isFromVideo", true);
                                    intent.putExtra("videoJson", videoJSONObject.toString());
                                    intent.putExtra("videoFile", path);
                                    intent.putExtra("videoType", 1);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new VideoEvent(videoJSONObject.toString(), path, 1).setTag(tag));
                                    finish();
                                } else {
                                    EventBus.getDefault().post(new VideoEvent(videoJSONObject.toString(), path, 1).setTag(tag));
                                    finish();
                                }
                            });

                }
                if (CorR == 0) {
                    // Type 2 needs a video, so a photo-only capture is refused here instead of
                    // being sent.
                    if (type == 2) {
                        ToastShow.show(this, "视频不能录这么短哦!");
                    } else {
                        Single.create(emitter -> {
                                    boolean hasPermission = XXPermissions.isGrantedPermission(this, PermissionLists.getReadExternalStoragePermission());
                                    String path = mCoverImagePath;

                                    if(hasPermission) {
                                        path = ImgUtils.movePrivateImageToPublic(
                                                mCoverImagePath
                                        );
                                    }
                                    emitter.onSuccess(path);
                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(o -> {
                                    String path = (String) o;

                                    // Without from, the event also carries whether read permission
                                    // is granted, so the receiver knows whether the path was moved
                                    // to public storage; with from, the path goes straight into a
                                    // new post.
                                    if (!from) {
                                        EventBus.getDefault().post(new VideoEvent("", path, 1).setTag(tag).setPermission(XXPermissions.isGrantedPermission(this, PermissionLists.getReadExternalStoragePermission())));
                                        finish();
                                    } else {
                                        resultList.add(path);
                                        toPost();
                                    }
                                });

                    }
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editor results are matched on resultCode 10002 regardless of request code; an empty
        // editPath leaves the current cover in place.
        if (resultCode == 10002) {
            if (data != null) {
                ImageInfo img = (ImageInfo) data.getSerializableExtra("editImgInfo");
                if (img != null && !"".equals(img.editPath)) {
                    deleteIMG();
                    mCoverImagePath =
                            img.editPath;
                    Glide.with(this).load(mCoverImagePath).into(coverImage);
                }
            }
        }
        // UCrop results are matched on its own request code; other result codes, such as a cancel,
        // do nothing.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                handleCropResult(data);
            }
            if (resultCode == UCrop.RESULT_ERROR) {
                handleCropError(data);
            }
        }
    }
    private void handleCropResult(Intent result) {
        // A null output Uri is treated as a failed crop and only shows a toast.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            deleteIMG();
            mCoverImagePath =
                    resultUri.getPath();
            Glide.with(this).load(mCoverImagePath).into(coverImage);
        } else {
            ToastShow.show(this, "裁剪失败");
        }
    }
    private void handleCropError(Intent result) {
        // Shows the library's error message when one exists, and a generic failure toast
        // otherwise.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastShow.show(this, cropError.getMessage(),Toast.LENGTH_LONG);
        } else {
            ToastShow.show(this, "裁剪失败");
        }
    }
    @SuppressLint("SimpleDateFormat")
    private void startCrop() {
        // The crop is written to the private media path; the source Uri is built by prefixing the
        // raw cover path with the file scheme.
        String destinationFileName = AppPath.getPrivateMediaPath();
        UCrop uCrop = UCrop.of(Uri.parse("file://" + mCoverImagePath), Uri.fromFile(new File(destinationFileName)));
        uCrop = advancedConfig(uCrop);
        uCrop.start(this);
    }
    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        // Free-style cropping is turned off, and the same gesture value is set for each of the
        // three gesture tabs.
        options.setFreeStyleCropEnabled(false);
        options.setAllowedGestures(1,1,1);
        return uCrop.withOptions(options);
    }
    /**
     * Builds a fresh CameraSdkParameterInfo around resultList, opens NewPostActivity in picture
     * mode with it, and closes this screen.
     */
    private void toPost(){
        Intent intent = new Intent();
        intent.setClass(this, NewPostActivity.class);
        mCameraSdkParameterInfo=new CameraSdkParameterInfo();

        intent.putExtra("showBandList",true);
        intent.putExtra("needJump",true);
        mCameraSdkParameterInfo.setImage_list(resultList);
        Bundle bundle = new Bundle();
        bundle.putSerializable(
                "extra_camerasdk_parameter",
                mCameraSdkParameterInfo);
        intent.putExtras(bundle);
        intent.putExtra("isFromPic",true);
        startActivity(intent);
        finish();
    }
    private CameraSdkParameterInfo mCameraSdkParameterInfo;

}
