/*
 * Clickable text span that draws links without an underline in one of three colours. When clicked
 * from an Activity context, it either copies part of the URL to the clipboard or opens the URL
 * through the app's web view loader.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;

/**
 * 去掉下划线的链接
 */
public class URLSpanNoUnderLine extends ClickableSpan {
    // link 链接
    private final String url;
    /**
     * Colour selector: 0, 1 or 2 each pick a colour resource, and any other value keeps the colour
     * set by the superclass.
     */
    private final int type;

    /**
     * @param type 链接颜色类型 0、1、2
     * @param url  完整链接
     */
    public URLSpanNoUnderLine(int type, String url) {
        super();
        this.type = type;
        this.url = url;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        if (type == 0) {
            ds.setColor(App.instance.getResources().getColor(R.color.colorPrimary));
        } else if (type == 1) {
            ds.setColor(App.instance.getResources().getColor(R.color.url_link_bg_color));
        } else if (type == 2) {
            ds.setColor(App.instance.getResources().getColor(R.color.color_male));
        }

    }

    @Override
    public void onClick(@NonNull View widget) {
        // 复制链接写入剪贴板，其余跳转webview
        if (widget.getContext() instanceof Activity && !TextUtils.isEmpty(url)) {
            // Only URLs containing this copy address take the clipboard path; every other URL is
            // loaded.
            if (url.contains("https://www.forum.example?usage=copy")) {
                // Everything after the 6-character "&copy=" marker goes to the clipboard.
                // "...&copy=abc" copies "abc".
                String copy = url.substring(url.indexOf("&copy=") + 6);
                CmdUtils.setClipData(widget.getContext(), copy);
                ToastShow.show(widget.getContext(), "复制成功");
            } else {
                // URLs containing the weekly interaction path also record statistic 470005 before
                // loading.
                if (url.contains("/weekly/interaction/")) {
                    CommonUtil.setStatistics("470005");
                }
                WebviewLoadUtil.globalLoadUrl(widget.getContext(), url);
            }
        }
    }
}
