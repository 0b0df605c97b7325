/*
 * Binds the filter header of the choice list: a ChoiceFilterView row of top-level filters and a
 * four-column grid of the children of the selected one. Tapping a top filter updates the row's
 * highlight and swaps the grid's data through the holder's adapter. Grid item clicks go to the
 * single-click listener from the constructor.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ChoiceFilterAdapter;
import com.elrimex.elrimex.model.ChoiceFilterData;
import com.elrimex.elrimex.model.ChoiceFilterItem;
import com.elrimex.elrimex.view.ChoiceFilterView;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class ChoiceFilterProvider extends BaseItemProvider<ChoiceFilterData, ChoiceFilterProvider.ViewHolder> {
    private final Activity activity;
    private final OnSingleClickListener onSingleClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent) {
        View contentView = inflater.inflate(R.layout.choice_filter_layout, null);
        ViewHolder viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,@NonNull ChoiceFilterData choiceFilterData) {
        holder.setData(choiceFilterData);
    }

    public ChoiceFilterProvider(Activity activity, OnSingleClickListener onSingleClickListener) {
        this.activity = activity;
        this.onSingleClickListener = onSingleClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ChoiceFilterView filterView;
        public RecyclerView filterRecyclerView;
        public ChoiceFilterAdapter mChoiceItemAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            filterView = (ChoiceFilterView) itemView.findViewById(R.id.choiceFilterView);
            filterRecyclerView =(RecyclerView) itemView.findViewById(R.id.choiceFilterList);
        }

        public void setData(ChoiceFilterData choiceFilterData){

            // The filter row is filled only while it has no list, so a later bind leaves the
            // existing filters and selection in place.
            if (filterView.getFilterList()==null || filterView.getFilterList().size() == 0){
                filterView.setOnClick(itemClickListener);
                filterView.setFilterList(choiceFilterData);
            }
            // The adapter is created once per holder. Its first data are the children of the item
            // at the filter view's current position, so choiceFilterData must hold
            // ChoiceFilterItem entries and that index must exist.
            if (mChoiceItemAdapter == null) {
                mChoiceItemAdapter = new ChoiceFilterAdapter(activity);
                mChoiceItemAdapter.setOnClickListener(onSingleClickListener);
                mChoiceItemAdapter.setDatas(((ChoiceFilterItem) choiceFilterData.get(filterView.getPosition())).getChild_edu_tag());
                filterRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
                filterRecyclerView.setAdapter(mChoiceItemAdapter);
            }

        }

        /**
         * Handles taps from the filter row; only views with id all_layout act, and their tag must
         * be the ChoiceFilterItem they show.
         */
        public View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.all_layout:
                        ChoiceFilterItem filterData = (ChoiceFilterItem)v.getTag();

                        // 这里提供一个伪点击状态显示的效果
                        filterView.updateStatus(filterData);

                        // Reuses the adapter that setData created, so the grid switches in place
                        // to the tapped filter's children.
                        mChoiceItemAdapter.setDatas(filterData.getChild_edu_tag());
                        break;
                    default:
                        break;
                }
            }
        };
    }
}
