/*
 * Shows one group of medals for a user: a horizontal picker, details of the selected medal, an
 * action button, an award animation and, for the viewer's own medals, a flow that shares an image.
 * Launch extras set the group, the user, a preselected medal and the entry style; onCreate binds
 * the layout, reads the extras in initView and starts getDatas, whose result reaches setDatas on
 * the main thread. setDatas stores medalGroup, fills the adapter and binds the selected medal. The
 * public getters that take a Medal read medalGroup, isMyMedal and the group's max awarded index.
 * Draft and upload events only set needRefresh, and onResume reloads. The star animator is created
 * once and reused for every awarded medal shown.
 */
package com.elrimex.elrimex.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hanks.htextview.base.DisplayUtils;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.MedalDetailGrowpAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.BitmapTool;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.communication.data.RemoveNewStatusResponseData;
import com.elrimex.elrimex.databinding.ActivityMedalDetailBinding;
import com.elrimex.elrimex.databinding.MedalShareLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.CircleParam;
import com.elrimex.elrimex.model.MedalGroup;
import com.elrimex.elrimex.model.eventbus.DraftEvent;
import com.elrimex.elrimex.model.eventbus.UploadJumpEvent;
import com.elrimex.elrimex.task.GetGroupMedalTask;
import com.elrimex.elrimex.task.MedalTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.HorizontalSpacingItemDecoration;
import com.elrimex.elrimex.view.guide.NewbieGuide;
import com.elrimex.elrimex.view.guide.core.Controller;
import com.elrimex.elrimex.view.guide.model.GuidePage;
import com.elrimex.elrimex.view.guide.model.HighLight;
import com.elrimex.elrimex.view.guide.model.HighlightOptions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for the medal detail screen. It passes itself to the layout through setModleView. Its
 * public getters guard against a null medalGroup or medal and return empty or hidden values until
 * the first load completes.
 */
public class MedalDetailActivity extends BaseFragmentActivity {

    /**
     * City name sent with the group request; it comes from the launch extra, or from AppContent
     * when the extra is empty.
     */
    private String cityName;
    /**
     * Owner of the medals shown. It defaults to the logged-in user's id when no uid extra is
     * present.
     */
    private long mUid;

    /**
     * True when mUid equals the logged-in user's id. It decides between own-medal behaviour (wear,
     * progress actions, share) and another user's medals, whose only action is opening a link.
     */
    private boolean isMyMedal = true;
    /**
     * Handle of the latest group request. containerClick checks it so that a retry does not start
     * while a request is still running.
     */
    private Disposable mDisposable;
    /**
     * Null until the first successful load; every getter below treats null as nothing to show.
     */
    public MedalGroup medalGroup = null;
    private int mGroupId = -1;
    /**
     * -1 means no medal is preselected; getDefaultSecected only searches when the value is 0 or
     * more.
     */
    private int mMedalId = -1;
    /**
     * 1 when launched through the medalId start overload; setDatas then shows the medal wall entry
     * and swaps the back icon for a close icon.
     */
    private int mFromType = 0;

    public MedalDetailGrowpAdapter adapter;
    private HorizontalSpacingItemDecoration mItemDecoration;
    public ActivityMedalDetailBinding binding;

    /**
     * Pixel width of the picker when all items fit on screen. It is 0 when they do not fit or the
     * picker is hidden, and 0 is what turns on item spacing and scrollToCenter.
     */
    private int mInitRVWidth = 0;
    /**
     * Width of one picker item, 85 dp, used in the width and scroll arithmetic.
     */
    private int mItemWidth;
    /**
     * Time of the last accepted share tap, used for the 1500 ms throttle in btnShare.
     */
    private long shareTime = 0;

    /**
     * Set by the event handlers and consumed once in onResume, so the reload happens when the
     * screen returns to the foreground.
     */
    private boolean needRefresh = false;

