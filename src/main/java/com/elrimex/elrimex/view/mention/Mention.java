/*
 * Builds the coloured, single-unit text for a chosen user: "@", the user name and a four-per-em
 * space. All of it is covered by a colour span and by this object as an IntegratedSpan.
 * getSpanLenght returns that same length, so SpanChangedWatcher can tell when part of the mention
 * was deleted.
 */
package com.elrimex.elrimex.view.mention;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.AddLinkModel;
import com.elrimex.elrimex.model.AttentionResponseData;

/**
 * 主要用于在@某人的时候，选择具体某个用户时候，用这个类构建mention
 */

public class Mention implements IntegratedSpan {

    public AttentionResponseData name;
    private final Context context;

    @Override
    public AttentionResponseData getData() {
        return name;
    }

    @Override
    public AddLinkModel getLinkData() {
        return null;
    }

    public Mention(AttentionResponseData name, Context context) {
        this.name = name;
        this.context = context;
    }

    public int getSpanLenght() {
        if (name != null && name.getUser() != null && name.getUser().getUser_name() != null) {
            // One for "@" and one for the trailing U+2005; a name "bob" gives 5.
            return 2 + name.getUser().getUser_name().length();
        }
        return 0;
    }

    public Spannable getSpanableString() {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.bg_main));
        // The trailing U+2005 is part of the span and is counted by getSpanLenght.
        SpannableString mentionString = new SpannableString("@" + name.getUser().getUser_name() + "\u2005");
        mentionString.setSpan(colorSpan, 0, mentionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Exclusive at both ends, so text typed at either edge is not absorbed into the mention.
        mentionString.setSpan(this, 0, mentionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannableStringBuilder().append(mentionString);
    }
}
