package com.elrimex.elrimex.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.FaceAdapter;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FaceUtil;
import com.elrimex.elrimex.communication.data.Res;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the post screen's face panel: the faces of that page, then the delete key. The face
 * sets are those of FaceAdapter (type 0 the "[/赞]" set, 1 the cartoon set, 2 the "[ej=...]"
 * emoji); types 3 and 4 have no faces in this build.
 */
public class EmojiAdapter extends BaseAdapter {

    private static final int TYPE_COUNT = 5;

    private final Context context;
    private final int type;
    private final List<Integer> pageFaces = new ArrayList<Integer>();

    public EmojiAdapter(Context context, int page) {
        this(context, page, 0);
    }

    public EmojiAdapter(Context context, int page, int type) {
        this.context = context;
        this.type = type;
        List<Integer> all = new ArrayList<Integer>(getFaces(type).values());
        int start = page * FaceUtil.pageSizeFor(type);
        int count = FaceUtil.columnsFor(page, type);
        for (int i = 0; i < count; i++) {
            pageFaces.add(all.get(start + i));
        }
    }

    /** Face code to drawable, in grid order. */
    public static Map<String, Integer> getFaces(int type) {
        return FaceAdapter.getFaceMap(type);
    }

    /** Every face code of every type to its image; none of these faces is animated. */
    public Map<String, Res> loadResMap() {
        Map<String, Res> map = new LinkedHashMap<String, Res>();
        for (int t = 0; t < TYPE_COUNT; t++) {
            for (Map.Entry<String, Integer> entry : getFaces(t).entrySet()) {
                map.put(entry.getKey(), new Res(entry.getValue(), false));
            }
        }
        return map;
    }

    @Override
    public int getCount() {
        return pageFaces.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < pageFaces.size() ? pageFaces.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = DensityUtil.dpToPx(context, type == 2 ? 36 : 60);
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pad = DensityUtil.dpToPx(context, 4);
        imageView.setPadding(pad, pad, pad, pad);
        if (position < pageFaces.size()) {
            imageView.setImageResource(pageFaces.get(position));
        } else {
            imageView.setImageResource(R.drawable.icon_delete);
        }
        return imageView;
    }
}
