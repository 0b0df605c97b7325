/*
 * Binds course cards: each holder shows a cover image loaded through Glide, the name, a price
 * converted from cents, the two tag texts and a play icon for one course type. The whole card
 * carries its CourseItem as a tag and gets the shared single-click listener, so the listener reads
 * the clicked course from the view.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.CourseItem;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.ShadowLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ChoiceClassItemProvider extends BaseItemProvider<CourseItem, ChoiceClassItemProvider.ViewHolder> {
    private final OnSingleClickListener onSingleClickListener;
    private final Activity activity;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.choice_normal_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CourseItem item) {
        holder.setData(item);
    }

    public ChoiceClassItemProvider(Activity activity, OnSingleClickListener onSingleClickListener) {
        this.activity = activity;
        this.onSingleClickListener = onSingleClickListener;
    }

    /**
     * isDestroyed needs this API level; the guard skips the request once the activity is gone,
     * since Glide refuses to start loads for a destroyed activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void loadImg(ImageView img, String picUrl) {
        if (activity.isDestroyed()) {
            return;
        }

        ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                .load(picUrl.replace("/120x120/", "/260x190/"))
                .error(R.drawable.default_img))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(img);
    }

    /**
     * Non-static so setData can reach the provider's loadImg and click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemImage;
        public TextView nameText;
        public TextView priceText;
        public TextView typeText;
        public TextView ageText;
        public ImageView playIcon;
        public ShadowLayout horizontalItem;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = (ImageView) itemView.findViewById(R.id.item_image);
            playIcon = (ImageView) itemView.findViewById(R.id.item_play);
            nameText = (TextView) itemView.findViewById(R.id.class_name);
            priceText = (TextView) itemView.findViewById(R.id.class_price);
            ageText = (TextView) itemView.findViewById(R.id.class_age);
            typeText = (TextView) itemView.findViewById(R.id.class_type);
            horizontalItem = (ShadowLayout) itemView.findViewById(R.id.horizontal_item);
        }

        public void setData(CourseItem pCourseItem) {
            loadImg(itemImage, pCourseItem.getCover_img());
            nameText.setText(pCourseItem.getName());
            // A price of exactly zero gets fixed trial text instead of a formatted amount.
            if (0.0 == pCourseItem.getSelling_price()) {
                priceText.setText("体验课0元");
            } else {
                // price is stored in cents
                NumberFormat df = new DecimalFormat("###################.###########");
                priceText.setText("¥" + df.format(pCourseItem.getSelling_price() / 100.0));
            }
            // Both branches set visibility because holders are recycled; only course_type 1 shows
            // the play icon.
            if (pCourseItem.getCourse_type()==1){
                playIcon.setVisibility(View.VISIBLE);
            } else {
                playIcon.setVisibility(View.GONE);
            }
            typeText.setText(pCourseItem.getSecond_tag());
            ageText.setText(pCourseItem.getAge_tag());
            // Tagging the card lets the one shared listener tell which course was tapped.
            horizontalItem.setTag(pCourseItem);
            horizontalItem.setOnClickListener(onSingleClickListener);

        }
    }
}
