/*
 * Renders a single add-account row. Clicking it records statistics code 800002 and opens
 * OtherWayLoginActivity with the extra from set to addAccount. The NormalEmpty item carries
 * nothing that is read.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.model.NormalEmpty;

public class AddAccountProvider extends BaseItemProvider<NormalEmpty, AddAccountProvider.ViewHolder> {

    private final Activity activity;

    public AddAccountProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NormalEmpty empty) {

        // The listener is set again on every bind and uses only the activity given to the
        // constructor.
        holder.mAddView.setOnClickListener(v -> {
            setStatistics("800002");
            Intent intent = new Intent();
            intent.putExtra("from", "addAccount");
            intent.setClass(activity, OtherWayLoginActivity.class);
            activity.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.add_account_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout mAddView;

        public ViewHolder(View itemView) {
            super(itemView);
            mAddView = itemView.findViewById(R.id.add_view);
        }
    }
}
