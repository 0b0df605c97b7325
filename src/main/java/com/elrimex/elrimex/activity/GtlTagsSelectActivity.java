/*
 * Shows the thread tags passed in through start in a wrapping flexbox list and reports which one
 * the user taps. initView reads the tags and the selected index and shows the selected item in
 * bold. A tap posts a TagEvent carrying the item's position through EventBus and then closes the
 * screen.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.databinding.FragmentGtlTagsPagerBinding;
import com.elrimex.elrimex.databinding.ItemGtlTagBinding;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.eventbus.TagEvent;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GtlTagsSelectActivity extends BaseFragmentActivity {
    private FragmentGtlTagsPagerBinding binding;

    public List<ThreadTag> datas = new ArrayList<>();
    public String title;
    public int selectedPosition;

    private SimpleItemAdapter<ThreadTag> mAdapter;

    private void initView() {
        // The list arrives as the serialized ArrayList that start put in, so the cast back holds
        // for callers that use start.
        datas = (List<ThreadTag>) getIntent().getSerializableExtra("datas");
        title = getIntent().getStringExtra("title");
        selectedPosition = getIntent().getIntExtra("selectP",0);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_gtl_tags_pager);
        binding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        binding.titleBar.setTitleText("选择标签");
        binding.titleBar.setDividerType(0);
        // Vertical scrolling is turned off, so this layout manager never scrolls the list itself.
        FlexboxLayoutManager firstManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Items flow left to right and wrap into new rows. The later setAlignItems call with
        // CENTER replaces STRETCH.
        firstManager.setFlexWrap(FlexWrap.WRAP);
        firstManager.setFlexDirection(FlexDirection.ROW);
        firstManager.setAlignItems(AlignItems.STRETCH);
        firstManager.setJustifyContent(JustifyContent.FLEX_START);
        firstManager.setAlignItems(AlignItems.CENTER);
        binding.rv.setLayoutManager(firstManager);
        mAdapter = new SimpleItemAdapter<ThreadTag>(R.layout.item_gtl_tag, datas) {
            @Override
            public void convert(SimpleItemAdapter.ModelViewHolder helper, ThreadTag item) {
                super.convert(helper, item);
                ItemGtlTagBinding binding = (ItemGtlTagBinding) helper.getBinding();
                // An item counts as selected when its layout position equals selectedPosition,
                // which defaults to 0. Without a "selectP" extra, the first tag is shown in bold.
                binding.setIsSelectNow(helper.getLayoutPosition() == selectedPosition);
                binding.content.setTypeface(Typeface.defaultFromStyle(binding.getIsSelectNow() ? Typeface.BOLD : Typeface.NORMAL));
                binding.getRoot().setOnClickListener(v -> {
                    // Taps in quick succession are dropped, so a burst posts only one event.
                    if (DoubleUtils.isFastDoubleClick()) return;
                    // The event carries the tapped position rather than the tag, so the receiver
                    // resolves it against its own list.
                    EventBus.getDefault().post(new TagEvent(helper.getLayoutPosition()));
                    onBackPressed();
                });
            }
        };
        binding.rv.setAdapter(mAdapter);
    }

    /**
     * Takes an ArrayList because the list is sent as a Serializable intent extra.
     */
    public static void start(Activity activity, ArrayList<ThreadTag> model, String title,int position){
        Intent intent = new Intent(activity, GtlTagsSelectActivity.class);
        intent.putExtra("datas",model);
        intent.putExtra("title",title);
        intent.putExtra("selectP",position);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
