/*
 * Shows the list of saved accounts and lets the user switch to one. Each row shows a name and an
 * avatar. The row of the logged-in user shows a check mark and cannot be swiped left to reveal its
 * delete area. Tapping another account clears the push token, then empties the access token and
 * starts an auto-login task with that account's stored uid, token, name and refresh token. Tapping
 * the revealed delete area builds an ExitDialog for that uid.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.task.AutoUserLoginTask;
import com.elrimex.elrimex.task.CleanPushTokenTask;
import com.elrimex.elrimex.view.dialog.ExitDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserAccountProvider extends BaseItemProvider<Author, UserAccountProvider.ViewHolder> {

    private final Activity mActivity;
    private AppMultiTypeAdapter mAdapter;

    public UserAccountProvider(Activity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parentView) {
        return new ViewHolder(layoutInflater.inflate(R.layout.user_account_layout, parentView, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Author data) {
        // Recycled rows may still be swiped open from their last use, so each bind closes the
        // swipe menu first.
        holder.mEslayout.resetStatus();
        holder.mUserName.setText(data.getUser_name());
        NearByHelper.loadAvatar(holder.mAvatar, data.getAvatar());
        long uid = data.getUid();
        long userId = LoginUser.getUserId();
        // Only the logged-in account's row hides its delete area by turning off left swipe; every
        // other row can swipe.
        if (uid == userId) {
            holder.mCheckBtn.setVisibility(View.VISIBLE);
            holder.mEslayout.setCanLeftSwipe(false);
        } else {
            holder.mCheckBtn.setVisibility(View.GONE);
            holder.mEslayout.setCanLeftSwipe(true);
        }
        holder.mAddView.setOnClickListener(view -> {
            // The check runs again at tap time, because the logged-in user may have changed since
            // the row was bound.
            if (data.getUid() == LoginUser.getUserId()) {
                return;
            }
            // AutoDispose ties the subscription to the activity's lifecycle, so it is dropped when
            // the screen ends. The cast means the activity must be a LifecycleOwner, or a
            // ClassCastException is thrown on tap.
            new CleanPushTokenTask().getData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mActivity)))
                    .subscribe(d -> {
                        // The old access token is emptied before the auto-login starts, so the
                        // switch does not carry on with the previous account's token.
                        LoginUser.setAccessToken("");
                        AutoUserLoginTask task = new AutoUserLoginTask(String.valueOf(data.getUid()), data.getToken(), data.getUser_name(), data.getRefresh_token());
                        task.setSwitchAccount(true);
                        // The login task runs on the app's shared limited executor rather than
                        // AsyncTask's default serial one.
                        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }, e -> {
                        // Nothing to do.
                    })
            ;
        });
        holder.mRightDel.setOnClickListener(view -> new ExitDialog(mActivity,1,data.getUid()));
    }

    public void setFreshAdapter(AppMultiTypeAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout mAddView;
        public ImageView mAvatar;
        public TextView mUserName;
        public ImageView mCheckBtn;
        public ConstraintLayout mRightDel;
        public EasySwipeMenuLayout mEslayout;

        public ViewHolder(View rootView) {

            super(rootView);

            this.mAddView = rootView.findViewById(R.id.add_view);
            this.mAvatar = rootView.findViewById(R.id.avatar);
            this.mUserName = rootView.findViewById(R.id.name);
            this.mCheckBtn = rootView.findViewById(R.id.btn);
            this.mRightDel = rootView.findViewById(R.id.right);
            this.mEslayout = rootView.findViewById(R.id.eslayout);
        }
    }
}
