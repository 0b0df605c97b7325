/*
 * Lets the user edit a personal intro and hands it back as the "sign" result extra with RESULT_OK
 * when the title bar's "完成" text is tapped; both the loaded text and the returned text pass
 * through CommonUtil.ToDBC. A TextWatcher keeps a remaining-count label current and trims edits
 * that push the weighted length past MAX_COUNT. Back, from the title bar or the system key, hides
 * the keyboard and opens a confirmation dialog instead of closing. The activity finishes when a
 * "cancelEditHisInfo" MessageEvent reaches it on the EventBus, which it listens to from initUI
 * until onDestroy.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.dialog.DelThreadDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑个人简介
 */

public class EditHisIntroActivity extends BaseFragmentActivity {

    private TitleBar mTitleBar;
    private EditText intro_text;
    private String sign = "";
    private TextView total_txt;
    /**
     * Limit in weighted units as counted by calculateLength: 140 characters in the 1 to 126 range,
     * or 70 other characters, or a mix such as 100 of the first kind plus 20 of the second.
     */
    private static final int MAX_COUNT = 70;
    private boolean isShow = false;
    private boolean isFirstEnter = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editinfo_layout);
        initUI();
        onClick();
    }

    public void initUI() {
        WindowUtil.setStatusBarFontDark(this, true);//状态栏字体颜色
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.v_top_blank).getLayoutParams();
        layoutParams.height = DensityUtil.INSTANCE.getStatusBarHeight();
        EventBus.getDefault().register(this);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitleText(getResources().getString(R.string.title_editintro));
        mTitleBar.setRightTextPadding(0, 0, 10, 0);
        mTitleBar.setOnBackClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                doBack();
            }
        }, "");
        mTitleBar.setOnRightTextClickListener("完成", new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                hideKeyBoard();
                Intent intent = new Intent();
                intent.putExtra("sign", CommonUtil.ToDBC(intro_text.getText().toString()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mTitleBar.setRightTextCoror(getResources().getColor(R.color.font_on));
        intro_text = findViewById(R.id.intro_text);
        total_txt = findViewById(R.id.total_txt);
        sign = CommonUtil.ToDBC(this.getIntent().getStringExtra("sign"));
        intro_text.setText(sign);
        intro_text.setSelection(sign.length());
        intro_text.requestFocus();
        // onCreate adds the TextWatcher only after initUI returns, so the setText above neither
        // updates the label nor trims an over-long initial text; this call fills in the label.
        setLeftCount();
    }

    private void doBack() {
        hideKeyBoard();

        new DelThreadDialog(EditHisIntroActivity.this, "", "确定要取消编辑吗？", 4);
    }

    private void hideKeyBoard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(intro_text.getWindowToken(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onMessageEvent(MessageEvent msg) {
        if (msg != null && msg.getMessage() != null) {
            String message = msg.getMessage();
            if (message.equals("cancelEditHisInfo"))
                finish();
        }
    }

    private void onClick() {

        intro_text.addTextChangedListener(new TextWatcher() {

            private int selectionStart, selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before trimming, so on an over-limit edit the label first shows the
                // untrimmed count; the setText below re-enters this callback and refreshes it.
                setLeftCount();
                selectionStart = intro_text.getSelectionStart();
                selectionEnd = intro_text.getSelectionEnd();

                // With 140 half-weight characters, one more typed at the end gives 70.5, which
                // Math.round turns into 71 and enters this branch; kept is then exactly 70, the
                // loop does not run, and only the typed character is removed.
                if (calculateLength(s.toString()) > MAX_COUNT) {
                    if (!isShow) {
                        ToastShow.show(EditHisIntroActivity.this,
                                "个人简介只能输入" + MAX_COUNT + "个字");
                        isShow = true;
                    }
                    // Removes the characters before the cursor, as many as are needed for the
                    // text to fit, in a single change.
                    int deleteStart = selectionStart - 1;
                    // kept is the weight of every character outside [deleteStart, selectionEnd),
                    // which is the character before the cursor plus any selected text.
                    double kept = 0;
                    for (int i = 0; i < s.length(); i++) {
                        if (i < deleteStart || i >= selectionEnd)
                            kept += charWeight(s.charAt(i));
                    }
                    // Widens the deletion leftward until the rounded weight fits: with 70
                    // full-weight characters and a pasted "ab" at cursor 72, kept starts at 70.5
                    // (rounds to 71), steps once to 70.0, and delete(70, 72) removes both letters.
                    while (deleteStart > 0 && Math.round(kept) > MAX_COUNT) {
                        deleteStart--;
                        kept -= charWeight(s.charAt(deleteStart));
                    }
                    s.delete(deleteStart, selectionEnd);
                    if (selectionEnd == 0)
                        isShow = false;

                    intro_text.setSingleLine(false);
                    // setText re-runs this watcher on the trimmed text, which is now within the
                    // limit and skips this branch; the cursor then goes where the removed range
                    // began.
                    intro_text.setText(s);
                    intro_text.setSelection(deleteStart);
                }
                // initUI already places the cursor at the end of the initial text, so this flag
                // starts false and the user's cursor is not moved.
                if (isFirstEnter) {// 第一次进来的光标放在最后面
                    intro_text.setSelection(s.length());
                    isFirstEnter = false;
                }

            }
        });
    }

    private void setLeftCount() {
        total_txt.setText("还可以写" + (MAX_COUNT - getInputCount()) + "字");
    }

    private long getInputCount() {
        return calculateLength(intro_text.getText().toString());
    }

    /**
     * Per-character form of calculateLength's weighting, used by the trimming loop to adjust its
     * running total without recounting.
     */
    private double charWeight(char ch) {
        int tmp = (int) ch;
        return (tmp > 0 && tmp < 127) ? 0.5 : 1.0;
    }

    // ASCII 字符按半个字计算
    private long calculateLength(CharSequence c) {
        // Sums as a double and rounds half up only at the end: "a" is 0.5 and counts 1, "ab"
        // counts 1, "abc" is 1.5 and counts 2.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len += 1.0;
            }
        }
        return Math.round(len);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A touch that no child view consumed asks for the soft keyboard on the intro field and is
     * reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (intro_text != null) {
            ((InputMethodManager) (intro_text.getContext())
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(intro_text, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