    /**
     * Opens the screen for a user's medal group. A null or non-positive uid means the viewer's own
     * medals, so a login is required and nothing starts without one. A positive uid opens another
     * user's group without a login check.
     */
    public static void start(Context context, int groupId, Long uid) {
        if ((uid == null || uid <= 0L) && !ActivityStartTools.isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, MedalDetailActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Opens the viewer's own group with a medal preselected and does nothing when not logged in.
     * fromType 1 turns on the medal wall entry and the close icon.
     */
    public static void start(Context context, int groupId, Integer medalId) {
        if (ActivityStartTools.isLogin(context)) {
            Intent intent = new Intent(context, MedalDetailActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("medalId", medalId);
            intent.putExtra("fromType", 1);
            context.startActivity(intent);
        }
    }

    /**
     * Opens a group from a chat with a medal preselected and a city name, without a login check.
     * Because isChat is set, a preselected medal that has not been awarded is not selected: a
     * toast appears and the first medal is selected instead.
     */
    public static void chatStart(Context context, int groupId, Integer medalId, String cityName) {
        Intent intent = new Intent(context, MedalDetailActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("medalId", medalId);
        intent.putExtra("cityName", cityName);
        intent.putExtra("isChat", true);
        context.startActivity(intent);
    }

    /**
     * One click handler for the button, the share icon, the medal wall entry and the container.
     * Each branch is chosen by the clicked view's id, and ids not listed are ignored.
     */
    public OnSingleClickListener mListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            int id = v.getId();
            if (id == R.id.btn) {
                btnClick();
            } else if (id == R.id.share) {
                btnShare();
            } else if (id == R.id.medal_wall) {
                gotoMedalWall();
            } else if (id == R.id.container) {
                containerClick();
            }
        }
    };

    /**
     * Runs the action button for the selected medal. It follows the same cases as getBtnText and
     * getBtnVisble, so a tap only does something where a label is shown. For another user's medal
     * it only opens the link (action 17, button shown, non-empty URL). For own medals, the highest
     * awarded position opens the wear screen, and the position after it runs the medal's action by
     * action id.
     */
    private void btnClick() {
        if (null == adapter) {
            return;
        }
        int selectedPosition = adapter.getSelectedPosition();
        Medal medal = adapter.getItem(adapter.getSelectedPosition());
        if (medal != null) {
            if (!isMyMedal) {
                if (medal.getAction_id() == 17) {
                    if (medal.isButton_display() && CommonUtil.isNotEmpty(medal.getLink_url())) {
                        WebviewLoadUtil.globalLoadUrl(this, medal.getLink_url().trim());
                    }
                }
            } else if (selectedPosition == medalGroup.getMaxAwardedIndex()) {
                UserMedalWearActivity.start(this);
                CommonUtil.setStatistics("410224");
            } else if (selectedPosition == medalGroup.getMaxAwardedIndex() + 1 && medal.isButton_display()) {
                int actionId = medal.getAction_id();
                switch (actionId) {
                    // Action 1 leads to a posting page and action 2 to a browsing page; pageJump
                    // then picks the destination from the medal's source id.
                    case 1: {
                        pageJump(medal, true);
                        break;
                    }
                    case 2: {
                        pageJump(medal, false);
                        break;
                    }
                    case 14: {
                        Intent intent = new Intent(this, EditHisInfoActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 17: {
                        if (CommonUtil.isNotEmpty(medal.getLink_url())) {
                            WebviewLoadUtil.globalLoadUrl(this, medal.getLink_url().trim());
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only the viewer's own medals can be shared. Taps within 1500 ms of the last accepted tap are
     * dropped: a second tap 1000 ms after the first returns early and keeps the first time stamp.
     */
    private void btnShare() {
        if (isMyMedal) {

            Medal medal = adapter.getItem(adapter.getSelectedPosition());
            if (medal == null) {
                return;
            }
            if (System.currentTimeMillis() - shareTime < 1500) return;
            shareTime = System.currentTimeMillis();
            getUserInfo(medal);
        }
    }

    private void getUserInfo(Medal medal) {
        if (!isDestroyed()) {
            Glide.with(this).load(LoginUser.getAvatar()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                }
            });

        }
        createShareChacheImage(medal);
    }

    /**
     * Builds the share card from a freshly inflated layout that is never attached to a window. The
     * card holds the medal name, the award text, the user name, the invitation text, a code image
     * with a logo, the avatar and the medal icon. The card is captured only after the medal icon
     * request ends, and nothing is shared if the activity is already destroyed when that request
     * would start.
     */
    private void createShareChacheImage(Medal medal) {
        MedalShareLayoutBinding imgChangBind = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.medal_share_layout, null, false);

        imgChangBind.name.setText(medal.getName());
        imgChangBind.time.setText(getAwardedAt(medal));
        imgChangBind.username.setText(LoginUser.getUserName());
        imgChangBind.des.setText(getShareDes(LoginUser.getUserName()));

        // A failure anywhere in building the code image is logged and leaves er at the last value
        // it reached; the null case falls back to the icon drawable below.
        Bitmap er = null;
        try {
            er = BitmapTool.Create2DCode(
                    CommonUtil.isElrimexPackage() ? "https://m.site-one.example/d" : "https://go.site-two.example/app", 210, 1);
            //加入logo
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.er_icon);
            Bitmap logo = BitmapTool.zoomImage(icon, 30, 30);
            er = BitmapTool.create2DCode19Lou(er, logo);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        if (er == null) {
            imgChangBind.imgCode.setImageResource(R.drawable.er_icon);
        } else {
            imgChangBind.imgCode.setImageBitmap(er);
        }

        if (!isDestroyed()) {
            Glide.with(this).load(LoginUser.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.default_avatar).into(imgChangBind.avatar);

            // The medal icon is requested at 131 dp square with default_img as the error drawable.
            // On failure that drawable arrives in onLoadFailed, so the card still gets an image.
            int w = DisplayUtils.dp2px(131);
            Glide.with(this).load(medal.getColor_icon_url())
                    .error(R.drawable.default_img)
                    .override(w,w)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imgChangBind.medalImg.setImageDrawable(resource);
                            // The share image is built from this callback or from onLoadFailed, so
                            // sharing waits until the medal icon has loaded or failed. Layout and
                            // capture run 100 ms after the icon is set.
                            binding.container.postDelayed(() -> layoutSaveView(imgChangBind.getRoot()), 100);

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            imgChangBind.medalImg.setImageDrawable(errorDrawable);
                            binding.container.postDelayed(() -> layoutSaveView(imgChangBind.getRoot()), 100);
                        }
                    });
        }
    }

    /**
     * Gives the detached card a size of 375 by 667 dp, because a view never attached to a window
     * has no size until measure and layout are called. It then draws the card into a bitmap and
     * hands it to Share with page type medal.
     */
    private void layoutSaveView(View v) {
        int heightSpec = View.MeasureSpec.makeMeasureSpec(DisplayUtils.dp2px(667), View.MeasureSpec.EXACTLY);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(DisplayUtils.dp2px(375), View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, heightSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = BitmapTool.createScreenShot(v);
        Share share = new Share(this);
        share.setSharePageType("medal");
        share.shareImage(bitmap);
    }

    /**
     * Builds the invitation text with the user name inside corner brackets. It colours the
     * characters from index 1 up to 3 plus the name length, which covers the opening bracket, the
     * name and the closing bracket. For a two-character name the span is 1 to 5: bracket at 1,
     * name at 2 and 3, bracket at 4. A null name becomes empty, so the span is 1 to 3 and covers
     * just the two brackets.
     */
    public CharSequence getShareDes(String userName) {
        if (userName == null) {
            userName = "";
        }
        SpannableString spannableString = SpannableString.valueOf(String.format(Locale.getDefault(), "和「%s」一起加入示例社区，关注身边的趣事，有趣、有品、有态度。", userName));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text)), 1, 3 + userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Retry path after a failed first load. It acts only while no group is loaded, the container
     * is still INVISIBLE and no request is in flight. setDatas makes the container VISIBLE, so
     * after a successful load, taps here do nothing.
     */
    private void containerClick() {
        if (medalGroup != null) return;
        if (binding.container.getVisibility() != View.INVISIBLE) return;

        if (mDisposable == null || mDisposable.isDisposed()) {
            getDatas();
        }
    }

    /**
     * Opens the medal wall for mUid and closes this screen so it is not left under the wall.
     */
    public void gotoMedalWall() {
        UserMedalActivity.start(this, null, mUid, "GOTO_HOME");
        finish();
    }

    /**
     * Must run after the binding is created and before getDatas, because it sets the ids the
     * request uses and creates the adapter that setDatas fills.
     */
    private void initView() {

        mGroupId = getIntent().getIntExtra("groupId", -1);
        mMedalId = getIntent().getIntExtra("medalId", -1);
        cityName = getIntent().getStringExtra("cityName");
        if (TextUtils.isEmpty(cityName)) {
            cityName = AppContent.getCityName();
        }
        mFromType = getIntent().getIntExtra("fromType", 0);
        // When no uid extra was stored, the logged-in user's id is used, which makes isMyMedal
        // true.
        mUid = getIntent().getLongExtra("uid", LoginUser.getUserId());
        isMyMedal = mUid == LoginUser.getUserId();

        mItemWidth = DisplayUtils.dp2px(85);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapter = new MedalDetailGrowpAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Tapping an item moves the selection, rebinds the medal and moves the indicator.
        // setMedalInfo does nothing if the same medal is already bound.
        adapter.setOnItemChildClickListener((object, ob, position) -> {
            adapter.setSelectedPosition(position);
            setMedalInfo(position);
            binding.indicator.setSelectedIndex(position);
        });
    }

    /**
     * Called on the main thread with each loaded group, on the first load and on every refresh.
     * getDefaultSecected picks the selected position. The picker width then decides between a
     * fixed-width row and a scrolling row with spacing.
     */
    private void setDatas(MedalGroup group) {
        this.medalGroup = group;
        adapter.setNewData(medalGroup.getMedals(), getDefaultSecected(medalGroup, mMedalId, this.getIntent().getBooleanExtra("isChat", false)));
        setMedalInfo(adapter.getSelectedPosition());


        mInitRVWidth = getRecyclerViewWidth();
        binding.recyclerView.getLayoutParams().width = mInitRVWidth;
        binding.recyclerView.setVisibility(getRecycleViewVisble());
        // The previous decoration is removed first so that repeated loads don't stack spacing.
        if (mItemDecoration != null) {
            binding.recyclerView.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new HorizontalSpacingItemDecoration(DisplayUtils.dp2px(25), 0);
        // In scroll mode (width 0) items get 25 dp spacing; in fixed mode the new decoration is
        // never attached.
        if (mInitRVWidth == 0) {
            binding.recyclerView.addItemDecoration(mItemDecoration);
        } else {
            binding.recyclerView.removeItemDecoration(mItemDecoration);
        }
        // The dot indicator follows the picker's visibility and shows at most 5 dots, so a group
        // of 8 medals still gets 5.
        binding.indicator.setVisibility(binding.recyclerView.getVisibility());
        if (binding.indicator.getVisibility() == View.VISIBLE) {
            binding.indicator.setDotsCount(Math.min(medalGroup.getMedals().size(), 5));
            binding.indicator.setSelectedIndex(adapter.getSelectedPosition());
        }
        if (mFromType == 1) {
            binding.medalWall.setVisibility(View.VISIBLE);
            binding.medalWallArrow.setVisibility(View.VISIBLE);
            binding.back.setImageResource(R.drawable.medal_close);
        }
        // Making the container VISIBLE here also closes the containerClick retry path.
        binding.container.setVisibility(View.VISIBLE);
        removeNewStatus();
    }

    /**
     * Clears the new flag on the server for the viewer's awarded medals. The loop walks the medals
     * in list order and stops at the first one not awarded, so awarded medals after it are not
     * cleared. Each new medal gets its own request; replies and errors are ignored, and
     * AutoDispose ends the requests with the activity lifecycle.
     */
    private void removeNewStatus() {
        if (isMyMedal && medalGroup != null && medalGroup.getMedals() != null && !medalGroup.getMedals().isEmpty()) {
            for (Medal medal : medalGroup.getMedals()) {
                if (!medal.isAwarded()) {
                    break;
                }
                boolean isNew = medal.isIs_new();
                if (isNew) {
                    MedalTask.removeNewStatus(medal.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(new Consumer<RemoveNewStatusResponseData>() {
                                @Override
                                public void accept(RemoveNewStatusResponseData removeNewStatusResponseData) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                }
            }
        }
    }

    /**
     * Skips binding when the same Medal object is already bound, so the animation and scrolling
     * only restart on a real change. A null item is ignored.
     */
    private void setMedalInfo(int index) {
        Medal medal = adapter.getItem(index);
        if (medal != null && binding.getMedal() != medal) {
            binding.setMedal(medal);
            startAnimation(medal);
            scrollToCenter();
        }

    }

    /**
     * Picks the starting selection: the index of the medal whose id equals mMedalId, if any. If
     * that medal came from a chat and is not awarded, a toast is shown and 0 is returned. With no
     * id or no match it falls back to the group's max awarded index, and with no group it returns
     * 0.
     */
    private int getDefaultSecected(MedalGroup medalGroup, int mMedalId, boolean chat) {
        if (medalGroup != null && medalGroup.getMedals() != null) {
            if (mMedalId >= 0) {
                for (int i = 0; i < medalGroup.getMedals().size(); i++) {
                    if (medalGroup.getMedals().get(i).getId() == mMedalId) {
                        if (chat && !medalGroup.getMedals().get(i).isAwarded()) {
                            ToastShow.show(this, "该枚勋章还未被点亮");
                            return 0;
                        } else {
                            return i;
                        }
                    }
                }
            }
            return medalGroup.getMaxAwardedIndex();
        }
        return 0;
    }

    /**
     * Loads the group for mGroupId, mUid and cityName and hands it to setDatas on the main thread.
     * Errors are swallowed and leave the screen as it was, so containerClick can retry.
     * AutoDispose stops delivery once the activity's lifecycle ends.
     */
    private void getDatas() {
        mDisposable = new GetGroupMedalTask()
                .getData(mGroupId, mUid, cityName)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setDatas, throwable -> {
                    //on error
                });
    }

    /**
     * Only used in scroll mode (mInitRVWidth 0). The work is posted so it runs after pending
     * layout, and it stops early if no children are laid out yet.
     */
    private void scrollToCenter() {

        if (mInitRVWidth != 0) {
            return;
        }
        binding.recyclerView.post(() -> {
            if (binding.recyclerView.getLayoutManager() == null || binding.recyclerView.getLayoutManager().getChildCount() == 0) {
                return;
            }
            int screenCenter = DisplayUtils.getScreenWidth() / 2;
            int paddingStart = DisplayUtils.dp2px(23);
            int paddingEnd = DisplayUtils.dp2px(25);

            // At the start of the list no child position is needed. The offset is the start
            // padding plus the selected position times the item width plus the end padding, less
            // half the screen. Example at 3 px per dp on a 1080 px screen: position 4 gives 69 + 4
            // × 255 + 75 − 540 = 624 px to the right.
            if (binding.recyclerView.computeHorizontalScrollOffset() <= 0) {
                int dex = paddingStart + adapter.getSelectedPosition() * mItemWidth + paddingEnd - screenCenter;
                binding.recyclerView.smoothScrollBy(dex, 0);
            } else {
                LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                int position = adapter.getSelectedPosition();
                // An item outside the visible range has no child view to measure, so nothing
                // scrolls.
                if (position < manager.findFirstVisibleItemPosition() || position > manager.findLastVisibleItemPosition()) {
                    return;
                }
                View child = manager.getChildAt(adapter.getSelectedPosition() - manager.findFirstVisibleItemPosition());
                int[] ints = new int[2];
                child.getLocationInWindow(ints);
                // Distance from the item's left edge, plus the start padding, to the screen
                // centre; a positive value means the item sits right of centre.
                int dex = ints[0] + paddingStart - screenCenter;
                if (dex > 0) {
                    // Caps a rightward scroll by the content to the right of the item, so the list
                    // is not asked to scroll past its end.
                    int dex1 = (adapter.getItemCount() - adapter.getSelectedPosition()) * mItemWidth + paddingEnd - (screenCenter - ints[0]);
                    if (dex > dex1) {
                        dex = dex1;
                    }
                } else if (dex < 0) {
                    // Caps a leftward scroll using the item's window x less the widths of the
                    // items before it, so the list is not asked to scroll past its start.
                    int dex1 = ints[0] - adapter.getSelectedPosition() * mItemWidth - paddingEnd;
                    if (dex < dex1) {
                        dex = dex1;
                    }
                }
                binding.recyclerView.smoothScrollBy(dex, 0);
            }
        });
    }

    /**
     * Single animator shared by every awarded medal shown; getAnimator creates it on first use.
     */
    private ValueAnimator animator = null;

    /**
     * A medal that is not awarded stops any running animation, and the cancel listener then hides
     * the stars. For an awarded medal the restart is posted to the container's queue. Cancelling
     * first makes a new selection restart from zero instead of continuing the old run.
     */
    private void startAnimation(Medal medal) {


        if (medal == null || !medal.isAwarded()) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            return;
        }
        binding.container.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = getAnimator();
                if (animator.isRunning()) {
                    animator.cancel();
                }
                animator.start();
            }
        });
    }

    /**
     * Creates the animator once: a linear count from 0 to 2000 over 2000 ms, so the animated value
     * roughly tracks milliseconds since the start. The listeners are attached only here, so they
     * are never added twice.
     */
    private ValueAnimator getAnimator() {

        if (this.animator == null) {
            //初始化过程
            this.animator = ValueAnimator.ofInt(0, 2000);
            this.animator.setDuration(2000);
            this.animator.setInterpolator(new LinearInterpolator());

            this.animator.addUpdateListener(valueAnimator -> {
                int aniamtedValue = (Integer) valueAnimator.getAnimatedValue();

                float ribbonScale = 1f;
                float starlAlpha = 1f;
                float star1Scale = 1f;

                float star2Alpha = 1f;
                float star2Scale = 1f;

                float star3Alpha = 1f;
                float star3Scale = 1f;

                // The background turns a further 1.8 degrees on every frame. Its total turn
                // therefore depends on the frame rate rather than the animated value, and it keeps
                // its angle between runs.
                binding.medalBg.setRotation(binding.medalBg.getRotation() + 1.8f);

                // Ribbon alpha rises from 0.5 to 1 by 200, falls back to 0.5 by 400, rises again
                // until 1000, and stays 1 after that. Example: at 100 the value is 0.5 + 100/400 =
                // 0.75.
                if (aniamtedValue < 200) {
                    ribbonScale = 0.5f + 1f * aniamtedValue / 400;
                } else if (aniamtedValue < 400) {
                    ribbonScale = 1f - 1f * (aniamtedValue - 200) / 400;
                } else if (aniamtedValue < 1000) {
                    ribbonScale = 0.5f + 1f * (aniamtedValue - 400) / 600;
                }
                binding.medalRibbon.setAlpha(ribbonScale);

                // First star: hidden until 200, fades in by 400, stays until 1400, and fades out
                // by 1800. Example: at 300 the alpha is 100/200 = 0.5.
                if (aniamtedValue < 200) {
                    starlAlpha = 0;
                } else if (aniamtedValue < 400) {
                    starlAlpha = 1f * (aniamtedValue - 200) / 200;
                } else if (aniamtedValue < 1400) {
                    starlAlpha = 1f;
                } else if (aniamtedValue < 1800) {
                    starlAlpha = 1f * (1800 - aniamtedValue) / 400;
                } else {
                    starlAlpha = 0f;
                }
                binding.star1.setAlpha(starlAlpha);

                // The first star grows from 1 at 400 to 1.5 at 800, then shrinks back to 1 at
                // 1200.
                if (aniamtedValue < 400) {
                    star1Scale = 1f;
                } else if (aniamtedValue < 800) {
                    star1Scale = 1f + 1f * (aniamtedValue - 400) / 800;
                } else if (aniamtedValue < 1200) {
                    star1Scale = 1f + 1f * (1200 - aniamtedValue) / 800;
                } else {
                    star1Scale = 1f;
                }
                binding.star1.setScaleX(star1Scale);
                binding.star1.setScaleY(star1Scale);

                // The second star fades in between 800 and 1000 and fades out over the last 200,
                // reaching 0 at 2000.
                if (aniamtedValue < 800) {
                    star2Alpha = 0f;
                } else if (aniamtedValue < 1000) {
                    star2Alpha = 1f * (aniamtedValue - 800) / 200;
                } else if (aniamtedValue < 1800) {
                    star2Alpha = 1f;
                } else {
                    star2Alpha = 1f * (2000 - aniamtedValue) / 200;
                }

                binding.star2.setAlpha(star2Alpha);
                // The second star doubles in size from 800 to 1000 and shrinks back to 1 by 1600.
                if (aniamtedValue < 800) {
                    star2Scale = 1f;
                } else if (aniamtedValue < 1000) {
                    star2Scale = 1f + 1f * (aniamtedValue - 800) / 200;
                } else if (aniamtedValue < 1600) {
                    star2Scale = 2f - 1f * (aniamtedValue - 1000) / 600;
                } else {
                    star2Scale = 1f;
                }
                binding.star2.setScaleX(star2Scale);
                binding.star2.setScaleY(star2Scale);


                // The third star fades in from 800 to 1000 and fades out from 1600 to 1800.
                if (aniamtedValue < 800) {
                    star3Alpha = 0f;
                } else if (aniamtedValue < 1000) {
                    star3Alpha = 1f * (aniamtedValue - 800) / 200;
                } else if (aniamtedValue < 1600) {
                    star3Alpha = 1f;
                } else if (aniamtedValue < 1800) {
                    star3Alpha = 1f * (1800 - aniamtedValue) / 200;
                } else {
                    star3Alpha = 0f;
                }
                binding.star3.setAlpha(star3Alpha);

                // The third star shrinks from 1 at 1000 to 0.5 at 1400 and grows back to 1 at
                // 1650. After 1650 no branch matches, so it stays at its initial 1. Example: at
                // 1525 it is 1 − 125/500 = 0.75.
                if (aniamtedValue < 1000) {
                    star3Scale = 1f;
                } else if (aniamtedValue < 1400) {
                    star3Scale = 1f - 1f * (aniamtedValue - 1000) / 800;
                } else if (aniamtedValue < 1650) {
                    star3Scale = 1f - 1f * (1650 - aniamtedValue) / 500;
                }
                binding.star3.setScaleX(star3Scale);
                binding.star3.setScaleY(star3Scale);
                binding.star1.invalidate();
                binding.star2.invalidate();
                binding.star3.invalidate();
            });
            // The stars are visible only while a run is active; both end and cancel hide them.
            animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.star1.setVisibility(View.VISIBLE);
                binding.star2.setVisibility(View.VISIBLE);
                binding.star3.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.star1.setVisibility(View.GONE);
                binding.star2.setVisibility(View.GONE);
                binding.star3.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                binding.star1.setVisibility(View.GONE);
                binding.star2.setVisibility(View.GONE);
                binding.star3.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        }

        return this.animator;
    }

    public void back() {
        finish();
    }

    /**
     * Order matters: the binding must exist before initView, and initView must set the ids and the
     * adapter before getDatas. EventBus registration here is paired with unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.setTranslucent(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal_detail);
        binding.setStatusHeight(CommonUtil.getStatusBarHeight(this));
        binding.setModleView(this);
        initView();
        getDatas();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Label for the action button. Example for own medals with max awarded index 2: index 2 gets
     * one of two wear labels depending on isWearing, and index 3 gets the medal's button name if
     * its button is shown. Every other index gets an empty label. For another user's medals, only
     * action 17 with the button shown has a label.
     */
    public String getBtnText(Medal medal) {

        if (null == medalGroup || null == medalGroup.getMedals() || medal == null) {
            return "";
        }
        if (!isMyMedal) {
            if (medal.isButton_display() && medal.getAction_id() == 17) {
                return medal.getButton_name();
            } else {
                return "";
            }
        }
        int selectedPosition = medalGroup.getMedals().indexOf(medal);
        if (selectedPosition < 0) {
            return "";
        } else if (selectedPosition == medalGroup.getMaxAwardedIndex()) {
            return medal.isWearing() ? "已佩戴" : "佩戴";
        } else if (selectedPosition == medalGroup.getMaxAwardedIndex() + 1 && medal.isButton_display()) {
            return medal.getButton_name();
        } else {
            return "";
        }
    }

    /**
     * Mirrors getBtnText. For own medals only the max awarded index and the index after it can be
     * VISIBLE, because the first test already rejects every other index. The index after it also
     * needs its button shown.
     */
    public int getBtnVisble(Medal medal) {
        if (null == medalGroup || null == medalGroup.getMedals() || medal == null) {
            return View.INVISIBLE;
        }
        if (!isMyMedal) {
            return (medal.getAction_id() == 17 && medal.isButton_display()) ? View.VISIBLE : View.INVISIBLE;
        }
        int selectedPosition = medalGroup.getMedals().indexOf(medal);
        if (selectedPosition < 0 || selectedPosition > medalGroup.getMaxAwardedIndex() + 1 || selectedPosition < medalGroup.getMaxAwardedIndex()) {
            return View.INVISIBLE;
        } else if (selectedPosition == medalGroup.getMaxAwardedIndex()) {
            return View.VISIBLE;
        } else if (selectedPosition == medalGroup.getMaxAwardedIndex() + 1 && medal.isButton_display()) {
            return View.VISIBLE;
        } else {
            return View.INVISIBLE;
        }
    }

    /**
     * Returns false only when the medal is in the group, is being worn and sits at the max awarded
     * index; every other case, including missing data, returns true. Another user's action-17
     * medal with its button shown returns true before the other checks.
     */
    public boolean isBtnBgLight(Medal medal) {
        if (!isMyMedal && medal != null && medal.getAction_id() == 17 && medal.isButton_display()) {
            return true;
        }
        if (null == medalGroup || null == medalGroup.getMedals() || medal == null) {
            return true;
        }
        if (!medal.isWearing()) {
            return true;
        }

        int selectedPosition = medalGroup.getMedals().indexOf(medal);
        if (selectedPosition < 0) {
            return true;
        } else {
            return selectedPosition != medalGroup.getMaxAwardedIndex();
        }
    }

    /**
     * Share is shown only for own medals at or before the max awarded index. Returning VISIBLE
     * also calls showGuide, which shows its guide only while a stored flag allows it.
     */
    public int shareVisble(Medal medal) {
        if (null == medalGroup || null == medalGroup.getMedals() || medal == null) {
            return View.INVISIBLE;
        }
        if (!isMyMedal) {
            return View.INVISIBLE;
        }
        int selectedPosition = medalGroup.getMedals().indexOf(medal);
        if (selectedPosition < 0 || selectedPosition > medalGroup.getMaxAwardedIndex()) {
            return View.INVISIBLE;
        } else {
            showGuide();
            return View.VISIBLE;
        }
    }

    /**
     * Hidden when the group has fewer than two medals, since a one-item picker offers no choice.
     */
    public int getRecycleViewVisble() {
        if (null == medalGroup || null == medalGroup.getMedals() || medalGroup.getMedals().size() <= 1) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * Example: a 72 px status bar at 3 px per dp gives (72 + 504) × 2 = 1152 px.
     */
    public int getBgHeight() {

        return (CommonUtil.getStatusBarHeight(this) + DisplayUtils.dp2px(168)) * 2;
    }

    /**
     * Award line for the medal. An awarded medal shows created_at cut at the first space, so a
     * value "A B" shows A; an empty created_at shows a plain awarded label instead. The next medal
     * to earn shows value/require_value progress when its statistics type is 1 or 3 and its value
     * is above 0. Every other case shows the not-earned label.
     */
    public String getAwardedAt(Medal medal) {

        if (null == medalGroup || null == medalGroup.getMedals() || medal == null) {
            return "";
        }
        int selectedPosition = medalGroup.getMedals().indexOf(medal);
        if (medal.isAwarded()) {
            if (CommonUtil.isNotEmpty(medal.getCreated_at())) {
                int index = medal.getCreated_at().indexOf(" ");
                return String.format(Locale.getDefault(), "— %s 获得 —",
                        index < 0 ? medal.getCreated_at() : medal.getCreated_at().substring(0, index));
            } else {
                return "已获得";
            }

        } else if (selectedPosition == medalGroup.getMaxAwardedIndex() + 1) {
            if (medal.getStatistics_type() == 1 || medal.getStatistics_type() == 3) {
                if (medal.getValue() > 0) {
                    return String.format(Locale.getDefault(), "— 勋章进度：%d/%d —", medal.getValue(), medal.getRequire_value());
                }
            }
            return "— 未获得 —";
        } else {
            return "— 未获得 —";
        }
    }

    /**
     * Width for a picker that fits on screen: item width times medal count, less 38 dp. It is kept
     * only if it plus a 20 dp margin fits the screen width; otherwise the result is 0 (scroll
     * mode). Example at 3 px per dp on a 1080 px screen: 3 medals give 765 − 114 = 651 px, which
     * fits, while 5 medals give 1161 px, so the result is 0.
     */
    public int getRecyclerViewWidth() {
        if (getRecycleViewVisble() == View.GONE) {
            return 0;
        }
        int width = mItemWidth * medalGroup.getMedals().size() - DisplayUtils.dp2px(38);
        if (width + DisplayUtils.dp2px(20) > DisplayUtils.getScreenWidth()) {
            return 0;
        } else {
            return width;
        }
    }

    /**
     * Reloads once after an event set needRefresh; clearing the flag first means one event causes
     * one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            getDatas();
        }
    }

    /**
     * Shows the share-button guide only while the stored flag is true. The flag is written false
     * before the guide is posted, so later calls from shareVisble return early. The guide is built
     * in a post so that the share button's window position is known.
     */
    private void showGuide() {
        boolean isFirstShowShareMedall_new = SpUtil.get("ISFIRSTSHOWSHAREMEDALL_NEW", true);
        if (!isFirstShowShareMedall_new) {
            return;
        }
        SpUtil.editor().putBoolean("ISFIRSTSHOWSHAREMEDALL_NEW", false).apply();
        binding.share.post(() -> {
                    int[] location = new int[2];
                    binding.share.getLocationInWindow(location);
                    // Top padding for the guide area is the share button's top edge minus 2 dp.
                    int statusBarHeight = location[1] - DensityUtil.dp2px(2);
                    // Tapping the highlighted share button removes the guide; tapping elsewhere is
                    // disabled below.
                    HighlightOptions options = new HighlightOptions.Builder().setOnClickListener(
                            view -> {
                                if (medal_share_guide != null && medal_share_guide.isShowing()) {
                                    medal_share_guide.remove();
                                }
                            }).build();
                    GuidePage page = GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .addHighLightWithOptions(binding.share, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(4), 0, options)
                            .setLayoutRes(R.layout.user_medal_detail_guide, new int[]{R.id.img2});
                    medal_share_guide = NewbieGuide.with(MedalDetailActivity.this)
                            .setLabel("medal_share_guide")
                            .anchor(this.getWindow().getDecorView())
                            .showPaddingRect(new Rect(0, statusBarHeight, 0, 0))
                            .alwaysShow(true)
                            .addGuidePage(page)
                            .show();
                }
        );
    }

    /**
     * Controller of the share guide. Back presses are ignored while it is showing.
     */
    private Controller medal_share_guide;

    /**
     * Back is ignored while the guide is visible, so tapping the highlight is the only way to
     * close it.
     */
    @Override
    public void onBackPressed() {
        if (medal_share_guide != null && medal_share_guide.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Draft and upload events only mark a refresh, and only for groups whose first medal has
     * action id 1; the reload waits until onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftEvent(DraftEvent event) {
        if(event != null && isPostMedal()) {
            needRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadJumpEvent(UploadJumpEvent event) {
        if(event != null && isPostMedal()) {
            needRefresh = true;
        }
    }

    /**
     * Decides whether the group is about posting by the first medal's action id alone.
     */
    private boolean isPostMedal() {
        return medalGroup != null && medalGroup.getMedals() != null && !medalGroup.getMedals().isEmpty()
                && medalGroup.getMedals().get(0) != null && medalGroup.getMedals().get(0).getAction_id() == 1;
    }

    /**
     * Opens the destination for a medal's action. For posting, source 0 opens the post editor with
     * a board list, and source 1 opens it aimed at the medal's fid as a board or a forum,
     * depending on CommonUtil.isBoard. For browsing, sources 0 and 3 open two different home pages
     * and source 1 opens the board or forum. Any other source id does nothing.
     */
    private void pageJump(Medal medal, boolean isPost) {
        if (isPost) {
            switch (medal.getSource_id()) {
                case 0:
                    Intent intent = new Intent();
                    intent.setClass(this, NewPostActivity.class);
                    intent.putExtra("showBandList", true);
                    intent.putExtra("needJump", true);
                    startActivity(intent);
                    break;
                case 1: {
                    Intent i = new Intent();
                    i.setClass(this, NewPostActivity.class);
                    i.putExtra("atMaxNum", 20);
                    boolean isGroupThread = CommonUtil.isBoard(medal.getFid());
                    // A board gets a fixed city and the fid as mBid; any other target gets the
                    // current city and the fid as fid.
                    if (isGroupThread) {
                        i.putExtra("dominCity", "hangzhou");
                        i.putExtra("mBid", medal.getFid());
                    } else {
                        i.putExtra("dominCity", AppContent.getCityName());
                        i.putExtra("fid", medal.getFid());
                    }
                    i.putExtra("isGroupThread", isGroupThread);
                    i.putExtra("needJump", true);
                    startActivity(i);
                    break;
                }
            }
        } else {
            switch (medal.getSource_id()) {
                case 0:
                    ActivityStartTools.gotoHomePage(this, 0);
                    break;
                case 1: {
                    ActivityStartTools.gotoBoardOrForum(this,
                            new CircleParam(medal.getFid()).setCityname(AppContent.getCityName()));
                    break;
                }
                case 3:
                    ActivityStartTools.gotoHomePage(this, 1);
                    break;
            }
        }
    }
}
