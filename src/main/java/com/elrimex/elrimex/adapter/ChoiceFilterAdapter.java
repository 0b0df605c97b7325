/*
 * Shows filter options in a RecyclerView, one text chip per ChoiceFilterItem. A chip's on or off
 * style depends on whether its item is in one of three static collections on ChoiceClassActivity,
 * picked by the item's type. The activity owns the selection state, and this adapter only reads
 * it. Taps go to a single listener set from outside, which finds the item in the chip's tag.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ChoiceClassActivity;
import com.elrimex.elrimex.model.ChoiceFilterItem;

import java.util.ArrayList;
import java.util.List;

public class ChoiceFilterAdapter extends RecyclerView.Adapter {
    private List<ChoiceFilterItem> list = new ArrayList<>();
    private final LayoutInflater mInflater;
    private final Context context;
    private View.OnClickListener onClickListener;

    public ChoiceFilterAdapter(Context mContext) {
        this.context = mContext;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates NormalHolder, so every bound holder takes this
        // branch.
        if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).setData(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {

        NormalHolder holder = new NormalHolder(mInflater.inflate(R.layout.choice_filter_item, viewgroup, false));
        return holder;
    }

    /**
     * A null list keeps the current one, but the redraw still runs, which also refreshes chip
     * styles after the selection collections change.
     */
    public void setDatas(List<ChoiceFilterItem> mDatas) {
        if (mDatas != null)
            this.list = mDatas;
        notifyDataSetChanged();
    }

    /**
     * The listener is read when a row is bound, so rows already bound keep the previous one (null
     * at first) until they are bound again.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class NormalHolder extends RecyclerView.ViewHolder {
        public TextView itemText;


        public NormalHolder(View view) {
            super(view);
            itemText = (TextView) view.findViewById(R.id.secord_item);
        }

        /**
         * Type 0 checks keyWords_second, type 1 checks temporary_keyWords_district and type 2
         * checks temporary_keyWords_age. A match gets choice_filter_on with title_base_txt; no
         * match gets choice_filter_off with color_text_secondary. Any other type leaves the
         * background and text colour as they were.
         */
        public void setData(int position) {
            itemText.setText(list.get(position).getName());
            switch (list.get(position).getType()) {
                case 0:
                    if (ChoiceClassActivity.keyWords_second.contains(list.get(position))) {
                        itemText.setBackgroundResource(R.drawable.choice_filter_on);
                        itemText.setTextColor(context.getResources().getColor(R.color.title_base_txt));
                    } else {
                        itemText.setBackgroundResource(R.drawable.choice_filter_off);
                        itemText.setTextColor(context.getResources().getColor(R.color.color_text_secondary));
                    }
                    break;
                case 1:
                    if (ChoiceClassActivity.temporary_keyWords_district.contains(list.get(position))) {
                        itemText.setBackgroundResource(R.drawable.choice_filter_on);
                        itemText.setTextColor(context.getResources().getColor(R.color.title_base_txt));
                    } else {
                        itemText.setBackgroundResource(R.drawable.choice_filter_off);
                        itemText.setTextColor(context.getResources().getColor(R.color.color_text_secondary));
                    }
                    break;
                case 2:
                    if (ChoiceClassActivity.temporary_keyWords_age.contains(list.get(position))) {
                        itemText.setBackgroundResource(R.drawable.choice_filter_on);
                        itemText.setTextColor(context.getResources().getColor(R.color.title_base_txt));
                    } else {
                        itemText.setBackgroundResource(R.drawable.choice_filter_off);
                        itemText.setTextColor(context.getResources().getColor(R.color.color_text_secondary));
                    }
                    break;
                default:
                    break;
            }
            // The item is stored as the tag so the shared listener knows which option was tapped.
            itemText.setTag(list.get(position));
            itemText.setOnClickListener(onClickListener);
        }

    }
}
