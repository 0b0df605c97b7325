/*
 * Renders the list footer for paged loading in one of three states (loading, failed, finished),
 * chosen from a LoadingMoreType item. The click listener given to the constructor is attached to
 * the failure text once per created holder. Custom texts from setTip replace the built-in defaults
 * whenever they are non-null and non-empty.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.model.LoadingMoreType;

public class BottomLoadingProvider extends BaseItemProvider<LoadingMoreType, BottomLoadingProvider.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The listener goes on at creation rather than on bind, so a recycled holder keeps it
        // without registering it again.
        View view = inflater.inflate(R.layout.footer_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.fialTv.setOnClickListener(onClickListener);
        holder.reLyt.setBackgroundResource(R.color.list_divider);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LoadingMoreType item) {
        // Each branch sets the visibility of every part it relies on, because a recycled holder
        // may still show the previous state's views.
        if (item.getType() == LoadingMoreType.Type.MORE) {
            holder.hintLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.fialTv.setVisibility(View.GONE);
            if (moreText != null && !CommonUtil.isEmpty(moreText)) {
                holder.hintTv.setText(moreText);
            } else {
                holder.hintTv.setText("正在努力加载...");
            }
        } else if (item.getType() == LoadingMoreType.Type.FAIL) {
            holder.hintLayout.setVisibility(View.GONE);
            holder.fialTv.setVisibility(View.VISIBLE);
            // With no failText set, fialTv keeps whatever text it already had.
            if (failText != null && !CommonUtil.isEmpty(failText)) {
                holder.fialTv.setText(failText);
            }
        } else {
            holder.hintLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.fialTv.setVisibility(View.GONE);
            if (finishText != null && !CommonUtil.isEmpty(finishText)) {
                holder.hintTv.setText(finishText);
            } else {
                holder.hintTv.setText(">_<||| 没有更多啦");
            }
        }
    }

    /**
     * Returns this so it can be chained after construction. The texts are read at bind time, so
     * rows already bound keep their old text until they are bound again. Passing null for moreText
     * or finishText restores that text's default.
     */
    public BottomLoadingProvider setTip(String moreText, String failText, String finishText) {
        this.moreText = moreText;
        this.failText = failText;
        this.finishText = finishText;
        return this;
    }

    private final View.OnClickListener onClickListener;


    public BottomLoadingProvider(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * All null until setTip is called.
     */
    private String moreText, failText, finishText;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final View reLyt;
        private final TextView hintTv;
        private final TextView fialTv;
        private final View hintLayout;
        private final ProgressBar progressBar;

        /**
         * Private, so only the provider creates holders; the ids are looked up once here rather
         * than on every bind.
         */
        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            reLyt = itemView.findViewById(R.id.reLyt);
            hintTv = (TextView) itemView.findViewById(R.id.textView1);
            fialTv = (TextView) itemView.findViewById(R.id.textView2);
            hintLayout = itemView.findViewById(R.id.lineLyt);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }


    }
}
