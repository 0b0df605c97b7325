/*
 * Binds one LoveUserEntity into a large profile card: a Glide-loaded avatar, an info line split by
 * divider icons, the single declaration, a name line with badge spans, and like, delete and
 * open-thread actions. onBindViewHolder does all of this and hands the name line to
 * setHeadBusinessTagView. Liking is optimistic: changeLoveState flips the flag and icon at once,
 * and the LoveHelper.doLove result flips it back when the reply is not a success message or the
 * call errors. The LoveCheckState built in onViewHolderCreated is shared by later binds of this
 * provider, and filterList decides whether the delete button shows.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.LoveCheckState;
import com.elrimex.elrimex.common.LoveHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.LoveUserEntity;
import com.elrimex.elrimex.databinding.LoveLuckNumUserItemBinding;
import com.elrimex.elrimex.fragment.LoveLuckNumFragment;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.ClickImageSpan;
import com.elrimex.elrimex.view.dialog.ClickLoveShow;
import com.elrimex.elrimex.view.roundedimageview.VerticalImageSpan;
import com.elrimex.elrimex.view.span.TagIconAndTextSpan;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoveSingleBigUserProvider extends BaseBindingItemProvider<LoveUserEntity> {

    /**
     * When true, bind hides the delete button; it is read during bind, so changing it only affects
     * rows bound afterwards.
     */
    public boolean filterList = false;

    public LoveSingleBigUserProvider() {
        super(R.layout.love_luck_num_user_item);
    }

    /**
     * Rebuilt each time a holder is created; every like click uses the latest instance, and a true
     * result from checkUserState stops the click before any request or toggle.
     */
    private LoveCheckState loveCheckState;

    @Override
    public void onViewHolderCreated(ViewHolder holder) {

        loveCheckState = new LoveCheckState(context);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final LoveUserEntity data) {

        final LoveLuckNumUserItemBinding binding = (LoveLuckNumUserItemBinding) viewHolder.getBinding();

        // Entities other than type 1 whose avatar URL contains "120x120" get it rewritten by
        // imgToAtt3Size with "m640x"; the entity itself is updated, so the new URL is kept for
        // later binds of the same object.
        if (data.getType() != 1) {
            if (!TextUtils.isEmpty(data.getAvatar())) {
                if (data.getAvatar().contains("120x120")) {
                    data.setAvatar(CommonUtil.imgToAtt3Size(data.getAvatar(), "m640x"));
                }
            }
        }

        // The same drawable is used as the placeholder while loading and as the error image, and
        // the cross-fade lasts 300 ms.
        Glide.with(context).load(data.getAvatar())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.avatar_love_bg))
                .error(R.drawable.avatar_love_bg)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(binding.bigAvatar);

        // Type 1 entities show no info line at all; every other type gets the sex, age, height and
        // salary line built below.
        if (data.getType() == 1) {
            binding.info.setVisibility(View.GONE);
        } else {
            binding.info.setVisibility(View.VISIBLE);
            // The marker is padded with spaces and each four-character "#19#" is later covered by
            // a divider image span. Example: age 25 and height 170 give "<sex> #19# 25岁 #19# 170cm
            // #19# <salary>", splitting yields four parts, so the loop places three spans.
            String split = String.format(" %s ", "#19#");

            String sex = "";

            // Sex 0 gets the first label; any other value gets the second.
            if (data.getSex() == 0) {
                sex = "女";
            } else {
                sex = "男";
            }

            StringBuilder text = new StringBuilder();
            text.append(sex).append(split);
            text.append(data.getAge()).append("岁").append(split);
            text.append(data.getHeight()).append("cm").append(split);
            text.append(data.getSalary());

            SpannableString infoContent = new SpannableString(text.toString());

            String[] arrs = text.toString().split("#19#");
            int markPosition = 0;
            // Each pass finds the next marker after the previous one and spans exactly its four
            // characters; the divider icon is shifted up by 1dp through setDy.
            for (int i = 0; i < arrs.length - 1; i++) {
                markPosition = text.toString().indexOf("#19#", markPosition + 1);
                infoContent.setSpan(new VerticalImageSpan(context, R.drawable.icon_love_info_line).setDy(-DensityUtil.dp2px(1.0f)), markPosition, markPosition + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            binding.info.setText(infoContent);
        }

        // The text is set before the visibility check, so an empty declaration still replaces text
        // left from a recycled row.
        binding.des.setText(data.getSingle_declaration());

        if (TextUtils.isEmpty(data.getSingle_declaration())) {
            binding.des.setVisibility(View.GONE);
        } else {
            binding.des.setVisibility(View.VISIBLE);
        }

        setHeadBusinessTagView(binding, data);

        binding.love.setImageResource(data.isLove() ? R.drawable.icon_love_h : R.drawable.icon_love_g);
        // The click does nothing during a fast double click, when not logged in, or when
        // LoveLuckNumFragment.currentUserInfo is null.
        binding.love.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (ActivityStartTools.isLogin(context)) {
                if (LoveLuckNumFragment.currentUserInfo != null) {

                    if (loveCheckState.checkUserState(LoveLuckNumFragment.currentUserInfo)) {
                        return;
                    }

                    // A like between users of the same sex value is refused with a toast before
                    // any request is sent.
                    if (LoveLuckNumFragment.currentUserInfo.getSex() == data.getSex()) {
                        ToastShow.show(context, "只能给异性点击心动哦~");
                        return;
                    }

                    // The ClickLoveShow dialog appears only when adding a like, not when removing
                    // one.
                    if (!data.isLove()) {
                        new ClickLoveShow(context);
                    }
                    // 先切换状态，请求未成功时再切换回去
                    LoveHelper.doLove(data.getUid(), !data.isLove())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(response -> {
                                // Any message other than "success" or "SUCCESS" counts as failure,
                                // and toggling again restores the state flipped at click time; the
                                // subscription is disposed on ON_DESTROY, which requires context
                                // to be a LifecycleOwner.
                                if (!("success".equals(response.getMessage())) && !("SUCCESS".equals(response.getMessage()))) {
                                    changeLoveState(data, binding);
                                }
                            }, throwable -> {
                                changeLoveState(data, binding);
                            });

                    // This toggle runs right after subscribing, before the main-thread callback
                    // can run, so the heart changes immediately and the callbacks can only undo
                    // it.
                    changeLoveState(data, binding);
                }
            }
        });

        binding.del.setVisibility(filterList ? View.GONE : View.VISIBLE);
        // Removes the item at the holder's current layout position from the adapter's list and
        // notifies the adapter; the cast requires the adapter to be an AppMultiTypeAdapter.
        binding.del.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }

            ((AppMultiTypeAdapter) getAdapter()).getItems().remove(viewHolder.getLayoutPosition());
            getAdapter().notifyItemRemoved(viewHolder.getLayoutPosition());

        });

        binding.getRoot().setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }

            // Rows with no thread URL ignore the click; otherwise a fixed statistics code is
            // recorded before the URL is loaded.
            if (!TextUtils.isEmpty(data.getThread_url())) {


                setStatistics("400014");
                WebviewLoadUtil.globalLoadUrl(context, data.getThread_url());
            }

        });
        binding.executePendingBindings();

    }

    /**
     * Flips isLove on the entity and, when a binding is given, sets the heart icon to match;
     * calling it twice restores both, which is how failed requests roll back.
     */
    private synchronized void changeLoveState(@NonNull LoveUserEntity data, LoveLuckNumUserItemBinding parentHolder) {
        data.setLove(!data.isLove());
        if (parentHolder != null) {
            parentHolder.love.setImageResource(data.isLove() ? R.drawable.icon_love_h : R.drawable.icon_love_g);
        }
    }

    /**
     * Appends a bracketed token for each badge, then covers each token with a span located by
     * indexOf. Example: a new VIP user named "ab" becomes "ab[新][VIP]", with image spans over
     * indices 2 to 5 and 5 to 10.
     */
    private void setHeadBusinessTagView(final LoveLuckNumUserItemBinding parentHolder, LoveUserEntity bean) {

        String username = bean.getUsername();

        if (bean.getIs_new() == 1) {
            username = username + "[新]";
        }

        if (bean.getVip_user() > 0) {
            username = username + "[VIP]";
        }

        if (bean.getReal_verify() == 1) {
            username = username + " [实人]";
        }
        String edu_hint = "";
        // The span step below repeats these exact conditions, so it only searches for tokens that
        // were actually appended.
        if (bean.getEdu_verify() > 0 && !TextUtils.isEmpty(bean.getEdu_desc())) {
            edu_hint = "[" + bean.getEdu_desc() + "]";
            username = username + " " + edu_hint;
        }

        if (bean.getHouse_verify() > 0) {
            username = username + " [有房]";
        }
        if (bean.getCar_verify() > 0) {
            username = username + " [有车]";
        }

        SpannableString usernameTag = SpannableString.valueOf(username);

        if (bean.getIs_new() == 1) {
            int is_new_start = username.indexOf("[新]");
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_love_user_new);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            final ClickImageSpan imageSpan = new ClickImageSpan(drawable);
            // Only the new-user image span has setDraw(true) called on it.
            imageSpan.setDraw(true);
            usernameTag.setSpan(imageSpan, is_new_start, is_new_start + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (bean.getVip_user() > 0) {
            int vip_start = username.indexOf("[VIP]");
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_love_vip);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            usernameTag.setSpan(new ClickImageSpan(
                            drawable), vip_start, vip_start + 5,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (bean.getReal_verify() == 1) {
            int reak_start = username.indexOf("[实人]");
            // These text-and-icon badges cover four characters: the two brackets and the
            // two-character label.
            usernameTag.setSpan(new TagIconAndTextSpan("实人", R.drawable.icon_love_user_auth), reak_start, reak_start + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (bean.getEdu_verify() > 0 && !TextUtils.isEmpty(bean.getEdu_desc())) {
            int edu_verify_start = username.indexOf(edu_hint);
            // The education tag's text comes from the entity, so its span length is
            // edu_hint.length() rather than a fixed count.
            usernameTag.setSpan(new TagIconAndTextSpan(bean.getEdu_desc(), R.drawable.icon_love_user_edu), edu_verify_start, edu_verify_start + edu_hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (bean.getHouse_verify() > 0) {
            int house_start = username.indexOf("[有房]");
            usernameTag.setSpan(new TagIconAndTextSpan("有房", R.drawable.icon_love_user_house), house_start, house_start + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (bean.getCar_verify() > 0) {
            int car_start = username.indexOf("[有车]");
            usernameTag.setSpan(new TagIconAndTextSpan("有车", R.drawable.icon_love_user_car), car_start, car_start + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        parentHolder.name.setText(usernameTag);

    }

    /**
     * Takes effect on the next bind; rows already on screen keep their current delete button until
     * rebound.
     */
    public void setFilterList(boolean filterList) {
        this.filterList = filterList;
    }
}
