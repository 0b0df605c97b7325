/*
 * An Android panel for picking expressions. A horizontal strip of type tabs switches a ViewPager
 * between pages of seven-column grids, and a delete button either notifies a listener or removes
 * text from a target EditText. setShowFaceType must be called before the panel is usable: it fills
 * the tabs, installs the pages of the first type and builds mFaceMap, which taps read. A grid
 * cell's absolute index is the current pager page times Constant.getDividerSizeCount() plus its
 * grid position. A long press shows an ExpressionWindow preview and locks paging until release.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.adapter.FacePageAdapter;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.databinding.FaceLayoutNewBinding;
import com.elrimex.elrimex.databinding.FaceLayoutPageItemBinding;
import com.elrimex.elrimex.kotlin.model.Expression;
import com.elrimex.elrimex.kotlin.view.ExpressionWindow;
import com.elrimex.elrimex.util.OnRecyclerItemClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.ExpressionDecoration;
import com.elrimex.elrimex.view.mention.IntegratedSpan;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EmojiInputView extends FrameLayout {

    public EmojiInputView(Context context) {
        super(context);
        init();
    }

    private FaceLayoutNewBinding mBinding;
    private OnFaceItemClickListener onFaceItemClickListener;//表情点击事件
    private EditText mTargetEditText;//执行删除的编辑框
    private OnFaceDeleteClickListener onFaceDeleteClickListener;//表情删除按钮点击事件
    /**
     * Page adapters looked up by type in setFaceAdapter; a missing entry or a cleared soft
     * reference makes that method build fresh pages.
     */
    private final HashMap<FaceType, SoftReference<FacePageAdapter>> mAdapterMap = new HashMap();
    /**
     * Expression lists for each shown type, built by setShowFaceType; onItemClick resolves a
     * tapped index against the list of the selected tab.
     */
    private HashMap<FaceType, List<Expression>> mFaceMap;
    private FaceTypeAdapter mTypeAdapter;//表情类型切换，emoji or new face

    /**
     * Pager page count per type: 3 for Emoji and 2 for New.
     */
    private int getPageSize(FaceType type) {
        switch (type) {
            case Emoji:
                return 3;
        }
        return 2;
    }

    /**
     * Builds one pager page showing page `position` of the list for `type`, a FaceType ordinal, in
     * a grid that cannot scroll vertically. The `faces` list captured here serves long presses and
     * preview updates, while taps look up mFaceMap by the selected tab instead.
     */
    private RecyclerView getRecyclerView(int position, int type) {
        final List<Expression> faces = ExpressionAdapter.getFaceMap(type);
        RecyclerView recyclerView = new RecyclerView(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.addItemDecoration(new ExpressionDecoration(getContext()));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new ExpressionAdapter(faces, position, type));
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {

            private ExpressionWindow window;

            @Override
            public void onItemLongClick(View view, int position) {
                // The grid position is relative to the page, so the page offset is added: with a
                // page size of 20, page 1 position 3 gives index 23.
                int index = mBinding.faceViewPager.getCurrentItem() * Constant.getDividerSizeCount() + position;
                Expression face = faces.get(index);
                window = new ExpressionWindow(face, getContext());
                window.show(view);
                // Swiping is disabled while the preview shows, so finger movement updates the
                // preview instead of flipping pages; up() turns it back on.
                mBinding.faceViewPager.setScroll(false);
            }

            @Override
            public void onItemClick(View view, int position) {
                //从viewpager中获取index
                int index = mBinding.faceViewPager.getCurrentItem() * Constant.getDividerSizeCount() + position;
                FaceType currentFaceType = mTypeAdapter.getData().get(mTypeAdapter.selected);
                List<Expression> faces = mFaceMap.get(currentFaceType);
                // An index past the end of the selected type's list is dropped, and no listener is
                // called.
                if (faces == null || faces.size() <= index) {
                    return;
                }
                String name = faces.get(index).getName();
                // Reports the type ordinal this page was built for, the absolute index, and the
                // expression's name and id.
                onFaceItemClickListener.onSelected(type, index, name, faces.get(index).getId());
            }

            @Override
            public void up() {
                if (window != null) {
                    window.dismiss();
                    window = null;
                }
                mBinding.faceViewPager.setScroll(true);
            }

            @Override
            public void updateExpression(View v, int position) {

                if (window != null) {
                    window.dismiss();
                    window = null;
                }

                int index = mBinding.faceViewPager.getCurrentItem() * Constant.getDividerSizeCount() + position;

                Expression face = faces.get(index);
                window = new ExpressionWindow(face, getContext());
                window.show(v);
            }
        });

        return recyclerView;
    }

    /**
     * Shared by all three constructors. The delete button prefers the listener; without one it
     * falls back to delText on mTargetEditText, which returns at once when that is null.
     */
    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.face_layout_new, this, true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTypeAdapter = new FaceTypeAdapter();
        mBinding.recyclerView.setAdapter(mTypeAdapter);
        mBinding.faceDelete.setOnClickListener(v -> {
            if (onFaceDeleteClickListener != null) {
                onFaceDeleteClickListener.onDelete();
            } else {
                delText(mTargetEditText);
            }
        });
        mBinding.faceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the page indicator in the layout binding in step with the visible page.
                mBinding.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public enum FaceType {
        New, Emoji
    }

    /**
     * Tab icon: New has its own drawable and every other type uses the emoji button image.
     */
    private int getTypeImage(FaceType type) {
        switch (type) {
            case New:
                return R.drawable.expression_1_show;
            default:
                return R.drawable.emoji_btn;
        }
    }

    /**
     * Installs the pages of one type on the pager, passing page positions 0 to getPageSize(type) -
     * 1 to getRecyclerView, and stores the type in the binding.
     */
    private void setFaceAdapter(FaceType type) {
        SoftReference<FacePageAdapter> reference = mAdapterMap.get(type);
        FacePageAdapter adapter = reference == null ? null : reference.get();

        if (adapter == null) {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < getPageSize(type); i++) {
                views.add(getRecyclerView(i, type.ordinal()));
            }
            adapter = new FacePageAdapter(views, mBinding.faceViewPager);
        }
        mBinding.faceViewPager.setAdapter(adapter);
        mBinding.setType(type);
    }

    public class FaceTypeAdapter extends SimpleItemAdapter<FaceType> {

        /**
         * Adapter position of the highlighted tab; 0 matches setShowFaceType, which first shows
         * types[0].
         */
        private int selected = 0;

        public FaceTypeAdapter() {
            super(R.layout.face_layout_page_item, null);
            setOnItemClickListener((adapter, view, position) -> {
                // Tapping the tab that is already selected does nothing, so the pager is not
                // reset.
                if (selected == position) {
                    return;
                }
                selected = position;
                // Rebinds every row so the old tab loses its highlight and the new one gains it in
                // convert.
                notifyDataSetChanged();
                setFaceAdapter((FaceType) adapter.getData().get(position));
                // The newly set adapter starts on page 0, so the indicator is reset to match.
                mBinding.setSelectedIndex(0);
            });
        }

        @Override
        public void convert(SimpleItemAdapter.ModelViewHolder helper, FaceType item) {
            FaceLayoutPageItemBinding pageItemBinding = (FaceLayoutPageItemBinding) helper.getBinding();
            pageItemBinding.setImgurl(getTypeImage(item));
            pageItemBinding.setSelected(selected == helper.getAdapterPosition());
            pageItemBinding.executePendingBindings();
        }
    }

    /**
     * 删除输入框中被选中的文字（支持整体删除{@link IntegratedSpan}）
     */
    public void delText(EditText editText) {
        // With no target there is nothing to edit.
        if (editText == null) {
            return;
        }

        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();

        // The cursor is at the start with nothing selected, so there is no character before it to
        // remove.
        if (end == 0) {
            return;
        }

        // A selected range is removed as it is, with no span or token handling.
        if (start != end) {
            editable.delete(start, end);
            return;
        }

        // Spans touching the cursor; the first one that ends exactly at the cursor is removed
        // whole, so a mention is never cut in half.
        IntegratedSpan[] mentionsSpanArr = editable.getSpans(start, end, IntegratedSpan.class);
        boolean isDeleteMentionSpan = false;
        if (mentionsSpanArr != null && mentionsSpanArr.length > 0) {
            for (IntegratedSpan span : mentionsSpanArr) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);

                if (spanEnd == end) {
                    editable.delete(spanStart, spanEnd);
                    isDeleteMentionSpan = true;
                    break;
                }
            }
        }

        if (!isDeleteMentionSpan) {
            // A token ending in "]" is deleted as one unit, from the last "[" before the cursor
            // through the cursor, only when it is shorter than 11 characters: a 7-character
            // "[abcde]" goes at once, while a longer bracket run falls through to a
            // single-character delete.
            if ("]".equals(editable.toString().substring(end - 1, end))) {
                String oriStr = editable.toString().substring(0, end);
                int facePlace = oriStr.lastIndexOf("[");
                if (facePlace >= 0) {
                    String face = oriStr.substring(facePlace, end);
                    if (face.length() < 11) {
                        editable.delete(facePlace, end);
                        return;
                    }
                }
            }
            // Otherwise a DEL press and release are sent, so the EditText removes one character by
            // its own rules.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent releaseEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            editText.onKeyUp(KeyEvent.KEYCODE_DEL, releaseEvent);
        }
    }

    public void setOnFaceDeleteClickListener(OnFaceDeleteClickListener onFaceDeleteClickListener) {
        this.onFaceDeleteClickListener = onFaceDeleteClickListener;
    }

    public void setOnFaceItemClickListener(OnFaceItemClickListener onFaceItemClickListener) {
        this.onFaceItemClickListener = onFaceItemClickListener;
    }

    /**
     * With no types the panel becomes INVISIBLE and still takes its space. The steps are: set the
     * tab data, show the first type's pages, then rebuild mFaceMap for every given type.
     */
    public void setShowFaceType(FaceType... types) {
        if (types == null || types.length == 0) {
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        mTypeAdapter.setNewData(new ArrayList<>(Arrays.asList(types)));
        setFaceAdapter(types[0]);
        mFaceMap = new HashMap<>();
        for (FaceType t : types) {
            mFaceMap.put(t, ExpressionAdapter.getFaceMap(t.ordinal()));
        }
    }

    /**
     * 设置需要执行删除操作的编辑框（已有删除button时不需要设置）
     */
    public void setTargetEditText(EditText editText) {
        mTargetEditText = editText;
    }

    /**
     * 表情点击事件
     */
    public interface OnFaceItemClickListener {
        /**
         * Receives the FaceType ordinal, the absolute index within that type's list, and the
         * expression's name and id.
         */
        void onSelected(int type, int index, String name, int resId);
    }

    /**
     * 表情删除按钮点击事件
     */
    public interface OnFaceDeleteClickListener {
        void onDelete();
    }

    public EmojiInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
