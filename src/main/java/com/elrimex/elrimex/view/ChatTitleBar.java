/*
 * Title bar view that inflates its layout into itself and offers setters for the back button,
 * title, attention button and a right image or text. Each listener setter also makes its view
 * visible, so views keep the layout's initial visibility until configured. The bar registers
 * itself as the layout's model view, so the layout can read the public attention field.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.databinding.ChatTitleBarBinding;

public class ChatTitleBar extends FrameLayout {

    /**
     * Replaced as a whole by setAttention rather than updated in place.
     */
    public ObservableBoolean attention = new ObservableBoolean(false);
    private ChatTitleBarBinding binding;

    public ChatTitleBar(Context context) {
        super(context);
        init();
    }

    public ChatTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Attached to this view on inflate, so no addView call is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.chat_title_bar, this, true);
        binding.setModelView(this);
    }

    /**
     * Reports the attention button's real visibility, independent of the attention field.
     */
    public boolean getAttentionShow() {
        return binding.attention.getVisibility() == View.VISIBLE;
    }

    public void setAttention(ObservableBoolean attention) {
        this.attention = attention;
    }

    public void setAttentionClickListener(OnSingleClickListener l) {
        binding.attention.setOnClickListener(l);
    }

    public void setAttentionShow(boolean show) {
        binding.attention.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBackContentDescription(String text) {
        binding.back.setContentDescription(text);
    }

    public void setOnBackClickListener(OnSingleClickListener l) {
        binding.back.setOnClickListener(l);
        binding.back.setVisibility(View.VISIBLE);
    }

    /**
     * Setting text also makes the title visible.
     */
    public void setTitleText(CharSequence _text) {
        binding.title.setText(_text);
        binding.title.setVisibility(View.VISIBLE);
    }

    public void setOnTitleClickListener(OnSingleClickListener l) {
        binding.title.setOnClickListener(l);
        binding.title.setVisibility(View.VISIBLE);
    }

    public void setOnRightClickListener(int _resid, OnSingleClickListener l) {
        binding.rightImg.setImageResource(_resid);
        binding.rightImg.setOnClickListener(l);
        binding.rightImg.setVisibility(View.VISIBLE);
    }

    public void setRightImgContentDescription(String text) {
        binding.rightImg.setContentDescription(text);
    }

    public void setOnRightTextClickListener(String _text, OnSingleClickListener l, int rightMargin) {
        binding.rightTxt.setOnClickListener(l);
        binding.rightTxt.setVisibility(View.VISIBLE);
        binding.rightTxt.setText(_text);
        // rightMargin is in dp and becomes right padding in pixels through DensityUtil.
        binding.rightTxt.setPadding(0, 0, DensityUtil.dp2px(getContext(), rightMargin), 0);
    }

}
