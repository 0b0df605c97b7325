/*
 * Base dialog fragment that reports a statistics location id through the statistics SDK, and logs
 * exceptions thrown while showing the dialog instead of letting them propagate.
 */
package com.elrimex.elrimex.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

public class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseDialogFragment() {

    }

    public void setStatistics(String location_id){
        Statistics statistics = new Statistics();
        statistics.content = location_id;
        // The false flag is passed unchanged to statisticsDate.
        LoadData.getInstance().statisticsDate(statistics, false);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // DialogFragment.show can throw IllegalStateException once the activity's state is
            // saved.
            super.show(manager, tag);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }
}
