/*
 * Shows the screen where a user either deletes their dating-lucky-number account or closes their
 * dating profile; the "type" extra picks which, with 0 meaning delete. onCreate builds one
 * tappable row per reason in itemName, and tapping a row records its index in selectP and animates
 * the free-text box open or shut. close() validates through checkReason, then either hands the
 * reason to DelLoveAccountDialog or calls LoveHelper.closeLoveUser. A successful close posts
 * VipCloseAccountEvent, which this same activity receives in onVipEvent and uses to finish itself.
 */
package com.elrimex.elrimex.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.LoveHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.CloseLoveUserResponseData;
import com.elrimex.elrimex.databinding.ActivityVipCloseAccountInfoBinding;
import com.elrimex.elrimex.databinding.ItemVipCloseAccountReasonBinding;
import com.elrimex.elrimex.fragment.LoveLuckNumFragment;
import com.elrimex.elrimex.model.eventbus.VipCloseAccountEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.ViewWrapper;
import com.elrimex.elrimex.view.dialog.DelLoveAccountDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//注销爱情幸运号，关闭资料
public class VipSettingCloseAccountInfoActivity extends BaseFragmentActivity {

    /**
     * Set in onCreate; checkReason and setSelectUI return early while it is still null.
     */
    public ActivityVipCloseAccountInfoBinding binding;
    /**
     * 关闭类型，0：注销，非0：关闭
     */
    public int closeType;
    /**
     * 注销或者关闭的原因
     */
    private final String[] itemName = new String[]{
            "已经在19楼找到另一半了",
            "通过其它方式找到另一半了",
            "这里没有我心仪的对象",
            "受到骚扰",
            "其他原因"
    };

    /**
     * Kept as a field so a running height animation can be cancelled before a new one starts when
     * the user taps rows quickly.
     */
    public ObjectAnimator animator;
    /**
     * Index into itemName of the chosen reason; -1 means nothing is chosen yet, and it is never
     * reset back to -1 once a row is tapped.
     */
    private int selectP = -1;
    /**
     * Returns true only when a reason is chosen and, for the last reason, the text box is
     * non-empty; otherwise it shows a toast whose wording depends on closeType.
     */
    private boolean checkReason() {
        if (binding == null) return false;
        if (selectP == -1) {
            ToastShow.show(this, "请选择" + (closeType == 0 ? "注销" : "关闭") + "理由");
            return false;
        }
        // The last entry is the free-text option, so with 5 reasons index 4 needs typed text while
        // indexes 0 to 3 do not.
        if (selectP == itemName.length - 1 && TextUtils.isEmpty(binding.edit.getText())) {
            ToastShow.show(this, "请输入原因");
            return false;
        }
        return true;
    }

    /**
     * Swaps the check-mark icon on row p; on the first selection p is -1, getChildAt returns null,
     * and nothing changes.
     */
    private void setSelectUI(int p, boolean select) {
        View childAt = null;
        if (binding != null && binding.llReasons.getChildCount() >= p) {
            childAt = binding.llReasons.getChildAt(p);
        }
        if (childAt != null) {
            ImageView gou = childAt.findViewById(R.id.gou);
            gou.setImageResource(select ?
                    R.drawable.icon_close_account_gou_h :
                    R.drawable.icon_close_account_gou);
        }
    }

    /**
     * Entry point for other screens: pass 0 to delete the account, or any other value to close the
     * profile.
     */
    public static void start(Context contexts, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(contexts, VipSettingCloseAccountInfoActivity.class);
        contexts.startActivity(intent);
    }

    public void close(View view) {
        // checkReason has already ruled out -1, so selectP below is between 0 and itemName.length
        // - 1.
        if (!checkReason()) return;
        setStatistics(closeType == 0 ? "700003" : "460024" + "_关闭资料");

        String str = "";
        if (itemName.length > selectP) {
            str = itemName[selectP];
            // For the free-text option the trimmed typed text replaces the fixed label, so the
            // server or dialog receives the user's own words.
            if (selectP == itemName.length - 1 && !TextUtils.isEmpty(binding.edit.getText())) {
                str = binding.edit.getText().toString().trim();
            }
            if (closeType == 0) {
                // Delete mode stops here and passes the reason to the dialog, which does the
                // remaining work.
                new DelLoveAccountDialog(this, str);
            } else {
                // Close mode: the response comes back on the main thread, and AutoDispose drops
                // the subscription when this activity's lifecycle ends, so the callbacks never
                // reach a destroyed screen.
                LoveHelper.closeLoveUser(str)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe((CloseLoveUserResponseData data) -> {
                            // A response that is not successful shows nothing; only a thrown error
                            // shows the failure toast.
                            if (data.isSuccess()) {
                                // Marks the shared static user info as private so other screens
                                // that read it see the profile as closed without refetching.
                                LoveLuckNumFragment.currentUserInfo.setThread_private(1);
                                ToastShow.show(this, "关闭资料成功");
                                //关闭页面
                                EventBus.getDefault().post(new VipCloseAccountEvent());
                            }
                        }, throwable -> ToastShow.show(this, "关闭资料失败"));
            }
        }
    }

    @SuppressLint({"SetTextI18n", "AnimatorKeep"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_close_account_info);
        Intent intent = this.getIntent();
        // A missing extra falls back to 0, so this screen opens in delete mode.
        closeType = intent.getIntExtra("type", 0);
        binding.titleBar.setTitleText(closeType == 0 ? "注销爱情幸运号" : "关闭相亲资料");
        binding.close.setText(closeType == 0 ? "申请注销" : "关闭资料");
        if (closeType == 0) {
            binding.tip.setText("注销后你的相亲资料将全部清空，你购买的VIP权益将全部失效且无法恢复，请谨慎操作");
        }
        binding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                VipSettingCloseAccountInfoActivity.this.finish();
            }
        });

        // Rows are added in itemName order, so each child index in llReasons equals its reason
        // index, which setSelectUI relies on.
        for (int i = 0; i < itemName.length; i++) {
            View child = getLayoutInflater().inflate(R.layout.item_vip_close_account_reason, null);
            ItemVipCloseAccountReasonBinding itemBinding = DataBindingUtil.bind(child);
            itemBinding.item.setText(itemName[i]);
            binding.llReasons.addView(child);
            int finalI = i;
            itemBinding.item.setOnClickListener(v -> {
                // Tapping the row that is already selected does nothing, which also avoids
                // restarting the animation.
                if (selectP != finalI) {
                    setSelectUI(selectP, false);
                    selectP = finalI;
                    setSelectUI(finalI, true);

                    ViewWrapper viewWrapper = new ViewWrapper(binding.edit);
                    if (animator != null && animator.isRunning()) {
                        animator.cancel();
                    }
                    // Selecting the last reason grows the text box to 123 dp; any other reason
                    // shrinks it to 0 and hides the keyboard, so typed text stays but is no longer
                    // visible.
                    if (selectP == itemName.length - 1) {
                        animator = ObjectAnimator.ofInt(viewWrapper, "Height", DensityUtil.dp2px(123));
                    } else {
                        animator = ObjectAnimator.ofInt(viewWrapper, "Height", 0 );
                        InputDisplayUtil.hideInput(this);
                    }
                    animator.setDuration(300);
                    animator.start();
                }
            });
        }
        // Registration must happen before close() can post VipCloseAccountEvent, or onVipEvent
        // would never run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Runs on the main thread because finish() touches the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipCloseAccountEvent event) {
        finish();
    }
}
