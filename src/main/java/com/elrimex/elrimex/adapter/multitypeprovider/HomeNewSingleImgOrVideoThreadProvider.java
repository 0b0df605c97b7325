/*
 * Binds one home-feed thread (ThreadNormalData) into the single image-or-video row and wires its
 * click actions. onBindViewHolder fills the title, the first image, the tip text and the crown,
 * re-anchors the vBlank view's top constraint by feed type, and attaches listeners that ignore
 * fast double clicks before calling fav, gotoHisHome, goToThreadDetail or startVideo. The sId
 * given at construction is shared by these handlers: it gates toasts, statistics and the
 * follow-success dialog. After a successful follow request, fav marks the matching authors across
 * the adapter's items as followed and redraws the whole list.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.HomeHelper;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.HomeThreadNewSingleModelBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Locale;

public class HomeNewSingleImgOrVideoThreadProvider extends BaseBindingItemProvider<ThreadNormalData> {
    /**
     * Crown image URL, read once in the constructor; stays null unless the "decorator_home"
     * preference is non-empty, and is reused on every bind.
     */
    public String mHeaderFlagUrl = null;
    private String   sId; // 首页帖子列表区域id
    /**
     * Hosting screen, used for preferences, navigation and toasts; fav also casts it to
     * LifecycleOwner and Activity.
     */
    public Activity context;

    public HomeNewSingleImgOrVideoThreadProvider(Activity context, String sId) {
        super(R.layout.home_thread_new_single_model);
        this.context = context;
        this.sId = sId;
        // Must run after context is assigned, because initValue reads preferences through it.
        initValue();
    }

    private void initValue() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        String decorator_home = sharedPreferences.getString("decorator_home", "");
        // Only a non-empty stored value replaces the null default.
        if (CommonUtil.isNotEmpty(decorator_home)) {
            mHeaderFlagUrl = decorator_home;
        }
    }

    // 返回有几位关注用户评论过
    private String getAttentioinPostNum(ThreadNormalData obj) {
        if (null != obj) {
            int attention_post_num = obj.getAttention_post_num();
            // A zero or negative count gives an empty string, so callers can append the result
            // unconditionally; a count of 3 yields the text with two leading spaces that separate
            // it from the date before it.
            if (attention_post_num > 0) {
                return String.format(Locale.getDefault(), "  %d位关注用户评论过", attention_post_num);
            }
        }
        return "";
    }

    /**
     * The first matching rule wins, in this order: high-verify description, honour description,
     * fans above 1000, likes above 3000, favorites above 1000; with no author or no match the
     * result is empty.
     */
    private String getShowTip(ThreadNormalData data) {
        if (data == null) return "";
        String showTipString = "";
        Author author = data.getAuthor();
        if (null != author) {
            if (author.getHigh_verify() > 0) {
                showTipString = author.getHigh_desc();
            } else if (author.getHonour_verify() > 0) {
                showTipString = author.getHonour_des();
            } else if (author.getFans_count() > 1000) {
                if (author.getFans_count() < 10000) {
                    // Below 10000 the count is floored to whole thousands by integer division,
                    // e.g. 4567 / 1000 = 4, then 4 * 1000 = 4000; from 10000 up the number text
                    // comes from CommonUtil.getWanNum instead.
                    showTipString = "超过" + ((author.getFans_count()) / 1000) * 1000 + "人关注了TA";
                } else {
                    showTipString = "超过" + CommonUtil.getWanNum(String.valueOf(author.getFans_count())) + "人关注了TA";
                }
            } else if (author.getTotal_zan_count() > 3000) {
                if (author.getTotal_zan_count() < 10000) {
                    showTipString = "TA获得了超过" + (author.getTotal_zan_count() / 1000) * 1000 + "个赞";
                } else {
                    showTipString = "TA获得了超过" + CommonUtil.getWanNum(String.valueOf(author.getTotal_zan_count())) + "个赞";
                }
            } else if (author.getTotal_fav_count() > 1000) {
                if (author.getTotal_fav_count() < 10000) {
                    showTipString = "TA获得了超过" + (author.getTotal_fav_count() / 1000) * 1000 + "收藏";
                } else {
                    showTipString = "TA获得了超过" + CommonUtil.getWanNum(String.valueOf(author.getTotal_fav_count())) + "收藏";
                }
            }
        }
        return showTipString;
    }

    /**
     * 关注动作
     */
    public void fav(ThreadNormalData obj) {
        // A uid of 0 counts as having no author to follow.
        if (null == obj || null == obj.getAuthor() || 0 == obj.getAuthor().getUid())
            return;

        // When logged out, only the list whose sId is "关注" shows a toast and stores the target uid
        // under HOME_FOCUS_FRIEND_UID; other lists return silently.
        if (!ActivityStartTools.isLogin(context)) {
            if ("关注".equals(sId)) {
                ToastShow.show(context, "请先登录哦");
                SpUtil.editor().putLong("HOME_FOCUS_FRIEND_UID", obj.getAuthor().getUid()).apply();
            }
            return;
        }

        final Author author = obj.getAuthor();
        // An author already followed is not requested again.
        if (author.isAttention()) {
            if ("关注".equals(sId)) {
                ToastShow.show(context, "您已关注过此人了哦");
            }
            return;
        }

        if ("关注".equals(sId)) {
            // The statistics prefix depends on whether any followed users commented on this
            // thread.
            CommonUtil.setStatistics((obj.getAttention_post_num() > 0 ? "400016_" : "410413_") + obj.getAuthor().getUid());
        }
        // context must be a LifecycleOwner. The request is disposed on ON_DESTROY, so no callback
        // reaches a destroyed screen.
        HomeHelper.attention(String.valueOf(author.getUid()), null)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) context), Lifecycle.Event.ON_DESTROY)))
                .subscribe(response -> {
                    // A null or unsuccessful response changes nothing.
                    if (null != response && response.getSuccess()) {
                        if (getAdapter() instanceof AppMultiTypeAdapter) {
                            AppMultiTypeAdapter adapter = (AppMultiTypeAdapter) getAdapter();
                            // Updates every listed thread by the same uid, but only those whose
                            // follow button is enabled.
                            for (int i = 0; adapter.getItems() != null && i < adapter.getItems().size(); i++) {
                                Object o = adapter.getItems().get(i);
                                if (o instanceof ThreadNormalData) {
                                    ThreadNormalData threadNormalData = (ThreadNormalData) o;
                                    if (threadNormalData.isShowFavBtn() && threadNormalData.getAuthor() != null && threadNormalData.getAuthor().getUid() == author.getUid()) {
                                        threadNormalData.getAuthor().setAttention(true);
                                    }
                                }
                            }
                        }
                        // Also covers the tapped item itself, which the loop skips when its
                        // isShowFavBtn is false or the adapter is not an AppMultiTypeAdapter.
                        author.setAttention(true);
                        // A full refresh is used because several rows may have changed.
                        getAdapter().notifyDataSetChanged();
                        if ("关注".equals(sId)) {
                            if (context != null) {
                                // context is also cast to Activity here.
                                CommonUtil.showAttenOk((Activity) context);
                            }
                        }
                    }
                });

    }

    public int getAttentionBtnVisible(ThreadNormalData obj) {
        // Shown only when the button is enabled, the feed type is not 3, an author exists and that
        // author is not yet followed.
        if (null != obj && obj.isShowFavBtn() && obj.getFeed_type() != 3 && null != obj.getAuthor() && !obj.getAuthor().isAttention()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public Drawable getFavBg(Author mBean) {
        // The corner radius is the sum of ElderSetting's scaled 6.5 dp and a plain 6.5 dp
        // conversion.
        int radius = ElderSetting.getScaleDPtoPx(6.5f) + DensityUtil.dp2px(6.5f);
        // A followed author gets the secondary text color for the 1-wide stroke; a null or
        // unfollowed author gets the primary one.
        if (mBean != null && mBean.isAttention()) {
            return ShapeUtil.getRoundedStrokeRectanglePX(R.color.color_text_secondary, 1, radius);
        } else {
            return ShapeUtil.getRoundedStrokeRectanglePX(R.color.text_primary, 1, radius);
        }
    }

    public void gotoHisHome(ThreadNormalData object) {
        // Needs a positive author uid; a logged-out user gets no navigation and no feedback.
        if (object == null || object.getAuthor() == null || object.getAuthor().getUid() <= 0) {
            return;
        }

        if (!ActivityStartTools.isLogin(context)) {
            return;
        }

        long authorUid = object.getAuthor().getUid();
        long userId = LoginUser.getUserId();

        // Tapping one's own post opens page 3 of MenuFragmentActivity instead of the other-user
        // profile.
        if (authorUid == userId) {
            MenuFragmentActivity.gotoPage(context, 3);
        } else {
            HisHomeActivity.start(context, authorUid, object.getCityname());
        }

        // The statistics event is logged for both destinations.
        CommonUtil.setStatistics("410259_%s_%d", AppContent.getCityName(), authorUid);
    }

    private void goToThreadDetail(final ThreadNormalData object, int position) {
        if (null == object) {
            return;
        }

        // Marks the passed object as read before navigating.
        object.setIs_read(true);
        String cityname = object.getCityname();
        // An empty thread city falls back to the current app city.
        if (TextUtils.isEmpty(cityname)) {
            cityname = AppContent.getCityName();
        }
        if (CommonUtil.isNotEmpty(sId)) {
            // sId is compared with the home_tab_attention string resource. On that tab, a thread
            // by an unfollowed author with followed-user comments logs its own event; every other
            // case logs city, sId, ids and the 1-based position.
            if (sId.equals(context.getResources().getString(R.string.home_tab_attention)) && null != object.getAuthor() && !object.getAuthor().isAttention() && object.getAttention_post_num() > 0) {
                CommonUtil.setStatistics("400015_%d_%d", object.getFid(), object.getTid());
            } else {
                CommonUtil.setStatistics("400848_%s_%s_%d_%d_%d", cityname, sId, object.getFid(), object.getTid(), position + 1);
            }
        }


        DetailParam detailParam = new DetailParam(object.getFid(), object.getTid(), cityname)
                .setPid(TextUtils.isEmpty(object.getPid()) ? "0" : object.getPid());
        ActivityStartTools.gotoDetailActivity(context, detailParam);
    }

    private void startVideo(ThreadNormalData entity, int position) {
        ArrayList<OpenVideoEntity> openVideoEntities = new ArrayList<>();
        // Builds a one-entry list carrying the row position and opens it fullscreen.
        OpenVideoEntity openVideoEntity = new OpenVideoEntity(entity, position);
        openVideoEntities.add(openVideoEntity);
        ListVideoPlayerStadard.firstOpenWithFullscreen(context, openVideoEntities);
    }

    /**
     * item must be non-null because getAuthor is called on it directly.
     */
    public int isTenYear(ThreadNormalData item) {
        Author author = item.getAuthor();
        if (author != null && author.isTen_year()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ThreadNormalData item) {
        HomeThreadNewSingleModelBinding binding = (HomeThreadNewSingleModelBinding) viewHolder.getBinding();
        binding.setEntity(item);
        int feed_type = item.getFeed_type();
        // The title prefers the subject, then the content, else an empty string.
        String content = TextUtils.isEmpty(item.getSubject()) ? (TextUtils.isEmpty(item.getContent()) ? "" : item.getContent()) : item.getSubject();
        binding.medal.update(item.getAuthor());
        //皇冠显示隐藏
        binding.crown.setVisibility(isTenYear(item));
        binding.setModeView(this);
        NearByHelper.loadImageNoDef(binding.crown, mHeaderFlagUrl);

        // Only the first image is shown; a null or empty list gives an empty URL.
        String imgUrl = item.getImgList() == null || item.getImgList().size() <= 0 ? "" : item.getImgList().get(0);
        binding.setImg(imgUrl);

        //动态设置约束
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.vBlank.getLayoutParams();
        // The params object is changed in place: types 1, 2 and 4 anchor below the image if there
        // is one, else below the title, and type 3 anchors below org_thread. Other types set
        // nothing, so they keep whatever anchor the recycled params last had.
        switch (feed_type) {
            case 1:
            case 2:
                if (TextUtils.isEmpty(imgUrl)) {
                    layoutParams.topToBottom = R.id.tv_title;
                } else {
                    layoutParams.topToBottom = R.id.iv_img;
                }
                break;
            case 3:
                layoutParams.topToBottom = R.id.org_thread;
                break;
            case 4: //xxx发布了一个图片
                if (TextUtils.isEmpty(imgUrl)) {
                    layoutParams.topToBottom = R.id.tv_title;
                } else {
                    layoutParams.topToBottom = R.id.iv_img;
                }
                // For type 4 with no text but an image, the title becomes the user name plus a
                // "posted a video" or "posted a picture" phrase.
                if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(imgUrl) && item.getAuthor() != null) {
                    if (item.isHoldVideo()) {
                        content = item.getAuthor().getUser_name() + "发布了视频";
                    } else {
                        content = item.getAuthor().getUser_name() + "发布了图片";
                    }
                }
                break;
            default:

                break;
        }
        binding.tvTitle.setText(content);
        binding.tvTitle.setMaxLines(2);
        // Types 2 and 4 collapse to 1 for the layout, so 4 gives 1 while 3 stays 3.
        int type = feed_type == 2 || feed_type == 4 ? 1 : feed_type;
        binding.setType(type);

        String str;
        // Source 1 always shows the author tip. Otherwise, with the follow button enabled, a
        // followed author shows the relative date (original creation time if present, else
        // createdAt) plus the comment count, and an unfollowed author shows the tip. Without the
        // button, the row shows the relative createdAt plus the count.
        if (item.getDatafrom() == 1) {
            str = getShowTip(item);
        } else {
            if (item.isShowFavBtn()) {
                // Assumes the author is non-null whenever isShowFavBtn is true.
                if (item.getAuthor().isAttention()) {
                    str = DateTool.getDayBefore(TextUtils.isEmpty(item.getOrgCreateAt()) ? item.getCreatedAt() : item.getOrgCreateAt()) + getAttentioinPostNum(item);
                } else {
                    str = getShowTip(item);
                }
            } else {
                str = DateTool.getDayBefore(item.getCreatedAt()) + getAttentioinPostNum(item);
            }
        }
        binding.tip1.setText(str);
        binding.tip2.setText(str);

        // Both tips carry the same text and exactly one of them is visible: tip2 only for type 1
        // with an image, tip1 in every other case.
        binding.tip1.setVisibility(type == 1 && !TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
        binding.tip2.setVisibility(type == 1 && !TextUtils.isEmpty(imgUrl) ? View.VISIBLE : View.GONE);

        // Listeners are re-attached on every bind so they capture the item currently shown in this
        // recycled holder.
        binding.fav.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            fav(item);
        });

        binding.avatar.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            gotoHisHome(item);
        });

        binding.username.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            gotoHisHome(item);
        });

        binding.crown.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            gotoHisHome(item);
        });

        binding.orgThread.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Opens the original thread through a new ThreadNormalData built from the item, with
            // pid forced to "0" so the request does not carry the item's pid.
            ThreadNormalData data = new ThreadNormalData(item);
            data.setPid("0");
            // The position is read at click time, so the value reflects any moves since the bind.
            goToThreadDetail(data, getPosition(viewHolder));
        });

        // A video starts only when there is an image, the item holds a video and the type is not
        // 4. Otherwise ivImg is made non-clickable, which also stops any listener left on it from
        // an earlier bind.
        if (TextUtils.isEmpty(imgUrl) || !item.isHoldVideo() || feed_type == 4) {
            binding.ivImg.setClickable(false);
        } else {
            binding.ivImg.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                startVideo(item, getPosition(viewHolder));
            });
        }
        // A tap anywhere else on the row opens the thread detail with the item itself, keeping its
        // pid.
        binding.getRoot().setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            goToThreadDetail(item, getPosition(viewHolder));
        });
        binding.vBottomLine.setVisibility(item.isShowBottomLine() ? View.VISIBLE : View.GONE);
        // Applies the pending data-binding values now, so the recycled row shows the new item
        // without waiting for the next frame.
        binding.executePendingBindings();
    }
}
