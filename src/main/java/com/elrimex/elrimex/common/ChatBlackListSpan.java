/*
 * A clickable text span, drawn in the app's text color with no underline, that passes taps to an
 * optional callback.
 */
package com.elrimex.elrimex.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;

public class ChatBlackListSpan extends ClickableSpan{

    private final clickListener clickListener;

    public ChatBlackListSpan(clickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A null listener makes the click a no-op.
        if(clickListener != null) clickListener.doClick();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Removes the underline the parent style draws; the color set next replaces the link
        // color.
        ds.setUnderlineText(false);
        ds.setColor(App.instance.getResources().getColor(R.color.color_text));
    }

    public interface clickListener{
        void doClick();
    }
}
