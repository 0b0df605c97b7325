/*
 * Lays out one row per auto-reply question of a chat message: setData stores the items and
 * updateView rebuilds every row from scratch. Each row's text view carries its item as its default
 * tag and the isMine flag under R.id.chat, so one shared click listener can tell which question
 * was tapped and on which side. setClickListener and setMine only store values, so they must be
 * called before setData or updateView to take effect.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemItemBinding;
import com.elrimex.elrimex.model.ChatBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class ChatAutoLayout extends LinearLayout {

    private final ArrayList<ChatLayoutAutoReplyItemItemBinding> bindings = new ArrayList<>();
    private boolean isMine = false;
    private View.OnClickListener clickListener;
    private List<ChatBusinessModel.AutoReply.ItemsBean> items = new ArrayList<>();

    public ChatAutoLayout(Context context) {
        super(context);
        initView();
    }

    public ChatAutoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

    }

    public ChatAutoLayout setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void setData(List<ChatBusinessModel.AutoReply.ItemsBean> items) {
        // The same list instance is ignored, so after changing it in place call updateView
        // directly.
        if (this.items == items) {
            return;
        }
        if (items == null) {
            // Clears the held list in place; since lists are kept by reference, this empties the
            // list passed in earlier.
            this.items.clear();
        } else {
            this.items = items;
        }
        updateView();
    }

    public ChatAutoLayout setMine(boolean mine) {
        isMine = mine;
        return this;
    }

    public void updateView() {
        removeAllViews();
        bindings.clear();
        if (items == null || items.size() == 0) return;
        for (int i = 0; i < items.size(); i++) {
            // Inflated unattached; rows are added only after the loop has built every binding.
            ChatLayoutAutoReplyItemItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.chat_layout_auto_reply_item_item, this, false);
            binding.autoTv.setText(items.get(i).getQuestion());
            // The separator is hidden on the last row only: with three items, rows 0 and 1 show it
            // and row 2 does not.
            binding.line.setVisibility(i == items.size() - 1 ? GONE : VISIBLE);
            if (clickListener != null) {
                binding.autoTv.setOnClickListener(clickListener);
            }
            binding.autoTv.setTag(items.get(i));
            binding.autoTv.setTag(R.id.chat, isMine);

            bindings.add(binding);
        }
        for (int i = 0; i < bindings.size(); i++) {
            addView(bindings.get(i).getRoot());
        }
    }
}
