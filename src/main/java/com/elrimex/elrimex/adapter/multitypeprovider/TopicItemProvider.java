/*
 * Shows each topic string as a clickable label wrapped in hash marks, so "travel" appears as "#
 * travel #". The view's tag keeps the raw string, so the shared click listener gets the topic
 * without the decoration.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public class TopicItemProvider extends BaseItemProvider<String, TopicItemProvider.ViewHolder> {

    private final View.OnClickListener onClickListener;

    public TopicItemProvider(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.topic_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull String s) {
        helper.topicText.setText("# " + s + " #");
        helper.topicText.setTag(s);
        helper.topicText.setOnClickListener(onClickListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView topicText;

        public ViewHolder(View view) {
            super(view);
            topicText = view.findViewById(R.id.tv);
        }
    }
}
