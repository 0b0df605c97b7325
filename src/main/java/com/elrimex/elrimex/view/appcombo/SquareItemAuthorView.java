/*
 * Renders the author header of a feed item and handles taps on it. updateView pushes a
 * ThreadNormalData into the data binding, and the binding also holds this view as its model view.
 * That makes the public helpers available to the layout; they turn the author into visibility
 * constants, drawable ids, labels and widths. Tap handlers open the author's home or the post, or
 * show a feedback dialog that reports the item against the current tag. Tag data, tag id and the
 * top-right action flag come in through setters and are read later by those handlers and helpers.
 */
package com.elrimex.elrimex.view.appcombo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.hanks.htextview.base.DisplayUtils;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FindHelper;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.SquareItemAuthorBinding;
import com.elrimex.elrimex.fragment.BottomOptionsDialog;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

public class SquareItemAuthorView extends FrameLayout{

    public SquareItemAuthorBinding binding;

    /**
     * Read only by getCloseVisible. It defaults to false, which hides the top-right action.
     */
    private boolean isShowTopRightAction;
    /**
     * Pixel width available to the name: screen width minus 150dp, fixed at construction.
     */
    private int defaultMaxNameWidth;
    /**
     * When non-null, gotoHisHome logs the tag-specific statistics key instead of the plain one.
     */
    private TopicTagData tagData;
    /**
     * Held weakly so this view does not keep the adapter alive. bindAdapter replaces it.
     */
    public  WeakReference<BaseQuickAdapter> adapterRef;
    /**
     * Tag sent by the report in closeAction. It stays 0 until setTagID is called.
     */
    private int tagID;
    /**
     * Decoration image URL loaded from preferences by saveHeaderFlagImg. It stays null when
     * nothing is stored.
     */
    public String mHeaderFlagUrl = null;

