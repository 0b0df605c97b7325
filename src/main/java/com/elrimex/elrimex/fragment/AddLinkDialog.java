/*
 * Shows a dialog where the user enters a link and an optional name, then posts them as an
 * AddLinkModel on the default EventBus. When the view is created, the allowed hosts are loaded
 * from SpUtil, the keyboard opens on the link field, and the add button is enabled only while the
 * link text is not blank. On add, a shared-text title is first moved into the name, then the
 * link's host must contain a whitelist entry and the text must pass the URL pattern checks before
 * the model is posted and the dialog dismissed. The Activity saved in onAttach is used for toasts
 * and the keyboard, and it is cleared in onDestroy.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.PatternString;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.LouCirclePostAddLinkBinding;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.AddLinkModel;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 发帖添加超链接
 */
public class AddLinkDialog extends BaseDialogFragment {
    private LouCirclePostAddLinkBinding mBinding;
    private Activity activity;
    /**
     * Only the value 1 changes behaviour: a confirmed add then records a statistics event.
     */
    private int type = 0;
    /**
     * Read in onCreateView to hide the name row, and copied onto the posted model.
     */
    private boolean needHideName = false;
    /**
     * Stays null until onCreateView runs getWhiteUrl; while it is null or empty, every add is
     * rejected.
     */
    private List<String> whiteUrlList;
    //设置是否需要隐藏链接名称
    public AddLinkDialog setNeedHideName(boolean needHideName) {
        // Set this before the dialog creates its view, because onCreateView reads it there; the
        // setter returns this so calls can be chained.
        this.needHideName = needHideName;
        return this;
    }

    public AddLinkDialog setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * 若输入内容是分享出来的文本,从中取出标题填入名称,输入框只保留链接
     */
    private void checkContent() {
        // The last match of the share pattern wins; its first character and last two characters
        // are cut off to form the title. The link then keeps the text after the first
        // title.length()+3 characters. For example, a 10-character match gives a 7-character
        // title, and the first 10 characters are dropped.
        if (mBinding.link.getText() != null) {
            SpannableStringBuilder str = new SpannableStringBuilder();
            str.append(StringEscapeUtils.unescapeHtml4(mBinding.link.getText().toString()));
            Pattern pattern = Pattern.compile(PatternString.APP_SHARE_URL);
            Matcher matcher = pattern.matcher(str);
            String title = "";
            while (matcher.find()) {
                title = matcher.group(0).substring(1, matcher.group(0).length() - 2);
            }
            if (!TextUtils.isEmpty(title)) {
                String realUrl = str.toString().substring(title.length() + 3);
                // setText fires the TextWatcher again, so the add button state follows the
                // shortened link.
                mBinding.link.setText(realUrl);
                if (TextUtils.isEmpty(mBinding.name.getText())) {
                    mBinding.name.setText(title);
                }
            }
        }
    }

