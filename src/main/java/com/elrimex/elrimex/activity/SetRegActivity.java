/*
 * Registers a new account for a mobile number: the user types or accepts a recommended username,
 * and a chain of AsyncTasks runs one after another, each onPostExecute starting the next. The
 * chain is name check, registration with the mobile and capture values from the launching intent,
 * password login, profile fetch, and an optional avatar upload. The tasks and the view listeners
 * share mutable fields (username, password, isSensitive, isOver), so whichever listener last set
 * them decides what the next task sends. The title bar's right action sets isOver and registers at
 * once, using the typed name or a server recommendation and a random password. After login, the
 * flag extra decides between returning a result to the caller and going on to sex selection.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.igexin.sdk.PushManager;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DaoUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.BindLoginUserRequestData;
import com.elrimex.elrimex.communication.data.BindLoginUserResponseData;
import com.elrimex.elrimex.communication.data.CheckNameRequestData;
import com.elrimex.elrimex.communication.data.CheckNameResponseData;
import com.elrimex.elrimex.communication.data.GetMobileRecNameRequestData;
import com.elrimex.elrimex.communication.data.GetMobileRecNameResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoResponseData;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.databinding.RegLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppLink;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie;
import com.elrimex.elrimex.task.GetDeviceTask;
import com.elrimex.elrimex.task.UpdataPushTokenTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.io.File;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every network task here builds its request, calls ApiAccessor.execute on the background thread
 * and only touches views in onPostExecute.
 */
public class SetRegActivity extends BaseFragmentActivity {

    /**
     * Read from the "flag" extra and 0 when absent; in GetOtherInfoTask the values 1, 5 and 6 end
     * this screen with RESULT_OK, and any other value goes on to the avatar upload and
     * ChooseSexActivity.
     */
    private int loginFlag=0;
    private String recNameData="";
    private String initRecName="";
    /**
     * checkNum is static, so it outlives any single activity instance; findViewById resets it and
     * NewWatcher moves it up and down as the name field becomes non-empty or empty.
     */
    public static class EdtCheckEntity{
        public static int checkNum = 0;

    }

    private final boolean isFocus=false;

    
    /**
     * Taken from the "refUrl" extra and handed back in the result only when loginFlag is 6.
     */
    private String mRefUrl="";

    private RegLayoutBinding mBinding;


