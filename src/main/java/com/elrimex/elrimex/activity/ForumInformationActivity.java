/*
 * Shows a forum's name, introduction, category and icon as read-only details with a back button.
 * onCreate sets the layout, then initData copies the Intent extras into fields, then initView
 * looks up the views and fills them. This order matters, because initView reads both the fields
 * and views that exist only after the first two steps.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

/**
 * 论坛简介页
 */
public class ForumInformationActivity extends BaseFragmentActivity {

    private String fName = "", icon = "", introduction = "", category = "";
    private long fid;
    private ImageView forumIcon;
    private TextView forumName, forumIntro, forumCate;
    private TitleBar titleBar;
    private View view;
    private String url = "";

    private void initData() {
        Intent intent = getIntent();
        fName = intent.getStringExtra("forumName");
        icon = intent.getStringExtra("fIcon");
        introduction = intent.getStringExtra("intro");
        category = intent.getStringExtra("category");
        // When the extra is missing, fid is -1.
        fid = intent.getLongExtra("fid", -1);
        url = intent.getStringExtra("url");
    }

    private void initView() {
        forumIcon = (ImageView) findViewById(R.id.forum_icon);
        forumName = (TextView) findViewById(R.id.forum_name);
        forumIntro = (TextView) findViewById(R.id.intro_content);
        forumCate = (TextView) findViewById(R.id.fenlei_name);
        titleBar = (TitleBar) findViewById(R.id.forum_information_title);
        titleBar.setTitleText("详细信息");
        titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        }, "返回");
        // getStringExtra returns null for a missing extra, and setText then shows empty text.
        forumName.setText(fName);
        forumIntro.setText(introduction);
        forumCate.setText(category);

        // The image load is skipped when the icon extra is missing or empty, so the layout's
        // default icon stays.
        if (icon != null && !"".equals(icon)) {
            NearByHelper.loadImage(forumIcon, icon);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_information_layout);
        initData();
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to the default handling, so the back key closes the page as usual.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
