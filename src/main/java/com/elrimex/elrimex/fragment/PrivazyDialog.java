/*
 * Dialog fragment that shows the agreement and privacy reminder in two styles, chosen by the
 * "check" argument. The default style reads its text from an asset, links the two bracketed titles
 * to web pages, and offers decline or agree. The check style formats a string resource, links its
 * titles to listener callbacks, and offers exit or view. The fragment is bound to its layout
 * through setModelView, which exposes the texts, divider visibility and click methods; each click
 * method dismisses the dialog and reports 0, 1 or 2 to OnClickListener. initData needs the context
 * from onAttach and runs inside onCreateView.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.AppClickableSpan;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.PrivacyReminderLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppLink;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivazyDialog extends BaseDialogFragment {
    private Context context;
    private CharSequence title;
    private CharSequence content;
    private CharSequence negativeContent;
    private CharSequence positiveContent;
    /**
     * Set to true only in the check style.
     */
    public boolean showBaseFunctionEnter = false;
    private boolean checkStyle = false;
    private OnClickListener listener;


    public static PrivazyDialog getInstance(boolean check) {
        PrivazyDialog dialog = new PrivazyDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("check", check);
        dialog.setArguments(bundle);
        return dialog;
    }


    private void initData() {
        // getArguments is read without a null check; getInstance always sets this bundle.
        checkStyle = getArguments().getBoolean("check", false);
        if (!checkStyle) {
            title = "用户协议与隐私政策";
            String privacy_reminder_content = CommonUtil.readFromAsset(context, "privacy_reminder_content.txt");
            // Outside the main package, the fixed app name in the asset text is replaced with this
            // app's R.string.app_name.
            if(!CommonUtil.isElrimexPackage()){
                privacy_reminder_content = privacy_reminder_content.replaceAll("示例应用",getString(R.string.app_name));
            }
            SpannableStringBuilder builder =new SpannableStringBuilder(privacy_reminder_content == null ? "" : privacy_reminder_content);
            // Each bracketed title found in the text gets a span: the privacy title opens the
            // privacy protection link, and the other opens the user agreement link.
            Pattern p=Pattern.compile("《隐私政策》|《用户协议》");
            Matcher m=p.matcher(privacy_reminder_content);
            while (m.find()) {
                String url = "《隐私政策》".equals(m.group()) ? AppLink.INSTANCE.getPrivacyProtection() : AppLink.INSTANCE.getUserAgreement();
                AppClickableSpan clickableSpan = new AppClickableSpan(getResources().getColor(R.color.color_primary), false) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // ClickLimitUtil gates the tap, so a click it rejects opens nothing.
                        if (!ClickLimitUtil.isClickable()) {
                            return;
                        }
                        WebviewLoadUtil.globalLoadUrl(context, url);
                    }
                };
                // The span covers exactly the matched title, from m.start() to m.end().
                builder.setSpan(clickableSpan, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            content =builder;
            negativeContent = "不同意";
            positiveContent = "同意继续";
        } else {
            //基本功能模式
            showBaseFunctionEnter = true;
            title = context.getString(R.string.dialog_title);
            String content = String.format(context.getString(R.string.privacy_reminder_second), context.getString(R.string.app_name));
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            Pattern p = Pattern.compile("《用户协议与隐私政策》|《基本功能模式须知》");
            Matcher m = p.matcher(content);
            // In check style the agreement title reports 1 and the other title reports 2, then the
            // dialog closes.
            while (m.find()) {
                boolean isUserAgreement = "《用户协议与隐私政策》".equals(m.group());
                AppClickableSpan clickableSpan = new AppClickableSpan(getResources().getColor(R.color.color_primary), false) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (!ClickLimitUtil.isClickable()) {
                            return;
                        }
                        if (isUserAgreement) {
                            if (listener != null) {
                                listener.onClick(1);
                            }
                        } else if (listener != null) {
                            listener.onClick(2);
                        }
                        dismiss();
                    }
                };
                builder.setSpan(clickableSpan, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            this.content = builder;
            negativeContent = "不同意并退出App";
            positiveContent = "查看协议";
        }
    }

    /**
     * The horizontal divider shows when at least one button text is set; the vertical one shows
     * only when both are set.
     */
    public int dividerHorizontalVisiable(){
        return negativeContent == null && positiveContent == null ? View.GONE:View.VISIBLE;
    }

    public int dividerVerticalVisiable(){
        return negativeContent != null && positiveContent != null ? View.VISIBLE:View.GONE;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getContent() {
        return content;
    }

    public CharSequence getNegativeContent() {
        return negativeContent;
    }

    public CharSequence getPositiveContent() {
        return positiveContent;
    }

    public void setListener(OnClickListener listener){
        this.listener = listener;
    }

    public OnClickListener getListener() {
        return listener;
    }

    public void negativeClick(){
        dismiss();
        if(listener!=null){
            listener.onClick(0);
        }
    }


    public void positiveClick(){
        dismiss();
        if(listener!=null){
            listener.onClick(1);
        }
    }

    public void enterClick() {
        dismiss();
        if(listener!=null){
            listener.onClick(2);
        }
    }

    /**
     * Example at density 2 on a 2000 px screen: 2000 - 200 = 1800, minus 100 for a title gives
     * 1700, minus 120 for the button row gives 1580.
     */
    public int getContentMaxHeight() {
        int result = CommonUtil.getScreen(context).s_height - CommonUtil.dp2px(context, 100);
        if (title != null) {
            result = result - CommonUtil.dp2px(context, 50);
        }
        if(dividerHorizontalVisiable() == View.VISIBLE){
            result = result - CommonUtil.dp2px(context, 60);
        }
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog cannot be cancelled by an outside touch, and back-key presses are consumed so
        // it stays open.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);// 设置点击屏幕Dialog不消失
        getDialog().setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        // Returning true for ACTION_DOWN of KEYCODE_BACK marks the key as handled.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> (keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int padding = CommonUtil.dp2px(context, 20);
        dialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.58f;
        // initData must run before binding so the getters return the chosen texts.
        initData();
        PrivacyReminderLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.privacy_reminder_layout, container, false);
        binding.setModelView(this);
        binding.content.setMaxHeight(getContentMaxHeight());
        // LinkMovementMethod lets the clickable spans receive taps inside the content view.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        return binding.getRoot();
    }

    /**
     * Codes: 0 from the negative button, 1 from the positive button or agreement link, 2 from
     * enterClick or the second link.
     */
    public interface OnClickListener {
        void onClick(int type);
    }
}
