/*
 * Multi-select checkbox group laid out as tags in a TagFlowLayout. chbSelect holds the selected
 * tag indexes and feeds the callbacks, while the stored default list chbdef holds the same indexes
 * as strings. initView parses TYPCHBValueEntity, applies an optional maximum count, builds the
 * adapter and preselects from the pending input or chbdef. Selection events update chbSelect
 * through changeSelectState. checkTip can switch on a checking state that shows required errors,
 * and the next selection change clears it. getCallBackData reports the indexes and saves them as
 * the new default, which isChange compares against.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.databinding.ItemTypechbBinding;
import com.elrimex.elrimex.databinding.LayoutTypechbBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPCHBValueEntity;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagAdapter;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TYPCHBPostModelView extends BasePostModelView {
    private LayoutTypechbBinding binding;
    /**
     * A Set, so repeated selection events never duplicate an index. HashSet iteration does not
     * follow index order, which is why isChange sorts before comparing.
     */
    private Set<Integer> chbSelect;
    /**
     * Set by checkTip with tipType 1 on a required field; cleared by the next selection change.
     */
    private boolean isChecking;
    private TYPCHBValueEntity typchbValueEntity;
    private TagAdapter tagAdapter;

    public TYPCHBPostModelView(Context context, FieldMappingsEntity entity) {
        super(context, entity);
    }

    /**
     * Updates the set first. If the checking state is on, it then leaves that state: it restores
     * the title color and, unless the toggled tag is the first, re-binds the first tag's view to
     * turn its change flag back on.
     */
    private void changeSelectState(int position, boolean isSelect) {
        if (isSelect) {
            chbSelect.add(position);
        } else {
            chbSelect.remove(position);
        }
        if (isChecking) {
            isChecking = false;
            // When the first tag itself was toggled, onSelected or unSelected has already set its
            // flag.
            if (position != 0) {
                TagView tagView = (TagView) binding.tflTypechb.getChildAt(0);
                ItemTypechbBinding typechbBinding = DataBindingUtil.bind(tagView.getTagView());
                if (typechbBinding != null) {
                    typechbBinding.setIsChange(true);
                }
            }
            binding.tvTypechb.setTextColor(ContextCompat.getColor(context, R.color.color_text));
        }
    }

    private void setDefSelectPosition() {
        List<String> defList = new ArrayList<>();
        // Pending input wins over chbdef and becomes the new default, but an empty list leaves
        // chbdef as it is. The input is cleared after one use.
        if (entity.getInput_value() != null) {
            List<String> input = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(entity.getInput_value()),
                    List.class);
            if (input != null && input.size() > 0) {
                typchbValueEntity.setChbdef(input);
                defList.addAll(input);
            }
            entity.setInput_value(null);
        } else {
            defList.addAll(typchbValueEntity.getChbdef());
        }
        // Empty entries are skipped and dropped from defList. Every other entry must be an integer
        // index, e.g. ["0","2"] selects the first and third tags. A non-numeric entry makes
        // parseInt throw, which ends initView and is logged by the base constructor.
        for (int i = 0; i < defList.size(); i++) {
            if (!TextUtils.isEmpty(defList.get(i))) {
                chbSelect.add(Integer.parseInt(defList.get(i)));
            } else {
                defList.remove(i);
                i--;
            }
        }
        // Hands the preset indexes to the adapter so those tags appear checked.
        tagAdapter.setSelectedList(chbSelect);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typechb;
    }

    @Override
    public void initView() {
        binding = (LayoutTypechbBinding) getBind();
        chbSelect = new HashSet<>();
        if (entity != null) {
            typchbValueEntity = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(entity.getField().getValue()),
                    TYPCHBValueEntity.class);
            // The required marker follows entity.isRequired.
            binding.tvTypechbRequired.setVisibility(entity.isRequired() ? View.VISIBLE : View.GONE);
            // An empty chblim or "0" means no limit. Otherwise it must be numeric, e.g. "3" caps
            // the selection at three and adds (最多选3个) to the title.
            if (TextUtils.isEmpty(typchbValueEntity.getChblim()) || "0".equals(typchbValueEntity.getChblim())) {
                binding.tvTypechb.setText(String.format("%s", entity.getTitle()));
            } else {
                binding.tflTypechb.setMaxSelectCount(Integer.parseInt(typchbValueEntity.getChblim()));
                binding.tvTypechb.setText(String.format("%s(最多选%s个)", entity.getTitle(), typchbValueEntity.getChblim()));
            }
            // Without values no adapter is created and tagAdapter stays null.
            if (typchbValueEntity.getValues() != null) {
                tagAdapter = new TagAdapter<String>(typchbValueEntity.getValues()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View tagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_typechb, parent, false);
                        ItemTypechbBinding itemTypeawBinding = DataBindingUtil.bind(tagView);
                        if (itemTypeawBinding != null) {
                            itemTypeawBinding.tvItemTypechb.setText(s);
                            // While checking, the first tag is drawn with its change flag off;
                            // every other tag keeps it on.
                            itemTypeawBinding.setIsChange(!isChecking || position != 0);
                            if (chbSelect.size() > 0) {
                                // Each tag's checked state is read from chbSelect by its index.
                                itemTypeawBinding.setIsSelect(chbSelect.contains(position));
                            } else {
                                itemTypeawBinding.setIsSelect(false);
                            }
                        }
                        return tagView;
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        ItemTypechbBinding itemTypechbBinding = DataBindingUtil.bind(view);
                        if (itemTypechbBinding != null) {
                            itemTypechbBinding.setIsSelect(true);
                            itemTypechbBinding.setIsChange(true);
                        }
                        changeSelectState(position, true);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                        ItemTypechbBinding itemTypechbBinding = DataBindingUtil.bind(view);
                        if (itemTypechbBinding != null) {
                            itemTypechbBinding.setIsSelect(false);
                            itemTypechbBinding.setIsChange(true);
                        }
                        changeSelectState(position, false);
                    }
                };
                binding.tflTypechb.setAdapter(tagAdapter);
                binding.tflTypechb.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        return false;
                    }
                });
                // A missing default becomes an empty list before setDefSelectPosition reads it.
                if (typchbValueEntity.getChbdef() == null) {
                    typchbValueEntity.setChbdef(new ArrayList<>());
                }
                setDefSelectPosition();
            }
        }
    }

    @Override
    public void checkTip(int tipType) {
        if (entity != null) {
            // Any selection is success. No selection fails only when the field is required;
            // otherwise the state stays at default.
            entity.setChangeState(chbSelect.size() > 0 ? FieldMappingsEntity.CHANGE_STATE_SUCCESS : entity.isRequired() ? FieldMappingsEntity.CHANGE_STATE_FAIL : FieldMappingsEntity.CHANGE_STATE_DEF);
            if (entity.isRequired()) {
                if (tipType == 1) {
                    // Turns on the checking state and re-sets the selection, so tags drawn by
                    // getView from then on use the checking flags. The title turns red only when
                    // nothing is selected.
                    isChecking = true;
                    tagAdapter.setSelectedList(chbSelect);
                    if (chbSelect.size() == 0) {
                        binding.tvTypechb.setTextColor(ContextCompat.getColor(context, R.color.color_red_hint));
                    }
                }
            }
        }
    }

    @Override
    public PostModelCallBackData getCallBackData() {
        List<String> chbSelectList = new ArrayList<>();
        // Indexes become strings in HashSet order, not sorted.
        for (int i : chbSelect) {
            chbSelectList.add(i + "");
        }
        // Returns null when initView never parsed a value entity.
        if (typchbValueEntity == null) {
            return null;
        }
        // Saving the selection as the default makes isChange false until the next selection
        // change.
        typchbValueEntity.setChbdef(chbSelectList);
        entity.getField().setValue(typchbValueEntity);
        return new PostModelCallBackData(position, new ModelFieldEntity().
                setKeyByID(entity.getId()).setValue(typchbValueEntity.getChbdef()));
    }

    /**
     * Orders numeric strings by length, then lexically. This matches numeric order for
     * non-negative integers without leading zeros, e.g. "2" sorts before "10" because it is
     * shorter. If either argument is null it returns -1.
     */
    private final Comparator comparator = new Comparator<String>() {
        public int compare(String value1, String value2) {
            if (value1 != null && value2 != null) {
                if (value1.length() > value2.length()) {
                    return 1;
                } else if (value1.length() < value2.length()) {
                    return -1;
                } else {
                    int result;
                    if (value1.compareTo(value2) > 0) {
                        result = 1;
                    } else if (value1.compareTo(value2) < 0) {
                        result = -1;
                    } else {
                        value1.compareTo(value2);
                        result = 0;
                    }

                    return result;
                }
            } else {
                return -1;
            }
        }
    };

    @Override
    public boolean isChange() {
        List<String> chbSelectList = new ArrayList<>();
        for (int i : chbSelect) {
            chbSelectList.add(i + "");
        }
        if (typchbValueEntity == null) {
            return false;
        }
        List<String> chbDefList = typchbValueEntity.getChbdef();
        // A null default with a non-empty selection is a change; with an empty selection it falls
        // through to the final check and gives false.
        if (chbDefList == null && chbSelectList.size() > 0) {
            return true;
        }
        // With equal sizes, both lists are sorted and compared as text. For example, a selection
        // of {10, 2} against a default of ["2","10"] gives [2, 10] on both sides, so there is no
        // change.
        if (chbDefList != null && chbSelectList.size() == chbDefList.size()) {
            Collections.sort(chbSelectList, comparator);
            Collections.sort(chbDefList, comparator);
            if (!chbDefList.toString().equals(chbSelectList.toString())) {
                return true;
            }
        }
        // Differing sizes always mean a change.
        return chbDefList != null && chbSelectList.size() != chbDefList.size();
    }
}
