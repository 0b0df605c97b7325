/*
 * Binds recommended-user rows in a multi-type RecyclerView list. Each row shows an avatar, name,
 * medals, a short tip line and a follow toggle. One shared single-click listener reads either a
 * user id or the whole item from view tags set during binding. It then opens a profile screen or
 * starts a follow or unfollow request. Both requests run on the app's limited executor. On success
 * their callbacks change the item's attention flag and refresh the adapter passed to
 * setFreshAdapter, so that setter must be called before any result is applied.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.communication.data.DeleteAttentionResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.task.DelAttenTask;
import com.elrimex.elrimex.task.DoAttenTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.MedalListItemView;
import com.elrimex.elrimex.view.OnSingleClickListener;

/**
 * Holds the hosting activity for dialogs, colour resources, the follow success hint and starting
 * screens.
 */
public class RecomUserProvider extends BaseItemProvider<AttentionResponseData, RecomUserProvider.ViewHolder> {
    private final Activity activity;
    /**
     * Built once in the constructor and shared by every bound row; it dispatches on the clicked
     * view's id.
     */
    private OnSingleClickListener clickListener;
    /**
     * Null until setFreshAdapter is called. Both task callbacks check it before touching the item,
     * so with no adapter a successful request leaves the item's attention flag unchanged as well.
     */
    private AppMultiTypeAdapter mAdapter;

    /**
     * Caches the child views of new_fans_item once per holder so that binding does not look them
     * up again; an id absent from that layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView userName;
        public MedalListItemView medal;
        public TextView brief;
        public ConstraintLayout attention;
        public TextView attenTxt;
        public ImageView attenArrow;
        public View contentView;

        public ViewHolder(View view) {
            super(view);

            avatar = (ImageView) view.findViewById(R.id.avatar);
            userName = (TextView) view.findViewById(R.id.name);
            medal = (MedalListItemView) view.findViewById(R.id.medal);
            brief = (TextView) view.findViewById(R.id.brief);
            attention = (ConstraintLayout) view.findViewById(R.id.attention);
            attenTxt = (TextView) view.findViewById(R.id.tv);
            attenArrow = (ImageView) view.findViewById(R.id.img);
            contentView = (View) view.findViewById(R.id.view);
        }
    }

    public RecomUserProvider(Activity activity) {
        this.activity = activity;
        initClickListener();
    }

    public void setFreshAdapter(AppMultiTypeAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Asks for confirmation first. Only the positive button sends the unfollow request, with the
     * user id as a string and the current city name. An item with no user, or with a uid of 0 or
     * less, returns before any dialog is shown.
     */
    private void delAtten(AttentionResponseData item) {
        if (item.getUser() == null || item.getUser().getUid() <= 0) {
            return;
        }

        new AlertDialog.Builder(activity)
            .setCancelable(true)
            .setMessage(R.string.dialog_del_atten_msg)
            .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    final DelAttenTask delAttenTask = new DelAttenTask(String.valueOf(item.getUser().getUid()),
                            AppContent.getCityName(),
                            new TaskCallBack() {
                                @Override
                                public void onTaskDataCallback(Object data) {
                                    // The result is cast to DeleteAttentionResponseData, so the
                                    // task must deliver that type. A null result leaves the row as
                                    // it was.
                                    if (data != null && mAdapter != null && mAdapter.getItems() != null) {
                                        if (((DeleteAttentionResponseData) data).getSuccess()) {
                                            // A value of 0 makes the next bind show the follow
                                            // style, and makes the next tap go to doAtten.
                                            item.setAttention(0);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                    delAttenTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
            })
            .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                // Cancel only closes the dialog; no request is sent.
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            }).show();

    }

    /**
     * Unlike unfollowing, following sends the request at once with no confirmation.
     */
    private void doAtten(AttentionResponseData item) {
        if (item.getUser() == null || item.getUser().getUid() <= 0) {
            return;
        }

        final DoAttenTask doAttenTask = new DoAttenTask(String.valueOf(item.getUser().getUid()),
           AppContent.getCityName(),
           new TaskCallBack() {
              @Override
              public void onTaskDataCallback(Object data) {
                  if (data != null && mAdapter != null && mAdapter.getItems() != null) {
                      if (((AddAttentionResponseData) data).getSuccess()) {
                          item.setAttention(1);
                          // Stores an int under a key tied to the logged-in user, writing back the
                          // value already saved there, or 1 when none is. After the first
                          // successful follow, the key therefore exists.
                          String key = "ATTENUSER_" + LoginUser.getUserId();
                          SpUtil.editor().putInt(key, SpUtil.get(key, 1)).apply();
                          CommonUtil.showAttenOk(activity);
                          // Refreshes the whole list rather than one position, because the
                          // provider does not know the item's index.
                          mAdapter.notifyDataSetChanged();
                      }
                  }
              }
           });

        doAttenTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Picks the first metric that passes, checked in this order: fans over 1000, favourites over
     * 1000, likes over 6000, then the signature. Counts under 10000 are rounded down to whole
     * thousands; 4567 fans gives 4567/1000*1000 = 4000. Larger counts are formatted by
     * CommonUtil.getWanNum. A count of exactly 1000 fails the > test and falls through to the next
     * metric. Null data returns an empty string.
     */
    private String getShowTip(AttentionResponseData data) {
        String tip = "";
        if (data == null) {
            return tip;
        }

        AttentionResponseData.User user = data.getUser();
        if (user != null) {
            if (user.getTotal_fans_count() > 1000) {
                if (user.getTotal_fans_count() < 10000) {
                    tip = "超过" + (user.getTotal_fans_count()/1000)*1000 + "人关注了TA";
                } else {
                    String fansCount = CommonUtil.getWanNum(String.valueOf(user.getTotal_fans_count()));
                    tip = "超过" + fansCount + "人关注了TA";
                }
            } else if (user.getTotal_fav_count() > 1000) {
                if (user.getTotal_fav_count() < 10000) {
                    tip = "TA获得了超过" + (user.getTotal_fav_count()/1000)*1000 + "收藏";
                } else {
                    String favCount = CommonUtil.getWanNum(String.valueOf(user.getTotal_fav_count()));
                    tip = "TA获得了超过" + favCount + "收藏";
                }
            } else if (user.getTotal_zan_count() > 6000) {
                if (user.getTotal_zan_count() < 10000) {
                    tip = "TA获得了超过" + (user.getTotal_zan_count()/1000)*1000 + "个赞";
                } else {
                    String zanCount = CommonUtil.getWanNum(String.valueOf(user.getTotal_zan_count()));
                    tip = "TA获得了超过" + zanCount + "个赞";
                }
            } else if (!TextUtils.isEmpty(user.getSign())) {
                tip = user.getSign();
            }
        }

        // Prefixes the honour description, or the item's user description when that is empty, plus
        // a space. With no metric or signature the result is then the description followed by a
        // trailing space.
        if (data.getUser() != null && !TextUtils.isEmpty(data.getUser().getHonour_desc())) {
            tip = data.getUser().getHonour_desc() + " " + tip;
        } else if (!TextUtils.isEmpty(data.getUser_desc())) {
            tip = data.getUser_desc() + " " + tip;
        }

        return tip;
    }

    /**
     * Does nothing for a uid of 0 or less, or when ActivityStartTools.isLogin returns false. The
     * user's own uid opens MenuFragmentActivity with menu index 3; any other uid opens
     * HisHomeActivity. Both receive the uid as the "hisUid" extra.
     */
    private void gotoHisHome(long uid) {
        if (uid <= 0 || !ActivityStartTools.isLogin(activity)) {
            return;
        }

        Intent intent = new Intent();
        long userId = LoginUser.getUserId();

        if (uid == userId) {
            intent.setClass(activity, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 3);
        } else {
            intent.setClass(activity, HisHomeActivity.class);
        }

        intent.putExtra("hisUid", uid);

        activity.startActivity(intent);
    }

    private void initClickListener() {
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                int id = view.getId();
                // The avatar and the row both store the uid under the R.id.view key as a Long, so
                // the cast matches what setData stores.
                if (id == R.id.avatar || id == R.id.view) {
                    gotoHisHome((Long) view.getTag(R.id.view));
                } else if (id == R.id.attention) {
                    // The attention view's tag is the list's own item object, so the callbacks
                    // change the same instance the adapter renders.
                    todoAtten((AttentionResponseData) view.getTag(R.id.attention));
                }
            }
        };
    }

