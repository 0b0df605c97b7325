/*
 * Binds a mixed feed of BaseTLItem rows into two view types: type 1 is a thread card filled
 * through ItemSquareBinding, and type 4 is a topic-tag recommendation row. convert dispatches on
 * the view type, and a thread card is built in order by the author view, setTitleContent, setImgs,
 * the video placeholder, setShop, setTag and the like and comment wiring. tagData is shared state
 * that switches the adapter between a general feed (null) and a topic-tag page, changing
 * statistics codes, visible tags, shop and reply areas. The public btn and goto methods are called
 * from the row bindings and child views, and most of them drop fast repeated clicks.
 */
package com.elrimex.elrimex.adapter;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.databinding.ItemSquareBinding;
import com.elrimex.elrimex.databinding.TagRecommendNormalBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.HaoDianShopsEntity;
import com.elrimex.elrimex.model.LouCircleReplySimpeData;
import com.elrimex.elrimex.model.ShareData;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.task.CancleRateForAppTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.RateTask;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.RecordSetUtil;
import com.elrimex.elrimex.view.appcombo.OnSquareCommentClickListener;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class SquareAdapter extends SimpleMultiItemAdapter<BaseTLItem> {
    /**
     * Kept in step with the adapter's list: setNewData clears and refills it, and addData feeds
     * new items to it before the superclass stores them; getTidRecord hands out this same
     * instance.
     */
    private final RecordSetUtil.RecordSet mTidRecord;
    /**
     * Null means a general feed; non-null means the list belongs to one topic tag. Read at bind
     * time and captured when row views are created.
     */
    private TopicTagData tagData;
    private Fragment fragment;
    private String cityName;
    /**
     * Screen width minus 170dp, computed once in the constructor; getMaxTitleWidth subtracts one
     * badgeWidth per shown badge.
     */
    public int      baseTitleWidth;
    public int      badgeWidth;
    public int      singleImageSize;

    public static int getTagLayout(ThreadTag item) {
        return getLayout(item);
    }

    /**
     * A business tag (canBusiness == 1) always gets the business layout, whatever the test group.
     * Otherwise the "AB_TEST" preference picks the layout: "1" and "2" get their own variants, and
     * any other value, including the default "0", falls to tag_type_0.
     */
    private static int getLayout(ThreadTag tag) {
        if (tag.getCanBusiness() == 1) {
            return R.layout.tag_type_business;
        }
        String ab = SpUtil.get("AB_TEST", "0");
        if ("1".equals(ab)) {
            return R.layout.tag_type_1;
        } else if ("2".equals(ab)) {
            return R.layout.tag_type_2;
        } else {
            return R.layout.tag_type_0;
        }
    }

    /**
     * Starts with no data; the type numbers 1 and 4 must match both the item types of BaseTLItem
     * and the cases in convert.
     */
    public SquareAdapter() {
        super(null);
        addItemType(1, R.layout.item_square);
        addItemType(4, R.layout.tag_recommend_normal);
        mTidRecord = (new RecordSetUtil()).getThreadNormalRecordSet();

        // Example: at density 3 on a 1080px-wide screen, 170dp is about 510px, so baseTitleWidth
        // is about 570px and badgeWidth about 75px.
        baseTitleWidth = DensityUtil.getAppWidth() - DensityUtil.dp2px(170f);
        badgeWidth = DensityUtil.dp2px(25f);
        singleImageSize = DensityUtil.dp2px(105f);
    }

    /**
     * A topic page always answers with its own tag id; a general feed answers with the first
     * recommended tag's id. Returns 0 when neither exists, and convert hides the author view's
     * top-right action on 0.
     */
    private int getRightTagID(ThreadNormalData itemEntity) {
        return tagData != null ? tagData.getTag_id() : itemEntity != null && itemEntity.getRecommend_list_tag() != null && !itemEntity.getRecommend_list_tag().isEmpty() ?
                itemEntity.getRecommend_list_tag().get(0).getId() : 0;
    }

    /**
     * Returns false for every entity, so content views get no "展开" suffix, expansion is switched
     * off, and content clicks lead to the detail page.
     */
    private boolean isOpenEnable(ThreadNormalData itemEntity) {
        return false;
    }

    /**
     * Picks the image count: a post holding a video with an address shows no images; otherwise
     * picSize is used, falling back to the image list's size when picSize is 0 or less. Example: 5
     * pictures give maxSize 3 and imgNumber 5; 2 pictures give maxSize 1 and imgNumber 0; 0 gives
     * a null URL list.
     */
    private void setImgs(final ThreadNormalData itemEntity, ItemSquareBinding binding) {
        int size = itemEntity.getPicSize();
        if (itemEntity.isHoldVideo() && !TextUtils.isEmpty(itemEntity.getVideoAddr())) {
            size = 0;
        } else if (size <= 0 && itemEntity.getImgList() != null) {
            size = itemEntity.getImgList().size();
        }
        binding.imgLayout.setSingleImgSize(singleImageSize);
        binding.imgLayout.setSingleImgType(0);
        binding.imgLayout.setSourceData(itemEntity);
        binding.imgLayout.setImgClickable(false);
        binding.imgLayout.setMaxSize(size >= 3 ? 3 : 1);
        binding.imgLayout.setImgNumber(size > 3 ? size : 0);
        binding.imgLayout.setImgUrls(size > 0 ? itemEntity.getImgList() : null);
    }

    /**
     * Topic pages whose tag type is not 1 never show a shop. Otherwise only the first haodian shop
     * is shown, and the gradient is applied to goodsTip even when no shop exists.
     */
    private void setShop(final ThreadNormalData itemEntity, ItemSquareBinding binding) {
        if (tagData != null && tagData.getTag_type() != 1) {
            binding.setHaoDianShopsEntity(null);
        } else {
            List<HaoDianShopsEntity> shops = itemEntity.getHaodian_shops();
            if (shops != null && shops.size() > 0) {
                binding.setHaoDianShopsEntity(shops.get(0));
            } else {
                binding.setHaoDianShopsEntity(null);
            }
            setTextViewStyles(binding.goodsTip);
        }
    }

    /**
     * A general feed shows the recommended tags as they come. A topic page merges the business tag
     * (when its id is non-zero), then the other tags and the recommended tags, skipping any with
     * the business tag's id. Finally it drops tags with the page's own id. Example: business 7,
     * other [7, 9], recommended [12, 15], page tag 12 gives [7, 9, 15].
     */
    private void setTag(final ThreadNormalData itemEntity, ItemSquareBinding binding) {
        final List<ThreadTag> list_tag;
        if (tagData == null) {
            list_tag = itemEntity.getRecommend_list_tag();
        } else {
            List<ThreadTag> temp_tag = new ArrayList<>();
            if (itemEntity.getBusiness_tag() != null && itemEntity.getBusiness_tag().getId() != 0) {
                temp_tag.add(itemEntity.getBusiness_tag());
            }
            if (null != itemEntity.getOther_tags() && !itemEntity.getOther_tags().isEmpty()) {
                if (itemEntity.getBusiness_tag() != null && itemEntity.getBusiness_tag().getId() != 0) {
                    for (int i = 0; i < itemEntity.getOther_tags().size(); i++) {
                        if (itemEntity.getBusiness_tag().getId() != itemEntity.getOther_tags().get(i).getId()) {
                            temp_tag.add(itemEntity.getOther_tags().get(i));
                        }
                    }
                } else {
                    temp_tag.addAll(itemEntity.getOther_tags());
                }
            }
            if (itemEntity.getRecommend_list_tag() != null && !itemEntity.getRecommend_list_tag().isEmpty()) {
                if (itemEntity.getBusiness_tag() != null && itemEntity.getBusiness_tag().getId() != 0) {
                    for (int i = 0; i < itemEntity.getRecommend_list_tag().size(); i++) {
                        if (itemEntity.getBusiness_tag().getId() != itemEntity.getRecommend_list_tag().get(i).getId()) {
                            temp_tag.add(itemEntity.getRecommend_list_tag().get(i));
                        }
                    }
                } else {
                    temp_tag.addAll(itemEntity.getRecommend_list_tag());
                }
            }
            if (!temp_tag.isEmpty()) {
                // Removal goes through the iterator, because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                for (Iterator<ThreadTag> it = temp_tag.iterator(); it.hasNext(); ) {
                    ThreadTag next = it.next();
                    if (next.getId() == tagData.getTag_id()) it.remove();
                }
            }
            list_tag = temp_tag;
        }
        if (list_tag != null && !list_tag.isEmpty()) {
            binding.tag.setVisibility(View.VISIBLE);
            binding.tag.maxLine = 1;
            TagAdapter adapter = new TagAdapter<ThreadTag>(list_tag) {

                @Override
                public View getView(FlowLayout parent, int position, ThreadTag s) {
                    // Each tag view is inflated with the layout from getTagLayout; only business
                    // tags also get their logo loaded into the img view.
                    View tv = LayoutInflater.from(parent.getContext()).inflate(getTagLayout(s), parent, false);
                    if (tv != null) {
                        TextView textView = (TextView) tv.findViewById(R.id.tv);
                        textView.setText(s.getName());
                        if (s.getCanBusiness() == 1) {//商家标签
                            NearByHelper.loadBusinessTagImg((ImageView) tv.findViewById(R.id.img), s.getLogoImgUrl());
                        }
                    }
                    return tv;
                }
            };
            binding.tag.setAdapter(adapter);
            // In teenage mode a tag tap opens the thread itself instead of the tag list. Otherwise
            // the tap logs a statistics code, which differs between feed and topic page, and then
            // opens TagListActivity for the tapped tag.
            binding.tag.setOnTagClickListener((tv, position, parent) -> {
                if (TeenageSetting.isOpen()) {
                    gotoDetail(itemEntity);
                } else {
                    final ThreadTag d = list_tag.get(position);
                    if (tagData == null) {
                        setStatistics("300007_" + d.name);
                    } else {
                        CommonUtil.setStatistics("420002_%s_%s_%s_%s_%s",
                                itemEntity.getCityname(), tagData.getTopic_name(), itemEntity.getFid(), itemEntity.getTid(), SpUtil.get("AB_TEST", "0"));
                    }
                    TagListActivity.start(mContext, d.name, d.id, itemEntity.getCityname());
                }
                return false;
            });
        } else {
            binding.tag.setVisibility(View.GONE);
        }
    }

    /**
     * The gradient's width is estimated as text size times character count. Example: a 42px text
     * size and 4 characters make the gradient run from x = 0 to x = 168, and CLAMP holds the end
     * colour beyond that. invalidate forces a redraw with the new shader.
     */
    private void setTextViewStyles(TextView textView) {
        LinearGradient textStyle = new LinearGradient(0, 0, textView.getPaint().getTextSize() *
                textView.getText().length(), 0,
                android.graphics.Color.parseColor("#FFFF9C8E"), android.graphics.Color.parseColor("#FFF2624E"),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textStyle);
        textView.invalidate();
    }

    /**
     * Items with datafrom 2 get HTML entities unescaped and passed through CommonUtil.setLight for
     * both subject and content; other items use jointTitle and jointContent.
     */
    private void setTitleContent(final ThreadNormalData itemEntity, ItemSquareBinding binding) {
        binding.title.setText(itemEntity.getDatafrom() == 2 ? CommonUtil.setLight(StringEscapeUtils.unescapeHtml4(itemEntity.getSubject())) : itemEntity.jointTitle());
        // The entity is stored on the content view so getItemView's open/close callback can
        // recover the currently bound item.
        binding.content.setTag(itemEntity);
        // Resets the height that a recycled view may still hold from its previous item.
        binding.content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.content.setOpenSuffix(isOpenEnable(itemEntity) ? "展开" : "");
        binding.content.setOpenEnable(isOpenEnable(itemEntity));
        binding.content.setCloseSuffix("");
        // The second argument is the closed state, the inverse of the entity's expanded flag.
        binding.content.setOriginalText(itemEntity.getDatafrom() == 2
                        ? itemEntity.jointContent(CommonUtil.setLight(StringEscapeUtils.unescapeHtml4(itemEntity.getContent())), false)
                        : itemEntity.jointContent()
                , (!itemEntity.isExpandContentView()));
        binding.content.setOnClickListener(v -> {
            // Expands in place only when the text is closed, expandable and open-enabled; every
            // other tap opens the detail page.
            if (binding.content.isClosed && binding.content.mExpandable && binding.content.isOpenEnable()) {
                binding.content.switchOpenClose();
            } else {
                gotoDetail(itemEntity);
            }
        });
    }

    @Override
    public void addData(@NonNull Collection<? extends BaseTLItem> newData) {
        // The record is updated before the superclass adds the items.
        mTidRecord.addValuesRemoveDuplicate(newData);
        super.addData(newData);
    }

    @Override
    public void setNewData(@Nullable List<BaseTLItem> data) {
        // Clearing first keeps the record matched to the new list; a null list leaves it empty.
        mTidRecord.clear();
        if (data != null) {
            mTidRecord.addValuesRemoveDuplicate(data);
        }
        super.setNewData(data);
    }

    @Override
    public void convert(MultiViewHolder helper, BaseTLItem item) {
        switch (helper.getItemViewType()) {
            case 4:
                List<TopicTagData> data = item.getList();
                TagRecommendNormalBinding binding = ((TagRecommendNormalBinding) helper.getBinding());
                if (data != null && data.size() != 0) {
                    binding.container
                            .setTopic_name(tagData == null ? "" : tagData.getTopic_name())
                            .setData(data, cityName);
                }
                break;
            case 1:
                ThreadNormalData itemEntity = (ThreadNormalData) item.getItemEntity();
                ItemSquareBinding binding1 = ((ItemSquareBinding) helper.getBinding());
                binding1.setEntity(itemEntity);
                int p = helper.getAdapterPosition();
                // Exposes the adapter to the layout's binding expressions.
                binding1.setModelView(this);
                binding1.authorView.setShowTopRightAction(getRightTagID(itemEntity) != 0);
                binding1.authorView.updateView(itemEntity, p);
                setTitleContent(itemEntity, binding1);
                setImgs(itemEntity, binding1);
                binding1.videoPlaceHolder.updateView(itemEntity, p);
                setShop(itemEntity, binding1);
                setTag(itemEntity, binding1);
                // The icon is tagged with its entity so the asynchronous like callbacks can check
                // that the icon still shows the same item before changing its image.
                binding1.zanIcon.setTag(itemEntity);
                binding1.zanBtn.setOnClickListener(view -> btnZan(binding1.zanIcon, itemEntity));
                binding1.zanIcon.setImageResource(itemEntity.isZan() ? R.drawable.zan_14 : R.drawable.zan_1);
                // Replies and the bottom bar show on a general feed or on a topic page of tag type
                // 1.
                binding1.setIsShowReplyAndBottomLayout(tagData == null || tagData != null && tagData.getTag_type() == 1);
                if (binding1.getIsShowReplyAndBottomLayout()) {
                    binding1.comment.bindAdapter(this).setLatestComment(itemEntity);
                } else {
                    binding1.comment.setVisibility(View.GONE);
                }
                binding1.getRoot().setOnClickListener(v -> gotoDetail(itemEntity));
                binding1.executePendingBindings();
                break;
        }
    }

    public void btnComment(ThreadNormalData entity) {
        btnComment(entity, null);
    }

    /**
     * Ignored for fast repeat taps and for users who are not logged in. The fragment is preferred
     * as the listener, then the context; if neither implements OnSquareCommentClickListener,
     * nothing happens.
     */
    public void btnComment(ThreadNormalData entity, LouCircleReplySimpeData item) {
        if (DoubleUtils.isFastDoubleClick()) return;
        if (!ActivityStartTools.isLogin(mContext)) return;
        if (fragment != null && (fragment instanceof OnSquareCommentClickListener)) {
            ((OnSquareCommentClickListener) fragment).comment(this, entity, item);
        } else if (mContext instanceof OnSquareCommentClickListener) {
            ((OnSquareCommentClickListener) mContext).comment(this, entity, item);
        }
    }

    /**
     * First asks MustDoRealNameTask: a successful answer sends the user to real-name verification
     * and no like is changed. Otherwise the like is toggled optimistically, with the entity and
     * icon updated before the network call and rolled back when the call fails.
     */
    public void btnZan(ImageView zanIcon, ThreadNormalData itemEntity) {
        if (DoubleUtils.isFastDoubleClick()) return;
        if (itemEntity == null) return;
        if (!ActivityStartTools.isLogin(mContext)) return;
        new MustDoRealNameTask(o -> {
            MustDoRealNameResponseData rData = (MustDoRealNameResponseData) o;
            if (rData != null && rData.isSuccess()) {
                ActivityStartTools.gotoRenzhen(mContext);
            } else {
                try {
                    if (itemEntity.isZan()) {
                        itemEntity.zanDataUISet(false, -1);
                        zanIcon.setImageResource(R.drawable.zan_1);
                        new CancleRateForAppTask(itemEntity.getTid(),
                                itemEntity.getPid(), itemEntity.getCityname(), CommonUtil.isBoard(itemEntity.getFid()), response -> {
                            // Rolls back to liked when the response is null, or when the item is
                            // still unliked and the code is not 1. Example: code 1 keeps the
                            // unlike, and a null response restores the liked icon.
                            if (response == null || !itemEntity.isZan() && ((CancleRateForAppResponseData) response).getCode() != 1) {
                                itemEntity.zanDataUISet(true, -1);
                                if (zanIcon.getTag() == itemEntity)
                                    zanIcon.setImageResource(R.drawable.zan_14);
                            }
                        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    } else {
                        if (tagData == null) {
                            // Only a general feed logs this statistics code.
                            setStatistics("300008_" + itemEntity.getCityname() + "_" + itemEntity.getFid() + "_" + itemEntity.getTid());
                        }
                        itemEntity.zanDataUISet(true, -1);
                        // Casting to AnimationDrawable relies on zan_anim being an animation list.
                        zanIcon.setImageResource(R.drawable.zan_anim);
                        ((AnimationDrawable) zanIcon.getDrawable()).start();
                        new RateTask(itemEntity.getFid(), itemEntity.getTid(),
                                itemEntity.getPid(), itemEntity.getCityname(), rateResult -> {
                            // Keeps the like when the result is non-null and either the item was
                            // unliked meanwhile or the code is 1; anything else clears the like
                            // and resets the icon.
                            if (rateResult != null && (!itemEntity.isZan() || ((ThreadRateResponseData) rateResult).getCode() == 1)) {
                            } else {
                                itemEntity.zanDataUISet(false, -1);
                                if (zanIcon.getTag() == itemEntity) {
                                    zanIcon.setImageResource(R.drawable.zan_1);
                                }
                            }
                        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * No fast-click guard here; the share URL comes from the ShareData built from the entity.
     */
    public void btnShare(ThreadNormalData entity) {
        if (entity == null) return;
        ShareData shareData = new ShareData(entity);
        CommonUtil.commonShareTie(mContext, shareData.getUrl(), shareData);
    }

    /**
     * The statistics call runs before the fast-click check, so it is logged even for a dropped
     * repeat tap. Navigation needs a non-empty bid that parses as a long; a non-numeric bid makes
     * Long.parseLong throw NumberFormatException.
     */
    public void gotoShop(HaoDianShopsEntity entity, ThreadNormalData threadNormalData) {
        if (entity != null) {
            if (tagData == null) {
                setStatistics("300011_" + entity.getShop_id());
            } else {
                CommonUtil.setStatistics("420009_%s_%s_%s_%s",
                        threadNormalData.getCityname(), tagData.getTopic_name(), "click", entity.getShop_id());
            }
            if (!DoubleUtils.isFastDoubleClick() && !TextUtils.isEmpty(entity.getBid())) {
                BusinessGroupThreadListActivity.start(mContext, Long.parseLong(entity.getBid()));
            }
        }
    }

    public void gotoUrl(String url, int type) {
        if (DoubleUtils.isFastDoubleClick()) return;
        if (TextUtils.isEmpty(url)) return;
        // The URL is trimmed and completed before loading; type is not read.
        WebviewLoadUtil.globalLoadUrl(mContext, CommonUtil.completingUrl(url.trim()));
    }

    /**
     * Returns a View visibility constant for the binding: GONE for a null item, for a topic tag of
     * type 2, or for empty content.
     */
    public int contentVisible(ThreadNormalData itemEntity) {
        if (itemEntity == null) return View.GONE;
        if (tagData != null && tagData.getTag_type() == 2) return View.GONE;
        if (TextUtils.isEmpty(itemEntity.getContent())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * A non-empty item URL opens in the web view; otherwise the native detail page opens with fid,
     * tid, city name and pid.
     */
    public void gotoDetail(ThreadNormalData itemEntity) {
        if (itemEntity == null || DoubleUtils.isFastDoubleClick()) return;
        if (tagData == null) {
            setStatistics("300006_" + itemEntity.getCityname() + "_" + itemEntity.getFid() + "_" + itemEntity.getTid());
        } else {
            CommonUtil.setStatistics("420010_%s_%s_%s_%s",
                    itemEntity.getCityname(), tagData.getTopic_name(), itemEntity.getFid(), itemEntity.getTid());
        }
        if (!CommonUtil.isEmpty(itemEntity.getUrl())) {
            WebviewLoadUtil.globalLoadUrl(mContext, CommonUtil.completingUrl(
                    itemEntity.getUrl().trim()));
        } else {
            ActivityStartTools.gotoDetailActivity(mContext, new DetailParam(itemEntity.getFid(),
                    itemEntity.getTid(), itemEntity.getCityname()).setPid(
                    itemEntity.getPid()));
        }
    }

    /**
     * Example: with baseTitleWidth 570 and badgeWidth 75, an approved best-ten shop gives 420 and
     * a plain shop gives 570; a null shop gives 0.
     */
    public int getMaxTitleWidth(HaoDianShopsEntity entity){
        return entity == null ? 0 : baseTitleWidth - (entity.getApprove_status() == 1 ? badgeWidth : 0) - (entity.getBest_ten_shop() == 1 ? badgeWidth : 0);
    }

    public RecordSetUtil.RecordSet getTidRecord() {
        return mTidRecord;
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        View view = super.getItemView(layoutResId, parent);
        Object binding = view.getTag(R.id.BaseQuickAdapter_databinding_support);
        if (binding instanceof ItemSquareBinding) {
            ItemSquareBinding b = (ItemSquareBinding) binding;
            ThreadNormalData itemEntity = null;
            // On a new view the content tag is usually unset, so itemEntity is often null, and
            // getRightTagID(null) gives the topic tag id or 0.
            if (b.content.getTag() instanceof ThreadNormalData) {
                itemEntity = (ThreadNormalData) b.content.getTag();
            }
            b.authorView
                    .setTagData(tagData)
                    .setTagID(getRightTagID(itemEntity))
                    .bindAdapter(this);
            b.content.initWidth(CommonUtil.getScreen(mContext).s_width - CommonUtil.dp2px(mContext, 30));
            b.content.setHasAnimation(true);
            b.content.setMaxLines(2);
            b.content.setOpenEnable(isOpenEnable(itemEntity));
            ThreadNormalData finalItemEntity = itemEntity;
            // The callback does nothing when no entity was captured; otherwise it acts on the
            // entity tagged at call time, which setTitleContent keeps current.
            b.content.setOpenAndCloseCallback((tv, isOpen) -> {
                if (finalItemEntity != null) {
                    if (isOpenEnable(finalItemEntity) && isOpen) {
                        ((ThreadNormalData) tv.getTag()).setExpandContentView(!isOpen);
                    } else {
                        gotoDetail(((ThreadNormalData) tv.getTag()));
                    }
                }
            });
        }
        return view;
    }

    /**
     * Returns this for chaining; a fragment set here takes priority over the context as the
     * comment listener.
     */
    public SquareAdapter setFragment(Fragment targetFragment) {
        this.fragment = targetFragment;
        return this;
    }

    public void setCityName(String cityName) {
        // Passed to the recommendation container when type 4 rows are bound.
        this.cityName = cityName;
    }

    /**
     * Only assigns the field: rows pick the value up when next bound, and created views keep their
     * captured value.
     */
    public void setTagData(TopicTagData tagData) {
        this.tagData = tagData;
    }
}