    public SquareItemAuthorView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SquareItemAuthorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.square_item_author, this, true);
        binding.setModelView(this);

        defaultMaxNameWidth = CommonUtil.getScreen(context).s_width - CommonUtil.dp2px(context, 150);
        saveHeaderFlagImg();
    }

    public void bindAdapter(BaseQuickAdapter adapter){
        adapterRef = new WeakReference<>(adapter);
    }

    /**
     * executePendingBindings applies the new data at once rather than on the next frame, so a
     * recycled row does not briefly show the previous item.
     */
    public void updateView(ThreadNormalData entity, int position){
        binding.setData(entity);
        binding.setPosition(position);
        binding.medal.update(entity.getAuthor());
        binding.executePendingBindings();
    }

    /**
     * Shows a bottom sheet with one option. Only a tap on that option (position 0) by a logged-in
     * user sends the tag error report for tagID and the thread. Nothing happens when the context
     * is not a FragmentActivity, because the dialog and the lifecycle scope both need one.
     */
    @SuppressLint("CheckResult")
    public void closeAction(ThreadNormalData entity){
        if (entity == null || !(getContext() instanceof FragmentActivity)){
            return;
        }

        BottomOptionsDialog dialog = BottomOptionsDialog.getInstance(position -> {
            if (position == 0 && ActivityStartTools.isLogin(getContext())){
                // AutoDispose ties the subscription to the activity's ON_DESTROY. The same
                // thank-you toast is shown on success and on error.
                FindHelper.reportTagError(tagID, entity.getTid(), entity.getCityname())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((FragmentActivity) getContext(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(data -> {
                            ToastShow.show(getContext(), "感谢您的反馈");
                        }, e -> ToastShow.show(getContext(), "感谢您的反馈"));
            }
        }, new String[]{"与当前标签无关"});
        dialog.show( ((FragmentActivity) getContext()).getSupportFragmentManager(), "BottomOptionsDialog");
    }

    /**
     * Guarded against fast double taps. A non-empty item URL is trimmed, completed and opened as a
     * web page. Otherwise the native detail screen opens with fid, tid, city name and pid.
     */
    public void gotoDetail(ThreadNormalData entity){
        if (entity == null || DoubleUtils.isFastDoubleClick()){
            return;
        }

        if(!CommonUtil.isEmpty(entity.getUrl())) {
            WebviewLoadUtil.globalLoadUrl(getContext(), CommonUtil.completingUrl(entity.getUrl().trim()));
        } else {
            ActivityStartTools.gotoDetailActivity(getContext(), new DetailParam(entity.getFid(), entity.getTid(), entity.getCityname()).setPid(entity.getPid()));
        }
    }

    /**
     * Requires an author whose uid is above 0. The statistics key depends on whether tag data was
     * set. In teenage mode the post detail opens instead of the author's home page. Otherwise the
     * context is cast to Activity.
     */
    public void gotoHisHome(ThreadNormalData entity){
        if (entity == null || entity.getAuthor() == null || entity.getAuthor().getUid() <= 0){
            return;
        }

        if (tagData == null){
            CommonUtil.setStatistics("300010_%d", entity.getAuthor().getUid());
        }else {
            CommonUtil.setStatistics("420008_%s_%s_%s", entity.getCityname(), tagData.getTopic_name(), entity.getAuthor().getUid());
        }

        if (TeenageSetting.isOpen()){
            gotoDetail(entity);
        } else {
            ActivityStartTools.gotoHisHome((Activity) getContext(), entity.getAuthor().getUid(), entity.getCityname());
        }
    }

    /**
     * Returns Object because the result type differs by case: an empty string when there is no
     * entity or author, the adv_avatar drawable id for ads, or whatever NearByHelper.getShowAvatar
     * returns. The ad check runs before the author check, so ads get the drawable even with no
     * author.
     */
    public Object getAvatar(ThreadNormalData entity){
        if (entity == null){
            return "";
        }

        if (entity.isAdv()){
            return R.drawable.adv_avatar;
        }

        if (entity.getAuthor() == null){
            return "";
        }
        return NearByHelper.getShowAvatar(entity.getAuthor().getAvatar());
    }

    public String getLevel(ThreadNormalData entity) {
        // A missing entity or author gives rank 0, so the label is V0.
        int rank = entity == null || entity.getAuthor() == null ? 0 : entity.getAuthor().getRankInGroup();
        return "V"+ rank;
    }

    /**
     * data must not be null, because its author is read directly. The badge shows when any one of
     * the six checks passes. showVImg and showVDes then choose which one applies.
     */
    public int showV(ThreadNormalData data){
        Author author = data.getAuthor();
        boolean isShowV = author != null
                && (author.isShi_jia_shang_jia()
                || author.getHigh_verify() > 0
                || author.getHonour_verify() > 0
                || author.getReal_verify() > 0
                || author.getVerify_new() == 11
                || author.getVerify_new() == 12);
        return isShowV ? View.VISIBLE : View.GONE;
    }

    /**
     * Checks run in a fixed priority, and an author matching several gets the first. For example,
     * verify_new 12 together with real_verify gives daren_sh. daren is also the fallback.
     */
    public int showVImg(ThreadNormalData data){
        if (data != null && data.getAuthor() != null){
            Author author = data.getAuthor();

            //实家商家认证
            if (author.isShi_jia_shang_jia()){
                return R.drawable.daren_shijia;
            }

            //商户认证
            if (author.getVerify_new() == 12){
                return R.drawable.daren_sh;
            }

            //个人认证
            if (author.getVerify_new() == 11){
                return R.drawable.daren_gr;
            }

            //机构认证
            if (author.getHigh_verify() > 0){
                return R.drawable.daren_jigou;
            }

            //荣誉榜认证
            if (author.getHonour_verify() > 0){
                return R.drawable.daren;
            }

            //实人认证
            if (author.getReal_verify() > 0){
                return R.drawable.daren_sm;
            }

            return R.drawable.daren;
        }

        return R.drawable.daren;
    }

    /**
     * The priority differs from showVImg. The shop, high and honour cases apply only when their
     * description is non-empty, and otherwise fall through. For example, high_verify above 0 with
     * an empty high_desc and real_verify above 0 returns the real-name label. verify_new 12
     * appends a fixed suffix to verify_desc. Returns an empty string when nothing matches.
     */
    public String showVDes(ThreadNormalData data){
        if (data != null && data.getAuthor() != null){
            Author author = data.getAuthor();

            if (author.isShi_jia_shang_jia() && !TextUtils.isEmpty(author.getShi_jia_shang_jia_desc())){
                return author.getShi_jia_shang_jia_desc();
            }

            if (author.getVerify_new() == 12){
                return author.getVerify_desc() + "商户";
            }

            if (author.getVerify_new() == 11){
                return author.getVerify_desc();
            }

            if (author.getHigh_verify() > 0 && !TextUtils.isEmpty(author.getHigh_desc())){
                return author.getHigh_desc();
            }

            if (author.getHonour_verify() > 0 && !TextUtils.isEmpty(author.getHonour_desc())){
                return author.getHonour_desc();
            }

            if (author.getReal_verify() > 0){
                return "实人认证";
            }

        }

        return "";
    }

    public int getCloseVisible(){
        if (isShowTopRightAction){
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Subtracts 20dp per medal from the default. For example, with a 630px default on a 3x screen
     * and two medals, the result is 630 - 2 × 60 = 510px.
     */
    public int getMaxNameWidth(Author author){
        int medalSize = author == null || author.getMedals() == null ? 0 : author.getMedalSize();

        if (medalSize == 0) {
            return defaultMaxNameWidth;
        } else
            return defaultMaxNameWidth -  medalSize * DisplayUtils.dp2px(20);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the badge keeps its space in the layout when hidden.
     */
    public int isTenYear(ThreadNormalData data){
        Author a = data == null ? null : data.getAuthor();
        if (a != null && a.isTen_year()){
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    /**
     * Picks the first case that applies: fans over 1000, then favourites over 1000, then likes
     * over 3000, then the signature. Counts below 10000 are rounded down to thousands, so 4321
     * fans gives 4000. Larger counts go through CommonUtil.getWanNum. A count of exactly 1000 does
     * not qualify and falls to the next case. The result is trimmed, and it is empty when nothing
     * applies.
     */
    public String getShowTip(Author author){
        if (author == null){
            return "";
        }

        String tip = "";
        if (author.getFans_count() > 1000){
            if (author.getFans_count() < 10000){
                tip = "超过" + (author.getFans_count() / 1000) * 1000 + "人关注了TA";
            } else {
                tip = "超过" + CommonUtil.getWanNum(String.valueOf(author.getFans_count())) + "人关注了TA";
            }

        } else if(author.getFav_count() > 1000){
            if (author.getFav_count() < 10000){
                tip = "TA获得了超过" + (author.getFav_count() / 1000) * 1000 + "收藏";
            } else {
                tip = "TA获得了超过" + CommonUtil.getWanNum(String.valueOf(author.getFav_count())) + "收藏";
            }

        }else if(author.getRate_num() > 3000){
            if (author.getRate_num() < 10000){
                tip = "TA获得了超过" + (author.getRate_num() / 1000) * 1000 + "个赞";
            } else {
                tip = "TA获得了超过" + CommonUtil.getWanNum(String.valueOf(author.getRate_num())) + "个赞";
            }

        }else if(!TextUtils.isEmpty(author.getSign())){
            tip = author.getSign();
        }

        return tip.trim();
    }

    public void setShowTopRightAction(boolean showTopRightAction) {
        isShowTopRightAction = showTopRightAction;
    }

    /**
     * Returns this so setters can be chained.
     */
    public SquareItemAuthorView setTagData(TopicTagData tagData) {
        this.tagData = tagData;
        return this;

    }

    /**
     * Reads the decorator_home entry from the PrefsFile preferences. An empty value leaves
     * mHeaderFlagUrl unchanged. It is called once from initView, so later changes are picked up
     * only if it is called again.
     */
    public void saveHeaderFlagImg(){
        final SharedPreferences prefService = getContext().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        String flagPic = prefService.getString("decorator_home", "");
        if(CommonUtil.isNotEmpty(flagPic))
            mHeaderFlagUrl = flagPic;
    }

    /**
     * Returns this so setters can be chained.
     */
    public SquareItemAuthorView setTagID(int tagID) {
        this.tagID = tagID;
        return this;
    }
}