    /**
     * Assumes item.getUser() is non-null, since it is dereferenced without a check. Every bind
     * overwrites the tags and listeners, so a recycled holder always points at its current item.
     */
    private void setData(ViewHolder holder, AttentionResponseData item) {
        NearByHelper.loadAvatar(holder.avatar, item.getUser().getAvatar());
        holder.userName.setText(item.getUser().getUser_name());
        holder.avatar.setTag(R.id.view, item.getUser().getUid());
        holder.avatar.setOnClickListener(clickListener);
        holder.itemView.setTag(R.id.view, item.getUser().getUid());
        holder.itemView.setOnClickListener(clickListener);
        holder.medal.update(item.getUser().getMedals(), item.getUser().getUid());

        // Hides the brief line when no tip can be built, so an empty gap does not remain.
        if (!TextUtils.isEmpty(getShowTip(item))) {
            holder.brief.setVisibility(View.VISIBLE);
            holder.brief.setText(getShowTip(item));
        } else {
            holder.brief.setVisibility(View.GONE);
        }

        // Attention values 1 and 3 both count as followed; any other value, including 0, shows the
        // follow button. The arrow is hidden in both cases.
        if (item.getAttention() == 1 || item.getAttention() == 3) {
            holder.attenTxt.setText("已关注");
            holder.attenTxt.setTextColor(activity.getResources().getColor(R.color.font_off));
            holder.attention.setBackgroundResource(R.drawable.attention_btn_background_on);
            holder.attenArrow.setVisibility(View.GONE);
        } else {
            holder.attenTxt.setText("关注");
            holder.attenTxt.setTextColor(activity.getResources().getColor(R.color.color_white));
            holder.attention.setBackgroundResource(R.drawable.attention_btn_background_off);
            holder.attenArrow.setVisibility(View.GONE);
        }

        holder.attention.setTag(R.id.attention, item);
        holder.attention.setOnClickListener(clickListener);
    }

    private void todoAtten(AttentionResponseData item) {
        if (item.getUser() == null || item.getUser().getUid() <= 0) {
            return;
        }
        // Called with a fixed event key on every valid tap, before branching to follow or
        // unfollow.
        setStatistics("480001_click_0");
        // Uses the same 1-or-3 test as setData, so the action matches the label the user sees.
        if (item.getAttention() == 1 || item.getAttention() == 3) {
            delAtten(item);
        } else {
            doAtten(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecomUserProvider.ViewHolder holder, @NonNull AttentionResponseData data) {
        setData(holder, data);
    }

    @NonNull
    @Override
    public RecomUserProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        View view = layoutInflater.inflate(R.layout.new_fans_item, viewGroup, false);

        return new ViewHolder(view);
    }
}
