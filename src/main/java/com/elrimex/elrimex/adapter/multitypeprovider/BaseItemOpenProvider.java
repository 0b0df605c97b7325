/*
 * Declares both item callbacks abstract again, so each concrete subclass must supply its own
 * view-holder creation and binding rather than inherit any from the parent chain.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemOpenProvider<T ,V extends RecyclerView.ViewHolder> extends BaseItemProvider<T, V> {

    @Override
    public abstract void onBindViewHolder(@NonNull V holder, @NonNull T item) ;

    @NonNull
    @Override
    public abstract V onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);
}
