/*
 * Shows a third-party app's name and logo next to the signed-in user's name and avatar, and
 * returns an authorization result to the caller. onCreate reads thirdAppId in initViews, then
 * starts AppInfoTask, which shows a progress dialog, fetches the app info for that id and fills in
 * the app name and logo on success. The user's name and avatar come from AppGlobals.mAppContent,
 * and both images go through loadAppIcon. The login button finishes with RESULT_OK and an
 * mAuthCode extra, while AuthCodeTask fetches an auth code for the app id into authCode.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ImageLoader2;
import com.elrimex.elrimex.common.ImageLoader2.ImageLoadCallback;
import com.elrimex.elrimex.common.ImageRequest;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetThirdAppInfoRequestData;
import com.elrimex.elrimex.communication.data.GetThirdAppInfoResponseData;
import com.elrimex.elrimex.communication.data.GetThirdAppUserAuthCodeRequestData;
import com.elrimex.elrimex.communication.data.GetThirdAppUserAuthCodeResponseData;
import com.elrimex.elrimex.view.ViewClickListener;

public class OauthActivity extends BaseFragmentActivity
{
    private LinearLayout backLayout;
    private ImageView appLogo;
    private ImageView userImage;
    private TextView appName;
    private TextView userName;
    private Button loginButton;

    /**
     * Written by AppInfoTask on its background thread and read afterwards in onAppInfoFetched.
     */
    private GetThirdAppInfoResponseData appInfo;
    private GetThirdAppUserAuthCodeResponseData authCodeInfo;
    private ProgressDialog progressDialog;
    private ImageLoader2 imageLoader = new ImageLoader2(this);

    /**
     * Target app id from the thirdAppId extra; it is 0 when the extra is missing.
     */
    private int thirdAppId = 0;
    private String authCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oauth_layout);

        // initViews must come first because it sets thirdAppId, which this task is started with.
        initViews();
        new AppInfoTask().execute(thirdAppId);
        showAppUser();
        initListeners();
    }

    public void initViews()
    {
        thirdAppId = getIntent().getIntExtra("thirdAppId", 0);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        appLogo = (ImageView) findViewById(R.id.left_applogo);
        appName = (TextView) findViewById(R.id.left_appname);
        userImage = (ImageView) findViewById(R.id.user_img);
        userName = (TextView) findViewById(R.id.user_name);
        loginButton = (Button) findViewById(R.id.login_btn);
    }

    public void showAppUser()
    {
        userName.setText(AppGlobals.mAppContent.getUserName());

        loadAppIcon(userImage, AppGlobals.mAppContent.getAvatarUrl());
    }

    public void initListeners()
    {
        backLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v)
            {
                OauthActivity.this.finish();
            }
        });

        loginButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v)
            {
                // Shows the app id as a toast, then hands RESULT_OK back to the caller with an
                // mAuthCode extra and closes the screen.
                Toast.makeText(OauthActivity.this, thirdAppId + "", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("mAuthCode", "AUTH_CODE_PLACEHOLDER");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void loadAppIcon(ImageView icon, String url)
    {
        ImageRequest request = new ImageRequest();
        // The cache key is derived from the url by UrlUtils.toCacheName.
        String md5Url = UrlUtils.toCacheName(url);
        request.setUrl(url);
        request.setCacheName(md5Url);
        request.setImageView(icon);
        imageLoader.load(request, new ImageLoadCallback() {

            @Override
            public void onImageLoaded(ImageView imageView, Bitmap bm)
            {
                // A null bitmap leaves the view as it was.
                if (bm != null)
                {
                    imageView.setImageBitmap(bm);
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private class AppInfoTask extends AsyncTask<Integer, Integer, Boolean>
    {
        @Override
        protected void onPreExecute()
        {
            // The dialog is kept in a field so the post-execute step can dismiss it.
            progressDialog = ProgressDialog.show(OauthActivity.this, getText(R.string.app_name),
                "授权中...");
        }

        @Override
        protected Boolean doInBackground(Integer... params)
        {
            return fetchAppInfo(params);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            onAppInfoFetched(result);
        }

        protected Boolean fetchAppInfo(Integer... params)
        {
            GetThirdAppInfoRequestData appInfoRequest = new GetThirdAppInfoRequestData();
            appInfoRequest.setThirdAppId(params[0]);
            RequestSender sender = new RequestSender(OauthActivity.this, false);
            appInfo = (GetThirdAppInfoResponseData) sender.send(appInfoRequest);
            // Success needs a non-null response whose code is 1; a null response or any other code
            // counts as failure.
            return appInfo != null && appInfo.getCode() == 1 ? true : false;
        }

        protected void onAppInfoFetched(Boolean result)
        {
            // The dialog is dismissed whatever the result, so a failed fetch still closes it.
            progressDialog.dismiss();
            if (result == true)
            {
                appName.setText(appInfo.getAppName());

                loadAppIcon(appLogo, appInfo.getIco());
            }
        }
    }

    private class AuthCodeTask extends AsyncTask<Integer, Integer, Boolean>
    {
        @Override
        protected void onPreExecute()
        {
        }

        @Override
        protected Boolean doInBackground(Integer... params)
        {
            return fetchAuthCode(params);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            onAuthCodeFetched(result);
        }

        protected Boolean fetchAuthCode(Integer... params)
        {
            GetThirdAppUserAuthCodeRequestData authCodeRequest = new GetThirdAppUserAuthCodeRequestData();
            // This request takes the app id as a string, unlike the app info request.
            authCodeRequest.setThirdAppId(String.valueOf(params[0]));
            RequestSender authCodeSenderlSender = new RequestSender(OauthActivity.this, false);
            authCodeInfo = (GetThirdAppUserAuthCodeResponseData) authCodeSenderlSender
                .send(authCodeRequest);
            // Any non-null response counts as success; its code is not checked here.
            return authCodeInfo != null ? true : false;
        }

        protected void onAuthCodeFetched(Boolean result)
        {
            progressDialog.dismiss();
            if (result == true)
            {
                // The numeric code is kept in authCode as text.
                authCode = String.valueOf(authCodeInfo.getCode());
                
            }
        }
    }
}
