/*
 * Common base for the list item providers; adds setStatistics, which wraps a content string in a
 * new Statistics object and passes it to the LoadData singleton.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import me.drakeet.multitype.ItemViewProvider;

public abstract class BaseItemProvider<T ,V extends RecyclerView.ViewHolder> extends ItemViewProvider<T, V> {

    public void setStatistics(String codeContent){
        Statistics statistics = new Statistics();
        statistics.content=codeContent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }
}
