/*
 * Lists blocked users as rows with an avatar and a name. Tapping a row opens that user's home
 * page, and the status button offers to unblock. Unblocking asks for confirmation and sends an
 * update task with value 0. On success it posts two EventBus events and shows a toast, and the
 * request is disposed if the activity reaches ON_DESTROY first. Clicks read from the list passed
 * to the constructor.
 */
package com.elrimex.elrimex.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.UserBlockListActivity;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.UpdateMyUserBlockResponseData;
import com.elrimex.elrimex.communication.data.UserBlockListBean;
import com.elrimex.elrimex.databinding.UserBlocklistItemBinding;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.UpdateMyUserBlockTask;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserBlackListAdapter extends SimpleMultiItemAdapter<UserBlockListBean> {
    private final UserBlockListActivity activity;
    public UserBlackListAdapter(UserBlockListActivity activity, List<UserBlockListBean> data) {
        super(data);
        this.activity = activity;

        // Only view type 0 is registered, which matches the check in convert.
        addItemType(0, R.layout.user_blocklist_item);

        // The uid is parsed with Long.valueOf, so a non-numeric uid throws NumberFormatException.
        setOnItemClickListener((clickedAdapter, view, position) -> HisHomeActivity.start(activity, Long.valueOf(data.get(position).getUid()), data.get(position).getCityname()));

        // Child clicks come only from the status button registered in convert. A null bean at the
        // position is ignored.
        setOnItemChildClickListener((clickedAdapter, view, position) -> {
            UserBlockListBean bean = data.get(position);
            if (bean==null) return;
            switch (view.getId()){
                case R.id.atten_status:
                    doCancel(bean);
                    break;
            }
        });
    }

    private void doCancel(UserBlockListBean a){
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setMessage("确定将\"" + a.getUser_name() + "\"取消拉黑？")
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Value 0 is sent for this uid. The result is observed on the main thread.
                        new UpdateMyUserBlockTask().getData(a.getUid(), 0)
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                                .subscribe((UpdateMyUserBlockResponseData data) -> {
                                    // A null or unsuccessful response does nothing, and the error
                                    // handler is empty, so failures show no message.
                                    if (data != null && data.isSuccess()) {
                                        // One event, named cancelBlack, carries the uid as a Long.
                                        // The second, doBlackSuccess, has no payload.
                                        EventBus.getDefault().post(new MessageEvent("cancelBlack", Long.valueOf(a.getUid())));
                                        EventBus.getDefault().post(new MessageEvent("doBlackSuccess"));
                                        ToastShow.show(activity, "已取消");
                                    }
                                },e -> {});
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showData(UserBlockListBean entity, UserBlocklistItemBinding mBinding) {
        // The bean's avatar path is appended to a fixed host prefix.
        loadImage("https://avatar.cdn.example/m" + entity.getAvatar(), mBinding.avatar);
        mBinding.memberName.setText(entity.getUser_name());
    }

    public static UserBlockListActivity getActivity(UserBlackListAdapter adapter) {
        return adapter.activity;
    }

    public void loadImage(String picUrl, ImageView img) {
        // Rows bound after the activity is destroyed load nothing. An empty URL clears the image,
        // so a recycled row does not keep the previous avatar.
        if (activity.isDestroyed()) return;
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(activity.getApplicationContext()).load(picUrl).placeholder(R.drawable.default_img_wide).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(img);
        } else {
            img.setImageBitmap(null);
        }
    }

    @Override
    public void convert(MultiViewHolder helper, UserBlockListBean item) {
        // A null item leaves the row unbound. Otherwise super.convert runs before the view-type
        // check.
        if (item == null) return;
        super.convert(helper, item);
        if (helper.getItemViewType() == 0){
            showData(item,helper.getBinding());
        }

        // Registering the status button here is what routes its taps to the child click listener.
        helper.addOnClickListener(R.id.atten_status);
    }
}
