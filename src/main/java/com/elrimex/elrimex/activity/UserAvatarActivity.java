/*
 * Shows a user's avatar full screen from the "avatarUrl" intent extra, lets the owner replace it,
 * and offers a bottom action dialog for saving the image. A long press loads the image as a
 * bitmap, runs a QR decode on it and then opens that dialog. Replacing the avatar is a chain of
 * steps: showUpImg asks for storage permission and opens the picker with request code 200.
 * onActivityResult then uploads the first picked file in UpdateUserInfoTask, which stores the
 * returned aid and the cached avatar URL. On success, UpdateUserAvatarTask sends that aid, posts a
 * refresh event and closes the screen.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.hugo.android.scanner.decode.BitmapDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.zxing.Result;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.databinding.AvatarDetailsLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class UserAvatarActivity extends BaseFragmentActivity {
    /**
     * Overwritten in initView by the intent extra, which is null when the extra is absent; every
     * use goes through TextUtils.isEmpty, which treats null and "" alike.
     */
    private String mAvatarUrl = "";
    /**
     * Only the value 1 marks the avatar as the viewer's own and reveals the change button; a
     * missing extra gives 0.
     */
    private int isMine = 0;
    private AvatarDetailsLayoutBinding mBinding;
    /**
     * Sent to the picker in showUpImg and replaced by the picker's returned copy in
     * onActivityResult.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();
    public Screen screen;
    private TextView savePic;
    private TextView qrcode;
    private TextView cancle;
    public Dialog mDialog;
    private Result mResult;
    /**
     * Written by UpdateUserInfoTask on its background thread and read in its onPostExecute;
     * AsyncTask runs onPostExecute after doInBackground completes, so the value is visible there.
     */
    private String aid = "";
    /**
     * Stays null if UpdateUserInfoTask.onPreExecute ran while the activity was finishing, hence
     * the null check in onDestroy.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Created lazily on the first successful upload and reused by later uploads.
     */
    private MyInfoResponseDataDao dao = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.avatar_details_layout);
        initView();
        // initDialog must run before setOnClickListener, because savePic and cancle are looked up
        // in the dialog's layout and would still be null otherwise.
        initDialog();
        setOnClickListener();
    }
    private void doLongClick(){
        // The isDestroyed check matters because Glide rejects loads started with a destroyed
        // activity.
        if (!TextUtils.isEmpty(mAvatarUrl) && !isDestroyed()) {
            Glide.with(this)
                    .asBitmap()
                    .load(mAvatarUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if(null == resource){
                                return;
                            }
                            BitmapDecoder decoder = new BitmapDecoder(UserAvatarActivity.this);
                            // The decode runs on the main thread inside the Glide callback; its
                            // result is kept in mResult before the dialog opens.
                            mResult = decoder.getRawResult(resource);
                            if (mResult != null) {
                                qrcode.setVisibility(View.GONE);
                                mDialog.show();
                            } else {
                                qrcode.setVisibility(View.GONE);
                                mDialog.show();
                            }
                        }
                    });
        }
    }
    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    private void initDialog() {
        screen = CommonUtil.getScreen(this);
        mDialog = new Dialog(this, R.style.MyDialog);
        mDialog.setContentView(R.layout.long_click_dialog);
        Window dialogWindow = mDialog.getWindow();
        // Full screen width, content height and bottom gravity make the dialog behave as an action
        // sheet.
        dialogWindow.setLayout(screen.s_width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        savePic = mDialog.findViewById(R.id.save_picture);
        qrcode = mDialog.findViewById(R.id.qr_code);
        cancle = mDialog.findViewById(R.id.cancel);
    }

    private void initView(){
        mAvatarUrl = getIntent().getStringExtra("avatarUrl");
        isMine = getIntent().getIntExtra("isMine", 0);
        if(!TextUtils.isEmpty(mAvatarUrl)){
            CommonUtil.loadImg(this, mBinding.avatarImage, mAvatarUrl);
        }
        if(isMine == 1){
            mBinding.changeBtn.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("AutoDispose")
    public void showUpImg(){
        // The callback receives whether storage access was granted; the picker opens either way
        // and is told the outcome through the "hasPermission" extra. The lambda returns a Kotlin
        // Unit, here null, because the callback is a Kotlin function type.
        PermissionUtil.getPermissionWithExplain(this, PermissionUtil.INSTANCE.getStorage(),
                hasPermission -> {
            Unit unit = null;
            createPath();
            Intent intent = new Intent(UserAvatarActivity.this, NewPicPickActivity.class);
            Bundle bundle = new Bundle();
            mCameraSdkParameterInfo = new CameraSdkParameterInfo();
            mCameraSdkParameterInfo.setShow_camera(true);
            mCameraSdkParameterInfo.setCanEdit(true);
            // Limits selection to one image, matching onActivityResult, which uploads only the
            // first list entry.
            mCameraSdkParameterInfo.setMax_image(1);
            bundle.putSerializable("extra_camerasdk_parameter",
                    mCameraSdkParameterInfo);
            intent.putExtra("type", 88);
            intent.putExtra("hasPermission", hasPermission);
            intent.putExtras(bundle);
            // Request code 200 is the only one onActivityResult reacts to.
            startActivityForResult(intent, 200);
            return unit;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker usually returns no data or no extras, and both cases are ignored
        // here.
        if(requestCode==200 && null!=data && null!=data.getExtras()){
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                mCameraSdkParameterInfo = (CameraSdkParameterInfo) bundle
                        .getSerializable("extra_camerasdk_parameter");
                if (mCameraSdkParameterInfo != null) {
                    ArrayList<String> list = mCameraSdkParameterInfo
                            .getImage_list();
                    if(list != null && !list.isEmpty()){
                        // For example, a returned list ["/sdcard/a.jpg"] starts an upload of that
                        // single file; an empty list starts nothing.
                        new UpdateUserInfoTask().execute(new File(list.get(0)));
                    }
                }
            }
        }
    }

    /**
     * First step of the avatar change: uploads the image file and, on success, hands the returned
     * aid to UpdateUserAvatarTask.
     */
    public class UpdateUserInfoTask extends AsyncTask<File, Void, Long> {


        @Override
        public Long doInBackground(File... params) {
            UpdateUserInfoRequestData updateUserInfoRequestData =
                    new UpdateUserInfoRequestData();
            // Only params[0] is read, so the task is expected to be executed with exactly one
            // file.
            updateUserInfoRequestData.setFile(params[0]);
            updateUserInfoRequestData.setFileType("avatar");
            Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(
                    UserAvatarActivity.this,1);
            UpdateUserInfoResponseData updateUserInfoResponseData =
                    (UpdateUserInfoResponseData)accessor.execute(updateUserInfoRequestData);
            // Success requires a non-null response with code 1; any other outcome returns null, so
            // onPostExecute skips the second request.
            if(updateUserInfoResponseData!=null
                    && updateUserInfoResponseData.getCode()==1){
                aid = updateUserInfoResponseData.getFile().getAid();
                try {
                    if(null == dao) {
                        dao = new MyInfoResponseDataDao(App.mDatabaseHelper);
                    }
                    // The cached profile is looked up by the current user id as a string. If no
                    // cached record exists, neither LoginUser nor the database is updated, but the
                    // upload still counts as success.
                    GetMyInfoResponseData getMyInfoResponseData = dao.uid_query(String.valueOf(LoginUser.getUserId()));
                    if (null != getMyInfoResponseData) {
                        LoginUser.setAvatar(updateUserInfoResponseData.getFile().getOrig_url());
                        getMyInfoResponseData.setAvatar(updateUserInfoResponseData.getFile().getOrig_url());
                        dao.update(getMyInfoResponseData);
                    }
                } catch (SQLException e) {
                    LoggerUtil.error(e);
                }
                return updateUserInfoResponseData.getCode();
            }
            else{
                return null;
            }
        }


        @Override
        public void onPostExecute(Long result){
            if(!isFinishing()) {
                progressDialog.dismiss();
            }
            // The null check comes first because comparing with 1L unboxes the Long.
            if(null!=result && result == 1L){
                new UpdateUserAvatarTask().execute(aid);
            }
        }


        @Override
        public void onPreExecute() {
            if(!isFinishing()) {
                progressDialog = new ProgressDialog(UserAvatarActivity.this);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(getText(R.string.my_update_photo));
                progressDialog.show();
            }
        }
    }

    /**
     * Second step: asks the server to set the uploaded attachment, identified by aid, as the
     * user's avatar.
     */
    public class UpdateUserAvatarTask extends AsyncTask<String, Void,
            UpdateUserAvatarResponseData> {
        private ProgressDialog mProgressDialog;
        private UpdateUserAvatarResponseData updateUserAvatarResponseData;

        @Override
        public UpdateUserAvatarResponseData doInBackground(String... params) {
            UpdateUserAvatarRequestData updateUserAvatarRequestData =
                    new UpdateUserAvatarRequestData();
            Accessor<IRequestData, IResponseData> accessor =
                    new ApiAccessor(UserAvatarActivity.this,1);
            updateUserAvatarRequestData.setAid(params[0]);

            updateUserAvatarResponseData =
                    (UpdateUserAvatarResponseData)accessor
                            .execute(updateUserAvatarRequestData);
            return updateUserAvatarResponseData;
        }

        @Override
        public void onPostExecute(UpdateUserAvatarResponseData result){
            if(!isFinishing()){
                mProgressDialog.dismiss();
            }
            // Any non-null response counts as success here, whatever its content; the screen then
            // closes after notifying subscribers of "refreshAvatar".
            if(null!=result){
                ToastShow.show(UserAvatarActivity.this, "更换成功");
                EventBus.getDefault().post(new MessageEvent("refreshAvatar"));
                SeedingPostUtils.showDecorationDialog(result.getMedal());
                finish();
            }
            else if(!isFinishing() && !isDestroyed()){
                new AlertDialog.Builder(UserAvatarActivity.this)
                        .setCancelable(true)
                        .setTitle(R.string.app_name)
                        .setMessage(getResources().getText(R.string.my_update_fail))
                        .setPositiveButton(R.string.dialog_confirm, (dialog1, which) ->
                            dialog1.dismiss())
                        .show();
            }
        }


        @Override
        public void onPreExecute() {
            if(!isFinishing()){
                mProgressDialog = new ProgressDialog(UserAvatarActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.avatar_loading));
                mProgressDialog.show();
            }
        }
    }

    /**
     * Adapts the Kotlin permission callback: saving happens only when access was granted, and Unit
     * is returned as null.
     */
    private Unit saveImgIfConfirmed(Boolean hasPermission){
        Unit unit = null;
        if(hasPermission){
            saveImg();
        }
        return unit;
    }

    private void saveImg() {
        if (TextUtils.isEmpty(mAvatarUrl)) {
            return;
        }
        // Uses the application context, so the load is not tied to this activity's lifecycle and
        // can finish after it closes.
        Glide.with(getApplicationContext())
                .load(mAvatarUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        if (drawable != null) {
                            // GIFs are saved from their raw buffer bytes to keep the animation,
                            // plain bitmaps through saveImgToPublic; any other drawable type, or a
                            // null result from either save, returns without a toast.
                            if (drawable instanceof GifDrawable) {
                                if (ImgUtils.saveGifToPublic(ByteBufferUtil.
                                        toBytes(((GifDrawable) drawable).getBuffer())) == null) {
                                    return;
                                }
                            } else if (!(drawable instanceof BitmapDrawable) ||
                                    ImgUtils.saveImgToPublic(((BitmapDrawable) drawable).getBitmap()) == null) {
                                return;
                            }
                            ToastShow.show(UserAvatarActivity.this, "保存成功");
                        }

                    }
                });
    }


    private void setOnClickListener(){
        // 添加监听器
        mBinding.changeBtn.setOnClickListener(v -> {
            // The statistics key carries the user id, e.g. user 42 gives "410451_42".
            setStatistics("410451_" + LoginUser.getUserId());
            showUpImg();
        });
        // Tapping the background or the image closes the viewer.
        mBinding.all.setOnClickListener(v ->
                finish()
        );
        mBinding.avatarImage.setOnClickListener(v -> finish());
        mBinding.avatarImage.setOnLongClickListener(v -> {
            doLongClick();
            // Returning true consumes the long press, so the image's click listener does not also
            // close the screen.
            return true;
        });
        savePic.setOnClickListener(v -> {
            PermissionUtil.getPermissionWithExplain(this, PermissionUtil.INSTANCE.getStorage(),
                    hasPermission -> saveImgIfConfirmed(hasPermission));
            // The dialog closes at once while the permission request is still pending; the save
            // itself runs later in the callback.
            mDialog.dismiss();
        });

        cancle.setOnClickListener(v -> {
            setStatistics("401221");
            mDialog.dismiss();
        });

    }
}
