/*
 * Builds the styled text for an external link inside rich text. The text is a leading "#", then
 * the link's name (or its URL when the name is empty), then a space. The "#" carries a link image
 * span and the rest carries the link color. The object also spans the whole text, so the link
 * model can be read back through getLinkData. getData returns null because this span holds no
 * attention data.
 */
package com.elrimex.elrimex.view.mention;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.AddLinkModel;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.view.span.LinkImageSpan;

/**
 * description 外部链接item
 */
public class LinkMention implements IntegratedSpan {
    private final Context context;
    public AddLinkModel model;

    public LinkMention(AddLinkModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public AddLinkModel getLinkData() {
        return model;
    }

    @Override
    public AttentionResponseData getData() {
        return null;
    }

    public int getSpanLenght() {
        if (model == null) {
            return 0;
        }
        // The length matches the text built below, e.g. name "ab" gives "#ab " and 4. A null model
        // gives 0.
        return ((TextUtils.isEmpty(model.getName()) ? model.getLink() : model.getName())).length() + 2;//+2 为前缀#与末尾空格
    }

    public Spannable getSpanableString() {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.lou_post_link));
        LinkImageSpan imageSpan = new LinkImageSpan(context, App.linkBitmap);
        SpannableString span = new SpannableString("#" + (TextUtils.isEmpty(model.getName()) ? model.getLink() : model.getName()) + " ");
        // The image span covers only index 0, the "#". The color span starts at 1, so it does not
        // overlap the image.
        span.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(colorSpan, 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Spanning the full text with this object lets it be found later by span lookup over that
        // range.
        span.setSpan(this, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpannableStringBuilder().append(span);
    }
}
