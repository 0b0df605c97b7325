/*
 * Shows a static screen from the unkonwn_link layout whose title-bar back button closes it.
 */
package com.elrimex.elrimex.activity;

import android.os.Bundle;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;

public class UnknownLinkActivity extends BaseFragmentActivity {
    private TitleBar titleBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unkonwn_link);

        titleBar = findViewById(R.id.title_bar);
        // Closing is all the back button does; nothing is returned to the caller.
        titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        }, "");
    }

}
