/*
 * Shows a row of medal icons through its own data-binding layout, for medals of the response Medal
 * type. update binds the list and makes a tap open a chat with the user named in the message's
 * dialog info. getImg chooses which icon URL to use for a position.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ChatActivity;
import com.elrimex.elrimex.activity.UserMedalActivity;
import com.elrimex.elrimex.databinding.MedalListitemViewLayoutKBinding;
import com.elrimex.elrimex.kotlin.api.response.Medal;
import com.elrimex.elrimex.kotlin.api.response.Msg;

import java.util.List;

public class MedalListItemViewK extends LinearLayout {
    public MedalListitemViewLayoutKBinding binding;

    private long uid;

    public MedalListItemViewK(Context context) {
        super(context);
        init();
    }

    public MedalListItemViewK(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MedalListItemViewK(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.medal_listitem_view_layout_k, this, true);
        binding.setModelView(this);
        setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if (uid > 0) {
                    UserMedalActivity.start(getContext(), null, uid);
                }
            }
        });
    }

    public String getImg(@Nullable List medals, int position) {
        // Returns null for a null list, an out-of-range position or an element that is not this
        // package's Medal type.
        if (medals != null && medals.size() > position && position >= 0 && medals.get(position) instanceof Medal) {
            // With one medal, an in-range position can only be 0, so the tuwen icon URL is used
            // when it is non-empty. With more medals, or an empty tuwen URL, the colour icon URL
            // is used.
            if (medals.size() == 1 && !TextUtils.isEmpty(((Medal) medals.get(position)).getTuwen_icon_url())) {
                return ((Medal) medals.get(position)).getTuwen_icon_url();
            }
            return ((Medal) medals.get(position)).getColor_icon_url();
        }
        return null;
    }

    public void update(List<Medal> medals, Msg msg){
        binding.setMedals(medals);
        // Replaces the uid-based listener installed in init. A null msg makes taps do nothing;
        // otherwise the chat opens with the dialog user's uid and name.
        setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if(msg == null){
                    return;
                }
                ChatActivity.start(getContext(),msg.getDialog_info().getUser().getUid(),msg.getDialog_info().getUser().getUser_name());
            }
        });
        // Applies the new medals immediately rather than on the next frame.
        binding.executePendingBindings();
    }

}
