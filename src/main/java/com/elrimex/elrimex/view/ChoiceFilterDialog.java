/*
 * Shows a bottom-anchored dialog with two four-column grids of filter tags, one for districts and
 * one for ages. The selections live in the static lists temporary_keyWords_district and
 * temporary_keyWords_age on ChoiceClassActivity. showFilterDialog builds the views and adapters.
 * Every tag tap and the clear button go through the shared onClickListene, which edits those lists
 * and refreshes the matching adapter. The finish button runs the caller's listener instead, so
 * reading the selections and calling closeDialog are left to the caller.
 */
package com.elrimex.elrimex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ChoiceClassActivity;
import com.elrimex.elrimex.adapter.ChoiceFilterAdapter;
import com.elrimex.elrimex.model.ChoiceFilterItem;

import java.util.ArrayList;

public class ChoiceFilterDialog {

    private TextView clear, finish;
    private Dialog dialog;
    private RecyclerView districtView, ageView;
    private ChoiceFilterAdapter mDistrictAdapter, mAgeAdapter;

    /**
     * One listener serves tags from both grids and the clear button; it reads mDistrictAdapter and
     * mAgeAdapter, so it only works after showFilterDialog has set them.
     */
    private final View.OnClickListener onClickListene = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.secord_item:
                    // The tapped view's tag is cast to ChoiceFilterItem; type 1 means district,
                    // and any other type is treated as age.
                    ChoiceFilterItem item = (ChoiceFilterItem) view.getTag();
                    if (item.getType() == 1) {
                        // Tapping toggles membership: an item already selected is removed,
                        // otherwise it is added, so tapping twice restores the list; contains and
                        // remove match through the item's equals.
                        if(ChoiceClassActivity.temporary_keyWords_district.contains(item)) {
                            ChoiceClassActivity.temporary_keyWords_district.remove(item);
                        } else {
                            ChoiceClassActivity.temporary_keyWords_district.add(item);
                        }
                        mDistrictAdapter.notifyDataSetChanged();
                    } else {
                        if(ChoiceClassActivity.temporary_keyWords_age.contains(item)) {
                            ChoiceClassActivity.temporary_keyWords_age.remove(item);
                        } else {
                            ChoiceClassActivity.temporary_keyWords_age.add(item);
                        }
                        mAgeAdapter.notifyDataSetChanged();
                    }
                    break;
                // Clears both selection lists at once and redraws both grids; the dialog stays
                // open.
                case R.id.clear:
                    ChoiceClassActivity.temporary_keyWords_district.clear();
                    mDistrictAdapter.notifyDataSetChanged();
                    ChoiceClassActivity.temporary_keyWords_age.clear();
                    mAgeAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Dismisses only the dialog made by the latest showFilterDialog call, and does nothing before
     * the first one.
     */
    public void closeDialog() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Each call builds a new Dialog and new adapters and replaces the fields, so the lists passed
     * here become the grid contents, while the static selection lists carry over between calls.
     */
    public void showFilterDialog(Context con, ArrayList<ChoiceFilterItem> districtTag, ArrayList<ChoiceFilterItem> ageTag, OnSingleClickListener listener) {
        dialog = new Dialog(con, R.style.MyDialog);
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(con);
        View view = inflater.inflate(R.layout.filter_dialog_layout, null);
        //初始化控件
        clear = view.findViewById(R.id.clear);
        finish = view.findViewById(R.id.finish);
        districtView = view.findViewById(R.id.districtView);
        ageView = view.findViewById(R.id.ageView);

        mDistrictAdapter = new ChoiceFilterAdapter(con);
        mDistrictAdapter.setOnClickListener(onClickListene);
        mDistrictAdapter.setDatas(districtTag);
        districtView.setLayoutManager(new GridLayoutManager(con, 4));
        districtView.setAdapter(mDistrictAdapter);

        mAgeAdapter = new ChoiceFilterAdapter(con);
        mAgeAdapter.setOnClickListener(onClickListene);
        mAgeAdapter.setDatas(ageTag);
        ageView.setLayoutManager(new GridLayoutManager(con, 4));
        ageView.setAdapter(mAgeAdapter);

        clear.setOnClickListener(onClickListene);
        // Finish goes straight to the caller's listener; nothing on this path dismisses the dialog
        // or touches the selections.
        finish.setOnClickListener(listener);

        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取对话框的窗体
        Window dialogWindow = dialog.getWindow();
        // getWindow can return null, and then the dialog shows with its default size and position.
        if (dialogWindow != null) {
            //设置Dialog从窗体底部弹出
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        dialog.setCancelable(true);
        // Back press and touches outside both dismiss the dialog without running the finish
        // listener.
        dialog.setCanceledOnTouchOutside(true);//点击外部可dismiss
        dialog.show();//显示对话框
    }
}
