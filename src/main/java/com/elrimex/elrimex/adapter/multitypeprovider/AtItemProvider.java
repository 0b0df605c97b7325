/*
 * Binds a followed user's avatar, name and a one-line brief into a row, and sends row clicks to a
 * listener supplied by the caller. The row's data object is stored as a view tag so the one shared
 * listener can tell which user was clicked.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.model.AttentionResponseData;

public class AtItemProvider extends BaseItemProvider<AttentionResponseData, AtItemProvider.ViewHolder> {

    private final View.OnClickListener onClickListener;

    public AtItemProvider(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AttentionResponseData data) {
        ViewHolder.bind(holder, data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.at_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView briefView;
        public View container;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            briefView = itemView.findViewById(R.id.brief);
            container = itemView.findViewById(R.id.view);
        }

        /**
         * Static entry point that forwards to the holder's own setData.
         */
        public static void bind(ViewHolder holder, AttentionResponseData data) {
            holder.setData(data);
        }

        private void setData(AttentionResponseData data) {
            NearByHelper.loadAvatar(avatarView, data.getUser().getAvatar());
            nameView.setText(data.getUser().getUser_name());
            // The alias takes priority over the user's sign; when the alias is empty, the sign is
            // shown.
            briefView.setText(TextUtils.isEmpty(data.getAlias_name()) ? data.getUser().getSign() : data.getAlias_name());
            // Hidden only when both alias and sign are empty, so no blank line is left under the
            // name.
            briefView.setVisibility(TextUtils.isEmpty(data.getAlias_name()) && TextUtils.isEmpty(data.getUser().getSign()) ? View.GONE : View.VISIBLE);
            // Stored under the R.id.chat key so the listener passed to the constructor can read
            // back the clicked entry.
            container.setTag(R.id.chat, data);
            container.setOnClickListener(onClickListener);
        }
    }
}
