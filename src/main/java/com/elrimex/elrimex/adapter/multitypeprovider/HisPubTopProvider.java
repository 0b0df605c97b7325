/*
 * Fills a header row from hispub_top_layout with a count and tap handlers. The count starts as "0"
 * in mZanCount and is copied into the view only in onBindViewHolder, so a setCount call shows
 * after the row is next bound. Taps on tvDianping and tvType both post a MessageEvent with the key
 * "toDianping" on the default EventBus. The bound ChoiceEnd item is never read.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ChoiceEnd;
import com.elrimex.elrimex.model.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class HisPubTopProvider
        extends BaseItemProvider<ChoiceEnd, HisPubTopProvider.ViewHolder> {

    private String mZanCount = "0";

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ChoiceEnd empty) {
        viewHolder.tvZanNum.setText(mZanCount);
        // Listeners are created again on each bind, so a recycled holder simply has them replaced.
        viewHolder.tvDianping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("toDianping"));
            }
        });
        viewHolder.tvXianzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.tvHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("toDianping"));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.hispub_top_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These references are looked up once for each inflated row.
         */
        public TextView tvZanNum, tvThread, tvDianping, tvXianzhi, tvHouse, tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvZanNum = (TextView) itemView.findViewById(R.id.zan_num);
            tvThread = (TextView) itemView.findViewById(R.id.tiezi);
            tvDianping = (TextView) itemView.findViewById(R.id.dianping);
            tvXianzhi = (TextView) itemView.findViewById(R.id.xianzhi);
            tvHouse = (TextView) itemView.findViewById(R.id.zufang);
            tvType = (TextView) itemView.findViewById(R.id.type);
        }
    }

    /**
     * This only stores the string; no view is updated here.
     */
    public void setCount(String count) {
        mZanCount = count;
    }
}
