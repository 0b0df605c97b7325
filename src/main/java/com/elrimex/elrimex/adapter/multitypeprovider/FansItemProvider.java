/*
 * Binds each follower entry into a row of the fans list and turns taps into navigation or follow
 * changes. One shared single-click listener serves every row: setData stores the user id or the
 * whole entry as view tags, and the listener reads those tags back to choose between opening a
 * profile and toggling the follow state. Follow and unfollow run as background tasks whose
 * callbacks flip the entry's attention flag and redraw the list through the adapter passed to
 * setFreshAdapter. Until that adapter is set, a successful task changes neither the entry nor the
 * screen.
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

public class FansItemProvider extends BaseItemProvider<AttentionResponseData, FansItemProvider.ViewHolder> {
    private final Activity activity;
    /**
     * Created once in the constructor and attached to the avatar, the row and the follow button of
     * every bound row, so a row's data reaches it only through view tags.
     */
    private OnSingleClickListener clickListener;
    private AppMultiTypeAdapter mAdapter;

    public FansItemProvider(Activity activity) {
        this.activity = activity;
        initClickListener();
    }

    private void initClickListener() {
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The avatar and follow button were looked up by R.id.avatar and R.id.attention in
                // ViewHolder, so their clicks land on the matching cases; any other id is ignored.
                switch (v.getId()) {
                    case R.id.avatar:
                    case R.id.view:
                        // The tag is the uid boxed as a Long by setData; it is 0 for an entry
                        // without a user, which gotoHisHome then ignores.
                        gotoHisHome((long) v.getTag(R.id.view));
                        break;
                    case R.id.attention:
                        todoAtten((AttentionResponseData) v.getTag(R.id.attention));
                        break;
                }
            }
        };
    }

    /**
     * Runs on every bind, so the brief, follow button and new-fan badge each set both their shown
     * and hidden state for a recycled row.
     */
    private void setData(ViewHolder holder, AttentionResponseData data) {
        if (data.getUser() != null) {
            NearByHelper.loadAvatar(holder.avatar, data.getUser().getAvatar());
        }
        holder.userName.setText(data.getUser() != null ? data.getUser().getUser_name() : null);
        // A missing user gives uid 0, which makes both the avatar and row clicks do nothing
        // because gotoHisHome needs a positive id.
        long uid = data.getUser() != null ? data.getUser().getUid() : 0L;

        holder.avatar.setTag(R.id.view, uid);
        holder.avatar.setOnClickListener(clickListener);

        holder.itemView.setTag(R.id.view, uid);
        holder.itemView.setOnClickListener(clickListener);

        if (data.getUser() != null) {
            holder.medal.update(data.getUser().getMedals(), data.getUser().getUid());
        }

        // The sign is shown only when it has text other than spaces; a sign of "   " trims to
        // empty and the brief line is hidden.
        if (data.getUser() != null && data.getUser().getSign() != null && !TextUtils.isEmpty(data.getUser().getSign().trim())) {
            holder.brief.setVisibility(View.VISIBLE);
            holder.brief.setText(data.getUser().getSign());
        } else {
            holder.brief.setVisibility(View.GONE);
        }

        // A followed user gets the first label, the off colour, the "on" background and the arrow;
        // an unfollowed one gets the other label, white text, the "off" background and no arrow.
        if (data.getUser() != null && data.getUser().isAttention()) {
            holder.attenTxt.setText("互相关注");
            holder.attenTxt.setTextColor(activity.getResources().getColor(R.color.font_off));
            holder.attention.setBackgroundResource(R.drawable.attention_btn_background_on);
            holder.attenArrow.setVisibility(View.VISIBLE);
        } else {
            holder.attenTxt.setText("回粉");
            holder.attenTxt.setTextColor(activity.getResources().getColor(R.color.color_white));
            holder.attention.setBackgroundResource(R.drawable.attention_btn_background_off);
            holder.attenArrow.setVisibility(View.GONE);
        }

        holder.attention.setTag(R.id.attention, data);
        holder.attention.setOnClickListener(clickListener);

        if (data.getCreated_at() != null && CommonUtil.needShowFansNew(data.getCreated_at())) {
            holder.fansNew.setVisibility(View.VISIBLE);
        } else {
            holder.fansNew.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the action from the entry's current flag: an already followed user is unfollowed,
     * any other is followed. Entries without a user or with a uid of 0 or less are ignored.
     */
    private void todoAtten(AttentionResponseData attentionData) {
        if (attentionData.getUser() != null && attentionData.getUser().getUid() > 0) {
            if (attentionData.getUser().isAttention()) {
                delAtten(attentionData);
            } else {
                doAtten(attentionData);
            }
        }
    }

    /**
     * Unfollowing needs confirmation: only the positive button starts DelAttenTask, and cancelling
     * just dismisses the dialog.
     */
    private void delAtten(AttentionResponseData attentionData) {
        if (attentionData.getUser() != null && attentionData.getUser().getUid() > 0) {
            new AlertDialog.Builder(activity)
                    .setCancelable(true)
                    .setMessage(R.string.dialog_del_atten_msg)
                    .setPositiveButton(R.string.dialog_confirm,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    new DelAttenTask(String.valueOf(attentionData.getUser().getUid()), AppContent.getCityName(), new TaskCallBack() {
                                        @Override
                                        public void onTaskDataCallback(Object data) {
                                            // Both the result and the adapter must be present; the
                                            // result is then read as a DeleteAttentionResponseData
                                            // and the flag cleared only when it reports success,
                                            // after which the whole list is redrawn.
                                            if (data != null && mAdapter != null && mAdapter.getItems() != null) {
                                                if (((DeleteAttentionResponseData) data).getSuccess()) {
                                                    attentionData.getUser().setAttention(false);
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new String[0]);
                                }
                            }).setNegativeButton(R.string.dialog_cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
        }
    }

    /**
     * Follows at once with no dialog, sending the uid as a string together with the current city
     * name.
     */
    private void doAtten(AttentionResponseData attentionData) {
        if (attentionData.getUser() != null && attentionData.getUser().getUid() > 0) {
            new DoAttenTask(String.valueOf(attentionData.getUser().getUid()), AppContent.getCityName(), new TaskCallBack() {
                @Override
                public void onTaskDataCallback(Object data) {
                    if (data != null && mAdapter != null && mAdapter.getItems() != null) {
                        if (((AddAttentionResponseData) data).getSuccess()) {
                            attentionData.getUser().setAttention(true);
                            // The counter key is per logged-in user; if SpUtil.get returns its
                            // fallback 1, 2 is written, so a first successful follow stores 2.
                            String key = "ATTENUSER_" + LoginUser.getUserId();
                            int userAttenNum = SpUtil.get(key, 1);
                            SpUtil.editor().putInt(key, userAttenNum + 1).apply();
                            CommonUtil.showAttenOk(activity);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Must be given the list's adapter before follow changes can take effect, since both callbacks
     * skip all work while it is null.
     */
    public void setFreshAdapter(AppMultiTypeAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * Opening a profile needs a positive id and ActivityStartTools.isLogin to return true;
     * otherwise the tap does nothing.
     */
    private void gotoHisHome(long hisUid) {
        if (hisUid > 0) {
            if (ActivityStartTools.isLogin(activity)) {
                Intent intent = new Intent();
                // A tap on the logged-in user's own entry opens MenuFragmentActivity with menu
                // index 3 instead of the other user's home page; both intents carry the id as
                // hisUid.
                if (hisUid == LoginUser.getUserId()) {
                    intent.setClass(activity, MenuFragmentActivity.class);
                    intent.putExtra("INTENT_SELECT_MENU", 3);
                } else {
                    intent.setClass(activity, HisHomeActivity.class);
                }
                intent.putExtra("hisUid", hisUid);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AttentionResponseData data) {
        setData(holder, data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.new_fans_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView userName;
        public MedalListItemView medal;
        public TextView brief;
        public ConstraintLayout attention;
        public TextView attenTxt;
        public ImageView attenArrow;
        public View view;
        public ImageView fansNew;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            userName = itemView.findViewById(R.id.name);
            medal = itemView.findViewById(R.id.medal);
            brief = itemView.findViewById(R.id.brief);
            attention = itemView.findViewById(R.id.attention);
            attenTxt = itemView.findViewById(R.id.tv);
            attenArrow = itemView.findViewById(R.id.img);
            view = itemView.findViewById(R.id.view);
            fansNew = itemView.findViewById(R.id.fans_new);
        }
    }

}
