/*
 * Inflates the lifemuseum_fragment layout as the fragment's whole view, adding no logic of its
 * own.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

/**
 * 生活馆: the page FragmentContainsActivity shows for the flag R.layout.lifemuseum_fragment.
 */
public class LifeMuseumFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container only supplies layout params.
        return inflater.inflate(R.layout.lifemuseum_fragment, container, false);
    }
}
