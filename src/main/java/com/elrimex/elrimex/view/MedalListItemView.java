/*
 * Shows a row of medal icons through a data-binding layout, with this view set as the layout's
 * model-view. Callers feed it medals through one of three update overloads. The first two also
 * store the user id that makes a tap open that user's medal page, and the third swaps the tap so
 * it opens a chat. Each update flushes pending bindings at once.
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
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.communication.data.MsgLog;
import com.elrimex.elrimex.databinding.MedalListitemViewLayoutBinding;
import com.elrimex.elrimex.model.Author;

import java.util.List;

public class MedalListItemView extends LinearLayout {
    public MedalListitemViewLayoutBinding binding;

    /**
     * Id of the user whose medals are shown. A value of 0 or less makes the default tap do
     * nothing.
     */
    private long uid;

    public MedalListItemView(Context context) {
        super(context);
        init();
    }

    public MedalListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MedalListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.medal_listitem_view_layout, this, true);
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

    /**
     * Returns null for a null list, an out-of-range position or an element that is not a Medal. A
     * list of exactly one medal returns its tuwen icon URL when that is non-empty. Otherwise the
     * colour icon URL is returned, so a list of two medals always gives colour icons.
     */
    public String getImg(@Nullable List medals, int position) {
        if (medals != null && medals.size() > position && position >= 0 && medals.get(position) instanceof Medal) {
            if (medals.size() == 1 && position == 0 && !TextUtils.isEmpty(((Medal) medals.get(position)).getTuwen_icon_url())) {
                return ((Medal) medals.get(position)).getTuwen_icon_url();
            }
            return ((Medal) medals.get(position)).getColor_icon_url();
        }
        return null;
    }

    public void update(Author author) {
        // A null author clears the medals and sets uid to 0, which turns off the medal-page tap.
        binding.setMedals(author == null ? null : author.getMedals());
        uid = author == null ? 0 : author.getUid();
        binding.executePendingBindings();
    }

    public void update(List<Medal> medals, long uid) {
        binding.setMedals(medals);
        this.uid = uid;
        binding.executePendingBindings();
    }

    public void update(List<Medal> medals, MsgLog msgLog){
        binding.setMedals(medals);
        // Replaces the listener from init, and the other update overloads never put it back, so
        // later taps open the chat. A null msgLog makes taps do nothing.
        setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if(msgLog == null){
                    return;
                }
                ChatActivity.start(getContext(),msgLog.getToUid(),msgLog.getChatName());
            }
        });
        // Applies the new medals immediately rather than on the next frame.
        binding.executePendingBindings();
    }

}
