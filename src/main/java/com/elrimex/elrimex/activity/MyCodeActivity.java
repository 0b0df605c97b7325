/*
 * Shows the user's invite QR code with their name and avatar, and lets the user save or share a
 * screenshot of it. onCreate fixes the order of steps: create and register `api`, pick the QR size
 * from the screen width, bind the views (this step needs `api` to hide the two share rows when the
 * app is absent), build the invite URL, draw the code, then attach the listeners. Saving and
 * sharing both capture the whole window through takeScreenShot instead of reusing qrCodeBitmap.
 * UMShareAPI receives forwarded activity results and is released in onDestroy.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.BitmapTool;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

public class MyCodeActivity extends BaseFragmentActivity {

    /**
     * The same id is used to create `api` and to register it.
     */
    public final static String APP_ID = AppContent.WEIXIN_APP_ID;// 微信开放平台审核通过的应用APP_ID
    private IWXAPI api;

    private ImageView mCode;
    private ImageView mCodeAvater;
    private TextView mCodeName;


    /**
     * Holds the plain QR bitmap before the logo is merged in, while mCode shows the merged result.
     */
    public Bitmap qrCodeBitmap = null;
    private LinearLayout savelinear, sinalinear, weixinlinear, title_back, pyqlinear, phoneSave;

    private int width;
    /**
     * Overwritten in onCreate: 300 when the screen is at most 480 px wide, 350 otherwise.
     */
    private int QRSIZE = 350; // 二维码默认大小

    private String mUsername = "";
    private String mLogoUrl = "";
    /**
     * Set only in init. The "mQuanUrl" extra that start puts in the intent is not read.
     */
    private String mQuanUrl;
    /**
     * Written through setShowToast, true before a save and false before a share, but not read in
     * this class.
     */
    private boolean isSHowToast = true;

    public static void setShowToast(MyCodeActivity mycode, boolean isShow) {
        mycode.isSHowToast = isShow;
    }

    public static void saveQrCodeImage(MyCodeActivity mycode, Bitmap bitmap) {
        mycode.saveQrCodePicture(bitmap);
    }

    /**
     * 保存二维码图片
     */
    private void saveQrCodePicture(Bitmap bitmap) {
        // A toast appears only when saveImgToPublic returns non-null, so a failed save gives no
        // feedback.
        if (ImgUtils.saveImgToPublic(bitmap) != null) {
            ToastShow.show(this, "保存成功");
        }

    }

    private String mPicPath = "";

    public static void start(Context context, String mLogoUrl, String username) {
        Intent intent = new Intent(context, MyCodeActivity.class);
        intent.putExtra("mLogo", mLogoUrl);
        intent.putExtra("mUsername", username);
        intent.putExtra("mQuanUrl", "https://m.forum.example/d");
        context.startActivity(intent);
    }

    /**
     * 生成屏幕截图
     */
    public static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built for getDrawingCache to return a bitmap of
        // the whole window. It is destroyed after cropping.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        // 获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame starts just below the status bar, so its top equals the status bar
        // height in pixels.
        int statusBarHeight = frame.top;

        // 获取屏幕长和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 去掉标题栏
        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight + DensityUtil.INSTANCE.dp2px(50), width, height - DensityUtil.INSTANCE.dp2px(190));
        view.destroyDrawingCache();
        return b;
    }

    public void createView() {
        try {
            // If init left mQuanUrl null, the resulting exception is caught below and logged, and
            // no code image is set.
            if (!mQuanUrl.equals("")) {
                qrCodeBitmap = BitmapTool.Create2DCode(mQuanUrl, QRSIZE);
                Bitmap iconlogo = BitmapFactory.decodeResource(this.getResources(), R.drawable.er_icon);
                // The logo resource is scaled to 50×50 before BitmapTool combines it with the QR
                // bitmap.
                Bitmap iconbit = BitmapTool.zoomImage(iconlogo, 50, 50);
                Bitmap codeBitmap = BitmapTool.create2DCode19Lou(qrCodeBitmap, iconbit);
                mCode.setImageBitmap(codeBitmap);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        // The name and avatar are outside the try block, so they still show when QR generation
        // fails.
        mCodeName.setText(mUsername);

        // The avatar is loaded only for a non-empty URL. A null or empty extra leaves the layout's
        // default image.
        if (mLogoUrl != null && mLogoUrl.length() > 0) {
            NearByHelper.loadAvatar(mCodeAvater, mLogoUrl);
        }
    }

    public void findViewById() {
        WindowUtil.setStatusBarFontDark(this, true);
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.v_top_blank).getLayoutParams();
        layoutParams.height = DensityUtil.INSTANCE.getStatusBarHeight();
        title_back = (LinearLayout) findViewById(R.id.title_left_layout);
        mCodeName = (TextView) findViewById(R.id.user);
        mCodeAvater = (ImageView) findViewById(R.id.image_icon);
        mCode = (ImageView) findViewById(R.id.image_code);
        sinalinear = (LinearLayout) findViewById(R.id.share_sina_linear);
        weixinlinear = (LinearLayout) findViewById(R.id.share_weixin_linear);
        pyqlinear = (LinearLayout) findViewById(R.id.share_pyq_linear);
        savelinear = (LinearLayout) findViewById(R.id.share_save_linear);
        phoneSave = (LinearLayout) findViewById(R.id.share_phone_linear);
        // Relies on `api` already having been created in onCreate. Both the WeChat and moments
        // rows are hidden when the app is not installed.
        boolean super_weixin = api.isWXAppInstalled();
        if (!super_weixin) {
            weixinlinear.setVisibility(View.GONE);
            pyqlinear.setVisibility(View.GONE);
        }
    }

    public void init() {

        mLogoUrl = getIntent().getStringExtra("mLogo");
        mUsername = getIntent().getStringExtra("mUsername");
        try {
            // The host depends on which package is running, and the logged-in user id is put into
            // the invite parameter. A failure here is only logged.
            if (CommonUtil.isElrimexPackage()) {
                mQuanUrl = "https://www.forum.example/wap/phone/register?invite=" + LoginUser.getUserId() + "&type=app&r=aHR0cHM6Ly9tLjE5bG91LmNvbQ==";
            } else {
                mQuanUrl = "https://go.portal.example/wap/phone/register?invite=" + LoginUser.getUserId() + "&type=app&r=aHR0cHM6Ly9nby5jcW1tZ28uY29tL2FwcA==";
            }

        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result so UMShareAPI can finish the callbacks of a share started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycode_layout);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // 将该app注册到微信
        api.registerApp(APP_ID);

        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);

        width = display.widthPixels;
        // For example, a 480 px wide screen gets 300, and a 1080 px one gets 350.
        if (width <= 480) {
            QRSIZE = 300;
        } else {
            QRSIZE = 350;
        }
        // Views must be bound before createView fills them, and init must run before createView
        // reads mQuanUrl.
        findViewById();
        init();
        createView();
        setOnClickListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    public void setOnClickListener() {
        title_back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                MyCodeActivity.this.finish();
            }
        });

        savelinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                //获取存储权限
                PermissionUtil.INSTANCE.getPermissionWithExplain(MyCodeActivity.this, PermissionUtil.INSTANCE.getStorage(),
                        aBoolean -> {
                            // The save runs only when storage permission is granted, and a denial
                            // is silently ignored. The lambda returns null to satisfy the Kotlin
                            // callback type.
                            if (aBoolean) {
                                setShowToast(MyCodeActivity.this, true);
                                // The screenshot is taken at tap time, so it shows whatever the
                                // window shows right then.
                                saveQrCodeImage(MyCodeActivity.this, takeScreenShot(MyCodeActivity.this));
                                setStatistics("401226");
                            }
                            return null;
                        });

            }
        });


        sinalinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                setStatistics("410290_mine_sina");
                setShowToast(MyCodeActivity.this, false);
                Share share = new Share(MyCodeActivity.this);
                // The share target is chosen by the integer 0, 1 or 2 for these three rows, and
                // each one is passed a fresh screenshot.
                share.ShareCode(0, takeScreenShot(MyCodeActivity.this));
            }
        });

        weixinlinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                setStatistics("410290_mine_wx");
                setShowToast(MyCodeActivity.this, false);
                Share share = new Share(MyCodeActivity.this);
                share.ShareCode(1, takeScreenShot(MyCodeActivity.this));
            }
        });

        pyqlinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                setStatistics("410290_mine_pyq");
                setShowToast(MyCodeActivity.this, false);
                Share share = new Share(MyCodeActivity.this);
                share.ShareCode(2, takeScreenShot(MyCodeActivity.this));
            }
        });

        phoneSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
            }
        });


    }


}
