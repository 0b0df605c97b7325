package com.dravovo.camerasdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravovo.camerasdk.model.NewFolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's folder list: row 0 is "all pictures", then one row per folder with its cover, name
 * and picture count. The selected row is marked.
 */
public class FolderAdapter extends android.widget.BaseAdapter {

    private final Context context;
    private final List<NewFolderInfo> folders = new ArrayList<NewFolderInfo>();
    private int selectIndex;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NewFolderInfo> data) {
        folders.clear();
        if (data != null) {
            folders.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setSelectIndex(int index) {
        if (selectIndex != index) {
            selectIndex = index;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return folders.size() + 1;
    }

    /** The folder of a row; null for row 0, "all pictures". */
    @Override
    public NewFolderInfo getItem(int position) {
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row;
        if (convertView == null) {
            row = new Row();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int size = dp(64);
            layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size + dp(16)));
            layout.setPadding(dp(12), dp(8), dp(12), dp(8));
            layout.setBackgroundColor(Color.WHITE);
            row.cover = new ImageView(context);
            row.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(row.cover, new LinearLayout.LayoutParams(size, size));
            row.name = new TextView(context);
            row.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.name.setTextColor(Color.BLACK);
            row.name.setPadding(dp(12), 0, 0, 0);
            layout.addView(row.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.mark = new TextView(context);
            row.mark.setText("✓");
            row.mark.setTextColor(Color.rgb(0xF2, 0x62, 0x4E));
            layout.addView(row.mark, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = layout;
            convertView.setTag(row);
        } else {
            row = (Row) convertView.getTag();
        }
        String coverPath = null;
        if (position == 0) {
            int total = 0;
            for (NewFolderInfo folder : folders) {
                total += folder.num;
            }
            row.name.setText("全部图片 (" + total + ")");
            if (!folders.isEmpty()) {
                coverPath = coverOf(folders.get(0));
            }
        } else {
            NewFolderInfo folder = folders.get(position - 1);
            row.name.setText(folder.name + " (" + folder.num + ")");
            coverPath = coverOf(folder);
        }
        if (coverPath != null) {
            Glide.with(context).load(new File(coverPath)).into(row.cover);
        } else {
            row.cover.setImageDrawable(null);
        }
        row.mark.setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    private static String coverOf(NewFolderInfo folder) {
        if (folder.cover != null && folder.cover.path != null) {
            return folder.cover.path;
        }
        return folder.cover1;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static class Row {
        ImageView cover;
        TextView name;
        TextView mark;
    }
}
