/*
 * Shows a follow list mixing header rows (type 0), recommended users (type 1) and followed users
 * (type 2). A row tap opens that user's home page. The attention button follows a user after a
 * real-name check, or, for an already followed user, opens a dialog. That dialog toggles special
 * follow, edits a remark or unfollows. Each action runs an async task on
 * App.LIMITED_TASK_EXECUTOR, and its callback changes the AttentionModel in the adapter's list in
 * place, reorders rows or updates header bottom lines, then redraws everything with
 * notifyDataSetChanged.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.communication.data.IsAttentionNewResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.OptionSpecialAttentionResponseData;
import com.elrimex.elrimex.databinding.AttenLayoutAttentionBinding;
import com.elrimex.elrimex.databinding.AttenLayoutRecommendBinding;
import com.elrimex.elrimex.databinding.AttenLayoutTxtBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AttentionModel;
import com.elrimex.elrimex.task.DelAttenTask;
import com.elrimex.elrimex.task.DoAttenTask;
import com.elrimex.elrimex.task.IsAttenNewTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.OptionSpecialAttentionTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.dialog.CommonAttenDialog;
import com.elrimex.elrimex.view.dialog.MarkDialog;
import com.elrimex.elrimex.view.dialog.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The item type of each model picks one of the three layouts registered in the constructor.
 */
public class AttentionAdapter extends SimpleMultiItemAdapter<AttentionModel> {
    private final Activity activity;
    /**
     * Header row heights in pixels: 50dp when the model's isShowLine is true, otherwise 40dp.
     */
    private final int width_40;
    private final int width_50;

    private int position;//备注操作的条目位置

    public AttentionAdapter(Activity activity, List<AttentionModel> data){
        super(data);
        this.activity = activity;
        width_40 = CommonUtil.dp2px(activity, 40);
        width_50 = CommonUtil.dp2px(activity, 50);

        addItemType(0, R.layout.atten_layout_txt);
        addItemType(1, R.layout.atten_layout_recommend);
        addItemType(2, R.layout.atten_layout_attention);

        // Row taps look up the model by position in the list passed to the constructor.
        setOnItemClickListener((adapter, view, position) -> gotoHisHome(data.get(position).getUid()));

        setOnItemChildClickListener((adapter, view, position) -> {
            AttentionModel model = data.get(position);
            // Rows with a null model or uid 0 ignore button taps.
            if (model == null || model.getUid() == 0) {
                return;
            }
            switch (view.getId()) {
                case R.id.attention:
                    // Followed users get the options dialog, with flag 1 if already special and 0
                    // otherwise; anyone else is followed at once.
                    if (model.isConcern()) {
                        showDialog(position, model.isSpecial() ? 1 : 0, model);
                    } else {
                        doAttention(model, position);
                    }
                    break;
            }
        });
    }

