/*
 * Shows an empty-state row whose tap leads either to verification or to the new-post screen.
 * showGuide checks CommonUtil.isNeedRenZhen first. If it returns true, gotoRenzhen opens
 * LoginActivity for a result. Otherwise it passes a statistics key to setStatistics and starts
 * NewPostActivity with the showBandList and needJump extras set. The isCanFresh flag from the
 * constructor only changes where the guide sits inside the row.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.model.Empty;

public class HisPublishEmptyProvider
        extends BaseItemProvider<Empty, HisPublishEmptyProvider.ViewHolder> {

    private final boolean isCanFresh;
    private final AppCompatActivity activity;

    public HisPublishEmptyProvider(AppCompatActivity activity,boolean isCanFresh) {
        this.activity = activity;
        this.isCanFresh = isCanFresh;
    }

    private void showGuide(){
        if(CommonUtil.isNeedRenZhen()){
            gotoRenzhen();
        }else{
            setStatistics("410405");
            Intent intent = new Intent();
            intent.setClass(activity, NewPostActivity.class);
            intent.putExtra("showBandList", true);
            intent.putExtra("needJump", true);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Empty empty) {
        // The handler is set on each bind and calls showGuide, which runs the requirement check
        // again at tap time.
        viewHolder.mGuideLayout.setOnClickListener(view -> showGuide());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.hispublish_empty_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout mGuideLayout;

    public ViewHolder(View view) {
        super(view);
        this.mGuideLayout = (RelativeLayout) view.findViewById(R.id.my_guide_post);
        // Without refresh, the guide is pinned to the top with 100 pixels of top padding; with
        // refresh, it is centred.
        if (!isCanFresh) {
            mGuideLayout.setGravity(Gravity.TOP);
            mGuideLayout.setPadding(0, 100, 0, 0);
        } else {
            mGuideLayout.setGravity(Gravity.CENTER);
        }

    }


    }

    public void gotoRenzhen() {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("renzhen", "renzhen");
        intent.putExtra("fromAddress", "返回");
        // Started for a result, and request code 110 marks this launch when the result comes back
        // to the host activity.
        activity.startActivityForResult(intent, 110);
    }

}
