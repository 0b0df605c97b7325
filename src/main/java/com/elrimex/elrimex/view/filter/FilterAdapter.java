/*
 * Backs the horizontal filter strip with a fixed list of five FilterData entries and a single
 * selected index, starting at DefaultFilter in position 0. The index changes either when an item
 * is tapped or through startNextFilter, which steps it with wrap-around. Both paths rebind the old
 * and new rows through notifyItemChanged so the selection mark moves, then report the new
 * FilterData and a direction flag to the listener. That listener must be set through
 * setOnFilterChangeListener before either path runs, since it is called without a null check.
 */
package com.elrimex.elrimex.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private final Context context;

    /**
     * 滤镜 事件
     */
    public interface onFilterChangeListener{
        /**
         * For taps, isToRight is true when the new index is above the old one. For startNextFilter
         * it is simply the requested direction, even when wrap-around moves the index the other
         * way.
         */
        void onFilterChanged(FilterData filterData, boolean isToRight);
    }

    /**
     * 滤镜数据
     */
    public static class FilterData{
        /**
         * The name is shown under the thumbnail and returned by getFilterName, and
         * previewDrawableId is the thumbnail image resource.
         */
        private final String name;
        private final String code;
        private final int previewDrawableId;
        private String value;

        public FilterData(String name, String code, int drawableId, String value){
            this.value = value;
            this.name = name;
            this.code = code;
            this.previewDrawableId = drawableId;
        }

        public String getCode(){
            return code;
        }

        public String getName(){
            return name;
        }

        public int getPreviewDrawableId(){
            return previewDrawableId;
        }

        public String getValue(){
            return value;
        }

    }


    /**
     * A static shared by every adapter instance, always added first, so it is the initial
     * selection.
     */
    public static FilterData DefaultFilter = new FilterData("正常", "ZC", R.drawable.filter_normal, "");

    /**
     * 当前选择的位置
     */
    private int selected = 0;

    /**
     * Pixel widths read from dimension resources: the last item gets widthLast, every other item
     * gets width.
     */
    private int width = 0;
    private int widthLast = 0;

    private onFilterChangeListener onFilterChangeListener;

    /**
     * Public and filled only in the constructor; getItemCount still treats a null list as empty.
     */
    public ArrayList<FilterData> filters;

    public FilterAdapter(Context context) {
        this.context = context;

        width = context.getResources().getDimensionPixelOffset(R.dimen.filter_item_width);
        widthLast = context.getResources().getDimensionPixelOffset(R.dimen.filter_item_width_last);
        filters = new ArrayList<>();
        filters.add(DefaultFilter);
        filters.add(new FilterData("清新", "QX", R.drawable.filter_freshness, "@adjust lut filter/blues.png"));
        filters.add(new FilterData("动人", "DR", R.drawable.filter_charming, "@adjust lut filter/greyOrange.png"));
        filters.add(new FilterData("盛夏", "SX", R.drawable.filter_summer, "@adjust lut filter/darkRed.png"));
        filters.add(new FilterData("曲奇", "QQ", R.drawable.filter_cookie, "@adjust lut filter/permeable.png"));

    }

    /**
     * Guards the index so a bad value gives an empty name instead of an exception.
     */
    public String getFilterName(){
        if(selected >= 0 && selected < filters.size()){
           return filters.get(selected).getName();
        }
        return "";

    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    @Override
    public void onBindViewHolder(final FilterHolder holder, final int position) {

        final FilterData filterData = filters.get(position);
        holder.thumbName.setText(filterData.getName());
        holder.thumbImage.setImageResource(filterData.getPreviewDrawableId());

        // The selected row shows its mark and title_base_txt text, and every other row hides the
        // mark and uses white, so a rebind always resets a recycled holder.
        if(position == selected){
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.thumbName.setTextColor(context.getResources().getColor(R.color.title_base_txt));
        } else {
            holder.selectedMark.setVisibility(View.GONE);
            holder.thumbName.setTextColor(context.getResources().getColor(R.color.color_white));
        }

        int nowWidth;

        if(position == getItemCount() - 1){
            nowWidth = widthLast;
        } else {
            nowWidth = width;
        }

        // The width is written into the existing layout params on every bind, so a recycled holder
        // never keeps the width from its previous position.
        holder.rootLayout.getLayoutParams().width = nowWidth;
        // The listener captures the bind-time position and filterData, which stay valid because
        // this class never changes the list after construction.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current item does nothing and fires no callback.
                if(selected == position){
                    return;
                }

                int oldSelected = selected;
                selected = position;
                // Both rows are rebound so the mark moves from the old item to the new one before
                // the listener is told.
                notifyItemChanged(oldSelected);
                notifyItemChanged(position);

                onFilterChangeListener.onFilterChanged(filterData,
                        oldSelected < selected);
            }
        });
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the RecyclerView's layout params apply
        // while RecyclerView itself adds the view.
        View v = LayoutInflater.from(context).inflate(
                R.layout.filter_item_layout,
                parent,
                false);

        FilterHolder filterHolder = new FilterHolder(v);
        filterHolder.thumbImage = (ImageView) v.findViewById(R.id.filter_thumb_image);
        filterHolder.thumbName = (TextView) v.findViewById(R.id.filter_thumb_name);
        filterHolder.rootLayout = (FrameLayout) v.findViewById(R.id.filter_root);
        filterHolder.selectedMark = v.findViewById(R.id.filter_thumb_selected);

        return filterHolder;
    }

    public void setOnFilterChangeListener(onFilterChangeListener onFilterChangeListener){

        this.onFilterChangeListener = onFilterChangeListener;
    }

    /**
     * Returns the new index, or -1 for an empty list. With five items, moving right from 4 gives
     * (4 + 1) % 5 = 0, and moving left from 0 gives -1, which becomes 4.
     */
    public int startNextFilter(boolean toRight){
        if(getItemCount() < 1){
            return -1;
        }
        int oldSelected = selected;
        if(toRight) {
            selected = (selected + 1) % getItemCount();
        } else {
            selected--;
            selected = selected < 0 ? getItemCount() - 1 : selected;
        }

        notifyItemChanged(oldSelected);
        notifyItemChanged(selected);

        onFilterChangeListener.onFilterChanged(filters.get(selected), toRight);
        return selected;
    }


    /**
     * Its fields are filled in onCreateViewHolder rather than in the constructor.
     */
    public class FilterHolder extends RecyclerView.ViewHolder {

        public ImageView thumbImage;
        public TextView thumbName;
        public View selectedMark;
        public FrameLayout rootLayout;

        public FilterHolder(View v) {
            super(v);
        }
    }
}