    /**
     * Reads the launch extras and wires the title bar; mBinding must already be set, which
     * onCreate guarantees by calling this after setContentView.
     */
    public void findViewById() {
        loginFlag = getIntent().getIntExtra("flag", 0);
        mRefUrl = getIntent().getStringExtra("refUrl");
        mobile = getIntent().getStringExtra("phonenumber") ;
        capture = getIntent().getStringExtra("cpature") ;

        // Reset before the watcher is attached, because the static count from an earlier instance
        // would otherwise decide whether the button turns on.
        EdtCheckEntity.checkNum=0;
        mBinding.name.addTextChangedListener(new NewWatcher());

        mBinding.titleBar.setUnderLineGone();
        mBinding.titleBar.setRightTextSize_sp(13f);
        mBinding.titleBar.setOnBackClickListener(0 ,new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
            }
        });
        mBinding.titleBar.setRightTextPadding(0, 0, 10, 0);

        // The right-hand "over_login" action skips manual naming: with isOver true, GetRecNameTask
        // registers directly instead of only filling the field.
        mBinding.titleBar.setOnRightTextClickListener(getResources().getString(R.string.over_login), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setStatistics("460003");
                isOver = true;
                new GetRecNameTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });





    }

    public int success =0;




    //随机生成密码：4个小写字母加6位数字
    public String getPwd(){
        String str = "abcdefghijklmnopqrstuvwxyz";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i =0; i <4; i++) {
            char ch = str.charAt(random.nextInt(26));
            sb.append(ch);
        }
        int r = random.nextInt(900000) + 100000;
        String tempStr = sb.toString()+r;
        return tempStr;
    }

    /**
     * Both come from the launch intent and are null when the extras are missing; mobile is sent by
     * RegTask and GetRecNameTask, and capture only by RegTask.
     */
    private String mobile;
    private String capture;

    //去注册
    public class RegTask extends AsyncTask<String, Void, BindLoginUserResponseData> {
        private ProgressDialog mProgressDialog;

        @Override
        public BindLoginUserResponseData doInBackground(String... params) {
            Accessor<IRequestData, IResponseData> accessor = null;
            IRequestData requestData = new BindLoginUserRequestData();
            ((BindLoginUserRequestData)requestData).setUserName(params[0]);
            ((BindLoginUserRequestData)requestData).setPassword(params[1]);
            ((BindLoginUserRequestData)requestData).setCapture(capture);
            ((BindLoginUserRequestData)requestData).setMobile(mobile);

            accessor = new ApiAccessor(SetRegActivity.this, 1,"gbk");

            return (BindLoginUserResponseData)accessor.execute(requestData);

        }

        @Override
        public void onPreExecute() {
            // The dialog is only created while the activity is alive, and onPostExecute dismisses
            // it under the same check.
            if(!isFinishing()){
                mProgressDialog = new ProgressDialog(SetRegActivity.this);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.reg_loading));
                mProgressDialog.show();
            }
        }

        @Override
        public void onPostExecute(BindLoginUserResponseData response) {
            if(!isFinishing()){
                mProgressDialog.dismiss();
            }
            // A null response ends the flow with no toast, so the user stays on the form and can
            // tap again.
            if(response == null){
                return;
            }

            // Error -1 is success. The uid is stored with an empty token, the "SETREG_<uid>"
            // preference is set to 1, and LoginTask then logs in using the username and password
            // fields.
            if(response.getError() == -1){
                LoginUser.INSTANCE.setUserInfo(username,"",Long.parseLong(response.getUser().getUid()));
                SpUtil.INSTANCE.editor().putInt("SETREG_" + response.getUser().getUid(),1).apply();
                new LoginTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

            }else if(response.getError() == 2010501){
                isSensitive = true;
                mBinding.sensitiveView.setVisibility(View.VISIBLE);
            }else{
                ToastShow.show(SetRegActivity.this, "注册失败");
            }
        }
    }


    /**
     * Reads the username and password fields rather than params, so they must still hold the
     * values just registered; the password is sent through CommonUtil.MD5Low, with grant type
     * "password".
     */
    public class LoginTask extends AsyncTask<String, Void, Boolean> {
        private LoginUserResponseData loginUserResponseData = null;



        @Override
        public Boolean doInBackground(String... params) {
            Accessor<IRequestData, IResponseData> accessor = null;
            IRequestData requestData = new LoginUserRequestData();
            ((LoginUserRequestData)requestData).setUsername(username);
            ((LoginUserRequestData)requestData).setPassword(CommonUtil.MD5Low(password));
            ((LoginUserRequestData)requestData).setGrant_type("password");
            accessor = new ApiAccessor(SetRegActivity.this, true);
            loginUserResponseData = (LoginUserResponseData)accessor.execute(requestData);
            // The uid is the second "|"-separated part of the access token, so a token shaped like
            // "a|12345|b" yields uid 12345; LoginUser is written here on the background thread
            // before onPostExecute runs.
            if(loginUserResponseData != null && loginUserResponseData.getError() == -1) {
                String[] strs = loginUserResponseData.getAccess_token().split("\\|");
                long uid = Long.parseLong(strs[1]);
                LoginUser.INSTANCE.setUserInfo(username,loginUserResponseData.getAccess_token(),uid);
                LoginUser.INSTANCE.setRefreshToken(loginUserResponseData.getRefresh_token());
                LoginUser.INSTANCE.setAccessToken(GsonUtil.getGson().toJson(loginUserResponseData));
                return true;
            }else{
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            // A false result ends the chain silently; the account exists but no profile or push
            // setup follows.
            if(result) {
                new GetOtherInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }

        }

        @Override
        public void onPreExecute() {
        }

    }



    /**
     * Returns the profile only when its error is -1; onPostExecute reads the field copy, which is
     * the same object whenever result is non-null.
     */
    public class GetOtherInfoTask extends AsyncTask<Void, Void, GetMyInfoResponseData> {
        private GetMyInfoResponseData getMyInfoResponseData = null;

        @Override
        public GetMyInfoResponseData doInBackground(Void... params) {
            Accessor<IRequestData, IResponseData> accessor = null;
            IRequestData requestData = new GetMyInfoRequestData();
            accessor = new ApiAccessor(SetRegActivity.this, true);
            getMyInfoResponseData = (GetMyInfoResponseData)accessor.execute(requestData);
            if(getMyInfoResponseData != null && getMyInfoResponseData.getError()==-1){
                return getMyInfoResponseData;
            }else{
                return null;
            }
        }

        @Override
        public void onPostExecute(GetMyInfoResponseData result) {
            if (result != null) {
                // The profile is saved to preferences and to the database before the cookie,
                // device and push tasks start, and before any avatar upload reads that row back.
                DaoUtil.setSpUserInfo(getMyInfoResponseData);
                DaoUtil.createUserDao(getMyInfoResponseData);
                // 获取回复Cookie
                new GetCurrentUserAuthCookie().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

                new GetDeviceTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

                // The push client id is only reported when it is non-empty and LoginUser already
                // holds a non-empty token from LoginTask.
                String clientId = PushManager.getInstance().getClientid(SetRegActivity.this);
                if (clientId != null && !clientId.isEmpty()) {
                    if(!LoginUser.INSTANCE.getToken().isEmpty()) {
                        new UpdataPushTokenTask(clientId).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                }
                // Posts "close" to other subscribers; this activity's own handler reacts only to
                // "uniAppClose", so it stays open until the branch below.
                sendFinishAction();
                // Flags 1, 5 and 6 return to the caller, and only flag 6 adds refUrl. Any other
                // flag starts the avatar upload, which runs on without blocking, and opens sex
                // selection without finishing this screen.
                if (loginFlag == 1|| loginFlag==5 || loginFlag==6) {
                    if (loginFlag == 6) {
                        Intent intent = new Intent();
                        intent.putExtra("refUrl", mRefUrl);
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_OK);
                    }
                    finish();
                } else {
                    doAvatar();
                    ChooseSexActivity.start(SetRegActivity.this,"reg");
                }
            }
        }

        @Override
        public void onPreExecute() {
        }

    }
    //设置头像
    private void doAvatar() {
        if (mCameraSdkParameterInfo != null) {
            ArrayList<String> datas = mCameraSdkParameterInfo.getImage_list();
            if (datas != null && datas.size() > 0) {
                //上传图片，保存AID
                new UpdateUserInfoTask().execute(new File[]{new File(datas.get(0))});
            }
        }
    }
    //检查当前用户名能否通过
    public class checkNameTask extends AsyncTask<String, Void, Boolean> {
        private checkNameTask() {
        }

        @Override
        public Boolean doInBackground(String... params) {
            IRequestData requestData = new CheckNameRequestData();
            ((CheckNameRequestData)requestData).setUserName(params[0]);
            Accessor<IRequestData, IResponseData> accessor = null;

            accessor = new ApiAccessor(SetRegActivity.this, true);
            checkNameResponseData = (CheckNameResponseData) accessor.execute(requestData);
            if (checkNameResponseData != null) {
                if (checkNameResponseData.isExist()) {
                    return true;
                } else {
                    if (checkNameResponseData.getError() == 2010501) {
                        isSensitive = true;
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        @SuppressLint("NewApi")
        public void onPostExecute(Boolean result) {
            initRecName = mBinding.name.getText().toString();
            // Three outcomes: a sensitive name shows the hint, a taken name gets a toast plus a
            // recommendation in the field (isOver is false here because regBtn cleared it), and a
            // free name goes straight to RegTask.
            if (result) {
                if (isSensitive) {
                    mBinding.sensitiveView.setVisibility(View.VISIBLE);
                } else {
                    ToastShow.show(SetRegActivity.this, "用户名不可用，已为你推荐用户名");
                    new GetRecNameTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }

            } else {
                new RegTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR, username, password);
            }
        }

        @Override
        public void onPreExecute() {
        }

    }

    /**
     * Holds the last checkNameTask response.
     */
    private CheckNameResponseData checkNameResponseData;    //检查返回值
    /**
     * True only after the title-bar skip action; regBtn and recName reset it so their
     * GetRecNameTask only fills the field.
     */
    private boolean isOver=false;
    /**
     * Set by regBtn or by the skip path of GetRecNameTask, then read by RegTask's arguments and by
     * LoginTask.
     */
    private String username="";
    private String password="";
    /**
     * Asks the server for a username recommended for the mobile field.
     */
    public class GetRecNameTask extends AsyncTask<String, Void, GetMobileRecNameResponseData> {
        private GetRecNameTask() {
        }

        @Override
        public GetMobileRecNameResponseData doInBackground(String... params) {
            Accessor<IRequestData, IResponseData> accessor = null;
            IRequestData requestData = new GetMobileRecNameRequestData();
            ((GetMobileRecNameRequestData)requestData).setMobile(mobile);
            accessor = new ApiAccessor(SetRegActivity.this, true);
            return (GetMobileRecNameResponseData) accessor.execute(requestData);
        }

        @Override
        public void onPostExecute(GetMobileRecNameResponseData response) {
            if(response == null){
                return;
            }
            // The sensitive flag is captured before clearing, so in skip mode a name the server
            // rejected as sensitive is swapped for the recommendation rather than sent again.
            boolean wasSensitive = isSensitive;
            isSensitive = false;
            // In skip mode an empty or sensitive field yields the recommended name, otherwise the
            // field text is used as is, and a fresh random password is generated before RegTask
            // runs.
            if(isOver){
                if (TextUtils.isEmpty(mBinding.name.getText()) || wasSensitive) {
                    username = response.getRecommend();
                } else {
                    username = mBinding.name.getText().toString();
                }
                password=getPwd();
                new RegTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR, username, password);
            }else{
                // Setting the text fires the name watchers, which hide the sensitive hint and
                // clear isSensitive; the cursor is placed after the last character before
                // focusing.
                mBinding.name.setText(response.getRecommend());
                mBinding.name.setSelection(response.getRecommend().length());

                mBinding.name.setFocusable(true);
                mBinding.name.setFocusableInTouchMode(true);
                mBinding.name.requestFocus();
            }


        }

        @Override
        public void onPreExecute() {

        }

    }

    private final ArrayList<String> recNameList = new ArrayList<>();

    /**
     * Set by checkNameTask or RegTask on code 2010501, and cleared by GetRecNameTask and by any
     * edit of the name field.
     */
    private boolean isSensitive = false;   //用户名是否敏感词汇


    /**
     * Starts as an empty instance; showUpImg replaces it before opening the picker, and
     * onActivityResult replaces it with the picker's returned copy.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();

    /**
     * Uploads the file as type "avatar". On code 1 it keeps the returned aid and original URL in
     * fields, updates LoginUser and the cached profile row for the current user id, and returns
     * the code; otherwise it returns null.
     */
    public class UpdateUserInfoTask extends AsyncTask<File, Void, Long> {
        @Override
        public Long doInBackground(File... params) {
            IRequestData requestData = new UpdateUserInfoRequestData();
            ((UpdateUserInfoRequestData) requestData).setFile(params[0]);
            ((UpdateUserInfoRequestData) requestData).setFileType("avatar");
            Accessor<IRequestData, IResponseData> accessor;
            accessor = new ApiAccessor(SetRegActivity.this, 1);
            UpdateUserInfoResponseData responseData = (UpdateUserInfoResponseData) accessor.execute(requestData);
            if (responseData != null && responseData.getCode() == 1) {
                aid = responseData.getFile().getAid();
                avatarUrl = responseData.getFile().getOrig_url();
                try {
                    // The DAO is created lazily on first use and kept for later uploads.
                    if (dao == null) {

                        dao = new MyInfoResponseDataDao(App.mDatabaseHelper);
                    }
                    GetMyInfoResponseData temp = dao.uid_query(String.valueOf(LoginUser.INSTANCE.getUserId()));
                    if (temp != null) {
                        LoginUser.INSTANCE.setAvatar(responseData.getFile().getOrig_url());
                        temp.setAvatar(responseData.getFile().getOrig_url());
                        dao.update(temp);
                    }
                } catch (SQLException r) {
                    LoggerUtil.error(r);
                }
                return responseData.getCode();
            } else {
                return null;
            }
        }

        @Override
        public void onPostExecute(Long result) {
            // On success the new avatar is shown, and the stored aid is bound to the account by
            // UpdateUserAvatarTask.
            if (result != null && result == 1) {
                if (!TextUtils.isEmpty(avatarUrl)) {
                    NearByHelper.loadAvatar(mBinding.avatar, avatarUrl);
                }
                new UpdateUserAvatarTask().execute(aid);
            }
        }

        @Override
        public void onPreExecute() {
        }

    }

    /**
     * Sends the aid from the upload. Any non-null reply posts "refreshAvatar" on the EventBus and
     * passes the reply's medal to SeedingPostUtils.showDecorationDialog.
     */
    public class UpdateUserAvatarTask extends AsyncTask<String, Void, UpdateUserAvatarResponseData> {
        private UpdateUserAvatarResponseData resultData;

        @Override
        public UpdateUserAvatarResponseData doInBackground(String... params) {
            IRequestData requestData = new UpdateUserAvatarRequestData();
            Accessor<IRequestData, IResponseData> accessor;
            accessor = new ApiAccessor(SetRegActivity.this, 1);
            ((UpdateUserAvatarRequestData) requestData).setAid(params[0]);
            resultData = (UpdateUserAvatarResponseData) accessor.execute(requestData);
            return resultData;
        }

        @Override
        public void onPostExecute(UpdateUserAvatarResponseData result) {
            if (result != null) {
                EventBus.getDefault().post(new MessageEvent("refreshAvatar"));
                SeedingPostUtils.showDecorationDialog(result.getMedal());
            }

        }

        @Override
        public void onPreExecute() {
        }

    }

    private String avatarUrl="";
    private String aid = "";

    private MyInfoResponseDataDao dao = null;

    /**
     * Wires the clear button, the avatar picker and a second name watcher that toggles the clear
     * button and tip and caps the name at 16 by StringUtil.getLength.
     */
    private void init() {
        mBinding.clear.setOnClickListener(v -> {
            mBinding.name.setText("");
            mBinding.name.setFocusable(true);
            mBinding.name.setFocusableInTouchMode(true);
            mBinding.name.requestFocus();
        });

        mBinding.avatar.setOnClickListener(view -> showUpImg());
        mBinding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mBinding.clear.setVisibility(View.GONE);
                } else {
                    mBinding.clear.setVisibility(View.VISIBLE);
                }


                if (TextUtils.isEmpty(s)) {
                    mBinding.nameTip.setVisibility(View.VISIBLE);
                } else {
                    mBinding.nameTip.setVisibility(View.GONE);
                }
                // When the length passes 16, the character before the cursor is removed, or the
                // first character when the cursor is at 0 (delete(0, 1)), and the text is set
                // again with the cursor at the end.
                int editStart = mBinding.name.getSelectionStart();
                int editEnd = mBinding.name.getSelectionEnd();
                if(StringUtil.getLength(s.toString()) > 16){
                    // isShow limits the "16 characters" toast to once until editEnd reaches 0,
                    // because setting the text again re-enters the watchers.
                    if (!isShow) {
                        ToastShow.show(SetRegActivity.this, "最多只能输入16个字符");
                        isShow = true;
                    }
                    if (editStart == 0) {
                        s.delete(editStart, +1);
                    } else {
                        s.delete(editStart - 1, editEnd);
                    }
                    if (editEnd == 0) {
                        isShow = false;
                    }
                    mBinding.name.setSingleLine(true);
                    mBinding.name.setText(s);
                    mBinding.name.setSelection(mBinding.name.getText().length());
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any pending edit hides the sensitive-name hint; the tip here reflects the text
                // before the change, and afterTextChanged settles it.
                mBinding.sensitiveView.setVisibility(View.GONE);

                if (TextUtils.isEmpty(s)) {
                    mBinding.nameTip.setVisibility(View.VISIBLE);
                } else {
                    mBinding.nameTip.setVisibility(View.GONE);
                }

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.sensitiveView.setVisibility(View.GONE);
                // Any edit clears isSensitive, so a name flagged earlier must pass checkNameTask
                // again before it is treated as sensitive.
                isSensitive = false;


            }

        });
    }

    /**
     * Whether the 16-character toast has already been shown.
     */
    private boolean isShow = false; // 是否已经提示过了

    /**
     * Fetches a recommendation only when the field is still empty, so a typed name is never
     * overwritten.
     */
    private void initDefaultName() {

        if (TextUtils.isEmpty(mBinding.name.getText())) {

            new GetRecNameTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    private void sendFinishAction() {
        EventBus.getDefault().post(new MessageEvent("close"));
    }

    /**
     * Starts the screen with no extras, so loginFlag is 0 and mobile, capture and refUrl are null.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SetRegActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //裁剪后的图片展示
        if (requestCode == 200 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                mCameraSdkParameterInfo = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
                if (mCameraSdkParameterInfo != null) {
                    ArrayList<String> datas = mCameraSdkParameterInfo.getImage_list();
                    if (datas != null && datas.size() > 0) {
                        Glide.with(this).load(new File(datas.get(0)))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(mBinding.avatar);
                    }
                }
            }
        }
        // A RESULT_OK for request 11 closes this screen and passes finishTag true back to the
        // caller.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("finishTag", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before findViewById, init and setOnClickListener run; EventBus
        // registration here is undone in onDestroy.
        mBinding = DataBindingUtil.setContentView(this, R.layout.reg_layout);
        EventBus.getDefault().register(this);
        setStatistics("460002");
        findViewById();
        init();
        setOnClickListener();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread and closes the screen only for the "uniAppClose" message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoMessageEvent(MessageEvent event) {
        if (event != null && event.getMessage() != null) {
            if (event.getMessage().equals("uniAppClose")) {
                finish();
            }
        }
    }


    public void setOnClickListener() {
        mBinding.regBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Clears isOver so later recommendations only fill the field, hides the keyboard,
                // then takes the trimmed name and a new random password before validating.
                isOver =false;
                setStatistics("460005");
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.name.getWindowToken(), 0);//隐藏软键盘
                username = mBinding.name.getText().toString().trim();
                password = getPwd();
                // Empty names, lengths below 6 and lengths above 16 by StringUtil.getLength each
                // show a dialog; only names from 6 to 16 reach checkNameTask.
                if (TextUtils.isEmpty(username)) {
                    if(!isFinishing()){
                        new AlertDialog.Builder(SetRegActivity.this).setTitle(R.string.app_name)
                                .setMessage(getResources().getText(R.string.err_login_name_miss))
                                .setNegativeButton(getResources().getText(
                                        R.string.dialog_confirm), (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                } else if (StringUtil.getLength(username) < 6) {
                    if(!isFinishing()){
                        new AlertDialog.Builder(SetRegActivity.this).setTitle(R.string.app_name)
                                .setMessage(getResources().getText(R.string.err_new_shortpassword))
                                .setNegativeButton(getResources().getText(R.string.dialog_confirm), (dialog, which) -> dialog.dismiss()).
                                show();
                    }
                } else if (StringUtil.getLength(username) > 16) {
                    if(!isFinishing()){
                        new AlertDialog.Builder(SetRegActivity.this).setTitle(R.string.app_name)
                                .setMessage(getResources().getText(R.string.err_new_longpwdtoo))
                                .setNegativeButton(getResources().getText(R.string.dialog_confirm), (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                } else {
                    new checkNameTask().execute(username);
                }

            }
        });
        mBinding.recName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Fetches a fresh recommendation into the field and relabels this button from then
                // on.
                setStatistics("460004");
                isOver = false;
                new GetRecNameTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                mBinding.recName.setText(getString(R.string.tv_change));

            }
        });

        // Opens the name rules page in LifeMuseumThreadActivity with the protection link, a title
        // and a fromapp value.
        mBinding.sensitiveView.setOnClickListener(view -> {
            Intent intent = new Intent(this,LifeMuseumThreadActivity.class);
            intent.putExtra("WebUrl",AppLink.INSTANCE.getNameProtection());
            intent.putExtra("title",getResources().getString(R.string.username_rule));
            intent.putExtra("fromapp","19lou_life");
            startActivity(intent);
        });
    }


    /**
     * check and no_check track moves between an empty and a non-empty field, so checkNum rises
     * once per move to non-empty and falls on each change that leaves the field empty.
     */
    public class NewWatcher implements TextWatcher {
        private boolean check = false;
        private boolean no_check = true;

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }


        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            if (s.length() > 0) {
                check = true;
            } else if (s.length() == 0) {
                check = false;
                no_check = true;
            }

            // Each branch that touches regBtn enables it and sets the login_btn_on background;
            // none here disables it.
            if (check) {
                if (no_check) {
                    EdtCheckEntity.checkNum++;
                    no_check = false;
                    if (EdtCheckEntity.checkNum == 1) {
                        mBinding.regBtn.setEnabled(true);
                        mBinding.regBtn.setBackgroundResource(R.drawable.login_btn_on);
                        mBinding.regBtn.setClickable(true);
                    }
                }
            } else {
                EdtCheckEntity.checkNum--;
                if (EdtCheckEntity.checkNum < 1) {
                    mBinding.regBtn.setEnabled(true);
                    mBinding.regBtn.setClickable(true);
                    mBinding.regBtn.setBackgroundResource(R.drawable.login_btn_on);
                }
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

            // Enables regBtn whenever the trimmed name is non-empty, whatever checkNum holds.
            if (!"".equals(mBinding.name.getText().toString().trim())) {
                mBinding.regBtn.setEnabled(true);
                mBinding.regBtn.setBackgroundResource(R.drawable.login_btn_on);
                mBinding.regBtn.setClickable(true);
            }
        }
    }

    /**
     * Requests storage permission with an explanation, then opens the picker with a fresh
     * parameter set allowing the camera, editing and a single image.
     */
    @SuppressLint("AutoDispose")
    public void showUpImg() {
        PermissionUtil.INSTANCE.getPermissionWithExplain(this, PermissionUtil.INSTANCE.getStorage(), pass -> {
            createPath();

            Intent intent = new Intent(this, NewPicPickActivity.class);
            Bundle mBundle = new Bundle();
            mCameraSdkParameterInfo = new CameraSdkParameterInfo();
            mCameraSdkParameterInfo.setShow_camera(true);
            mCameraSdkParameterInfo.setCanEdit(true);
            mCameraSdkParameterInfo.setMax_image(1);
            intent.putExtra("isAvatar",true);
            mBundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
            intent.putExtras(mBundle);
            // The callback's pass value is forwarded as "hasPermission", request code 200 routes
            // the result to onActivityResult, and null is returned as the callback's value.
            intent.putExtra("hasPermission",pass);
            startActivityForResult(intent, 200);
            return null;
        });
    }


}
