/*
 * Shows a recently viewed link as a card with its text, an optional picture and a button that
 * opens it. onCreate reads the url, content and pic extras, builds the image options, binds the
 * views, fills them in and attaches listeners, in that order, because showContent needs both the
 * views and the options. Cancel closes the screen, and open hands the url to UrlOpener and closes
 * this screen one second later. Each of these steps also records a statistics event through
 * setStatistics.
 */
package com.elrimex.elrimex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class RecentViewActivity extends BaseFragmentActivity
{
    private ImageView imageView;
    private TextView textView;
    private TextView buttonView;
    private TextView loadingView;
    private TextView titleView;
    private RelativeLayout cancelLayout;
    private RelativeLayout openLayout;
    private String url = "";
    private String content = "";
    private String pic = "";
    public DisplayImageOptions displayOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command);
        setStatistics("401035");
        // Any of these extras may be null; only pic is checked before it is used.
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        pic = getIntent().getStringExtra("pic");
        initDisplayOptions();
        initViews();
        showContent();
        initListeners();
    }

    private void initDisplayOptions()
    {
        // The launcher icon is shown while loading, on failure and for an empty url; images are
        // stretched to the view's exact size and cached both in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.ic_launcher)
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(false)
                .build();
    }

    private void showContent()
    {
        textView.setText(content);
        openLayout.setBackgroundResource(R.drawable.kouling_1);
        buttonView.setText("立即打开");
        setStatistics("401036");
        // The picture is requested only when pic is non-empty, so a card without one keeps the
        // layout's default image.
        if (pic != null && pic.length() > 0)
        {
            loadImage(pic, 0, imageView, R.drawable.ic_launcher);
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    private void initViews()
    {
        imageView = (ImageView) findViewById(R.id.img);
        textView = (TextView) findViewById(R.id.text);
        buttonView = (TextView) findViewById(R.id.btn_right);
        loadingView = (TextView) findViewById(R.id.loading);
        cancelLayout = (RelativeLayout) findViewById(R.id.cancle);
        openLayout = (RelativeLayout) findViewById(R.id.open);
        titleView = (TextView) findViewById(R.id.kl_title);
        titleView.setText("最近浏览");
    }

    private void initListeners()
    {
        cancelLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v)
            {
                setStatistics("401039");
                RecentViewActivity.this.finish();
            }
        });
        openLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v)
            {
                setStatistics("401038");
                UrlOpener.open(RecentViewActivity.this, url);
                // The handler is created on the click's thread, which is the main thread, so
                // finish runs there after the 1000 ms delay.
                Handler handler = new Handler();
                Runnable r = new Runnable() {

                    @Override
                    public void run()
                    {
                        RecentViewActivity.this.finish();
                    }
                };
                handler.postDelayed(r, 1000);
            }
        });
    }

    /**
     * Only url and view are used. A null or empty url does nothing.
     */
    public void loadImage(String url, int size, ImageView view, int imageId)
    {
        if (!TextUtils.isEmpty(url))
        {
            // Relies on the displayOptions built in initDisplayOptions, which onCreate runs before
            // showContent.
            imageLoader.displayImage(url, view, displayOptions);
        }
    }
}
