/*
 * Keeps the list of items for a thread list and fills each row's shared views through bind methods
 * that a subclass's getView calls. The subclass first calls bindViewHolder and fills any holder
 * fields that it leaves out, then calls the bind methods it needs with values taken from the item.
 * Because rows are reused, each bind method resets what it shows: it clears child views, restores
 * default images and sets visibility both ways. The click listener is read when a row is bound, so
 * it must be set before the list is shown.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.view.ViewClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the thread list adapters built on R.layout.interest_thread_item1. It keeps the items and
 * binds the common parts of a row: author, subject and content, tags, address, the zan / comment /
 * share actions and the picture row. Clicks on those views go to the view click listener; the
 * views carry the row's item as tag (the avatar under R.id.tag_first), and each picture carries
 * R.id.tag_img_id (16 + its index) and the picture bundle under R.id.tag_first.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {

    /**
     * Caps how many pictures a row shows; it is also the divisor for the width of a square
     * picture.
     */
    private static final int MAX_IMAGES = 3;

    protected final Activity context;
    /**
     * Never null: setList swaps a null list for an empty one, so getCount and getItem can't fail
     * on null.
     */
    private List<T> items = new ArrayList<>();
    private ViewClickListener viewClickListener;

    /**
     * bindViewHolder does not look up scoreText, shareLayout, zanLayout, zanImage, zanText or
     * commentLayout; a subclass fills them, and every bind method skips a field that is still
     * null.
     */
    public static class ViewHolder {
        public View itemLayout;
        public ImageView avatarImage;
        public TextView userNameText;
        public TextView timeText;
        public TextView subjectText;
        public TextView contentText;
        public LinearLayout tagsLayout;
        public View addressLayout;
        public TextView addressText;
        public LinearLayout imagesLayout;
        public TextView scoreText;
        public LinearLayout shareLayout;
        public LinearLayout zanLayout;
        public ImageView zanImage;
        public TextView zanText;
        public LinearLayout commentLayout;
    }

    public BaseItemAdapter(Activity context) {
        this.context = context;
    }

    /** Keeps the caller's list itself: the screens fill it later and then call notifyDataSetChanged. */
    public void setList(List<T> list) {
        items = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        setList(list);
    }

    /**
     * Both setters write the same field, so whichever is called last wins.
     */
    public void setOnViewClickListener(ViewClickListener listener) {
        viewClickListener = listener;
    }

    public void setViewClickListener(ViewClickListener listener) {
        viewClickListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so ids change when items are added, removed or moved.
        return position;
    }

    protected LayoutInflater getLayoutInflater() {
        return context.getLayoutInflater();
    }

    protected Resources getResources() {
        return context.getResources();
    }

    /** Looks up the common views of a row. Subclasses add the views of their own layout. */
    protected void bindViewHolder(ViewHolder holder, View v) {
        holder.itemLayout = v.findViewById(R.id.item_layout);
        holder.avatarImage = (ImageView) v.findViewById(R.id.mobile_forumlist_img_avatar);
        holder.userNameText = (TextView) v.findViewById(R.id.username_textview);
        holder.timeText = (TextView) v.findViewById(R.id.created_time);
        holder.subjectText = (TextView) v.findViewById(R.id.moblielist_subject);
        holder.contentText = (TextView) v.findViewById(R.id.thread_content);
        holder.tagsLayout = (LinearLayout) v.findViewById(R.id.tags_linear);
        holder.addressLayout = v.findViewById(R.id.thread_location_relative);
        holder.addressText = (TextView) v.findViewById(R.id.thread_loaction);
        // The first picture row of gridview_linear (a RelativeLayout: BbsBaseAdapter lays three rows out in it).
        holder.imagesLayout = (LinearLayout) v.findViewById(R.id.linear1);
    }

    /**
     * Null views are skipped. This sets the plain tag, unlike the avatar, which uses a keyed tag.
     */
    private void listen(View view, Object tag) {
        if (view == null) {
            return;
        }
        view.setTag(tag);
        view.setOnClickListener(viewClickListener);
    }

    protected void bindAuthor(ViewHolder holder, String avatar, String userName, String time, int position, Object item) {
        if (holder.avatarImage != null) {
            // The default image is set first so that a reused row doesn't show the previous
            // author's avatar while loading, or when this author has none.
            holder.avatarImage.setImageResource(R.drawable.default_img);
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.getInstance().displayImage(avatar, holder.avatarImage);
            }
            holder.avatarImage.setTag(R.id.tag_first, item);
            holder.avatarImage.setOnClickListener(viewClickListener);
        }
        if (holder.userNameText != null) {
            holder.userNameText.setText(userName);
        }
        listen(holder.userNameText, item);
        if (holder.timeText != null) {
            holder.timeText.setText(time);
        }
        listen(holder.timeText, item);
    }

    /** Shows the subject and the content; an empty one is hidden. */
    protected void bindContent(ViewHolder holder, String subject, String content) {
        if (holder.subjectText != null) {
            holder.subjectText.setText(subject);
            holder.subjectText.setVisibility(TextUtils.isEmpty(subject) ? View.GONE : View.VISIBLE);
        }
        if (holder.contentText != null) {
            holder.contentText.setText(content);
            holder.contentText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        }
    }

    protected void bindSubject(ViewHolder holder, String subject, String content) {
        bindContent(holder, subject, content);
    }

    protected void bindTags(ViewHolder holder, List<ThreadTag> tags) {
        if (holder.tagsLayout == null) {
            return;
        }
        // Clears the tags left from the item that the reused row showed before.
        holder.tagsLayout.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            holder.tagsLayout.setVisibility(View.GONE);
            return;
        }
        // Four density-independent pixels in real pixels, for example 12 px at density 3;
        // bindImages uses the same value as its gap.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (ThreadTag tag : tags) {
            TextView tagText = new TextView(context);
            tagText.setText(tag.getName());
            tagText.setTextSize(12);
            tagText.setPadding(padding, 0, padding, 0);
            holder.tagsLayout.addView(tagText);
        }
        holder.tagsLayout.setVisibility(View.VISIBLE);
    }

    protected void bindAddress(ViewHolder holder, String address) {
        boolean show = !TextUtils.isEmpty(address);
        if (holder.addressText != null) {
            holder.addressText.setText(address);
        }
        // When the row has no address layout, the text view itself is hidden or shown instead.
        View layout = holder.addressLayout != null ? holder.addressLayout : holder.addressText;
        if (layout != null) {
            layout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void bindActions(ViewHolder holder, int replies, int zanCount, boolean isZan, Object item, View view) {
        // The int overload turns counts into strings, so a count of 0 shows as "0".
        bindActions(holder, String.valueOf(replies), String.valueOf(zanCount), isZan, item, view);
    }

    /** Shows the reply and zan counts and the zan state, and routes the action views' clicks. */
    protected void bindActions(ViewHolder holder, String replies, String zanCount, boolean isZan, Object item, View view) {
        if (holder.scoreText != null) {
            // TextUtils.isEmpty is true for both null and "", so either one shows "0".
            holder.scoreText.setText(TextUtils.isEmpty(replies) ? "0" : replies);
        }
        if (holder.zanText != null) {
            holder.zanText.setText(TextUtils.isEmpty(zanCount) ? "0" : zanCount);
        }
        if (holder.zanImage != null) {
            holder.zanImage.setImageResource(isZan ? R.drawable.interest_zan_h : R.drawable.interest_zan);
        }
        listen(holder.zanLayout, item);
        listen(holder.commentLayout, item);
        listen(holder.shareLayout, item);
    }

    /**
     * Shows up to three pictures of the bundle's "surl" list; a single picture keeps the ratio
     * of width and height. A null bundle hides the picture row.
     */
    protected void bindImages(ViewHolder holder, Bundle bundle, int width, int height) {
        if (holder.imagesLayout == null) {
            return;
        }
        holder.imagesLayout.removeAllViews();
        ArrayList<String> urls = bundle == null ? null : bundle.getStringArrayList("surl");
        if (urls == null || urls.isEmpty()) {
            holder.imagesLayout.setVisibility(View.GONE);
            return;
        }
        holder.imagesLayout.setVisibility(View.VISIBLE);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        // Worked example on a 1080 px screen at density 3: gap is 12, rowWidth is 1080 - 96 = 984,
        // and side is (984 - 24) / 3 = 320 px. Squares keep this size even when fewer than three
        // pictures are shown.
        int rowWidth = getResources().getDisplayMetrics().widthPixels - 8 * gap;
        int count = Math.min(urls.size(), MAX_IMAGES);
        int side = (rowWidth - gap * (MAX_IMAGES - 1)) / MAX_IMAGES;
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp;
            // Only a single picture with a known size keeps its ratio: its width is capped at
            // rowWidth and its height is scaled to match. A 2000x1000 picture becomes 984x492; a
            // 600x400 picture stays 600x400.
            if (count == 1 && width > 0 && height > 0) {
                int w = Math.min(rowWidth, width);
                lp = new LinearLayout.LayoutParams(w, w * height / width);
            } else {
                lp = new LinearLayout.LayoutParams(side, side);
            }
            // The gap goes only between pictures, never before the first one.
            if (i > 0) {
                lp.leftMargin = gap;
            }
            // Every picture carries the same bundle, so the index tag is what tells the listener
            // which picture was tapped.
            image.setTag(R.id.tag_img_id, 16 + i);
            image.setTag(R.id.tag_first, bundle);
            image.setOnClickListener(viewClickListener);
            ImageLoader.getInstance().displayImage(urls.get(i), image);
            holder.imagesLayout.addView(image, lp);
        }
    }

    /**
     * Declared again as abstract so that each subclass must inflate and bind its own rows.
     */
    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
