package com.elrimex.elrimex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One picture full screen: the small picture ("imgUrL") shows at once and the big one
 * ("imgUrLBig") replaces it when it has loaded. A tap closes the screen with a fade.
 */
public class ImageActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        String small = getIntent().getStringExtra("imgUrL");
        String big = getIntent().getStringExtra("imgUrLBig");
        Glide.with(this).load(big != null ? big : small)
                .thumbnail(Glide.with(this).load(small))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
}
