/*
 * Adds a fixed-size spacer row at the end of the choice list; the bound item's contents are never
 * read, and only the spacer's size is set.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.model.ChoiceEnd;

public class ChoiceEndProvider extends BaseItemProvider<ChoiceEnd, ChoiceEndProvider.ViewHolder> {
    private final Activity activity;
    public ChoiceEndProvider(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with no parent, so the root's XML layout attributes are not applied.
        View contentView = inflater.inflate(R.layout.choice_end_layout, null);
        ViewHolder viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ChoiceEnd choiceEnd) {
        // Width is the full screen width in pixels and height a raw 20 pixels, not dp; both are
        // set again on every bind.
        holder.choiceEndView.getLayoutParams().width = CommonUtil.getScreen(activity).s_width;
        holder.choiceEndView.getLayoutParams().height = 20;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View choiceEndView;
        public ViewHolder(View itemView) {
            super(itemView);
            choiceEndView = (View) itemView.findViewById(R.id.choice_end);
        }
    }
}
