/*
 * Test screen that controls how the WebView loads: a local-load toggle, an online-load toggle and
 * a custom URL. onCreate runs initUI first, because initData and onClick use the views it looks
 * up. Each toggle writes straight to AppContent or to the "LOADONLINEWEBVIEW" preference. The
 * title-bar action stores the URL after a confirmation dialog.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

public class TestSettingActivity extends BaseFragmentActivity {

    private TextView mWapNum;
    private EditText mWebUrl;
    private ToggleButton mShowLocal;
    private ToggleButton mShowOl;
    /**
     * Starts this screen from any Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, TestSettingActivity.class);
        context.startActivity(starter);
    }

    public void initUI() {

        mWapNum = findViewById(R.id.wap_num);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText(getResources().getString(R.string.title_editwebview));
        titleBar.setRightTextCoror(getResources().getColor(R.color.font_on));
        mWebUrl = findViewById(R.id.intro_text);
        titleBar.setRightTextPadding(0, 0, 10, 0);
        mShowLocal =findViewById(R.id.loadlocal);
        mShowOl = findViewById(R.id.loadOl);
        titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                finish();
            }
        }, "");
        // Saving a non-empty URL also turns online loading on, and saving an empty one turns it
        // off. The toast asks the user to reopen the app for the change to take effect.
        titleBar.setOnRightTextClickListener("修改", new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                new AlertDialog.Builder(TestSettingActivity.this).setTitle("请确定webview url是否正确？")
                        .setMessage(mWebUrl.getText().toString().trim())
                        .setPositiveButton("确定", (dialog, which) -> {
                            String url = TestSettingActivity.this.mWebUrl.getText().toString().trim();
                            SpUtil.editor().putBoolean("LOADONLINEWEBVIEW",!TextUtils.isEmpty(url)).apply();
                            SpUtil.editor().putString("TEST_WEBVIEW_URL",url).apply();
                            ToastShow.show(TestSettingActivity.this, "请退出app重新打开app!");
                        }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
            }
        });
        TextView tv = findViewById(R.id.tv);
        tv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Only clears the field; nothing is stored until the URL is confirmed through the
                // title-bar action.
                TestSettingActivity.this.mWebUrl.setText("");
            }
        });
    }

    private void initData(){
        mShowLocal.setChecked(AppContent.INSTANCE.getLoadLocalWebview());
        mShowOl.setChecked(SpUtil.get("LOADONLINEWEBVIEW",false));
        mWapNum.setText(CommonUtil.setWapVersion());
        mWebUrl.setText(SpUtil.get("TEST_WEBVIEW_URL"));
    }
    private void onClick(){
        // The listeners are attached after initData, so the setChecked calls there do not fire
        // them; after that, each change is stored at once.
        mShowLocal.setOnCheckedChangeListener((buttonView, isChecked) -> AppContent.INSTANCE.setLoadLocalWebview(isChecked));
        mShowOl.setOnCheckedChangeListener((buttonView, isChecked) ->
                SpUtil.editor().putBoolean("LOADONLINEWEBVIEW",isChecked).apply()
        );
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_setting_layout);
        initUI();
        initData();
        onClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity opens the soft keyboard for the URL field and is
        // consumed once that field exists.
        if(mWebUrl != null){
            InputMethodManager imm = (InputMethodManager) mWebUrl.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(mWebUrl,0);
            return true;
        }
        return false;
    }

}
