/*
 * Shows one promoted item of the fans page as a picture that opens its thread link when tapped.
 * Each bind loads the picture URL with Glide and attaches a new click listener that captures that
 * bind's data.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.FansTopData;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class FansTopProvider extends BaseItemProvider<FansTopData, FansTopProvider.ViewHolder> {

    private final Activity activity;

    public FansTopProvider(Activity activity) {
        this.activity = activity;
    }

    /**
     * Glide refuses to start a load for a destroyed activity, so the call is skipped then; a
     * failed load shows default_img instead.
     */
    private void loadImg(ImageView img, String picurl) {
        if (activity.isDestroyed()) {
            return;
        }
        Glide.with(activity)
                .load(picurl)
                .error(R.drawable.default_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img);
    }

    private void setData(ViewHolder holder, FansTopData data) {
        loadImg(holder.img, data.getPicurl());
        // A fresh listener per bind keeps a recycled row from opening the link of the item it
        // showed before.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                WebviewLoadUtil.addWebviewLoadJS(activity, data.getThreadurl());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FansTopData data) {
        setData(holder, data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.fans_top_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            view = itemView.findViewById(R.id.view);
        }
    }
}
