/*
 * Builds the back button in code as a padded ImageView showing R.drawable.login_back, with no
 * layout file. A tap finishes whichever activity hosts the fragment, if it is still attached.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

/**
 * Back button laid over the content of FragmentContainsActivity: a tap closes the host activity.
 */
public class BackFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ImageView backView = new ImageView(inflater.getContext());
        // Converts 12dp to pixels with the screen density; on a density-3.0 screen, for example,
        // 12 * 3.0 gives 36 px on every side, which enlarges the tap area around the icon.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        backView.setPadding(padding, padding, padding, padding);
        backView.setImageResource(R.drawable.login_back);
        backView.setOnClickListener(v -> {
            // getActivity returns null once the fragment is detached; in that case the tap does
            // nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        return backView;
    }
}
