/*
 * Shows one coin-earning task chosen by the integer "position" extra (1 to 4): its image, its
 * instruction text, and the name and gold amount passed in the launching intent. onCreate
 * registers the screen in the application's activity and statistics lists, then runs initViews,
 * bindData and setupClickListener in that order, because the later two read the extras that
 * initViews stores in fields. The action button records an event code and opens the screen where
 * the task is done. For task 4 it waits for a result with request code 100 and marks the task done
 * on success.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.statisticssdk.model.Statistics;

public class TaskDetailsActivity extends BaseFragmentActivity {

    private ElrimexApplication application;
    private TitleBar titleBar;

    private ImageView image;
    private TextView nameText;
    private TextView goldText;
    private Button actionButton;
    private TextView contentText;
    /**
     * One-based task index from the "position" extra; it selects the image (index position - 1),
     * the instruction lines and the button's target.
     */
    private int position;
    private String name;
    private String goldNum;
    /**
     * Read from the "flag" extra; when true, bindData greys out and disables the action button.
     */
    private boolean completed;
    /**
     * Ordered by task, so task n uses imageIds[n - 1], for example task 3 uses the third entry.
     */
    private int[] imageIds = new int[]{R.drawable.missiondetail_register, R.drawable.missiondetail_post,
            R.drawable.missiondetail_share, R.drawable.mission_authentication};
    /**
     * Tasks 1 and 2 each use two lines (indices 0-1 and 2-3); tasks 3 and 4 use one line each
     * (indices 4 and 5).
     */
    String[] steps = new String[]{
            "1、进入精选界面，点击左上角“签到”进入签到页面;",
            "2、点击签到，即可完成本任务，获得1~3金币;",
            "1、进入首页，点击底部导航中间“发帖图标”进入发帖页面;",
            "2、成功发帖，即可完成本任务获得2金币;",
            "1、任意一篇帖子，点击分享按钮，成功分享到微信朋友圈或其他社交平台，即可获得2金币;",
            "绑定手机号码即可获得19枚金币"};
    Statistics statistics;


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_details);
        application = ElrimexApplication.getInstance();
        // Added here and removed in onDestroy, so the application-wide list holds only live
        // instances of this screen.
        application.mActivityList.add(this);

        statistics = new Statistics();
        // Paired with remove in onDestroy, using the same class name as the page key.
        application.mStatisticsInfo.add(getClass().getName());
        initViews();
        bindData();
        setupClickListener();

    }

    @Override
    public void onDestroy() {
        application.mActivityList.remove(this);
        application.mStatisticsInfo.remove(getClass().getName());
        super.onDestroy();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        image = (ImageView) findViewById(R.id.img1);
        nameText = (TextView) findViewById(R.id.text1);
        goldText = (TextView) findViewById(R.id.gold_num);
        contentText = (TextView) findViewById(R.id.wenan);
        actionButton = (Button) findViewById(R.id.btn);
        Drawable drawable = getResources().getDrawable(R.drawable.renwu_yuan_jinbi);
        // setCompoundDrawables draws with the bounds exactly as set, so they must be set first;
        // with left 2 and top 1, a 30x30 icon gets a 28x29 box.
        drawable.setBounds(2, 1, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        goldText.setCompoundDrawables(null, null, drawable, null);
        // Defaults to -1 when the extra is missing.
        position = getIntent().getIntExtra("position", -1);
        name = getIntent().getStringExtra("name");
        goldNum = getIntent().getStringExtra("gold_num");
        completed = getIntent().getBooleanExtra("flag", false);
    }

    private void bindData() {
        titleBar.setOnBackClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        }, "返回");
        titleBar.setTitleText("任务详情");
        nameText.setText(name);
        goldText.setText(goldNum);
        image.setImageResource(imageIds[position - 1]);
        // Any position other than 1 to 4 leaves the content text as the layout defines it.
        switch (position) {
            case 1:
                contentText.setText(steps[0] + "\n" + steps[1]);
                break;
            case 2:
                contentText.setText(steps[2] + "\n" + steps[3]);
                break;
            case 3:
                contentText.setText(steps[4]);
                break;
            case 4:
                contentText.setText(steps[5]);
                break;
        }
        // This is the same done state that onActivityResult applies after a successful task-4
        // login.
        if (completed) {
            actionButton.setBackgroundColor(getResources().getColor(R.color.undrag_text_color));
            actionButton.setText("已完成");
            actionButton.setEnabled(false);
        }
    }

    private void setupClickListener() {
        actionButton.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View v) {
                // Cases 1 to 3 close this screen after starting the next one; case 4 keeps it open
                // so the login result can come back here.
                switch (position) {
                    case 1:
                        setStatistics("400743");
                        Intent sign = new Intent(TaskDetailsActivity.this, LifeMuseumThreadActivity.class);
                        sign.putExtra("fromAddress", "我的");
                        sign.putExtra("fileName", "sign.html");
                        sign.putExtra("title", "签到");
                        sign.putExtra("fromapp", "19lou_life");
                        sign.putExtra("isFinishAllActivity", true);
                        startActivity(sign);
                        finish();
                        break;
                    case 2:
                        setStatistics("400744");
                        // Users with this status get only a toast; finish still runs below, so the
                        // screen closes either way.
                        if ("禁止发言".equals(application.mAppContent.getUserStatus())) {
                            Toast.makeText(TaskDetailsActivity.this, "没有权限发帖", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(TaskDetailsActivity.this, PostActivity.class);
                            intent.putExtra("showBandList", true);
                            intent.putExtra("needJump", true);
                            startActivity(intent);
                            // Must come right after startActivity so the custom animation applies
                            // to that transition.
                            overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                        }

                        finish();
                        break;
                    case 3:
                        setStatistics("400745");
                        Intent inten = new Intent(TaskDetailsActivity.this, MenuFragmentActivity.class);
                        inten.putExtra("INTENT_SELECT_MENU", 0);
                        startActivity(inten);
                        finish();
                        break;
                    case 4:
                        setStatistics("400746");
                        // Task 4 records two event codes before opening login.
                        setStatistics("401071");
                        Intent intent = new Intent(TaskDetailsActivity.this, LoginActivity.class);
                        intent.putExtra("renzhen", "renzhen");
                        intent.putExtra("fromAddress", "返回");
                        // Request code 100 is the one onActivityResult checks.
                        startActivityForResult(intent, 100);
                        break;

                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the request-100 launch marks the task done; any other result leaves
        // the button enabled.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            actionButton.setBackgroundColor(getResources().getColor(R.color.undrag_text_color));
            actionButton.setText("已完成");
            actionButton.setEnabled(false);
        }
    }
}
