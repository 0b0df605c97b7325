/*
 * Supplies the footer row at the end of a list, showing one of two fixed messages. The message
 * depends on the type given at construction, not on the bound item. The view holder finds its text
 * view once when it is created, and each bind only sets the text.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ChoiceEnd;

public class MyFansEndProvider extends BaseItemProvider<ChoiceEnd,MyFansEndProvider.ViewHolder> {
    public MyFansEndProvider(int type) {
        this.type = type;
    }

    public MyFansEndProvider() {
        this.type = 0;
    }
    /**
     * 0, which the no-argument constructor also sets, selects the end-of-list message. Any other
     * value selects the notice about filtered or closed accounts.
     */
    private int type;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ChoiceEnd choiceEnd) {
        // The ChoiceEnd item's contents are never read.
        if(type == 0){
            viewHolder.mEndText.setText("你已经碰到我的底线了...");
        }else {
            viewHolder.mEndText.setText("已过滤违禁或者注销账号");
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fans_end_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mEndText;
        public ViewHolder(View view) {
            super(view);
            mEndText = (TextView) view.findViewById(R.id.choice_end);
        }
    }
}
