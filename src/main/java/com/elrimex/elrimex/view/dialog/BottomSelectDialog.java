/*
 * A bottom-anchored picker that lists strings in a RecyclerView and tracks the chosen rows as a
 * list of positions. Callers chain setters on one instance: setNPicker installs the adapter,
 * setSelectOptions changes the selection but only refreshes an adapter that already exists, and
 * isSelectAll does nothing without one, so both should follow setNPicker; showDialog then displays
 * it. The layout is bound to this object as its model. submit hands a copy of the selection and
 * the id to the listener, then dismisses.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.databinding.ItemBottomSelectBinding;
import com.elrimex.elrimex.databinding.LayoutMutilPickerView3Binding;
import com.elrimex.elrimex.view.OnSelectItemInterface;

import java.util.ArrayList;
import java.util.List;

//底部选择器
public class BottomSelectDialog {
    private Dialog mDialog;
    private final Context mContext;
    private LayoutMutilPickerView3Binding binding;
    public OnSelectItemInterface onSelectItemListener;
    /**
     * Selected row positions in the order they were added. Rows read it on every bind, so a change
     * appears only after notifyDataSetChanged.
     */
    public List<Integer> selectedIndexes;
    /**
     * When false, picking an unselected row clears the others first, giving single choice; the
     * "不限" row still selects every row.
     */
    public boolean multiSelect = true;
    /**
     * Recomputed by setNPicker: true only when the first item is exactly "不限", which makes row 0
     * stand for all rows.
     */
    public boolean hasNoLimitOption = true;
    /**
     * Passed back unchanged to the listener in submit; -1 unless setId was called.
     */
    private int id = -1;

    public BottomSelectDialog(Context context){
        selectedIndexes = new ArrayList<>();
        mContext = context;
        initDialog();
    }

    public void initDialog(){
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_mutil_picker_view3, null);
        binding = LayoutMutilPickerView3Binding.bind(dialogView);
        // Makes this object the layout's model, so layout expressions can reach its public fields
        // and methods.
        binding.setModeView(this);
        mDialog.setContentView(dialogView);
        Window dialogWindow = mDialog.getWindow();
        // Full width, content height, pinned to the bottom with the bottom animation style.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.bottomAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public BottomSelectDialog setId(int id){
        this.id = id;
        return this;
    }

    /**
     * Replaces the selection with the given positions in order, e.g. setSelectOptions(0, 2) gives
     * [0, 2]; duplicates are kept as given. Calling with no arguments clears it, and a null array
     * leaves it unchanged.
     */
    public BottomSelectDialog setSelectOptions(int... index){
        if(index != null){
            selectedIndexes.clear();
            for(int i: index){
                selectedIndexes.add(i);
            }

            if(binding != null){
                RecyclerView.Adapter adapter = binding.rv.getAdapter();
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        }
        return this;
    }

    /**
     * Passing true selects positions 0 to size-1 of the current adapter data; passing false leaves
     * the selection as it is.
     */
    public BottomSelectDialog isSelectAll(boolean isCanAllSelect){
        if(isCanAllSelect && binding != null){
            // Cast relies on the adapter having been installed by setNPicker.
            SimpleItemAdapter adapter = (SimpleItemAdapter) binding.rv.getAdapter();
            if(adapter != null){
                selectedIndexes.clear();
                for(int i=0; i<adapter.getData().size(); i++){
                    selectedIndexes.add(i);
                }
                adapter.notifyDataSetChanged();
            }
        }
        return this;
    }

    public BottomSelectDialog setTitle(String title){
        if(binding != null && !TextUtils.isEmpty(title)){
            binding.title.setText(title);
        }
        return this;
    }

    public BottomSelectDialog setNPicker(final List<String> items){
        // Null or empty lists are ignored, leaving any earlier adapter and hasNoLimitOption
        // unchanged.
        if(binding != null && items != null && items.size() > 0){
            binding.rv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            hasNoLimitOption = "不限".equals(items.get(0));

            SimpleItemAdapter adapter = new SimpleItemAdapter<String>(R.layout.item_bottom_select,items) {
                @Override
                public void convert(ModelViewHolder helper, String item) {
                    super.convert(helper, item);
                    // Position captured at bind time for the click handler below; every change
                    // calls notifyDataSetChanged, which rebinds all rows and so refreshes it.
                    int index = helper.getLayoutPosition();
                    ItemBottomSelectBinding itemBinding = (ItemBottomSelectBinding) helper.getBinding();
                    itemBinding.setISelect(selectedIndexes.contains(index));
                    itemBinding.executePendingBindings();
                    itemBinding.getRoot().setOnClickListener(view -> {
                        // The "不限" row toggles everything: if it was selected the selection
                        // empties, otherwise every position 0 to n-1 is selected.
                        if(hasNoLimitOption && index == 0){
                            if(selectedIndexes.contains(index)){
                                selectedIndexes.clear();
                            } else {
                                selectedIndexes.clear();
                                for(int i=0; i<items.size(); i++){
                                    selectedIndexes.add(i);
                                }
                            }
                        } else if(selectedIndexes.contains(index)){
                            selectedIndexes.remove(Integer.valueOf(index));

                            // Deselecting a real row also drops row 0 once "all" no longer holds.
                            // With [不限, A, B] and selection [0, 1, 2], clicking B leaves [0, 1];
                            // size 2 equals n-1 and 0 is present, so 0 is removed, leaving [1].
                            if(hasNoLimitOption && selectedIndexes.size() == items.size() - 1
                                    && selectedIndexes.contains(0)){
                                selectedIndexes.remove(Integer.valueOf(0));
                            }
                        } else {
                            if(!multiSelect){
                                selectedIndexes.clear();
                            }

                            selectedIndexes.add(index);

                            // Row 0 tracks whether every real row is picked. With [不限, A, B] and
                            // selection [1], clicking B gives [1, 2]; size 2 equals n-1, so 0 is
                            // added. In any other case 0 is removed if present.
                            if(hasNoLimitOption){
                                if(selectedIndexes.size() == items.size() - 1){
                                    if(!selectedIndexes.contains(0)){
                                        selectedIndexes.add(0);
                                    }
                                } else {
                                    if(selectedIndexes.contains(0)){
                                        selectedIndexes.remove(Integer.valueOf(0));
                                    }
                                }
                            }
                        }
                        // Rebinds every row so check marks and captured positions match the new
                        // selection.
                        notifyDataSetChanged();
                    });
                }
            };
            binding.rv.setAdapter(adapter);
        }
        return this;
    }

    public BottomSelectDialog setFinishListener(OnSelectItemInterface listener){
        this.onSelectItemListener = listener;
        return this;
    }

    /**
     * Closes without notifying the listener.
     */
    public void cancel(){
        if(mDialog == null){
            return;
        }
        mDialog.dismiss();
    }

    /**
     * The listener gets a copy, so later changes to selectedIndexes do not alter the list it
     * received; the dialog is dismissed even when no listener is set.
     */
    public void submit(){
        if(mDialog == null){
            return;
        }

        if(onSelectItemListener != null){
            ArrayList<Integer> list = new ArrayList<>(selectedIndexes);
            onSelectItemListener.onSelect(id, list);
        }

        mDialog.dismiss();
    }

    public void showDialog(){
        if(mDialog != null){
            mDialog.show();
        }
    }
}
