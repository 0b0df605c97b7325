/*
 * Binds contact rows showing an avatar and a name, with each row's click view tagged with its
 * ShareChatListData for the listener passed to the constructor. The provider-wide canClick flag
 * only changes the name colour, and setCanClick redraws every row so the new colour shows at once.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.model.ShareChatListData;

public class ContactItemProvider extends BaseItemProvider<ShareChatListData, ContactItemProvider.ViewHolder> {
    private final View.OnClickListener onClickListener;
    private final Activity activity;
    /**
     * Shared by all rows; true by default.
     */
    private boolean canClick = true;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.contact_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShareChatListData data) {
        holder.setData(data);
    }

    public ContactItemProvider(Activity activity, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView nameText;
        public View clickView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.avatar);
            nameText = (TextView) itemView.findViewById(R.id.name);
            clickView = (View) itemView.findViewById(R.id.view);
        }

        private void setData(ShareChatListData share) {
            // The avatar value "qunliao" is a marker for a local drawable; any other value goes to
            // NearByHelper.loadAvatar.
            if ("qunliao".equals(share.getAvatar())) {
                avatarImage.setImageResource(R.drawable.qunliao1);
            } else
                NearByHelper.loadAvatar(avatarImage, share.getAvatar());
            // The listener is attached either way; canClick decides only the colour, color_text or
            // font_off.
            if (canClick) {
                nameText.setTextColor(activity.getResources().getColor(R.color.color_text));
            } else {
                nameText.setTextColor(activity.getResources().getColor(R.color.font_off));
            }
            nameText.setText(share.getUserName());
            // The tag lets one listener shared by all rows tell which contact was tapped.
            clickView.setTag(share);
            clickView.setOnClickListener(onClickListener);
        }
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        // Skipped when getAdapter() returns null; otherwise all rows bind again and pick up the
        // new colour.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
