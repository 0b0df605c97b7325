/*
 * Binds one row of a follow list, showing a user's avatar, name, medals, signature and a follow
 * button, and handles taps on them. One shared single-click listener serves every row. setData
 * stores the user id and the row item as view tags, and the listener reads them back to open a
 * profile or toggle the follow state. Toggling runs DelAttenTask or DoAttenTask on
 * App.LIMITED_TASK_EXECUTOR. Their callbacks flip the item's attention flag and refresh the
 * adapter given through setFreshAdapter; if no adapter has been set, the callbacks skip both the
 * flag change and the refresh.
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

public class HomeAttenItemProvider extends BaseItemProvider<AttentionResponseData, HomeAttenItemProvider.ViewHolder> {

    private final Activity activity;
    /**
     * Created once in the constructor and attached to every row's avatar, row root and follow
     * button. It routes by view id, so a new clickable view needs both a tag and a branch here.
     */
    private OnSingleClickListener clickListener;
    /**
     * Null until setFreshAdapter is called; both task callbacks check it and do nothing while it
     * is null.
     */
    private AppMultiTypeAdapter mAdapter;

    public HomeAttenItemProvider(Activity activity) {
        this.activity = activity;
        initClickListener();
    }

    private void initClickListener() {
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(@NonNull View view) {
                final int id = view.getId();
                // Taps on a view whose id is avatar or view read the user id from the R.id.view
                // tag key, which setData writes on both the avatar and the row root.
                if (id == R.id.avatar || id == R.id.view) {
                    // The cast unboxes a Long, so the tag must be set before the listener fires.
                    // setData writes 0 when the row has no user, and gotoHisHome ignores that
                    // value.
                    long u = (long)view.getTag(R.id.view);
                    gotoHisHome(u);
                } else if (id == R.id.attention) {
                    // The follow button carries the whole row item, because toggling needs the
                    // current attention flag as well as the id.
                    AttentionResponseData fans = (AttentionResponseData)view.getTag(R.id.attention);
                    todoAtten(fans);
                }
            }
        };
    }


    /**
     * Looks up each child once per inflated row, so binding does no view searches. The follow area
     * is a ConstraintLayout holding a label and an arrow icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView userName;
        public MedalListItemView medal;
        public TextView brief;
        public View clickView;
        public ConstraintLayout attention;
        public TextView attenTxt;
        public ImageView attenArrow;

        public ViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            userName = (TextView) view.findViewById(R.id.name);
            medal = (MedalListItemView) view.findViewById(R.id.medal);
            brief = (TextView) view.findViewById(R.id.brief);
            attention = (ConstraintLayout) view.findViewById(R.id.attention);
            attenTxt = (TextView) view.findViewById(R.id.tv);
            attenArrow = (ImageView) view.findViewById(R.id.img);
            clickView = view.findViewById(R.id.view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AttentionResponseData item) {
        setData(holder, item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View v = inflater.inflate(R.layout.home_fans_item, parent, false);
        return new ViewHolder(v);
    }

    private void setData(ViewHolder holder, final AttentionResponseData fans) {
        // 0 marks a missing user. It is still written into the tags below, so the click listener's
        // cast never meets a null tag.
        long uid = fans.getUser() != null ? fans.getUser().getUid() : 0L;
        if (fans.getUser() != null) {
            NearByHelper.loadAvatar(holder.avatar, fans.getUser().getAvatar());
            holder.userName.setText(fans.getUser().getUser_name());
        }
        holder.avatar.setTag(R.id.view, uid);
        holder.avatar.setOnClickListener(clickListener);

        holder.itemView.setTag(R.id.view, uid);
        holder.itemView.setOnClickListener(clickListener);

        //勋章
        if (fans.getUser() != null) {
            holder.medal.update(fans.getUser().getMedals(), fans.getUser().getUid());
        }

        // A null, empty or whitespace-only signature falls back to a fixed placeholder text. A
        // non-blank signature is shown untrimmed.
        if (fans.getUser() != null && fans.getUser().getSign() != null && !TextUtils.isEmpty(fans.getUser().getSign().trim())) {
            holder.brief.setText(fans.getUser().getSign());
        } else {
            holder.brief.setText("他家空空如也");
        }


        // The button is hidden for rows without a user and for the logged-in user's own row, so
        // nobody can follow themselves from this list.
        holder.attention.setVisibility((fans.getUser() == null || fans.getUser().getUid() == LoginUser.getUserId()) ? View.GONE : View.VISIBLE);
        // The followed state uses the muted font colour, the "on" background and a visible arrow.
        // Every other case, including a missing user, resets all four properties to the unfollowed
        // look, which keeps recycled holders from showing a previous row's state.
        if (fans.getUser() != null && fans.getUser().isAttention()) {
            holder.attenTxt.setText("互相关注");
            holder.attenTxt.setTextColor(activity.getResources().getColor(R.color.font_off));
            holder.attention.setBackgroundResource(R.drawable.attention_btn_background_on);
            holder.attenArrow.setVisibility(View.VISIBLE);
        } else {
            holder.attenTxt.setText("关注");
            holder.attenTxt.setTextColor(activity.getResources().getColor(R.color.color_white));
            holder.attention.setBackgroundResource(R.drawable.attention_btn_background_off);
            holder.attenArrow.setVisibility(View.GONE);
        }

        holder.attention.setTag(R.id.attention, fans);
        holder.attention.setOnClickListener(clickListener);
    }


    /**
     * Picks the direction from the flag: a followed user goes to delAtten, which asks first, and
     * anyone else goes straight to doAtten. Rows with no user or a non-positive id do nothing.
     */
    private void todoAtten(final AttentionResponseData fans) {

        if (fans.getUser() == null || fans.getUser().getUid() <= 0) {
            return;
        } else {
            if (fans.getUser().isAttention()) {
                delAtten(fans);
            } else {
                doAtten(fans);
            }
        }
    }

    private void delAtten(final AttentionResponseData fans) {
        if (fans.getUser() == null || fans.getUser().getUid() <= 0) {
            return;
        }
        // Unfollowing needs confirmation. The task is created only when the positive button is
        // pressed, and cancelling leaves the state unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true)
                .setMessage(R.string.dialog_del_atten_msg)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DelAttenTask task = new DelAttenTask(String.valueOf(fans.getUser().getUid()), AppContent.getCityName(),
                                new TaskCallBack() {
                                    @Override
                                    public void onTaskDataCallback(Object data) {
                                        // Nothing changes when the result is null or no adapter
                                        // with items is set. The flag is cleared only when the
                                        // response reports success, and notifyDataSetChanged then
                                        // redraws every row from the updated flags.
                                        if (data != null && getAdapter() != null && getAdapter().getItems() != null) {
                                            DeleteAttentionResponseData result = (DeleteAttentionResponseData) data;
                                            if (result.getSuccess()) {
                                                fans.getUser().setAttention(false);
                                                getAdapter().notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void doAtten(final AttentionResponseData fans) {
        if (fans.getUser() == null || fans.getUser().getUid() <= 0) {
            return;
        }
        // Following needs no confirmation, so the task starts at once with the target uid as a
        // string and the current city name.
        DoAttenTask task = new DoAttenTask(String.valueOf(fans.getUser().getUid()), AppContent.getCityName(),
                new TaskCallBack() {
                    @Override
                    public void onTaskDataCallback(Object data) {
                        if (data != null && getAdapter() != null && getAdapter().getItems() != null) {
                            AddAttentionResponseData result = (AddAttentionResponseData) data;
                            if (result.getSuccess()) {
                                fans.getUser().setAttention(true);
                                // Keeps a count per logged-in user in preferences. For user 42 the
                                // key is ATTENUSER_42; with no stored value the default of 1 makes
                                // the first successful follow store 2, and the next one 3.
                                String perfKey = "ATTENUSER_" + LoginUser.getUserId();
                                int new_fans = SpUtil.get(perfKey, 1) + 1;
                                SpUtil.editor().putInt(perfKey, new_fans).apply();
                                // The success notice and the list refresh both happen only on a
                                // successful response.
                                CommonUtil.showAttenOk(activity);
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void gotoHisHome(long uid) {
        // Ids of 0 or below, as written for rows without a user, are ignored. Nothing opens unless
        // ActivityStartTools.isLogin returns true.
        if (uid > 0 && ActivityStartTools.isLogin(activity)) {
            Intent intent = new Intent();
            // The user's own id opens MenuFragmentActivity with menu index 3 instead of the
            // profile screen. Both targets receive the id as hisUid.
            if (uid == LoginUser.getUserId()) {
                intent.setClass(activity, MenuFragmentActivity.class);
                intent.putExtra("INTENT_SELECT_MENU", 3);
            } else {
                intent.setClass(activity, HisHomeActivity.class);
            }
            intent.putExtra("hisUid", uid);
            activity.startActivity(intent);
        }
    }

    /**
     * Needs to be given the adapter that shows these rows before follow actions can update flags
     * or redraw the list.
     */
    public void setFreshAdapter(AppMultiTypeAdapter fansFreshAdapter) {
        mAdapter = fansFreshAdapter;
    }

    protected AppMultiTypeAdapter getAdapter(){
        return mAdapter;
    }

}
