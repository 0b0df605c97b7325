/*
 * Shows the footprint list by hosting a FootprintFragment under a title bar whose clean action
 * posts a "cleanFootPrint" MessageEvent on the default EventBus for any subscriber to act on.
 * onCreate sets the layout, sets up the header in findView, then adds the fragment only on a fresh
 * start.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.fragment.FootprintFragment;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import org.greenrobot.eventbus.EventBus;

public class MyFootPrintActivity extends BaseFragmentActivity {

    private void findView() {
		WindowUtil.setStatusBarFontDark(this, true);
        // The blank view at the top takes the status bar height so the content starts below the
        // status bar; the height is written into the view's own layout params.
        View blank = findViewById(R.id.v_top_blank);
        ViewGroup.LayoutParams layoutParams = blank.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight();
		TitleBar titlebar = (TitleBar) findViewById(R.id.title_bar);
		titlebar.setTitleText(getResources().getString(R.string.my_footprint));
		titlebar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        }, "");
        titlebar.setRightTextPadding(0, 0, 10, 0);
        titlebar.setOnRightTextClickListener(getResources().getString(R.string.clean)
                , new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        // A statistics event is recorded before the clean request is posted.
                        setStatistics("410417");
                        EventBus.getDefault().post(new MessageEvent("cleanFootPrint"));
                    }
                });
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// VideoUtil gets the first claim on the back press; when it returns true the press is used
		// up and the activity stays open.
		if (VideoUtil.onBackPressed(this)) {
			return;
		}
		finish();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myquan_layout);

		findView();
		// On recreation the FragmentManager restores the fragment added earlier, so adding another
		// here would put a second copy in the container.
		if (savedInstanceState == null) {
			initView();
		}
	}
    private void initView() {
        getSupportFragmentManager().beginTransaction().add(
                R.id.fragment_container,
                new FootprintFragment()
        ).commit();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