    /**
     * 0:移除特别关注，1：移除我关注的用户,到取消关注
     * @param position
     * @param model
     */
    private void showDialog(int position, int flag, AttentionModel model){
        // which 0 toggles special follow, 1 records the row in position and opens MarkDialog for
        // the remark, and any other value asks to unfollow; the dialog is dismissed in every case.
        Dialog dialog = new CommonAttenDialog(activity, R.style.MyDialog, flag, (d, which) -> {
            if(which == 0){
                setSpecialAttention(model, position);
            }else if(which == 1){
                this.position = position;
                new MarkDialog(activity, model.getUid(), model.getAlias_name(), 0);
            }else{
                delAttention(model, position);
            }
            d.dismiss();
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 取消关注
     * @param item
     * @param position
     */
    private void delAttention(final AttentionModel item, final int position){
        // The unfollow request runs only from the confirm button; a non-null task result clears
        // the concern, special and attention flags on the model.
        try {
            final AlertDialog dialog = new AlertDialog.Builder(mContext).setCancelable(true)
                    .setMessage("取消关注后您将看不到对方的最新动态，是否确认取消？")
                    .setPositiveButton(R.string.ok_sure, (d, which) ->
                            new DelAttenTask(String.valueOf(item.getUid()), AppContent.getCityName(), o -> {
                                // isSpecial has just been cleared, so a header directly above the
                                // row gets show_bottom_line set to true.
                                if(o != null){
                                    item.setConcern(false);
                                    item.setSpecial(false);
                                    item.setAttention(false);
                                    //有头部，移除头部线条显示
                                    if(position > 0 && getData().get(position - 1).getItemType() == 0)
                                        getData().get(position - 1).setShow_bottom_line(!item.isSpecial());
                                    notifyDataSetChanged();
                                }
                            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR))
                    .setNegativeButton(R.string.cancel_think, (d, which) -> d.dismiss())
                    .create();

            // Button colours are set in the show listener because the dialog buttons are only
            // available once it is shown.
            dialog.setOnShowListener(d -> {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.color_text));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.font_off));
            });

            dialog.show();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 设置特别关注
     * @param item
     * @param position
     */
    private void setSpecialAttention(final AttentionModel item, final int position){
        // Sends 0 to clear special follow when the user is special, 1 to set it; only a response
        // with code 1 changes the list.
        new OptionSpecialAttentionTask(item.getUid(), item.isSpecial() ? 0 : 1, o -> {
            if (o instanceof OptionSpecialAttentionResponseData) {
                OptionSpecialAttentionResponseData responseData = (OptionSpecialAttentionResponseData) o;
                if(responseData.getCode() == 1L){
                    try {
                        if(item.getItemType() == 1) {//从推荐操作
                            item.setSpecial(!item.isSpecial());
                            //有头部，移除头部线条显示
                            if (position == 1 && getData().get(position - 1).getItemType() == 0)
                                getData().get(position - 1).setShow_bottom_line(!item.isSpecial());
                            notifyDataSetChanged();
                        }else {//从底部列表操作
                            // The item moves to directly below the "我关注的用户" header, whose bottom
                            // line is hidden because a special row now follows it. For example,
                            // with the header at 3 and the item at 7, the item is removed from 7
                            // and inserted at 4. If no header matches, index stays 0.
                            if (!item.isSpecial()) {//移入特别关注
                                List<AttentionModel> list = getData();
                                if (list.size() == 0)
                                    return;
                                int index = 0;//计算头部“我关注的用户”位置
                                for (int i = 0; i < list.size(); i++) {
                                    if(list.get(i).getItemType() == 0 && "我关注的用户".equals(list.get(i).getDescribe())){
                                        list.get(i).setShow_bottom_line(false);
                                        index = i;
                                        break;
                                    }
                                }

                                item.setSpecial(true);
                                // A single-row list has nothing to reorder.
                                if (list.size() != 1) {
                                    list.remove(position);
                                    list.add(index + 1, item);
                                }
                                notifyDataSetChanged();

                                // The pronoun passed to VipDialog follows gender: 他 for "male", 她
                                // for "female", Ta otherwise.
                                new VipDialog(mContext, "male".equals(item.getGender()) ? "他" : "female".equals(item.getGender()) ? "她" : "Ta").show();
                            } else {//移除特别关注
                                List<AttentionModel> list = getData();
                                if(list.size() == 0)
                                    return;
                                // The scan runs before the item's flag is cleared, so the item
                                // itself counts as special and index is at or after position.
                                int index = 0;//计算最后一个特别关注的位置
                                for (int i = list.size() - 1; i >= 0; i--) {//逆序遍历
                                    if(list.get(i).getItemType() == 2 && list.get(i).isSpecial()){
                                        index = i;
                                        break;
                                    }
                                }
                                item.setSpecial(false);
                                //取消特别关注的数据插入到最后一个特别关注之后
                                if (list.size() != 1) {
                                    // Because index + 1 is after position, inserting first leaves
                                    // the original still at position. With the item at 2 and the
                                    // last special at 4, the add at 5 and remove at 2 leave the
                                    // item at 4, just after the special row that was at 4 and is
                                    // now at 3.
                                    list.add(index + 1, item);
                                    list.remove(position);
                                }
                                //设置底部线条显示
                                for (int i = 0; i < list.size(); i++) {
                                    // The header keeps its bottom line only when the row right
                                    // below it is not special.
                                    if(list.get(i).getItemType() == 0 && "我关注的用户".equals(list.get(i).getDescribe())){
                                        if(list.size() > i + 1)
                                            list.get(i).setShow_bottom_line(!list.get(i + 1).isSpecial());
                                        break;
                                    }
                                }
                                notifyDataSetChanged();
                                ToastShow.show(mContext, "移出成功");
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Taps on recommended rows are recorded as "410419_" plus the uid before the follow flow
     * starts.
     */
    private void doAttention(final AttentionModel item, final int position) {
        if (item == null || item.getUid() == 0)
            return;
        if (item.getItemType() == 1) {
            setStatistics("410419_" + item.getUid());
        }

        new MustDoRealNameTask(o -> {
            // A successful real-name check response sends the user to the verification screen
            // instead of following.
            if (o != null && ((MustDoRealNameResponseData) o).isSuccess()) {
                ActivityStartTools.gotoRenzhen(activity);
            } else {
                new DoAttenTask(String.valueOf(item.getUid()), AppContent.getCityName(), followResult -> {
                    // An unsuccessful follow response stops here, so the model is left unchanged.
                    if (!((AddAttentionResponseData) followResult).getSuccess())
                        return;
                    ArrayList<Long> uids = new ArrayList<>();
                    uids.add(item.getUid());
                    // After a successful follow, the relation for this uid is fetched to learn
                    // whether the follow is now mutual.
                    new IsAttenNewTask(uids, relationResult -> {
                        if (relationResult instanceof IsAttentionNewResponseData) {
                            IsAttentionNewResponseData data = (IsAttentionNewResponseData) relationResult;
                            HashMap<String, Integer> re_data = data.getRe_data();
                            if (re_data != null) {
                                //3：相互关注
                                Integer relation = re_data.get(String.valueOf(item.getUid()));
                                // A missing entry or any code other than 3 leaves attention false.
                                item.setAttention(relation != null && relation == 3);
                            }
                        }
                        // The model is marked as followed even when the relation lookup returns
                        // another response type.
                        item.setConcern(true);
                        notifyDataSetChanged();
                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Returns the row last chosen for a remark edit in showDialog.
     */
    public int getPosition(){
        return position;
    }

    /**
     * Skips uids of 0 or below and users who are not logged in. The user's own uid opens
     * MenuFragmentActivity on menu 3; any other uid opens HisHomeActivity. hisUid is passed in
     * both cases.
     */
    private void gotoHisHome(long uid) {
        if (uid <= 0)
            return;
        if (!ActivityStartTools.isLogin(activity)) {
            return;
        }
        Intent intent = new Intent();

        if (uid == LoginUser.getUserId()) {
            intent.setClass(activity, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 3);
        } else {
            intent.setClass(activity, HisHomeActivity.class);
        }
        intent.putExtra("hisUid", uid);
        activity.startActivity(intent);
    }

    @Override
    public void convert(MultiViewHolder helper, AttentionModel item) {
        // Null models are skipped before the base binding runs.
        if (item == null) {
            return;
        }
        super.convert(helper, item);
        switch (helper.getItemViewType()) {
            case 0:
                AttenLayoutTxtBinding txtBinding = (AttenLayoutTxtBinding) helper.getBinding();
                txtBinding.setEntity(item);
                // Headers that show a line get the taller 50dp height.
                txtBinding.setHeight(item.isShowLine() ? width_50 : width_40);
                break;
            case 1:
                AttenLayoutRecommendBinding recommendBinding = (AttenLayoutRecommendBinding) helper.getBinding();
                recommendBinding.setEntity(item);
                recommendBinding.medal.update(item.getMedals(), item.getUid());
                break;
            case 2:
                AttenLayoutAttentionBinding attentionBinding = (AttenLayoutAttentionBinding) helper.getBinding();
                attentionBinding.setEntity(item);
                attentionBinding.medal.update(item.getMedals(), item.getUid());
                break;
        }

        // The attention button click is registered for every row type, so the constructor's child
        // listener gets its taps.
        helper.addOnClickListener(R.id.attention);
    }
}
