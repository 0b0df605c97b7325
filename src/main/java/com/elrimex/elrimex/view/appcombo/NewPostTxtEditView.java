/*
 * Provides a text-formatting panel for a post editor whose content lives in a WebView. The bold
 * and underline toggles and a 21-swatch colour grid each send their state into the page by loading
 * javascript: URLs. The host hands over the WebView with setWebView. setColor works the other way,
 * marking the swatch that matches a colour string reported by the page. Selection state is kept in
 * ObservableBoolean fields, and this object is given to the bound layout as its model view.
 */
package com.elrimex.elrimex.view.appcombo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.NewPostColorAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.NewPostEditTxtBinding;
import com.elrimex.elrimex.model.NewPostColorItem;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.NewPostColorItemDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class NewPostTxtEditView extends FrameLayout{

    /**
     * Toggled by the bold button and sent to setBold. It is public and the layout receives this
     * object through setModelView, so the layout can observe it.
     */
    public ObservableBoolean isBold = new ObservableBoolean(false);
    public ObservableBoolean underline = new ObservableBoolean(false);


    private NewPostEditTxtBinding binding;
    /**
     * Palette in display order. An item's index is the adapter position used by the click listener
     * and by setColor, and both keep at most one item's isSelect flag set.
     */
    private ArrayList<NewPostColorItem> list;
    /**
     * Editor page that receives formatting commands. It is null until setWebView is called.
     */
    private WebView webView;

    public NewPostTxtEditView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NewPostTxtEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Builds the 21 palette entries, all unselected, from colour resources and shows them in a
     * 7-column grid, which gives three rows.
     */
    private void initForm(){
        list = new ArrayList<>();
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color1)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color2)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color3)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color4)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color5)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color6)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color7)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color8)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color9)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color10)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color11)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color12)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color13)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color14)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color15)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color16)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color17)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color18)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color19)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color20)).setIsSelect(new ObservableBoolean(false)));
        list.add(new NewPostColorItem().setColor(getResources().getColor(R.color.color21)).setIsSelect(new ObservableBoolean(false)));

        NewPostColorAdapter mAdapter = new NewPostColorAdapter(list, itemClickListener);

        // Vertical scrolling is turned off, so the grid lays out all three rows in place instead
        // of scrolling inside its parent.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.mRecyclerView.setLayoutManager(gridLayoutManager);
        // Spacing decoration sized from 33dp, converted to pixels for this screen.
        binding.mRecyclerView.addItemDecoration(new NewPostColorItemDecoration(CommonUtil.dp2px(getContext(), 33), getContext()));
        binding.mRecyclerView.setAdapter(mAdapter);
    }

    private void initView(){
        // Inflates the layout and attaches it to this FrameLayout. The binding must exist before
        // initForm uses binding.mRecyclerView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.new_post_edit_txt, this, true);
        binding.setModelView(this);

        initForm();

        // Both toggle handlers call webView directly, so setWebView must have run before the user
        // can tap them.
        binding.bold.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("401109_bold");
                isBold.set(!isBold.get());
                // The flag is sent as a quoted string. For example, turning bold on loads
                // javascript:setBold('true').
                webView.loadUrl("javascript:setBold('"+isBold.get()+"')");

            }
        });

        binding.underline.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("401109_underline");
                underline.set(!underline.get());
                webView.loadUrl("javascript:setUnderline('"+underline.get()+"')");

            }
        });

    }

    /**
     * Field initializers run right after the superclass constructor and before initView, so this
     * listener is already set when initForm passes it to the adapter. Tapping the swatch that is
     * already selected does nothing. Otherwise that swatch becomes the only selected item, and if
     * a WebView is attached, its colour is sent to the page.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        if (!list.get(position).getIsSelect().get()){
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getIsSelect().set(i == position);
            }
            if (webView != null){
                // toHexString gives the ARGB int as lowercase hex, and substring(2) drops the
                // first two digits, the alpha. For 0xFFFF0000 this gives ffff0000, then #ff0000.
                String color = "#"+ Integer.toHexString(list.get(position).getColor()).substring(2);
                webView.loadUrl("javascript:setColor('"+ color +"')");
            }
        }

    };

    /**
     * Reflects a colour reported by the page. A swatch matches only if the string equals its text
     * built as in the click listener: lowercase, with a leading #. With no match, position stays
     * -1 and the second loop clears every selection. Unlike a click, nothing is sent back to the
     * WebView.
     */
    public void setColor(String color){
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            String str = "#"+ Integer.toHexString(list.get(i).getColor()).substring(2);
            if (color.equals(str)){
                position = i;
                break;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            list.get(i).getIsSelect().set(i == position);
        }
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