    private void showKeyBoard() {
        // The activity is null before onAttach or after onDestroy, and then no keyboard is shown.
        if (activity == null) {
            return;
        }
        // The 200 ms delay lets the dialog window appear before focus is requested and the soft
        // input is shown.
        activity.getWindow().getDecorView().postDelayed(() -> {
            mBinding.link.requestFocus();
            InputDisplayUtil.showInput(activity, mBinding.link);
        }, 200);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; a different context would throw
        // ClassCastException.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog cannot be dismissed by back or outside touch, so only the cancel and add
        // buttons close it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View root = inflater.inflate(R.layout.lou_circle_post_add_link, container, false);
        mBinding = DataBindingUtil.bind(root);
        // If binding fails, the bare view is returned with no listeners, whitelist or keyboard.
        if (mBinding == null) {
            return root;
        }
        if (needHideName) {
            mBinding.line1.setVisibility(View.GONE);
            mBinding.name.setVisibility(View.GONE);
        }
        showKeyBoard();
        getWhiteUrl();
        mBinding.link.setEditText(mBinding.name);
        //监听输入框发生变化的时候回调
        mBinding.link.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                int length = s.toString().trim().length();
                //如果输入框中的内容大于0 则应该将按钮置为可用状态
                if (length > 0) {
                    mBinding.add.setEnabled(true);
                    mBinding.add.setTextColor(getResources().getColor(R.color.bg_main));
                } else {
                    //否则将按钮状态置为不可用状态
                    mBinding.add.setEnabled(false);
                    mBinding.add.setTextColor(getResources().getColor(R.color.font_off));
                }

            }
        });
        mBinding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                dismiss();
            }
        });
        mBinding.add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (whiteUrlList == null || whiteUrlList.size() == 0) {
                    ToastShow.show(activity, "该链接不支持跳转");
                    return;
                }
                boolean isOri = false;
                checkContent();//检查链接是否是分享出来的 需要过滤掉信息 只保留链接
                // Whitelist entries are tested against the host of the link only, after any
                // share title is stripped.
                String host = Uri.parse(mBinding.link.getText().toString().trim()).getHost();
                // A null host, for example from text without a scheme, skips the loop and is
                // rejected. Matching is by substring, so the host "news.site.org" passes the entry
                // "site.org".
                for (int i = 0; host != null && i < whiteUrlList.size(); i++) {
                    if (host.contains(whiteUrlList.get(i))) {
                        isOri = true;
                        break;
                    }
                }
                if (!isOri) {
                    ToastShow.show(activity, "该链接不支持跳转");
                    return;
                }
                Pattern pattern = Pattern
                        .compile(PatternString.URL);
                Matcher matcher = pattern.matcher(mBinding.link
                        .getText().toString().trim());
                // Each URL match must start with "http" and cover the whole trimmed link, so text
                // around the URL is rejected.
                while (matcher.find()) {
                    if (!matcher.group(0).startsWith("http")) {
                        ToastShow.show(activity, "该链接不支持跳转");
                        return;
                    }
                    if (matcher.group(0).length() != mBinding.link.getText().toString().trim().length()) {
                        ToastShow.show(activity, "该链接不支持跳转");
                        return;
                    }
                }
                // A blank name falls back to the default label "网页链接".
                AddLinkModel addLinkModel = new AddLinkModel(mBinding.link
                        .getText().toString().trim(), TextUtils.isEmpty(mBinding.name
                        .getText().toString().trim()) ? "网页链接" : mBinding.name.getText().toString().trim());
                addLinkModel.setNeedHideName(needHideName);
                // Any subscriber registered on the default EventBus receives the model; the dialog
                // keeps no reference to it.
                EventBus.getDefault().post(addLinkModel);
                if(type==1){
                    CommonUtil.setStatistics("401112_confirm");
                }
                dismiss();
            }
        });
        return root;
    }

    private void getWhiteUrl() {
        whiteUrlList = new ArrayList<>();
        // The stored value is a comma-separated list. With several entries, each one loses a
        // leading dot and always its last character, so ".site.org/" becomes "site.org".
        String urlString = SpUtil.get("writeUrl");
        if (!TextUtils.isEmpty(urlString)) {
            if (urlString.contains(",")) {
                String[] urls = urlString.split(",");
                for (String url : urls) {
                    if (url.startsWith(".")) {
                        whiteUrlList.add(url.substring(1, url.length() - 1));
                    } else {
                        whiteUrlList.add(url.substring(0, url.length() - 1));
                    }
                }
            } else {
                if (urlString.startsWith(".")) {
                    whiteUrlList.add(urlString.substring(1, urlString.length() - 1));
                } else {
                    // A single entry without a leading dot is kept whole, while a single dotted
                    // entry also loses its last character.
                    whiteUrlList.add(urlString);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that the delayed keyboard task and the click handlers do not keep the
        // Activity after destruction.
        activity = null;
    }

}
