/*
 * Feeds a RecyclerView with an endless run of identical splash rows, each showing a background
 * picked from the current city name. The count is Integer.MAX_VALUE, so positions do not run out
 * while scrolling, and onBindViewHolder ignores the position.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;

public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.ViewHolder> {

    private final int imgWidth;

    public SplashAdapter(Context context) {
        imgWidth = CommonUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        // No data backs these rows, so every one is created on demand and the list cannot be
        // scrolled to its end in practice.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any city not listed falls back to the hangzhou image; the city name must not be null,
        // since switching on a null String throws NullPointerException.
        switch (AppContent.getCityName()) {
            case "hangzhou":
                holder.imageView.setImageResource(R.drawable.smooth_bg_hz);
                break;
            case "taizhou":
                holder.imageView.setImageResource(R.drawable.smooth_bg_tz);
                break;
            case "jiaxing":
                holder.imageView.setImageResource(R.drawable.smooth_bg_jx);
                break;
            case "chongqing":
                holder.imageView.setImageResource(R.drawable.smooth_bg_cq);
                break;
            default:
                holder.imageView.setImageResource(R.drawable.smooth_bg_hz);
                break;
        }
    }

    @Override
    public SplashAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent's layout params but not attached, because RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_splash, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Looks up the image view once here, so binding only has to set the resource.
            imageView = (ImageView) itemView.findViewById(R.id.item_bg);
        }
    }
}
