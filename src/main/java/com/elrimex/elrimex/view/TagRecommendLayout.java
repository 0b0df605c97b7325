/*
 * Shows one inflated card for each TopicTagData, stacked in this LinearLayout. setData stores the
 * list and city, then updateView removes all children and binds the items in order. Bindings are
 * cached by position and reused across updates. Cards cycle through three background images. A
 * click logs a statistic with the city, the topic_name field and the tag's topic, then opens
 * TagListActivity for that tag.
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
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.TagExperienceItemBinding;
import com.elrimex.elrimex.model.TopicTagData;

import java.util.ArrayList;
import java.util.List;

public class TagRecommendLayout extends LinearLayout {

    /**
     * 数据
     */
    private List<TopicTagData> items = new ArrayList<>();

    /**
     * Grows to the longest list seen and never shrinks; bindings past the current size stay
     * unused.
     */
    private final ArrayList<TagExperienceItemBinding> bindings = new ArrayList<>();

    private String cityName;
    private String topic_name;

    public TagRecommendLayout(Context context) {
        super(context);
    }

    public TagRecommendLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Cycles by position modulo 3: positions 0, 3, 6 get the first image and position 4 gets the
     * second.
     */
    private int getImg(int position) {
        switch (position % 3) {
            case 0:
                return R.drawable.tag_bg_1;
            case 1:
                return R.drawable.tag_bg_2;
            case 2:
            default:
                return R.drawable.tag_bg_3;
        }
    }

    public void setData(List<TopicTagData> items, String cityName) {
        // Passing the same list object again returns early, so in-place changes to it and a new
        // cityName are not applied this way; call updateView for those.
        if (this.items == items) return;
        // Clears the held list in place, which may be a list a caller passed earlier, because that
        // reference is kept rather than copied.
        if (items == null) this.items.clear();
        else {
            this.items = items;
        }
        this.cityName = cityName;
        updateView();
    }

    /**
     * Returns this so it can be chained; the listener reads the field when clicked, so the value
     * at click time is logged.
     */
    public TagRecommendLayout setTopic_name(String topic_name) {
        this.topic_name = topic_name;
        return this;
    }

    public void updateView() {
        // Children must be detached before the cached roots are added again, since a view that
        // already has a parent cannot be added.
        removeAllViews();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // Only positions without a binding are inflated; every binding is then given the
                // title, image and tag of the current item.
                TopicTagData tag = items.get(i);
                if (bindings.size() <= i) {
                    // Inflated with this as parent for layout params but not attached; the second
                    // loop attaches it.
                    bindings.add((TagExperienceItemBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(getContext()), R.layout.tag_experience_item,
                            this, false
                    ));
                }
                TagExperienceItemBinding binding = bindings.get(i);
                binding.title.setText(tag.getShowName_1());
                binding.img.setImageResource(getImg(i));
                // A new listener replaces the card's earlier one on every update, so it captures
                // the current item.
                binding.card.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        CommonUtil.setStatistics("420011_%s_%s_%s", cityName, topic_name, tag.getTopic_name());
                        TagListActivity.start(
                                getContext(),
                                tag.getTopic_name(),
                                tag.getTag_id(),
                                tag.getCity_name()
                        );
                    }
                });
            }
            // Adds roots only after all are bound, in list order, one per item.
            for (int i = 0; i < items.size(); i++) {
                addView(bindings.get(i).getRoot());
            }
        }
    }
}
