/*
 * Makes a run of text a clickable link to one medal. On tap it loads the medal group for the
 * stored group id, the logged-in user and the city. It opens the medal detail screen only if that
 * group still holds the stored medal id; a load error, an empty group or no matching id each show
 * the same toast instead.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MedalDetailActivity;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.MedalGroup;
import com.elrimex.elrimex.task.GetGroupMedalTask;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MedalClickSpan extends ClickableSpan {

    private final int groupId;
    private final int medalId;
    private final String cityName;

    public MedalClickSpan(String cityName, int groupId, int medalId) {
        this.cityName = cityName;
        this.groupId = groupId;
        this.medalId = medalId;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The auto-dispose lifecycle is taken from the activity, so taps from any other kind of
        // context do nothing.
        if (widget.getContext() instanceof AppCompatActivity) {
            new GetGroupMedalTask()
                    .getData(groupId, LoginUser.getUserId(), cityName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity) widget.getContext()).getLifecycle())))
                    .subscribe(
                            (medalGroup) -> setData(widget.getContext(), medalGroup),
                            (e) -> ToastShow.show(widget.getContext(), "该勋章已下线")
                    );
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Overrides the link look set by super, with no underline and the app's primary colour in
        // place of the link colour.
        ds.setUnderlineText(false);
        ds.setColor(App.instance.getResources().getColor(R.color.colorPrimary));
    }

    private void setData(Context context, MedalGroup medalGroup) {
        if (medalGroup == null || medalGroup.getMedals() == null || medalGroup.getMedals().isEmpty()) {
            ToastShow.show(context, "该勋章已下线");
            return;
        }
        // Linear scan by id. With ids [3, 7], medalId 7 opens the detail screen on the second
        // pass, while medalId 5 falls through to the toast.
        for (int i = 0; i < medalGroup.getMedals().size(); i++) {
            if (((Medal) medalGroup.getMedals().get(i)).getId() == medalId) {
                MedalDetailActivity.chatStart(context, groupId, medalId, cityName);
                return;
            }
        }
        ToastShow.show(context, "该勋章已下线");
    }
}
