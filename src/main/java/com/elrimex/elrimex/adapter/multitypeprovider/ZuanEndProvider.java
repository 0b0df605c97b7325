/*
 * Supplies RecyclerView rows for ChoiceEnd items: onCreateViewHolder inflates one fixed layout and
 * wraps it in a holder.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ChoiceEnd;

public class ZuanEndProvider extends BaseItemProvider<ChoiceEnd, ZuanEndProvider.ViewHolder>{


    /**
     * Binding is empty, so every ChoiceEnd row shows the same inflated layout whatever the item
     * holds.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ChoiceEnd choiceEnd) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {

        // Passing the parent lets layout parameters resolve, while false leaves attaching the view
        // to RecyclerView.
        View view = layoutInflater.inflate(R.layout.zuan_end_layout,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }



    /**
     * Non-static inner class, so each holder keeps a reference to its provider.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
