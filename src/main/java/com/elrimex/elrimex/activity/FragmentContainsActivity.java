/*
 * Hosts one fragment, chosen by the "flag" intent extra (a layout resource id), in a container
 * built in code, plus a BackFragment in a second container added after it so that it draws above.
 * Both fragments are added under tags that include the flag, and only when the fragment manager
 * does not already hold them, so a recreated activity does not add them twice.
 */
package com.elrimex.elrimex.activity;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.BackFragment;
import com.elrimex.elrimex.fragment.LifeMuseumFragment;
import com.elrimex.elrimex.fragment.MyFavBookrackFragment;

/**
 * 通过容器装载不同的Fragment
 *
 */
public class FragmentContainsActivity extends BaseFragmentActivity {

    /**
     * Fixed ids for the two containers built in code, so fragments restored after recreation find
     * their containers again.
     */
    private final int containerId = 12345678;
    private final int backContainerId = 12345688;

    //应用场景的Flag
    private int flag = 0;

    private RelativeLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = getIntent().getIntExtra("flag", 0);
        RelativeLayout containerLayout = new RelativeLayout(this);

        containerLayout.setBackgroundColor(getResources().getColor(R.color.color_base));

        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout linearLayout1 = new LinearLayout(this);

        containerLayout.addView(linearLayout);
        containerLayout.addView(linearLayout1);

        linearLayout.setId(containerId);
        linearLayout1.setId(backContainerId);

        setContentView(containerLayout);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Check whether the fragment has already been added
        String tag = "FragmentContains" + String.valueOf(flag);
        Fragment fragmentPopped = getSupportFragmentManager().findFragmentByTag(tag);

        // If not, add the Fragment to the Activity
        if (fragmentPopped == null) {
            transaction.add(containerId, createFragment(flag), tag);
        }
        String tag1 = "FragmentBack" + String.valueOf(flag);
        if (getSupportFragmentManager().findFragmentByTag(tag1) == null) {
            transaction.add(backContainerId, new BackFragment(), tag1);
        }
        // commitAllowingStateLoss commits even after the activity state was saved, in which case
        // the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Lays the novel_guide view over the whole view with id myFavBookrack_layout and removes it
     * when tapped. That view must already be in this window, so this can only run once a view with
     * that id is attached.
     */
    public void initNovelGuide() {
        rootLayout = (RelativeLayout) findViewById(R.id.myFavBookrack_layout);
        final Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        final View novelGuideView = getLayoutInflater().inflate(R.layout.novel_guide, null);
        rootLayout.addView(novelGuideView, layoutParams);
        novelGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.removeView(novelGuideView);
            }
        });
    }

    //根据点击的入口idcreate fragment
    private Fragment createFragment(int entryId) {
        // Maps the flag to a fragment, using layout resource ids as keys; any other value yields
        // null.
        Fragment fragment = null;
        switch(entryId) {
            //生活馆
            case R.layout.lifemuseum_fragment:
                fragment = new LifeMuseumFragment();
                break;
            case R.layout.myfavbookrack_layout: //我的收藏
                fragment = new MyFavBookrackFragment();
                break;
        }
        return fragment;
    }
}
