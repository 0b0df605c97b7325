/*
 * Renders a form field whose value is picked from a tree of up to three levels on a wheel picker,
 * and reports the picked indexes back to the form. initView decodes the tree, any saved selection
 * and any default indexes from the field entity. initData then flattens the tree into three
 * aligned option lists, works out the starting indexes and text, and builds the picker. A pick
 * updates linStr, the shown text and inputValueEntity. checkTip colours the field from that state,
 * isChange compares linStr with the text shown after setup, and getCallBackData emits one index
 * string per level in use. Every method reads the depth in use from which of options2Items and
 * options3Items are empty.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.databinding.LayoutTypelinBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPLINInputValueEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPLINValueEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TYPLINPostModelView extends BasePostModelView {
    private LayoutTypelinBinding linBinding;
    /**
     * Tree of level-one entries decoded from the field value. Each entry's getNext holds its
     * level-two children, and their getNext holds the level-three ones.
     */
    private ArrayList<TYPLINValueEntity> linList;
    /**
     * Names at level one. options2Items is indexed by level-one index, and options3Items by
     * level-one then level-two index, so the three lists stay aligned even for entries without
     * children.
     */
    private ArrayList<String> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private OptionsPickerView pvCustomOptions;
    /**
     * Text of the current choice: the names along the chosen path joined with no separator, or
     * empty when nothing is chosen.
     */
    private String linStr;
    /**
     * Text displayed once initData finishes, kept as the baseline that isChange compares against.
     */
    private String shownText;
    /**
     * Wheel positions last applied to the picker. The change listener compares against them to
     * tell which wheel moved, and checkTip uses them to build the expected text length.
     */
    private int position1;
    private int position2;
    private int position3;
    /**
     * Default indexes as strings, one per level, where "-1" means the first entry. They are used
     * only when there is no saved selection.
     */
    private ArrayList<String> inputValue;
    /**
     * Current selection as three indexes plus text. getCallBackData writes it back as the entity's
     * save data, so a later initView restores it.
     */
    private TYPLINInputValueEntity inputValueEntity;
    /**
     * Starting wheel indexes for the three levels, filled by initData and applied when the picker
     * is built.
     */
    private int[] selectNum;

    public TYPLINPostModelView(Context activity, FieldMappingsEntity entity) {
        super(activity, entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typelin;
    }

    @Override
    public void initView() {
        // Without an entity or a title nothing is bound, so linBinding stays null and checkTip
        // does nothing.
        if (entity == null || TextUtils.isEmpty(entity.getTitle())) {
            return;
        }
        linBinding = (LayoutTypelinBinding) getBind();
        linBinding.setModelView(this);
        linBinding.setEntity(entity);
        Type type = new TypeToken<ArrayList<TYPLINValueEntity>>() {
        }.getType();
        // Round-tripping the untyped field value through Gson JSON turns it into the typed tree.
        String valueJson = GsonUtil.getGson().toJson(entity.getField().getValue());
        linList = GsonUtil.getGson().fromJson(valueJson, type);
        if (entity.getSaveData() != null) {
            Type inputType = new TypeToken<TYPLINInputValueEntity>() {
            }.getType();
            // A saved selection, when present, is parsed from the string form of the save data. In
            // initData it wins over both the tree's selected flags and the default indexes.
            inputValueEntity = GsonUtil.getGson().fromJson(entity.getSaveData().toString(), inputType);
        }
        if (entity.getInput_value() != null) {
            Type inputType = new TypeToken<ArrayList<String>>() {
            }.getType();
            inputValue = GsonUtil.getGson().fromJson(entity.getInput_value().toString(), inputType);
        } else {
            inputValue = new ArrayList<>();
        }
        if (entity.isRequired()) {
            linBinding.required.setVisibility(View.VISIBLE);
        } else {
            linBinding.required.setVisibility(View.GONE);
        }
        initData();
    }

    /**
     * 校验
     */
    @Override
    public void checkTip(int changeState) {
        // Format check: a non-empty choice shorter than the names at the tracked positions joined
        // together counts as incomplete. For example, with two levels at positions 1 and 0 whose
        // names are "AB" and "C", any linStr under three characters fails.
        if (entity != null && linBinding != null && !TextUtils.isEmpty(linStr)) {
            // The depth branches mirror initData: an empty options2Items means one level, and an
            // empty options3Items means two.
            if (options2Items.size() == 0) {
                if (linStr.length() < options1Items.get(position1).length()) {
                    entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_FAIL);
                    linBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_red_hint));
                    linBinding.txtContent.setTextColor(context.getResources().getColor(R.color.color_red_hint));
                    return;
                }
            } else if (options3Items.size() == 0) {
                if (linStr.length() < options1Items.get(position1).concat(options2Items.get(position1).get(position2)).length()) {
                    entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_FAIL);
                    linBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_red_hint));
                    linBinding.txtContent.setTextColor(context.getResources().getColor(R.color.color_red_hint));
                    return;
                }
            } else {
                if (linStr.length() < options1Items.get(position1).concat(options2Items.get(position1).get(position2)).concat(options3Items.get(position1).get(position2).get(position3)).length()) {
                    entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_FAIL);
                    linBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_red_hint));
                    linBinding.txtContent.setTextColor(context.getResources().getColor(R.color.color_red_hint));
                    return;
                }
            }
            // Reached only when the length check passes, which restores the normal colours.
            linBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_text));
            linBinding.txtContent.setTextColor(context.getResources().getColor(R.color.color_text));
            entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
        }
        // The required check runs after the format check and overrides its result. An empty choice
        // also replaces the content text with the title followed by a prompt to choose.
        if (entity != null && entity.isRequired() && linBinding != null) {
            if (TextUtils.isEmpty(linStr)) {
                entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_FAIL);
                linBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_red_hint));
                linBinding.txtContent.setText(entity.getTitle() + "请选择");
                linBinding.txtContent.setTextColor(context.getResources().getColor(R.color.color_red_hint));
            } else {
                entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
                linBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_text));
                linBinding.txtContent.setTextColor(context.getResources().getColor(R.color.color_text));
            }
        }
    }

    @Override
    public PostModelCallBackData getCallBackData() {
        // Storing the selection as save data lets initView restore the indexes and text instead of
        // recomputing defaults.
        entity.setSaveData(inputValueEntity);
        String[] selectedIndexes;
        // One index string is emitted per level in use; for example, two levels with options0 1
        // and options1 3 give {"1", "3"}. This relies on initData having run, because it creates
        // options2Items and inputValueEntity.
        if (options2Items.size() == 0) {
            selectedIndexes = new String[1];
            selectedIndexes[0] = String.valueOf(inputValueEntity.getOptions0());
        } else if (options3Items.size() == 0) {
            selectedIndexes = new String[2];
            selectedIndexes[0] = String.valueOf(inputValueEntity.getOptions0());
            selectedIndexes[1] = String.valueOf(inputValueEntity.getOptions1());
        } else {
            selectedIndexes = new String[3];
            selectedIndexes[0] = String.valueOf(inputValueEntity.getOptions0());
            selectedIndexes[1] = String.valueOf(inputValueEntity.getOptions1());
            selectedIndexes[2] = String.valueOf(inputValueEntity.getOptions2());
        }
        return new PostModelCallBackData(position, new ModelFieldEntity(entity.getId(),
                selectedIndexes));
    }

    /**
     * shownText holds the text shown after initData and linStr the current choice. Both are normalized
     * to "" so that a missing value and an empty one compare equal.
     */
    @Override
    public boolean isChange() {
        if (TextUtils.isEmpty(shownText)) {
            shownText = "";
        }
        if (TextUtils.isEmpty(linStr)) {
            linStr = "";
        }
        return !shownText.equals(linStr);
    }

    /**
     * Only id 0 opens the picker, and nothing happens when there are no level-one entries.
     * initData normally builds the picker; it is created here only if it is still missing.
     */
    public void onClick(int id) {
        if (id == 0) {
            if (options1Items == null || options1Items.size() == 0) {
                return;
            }
            // Closing the soft keyboard first keeps it from covering the picker.
            hideSoftInput();
            if (pvCustomOptions == null) {
                initCustomOptionPicker();
            }
            pvCustomOptions.show();
        }
    }

    /**
     * Flattens linList into the three option lists and picks the start indexes and text. The saved
     * selection takes precedence, then the default indexes, then the tree's selected flags. On an
     * empty tree it returns at once, leaving the lists, selectNum and linStr unset.
     */
    private void initData() {
        if (linList == null || linList.size() == 0) {
            return;
        }
        // selectNum starts as zeros, so any level with no flag and no default starts on its first
        // entry.
        selectNum = new int[3];
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        boolean sec = false;
        boolean three = false;
        boolean first = false;
        String one_select = "";
        // A selected flag counts only along a selected path: a level-two flag needs its parent
        // flagged, and a level-three flag needs its level-two parent flagged. Each match
        // overwrites selectNum at that level and appends its name to one_select.
        for (int i = 0; i < linList.size(); i++) {
            boolean select_one = false;
            if (linList.get(i).isSelected()) {
                selectNum[0] = i;
                select_one = true;
                first = true;
                one_select = one_select.concat(linList.get(i).getName());
            }
            options1Items.add(linList.get(i).getName());
            // A childless level-one entry still gets a [""] level-two list and a [[""]]
            // level-three list, so every level-one index lines up across the three lists.
            if (linList.get(i).getNext() == null || linList.get(i).getNext().size() == 0) {
                ArrayList<String> nullString = new ArrayList<>();
                ArrayList<ArrayList<String>> nullThree = new ArrayList<>();
                nullString.add("");
                ArrayList<String> nullS = new ArrayList<>();
                nullS.add("");
                nullThree.add(nullS);
                options2Items.add(nullString);
                options3Items.add(nullThree);
                continue;
            }
            ArrayList<String> words = new ArrayList<>();
            ArrayList<ArrayList<String>> wordsThree = new ArrayList<>();
            for (int j = 0; j < linList.get(i).getNext().size(); j++) {
                boolean select_sec = false;
                if (linList.get(i).getNext().get(j).isSelected() && select_one) {
                    select_sec = true;
                    selectNum[1] = j;
                    one_select = one_select.concat(linList.get(i).getNext().get(j).getName());
                }
                words.add(linList.get(i).getNext().get(j).getName());
                //第三级不为空
                ArrayList<String> threeThing = new ArrayList<>();
                if (linList.get(i).getNext().get(j).getNext() != null && linList.get(i).getNext().get(j).getNext().size() != 0) {
                    for (int k = 0; k < linList.get(i).getNext().get(j).getNext().size(); k++) {
                        if (linList.get(i).getNext().get(j).getNext().get(k).isSelected() && select_sec) {
                            selectNum[2] = k;
                            one_select = one_select.concat(linList.get(i).getNext().get(j).getNext().get(k).getName());
                        }
                        threeThing.add(linList.get(i).getNext().get(j).getNext().get(k).getName());
                        three = true;
                    }
                } else {
                    //第三级为空
                    threeThing.add("");
                    // A level-two entry without children gets a single blank level-three row, and
                    // if it is the flagged one the third wheel starts on that row.
                    if (select_sec) {
                        selectNum[2] = 0;
                    }
                }
                wordsThree.add(threeThing);
                sec = true;
            }
            options2Items.add(words);
            options3Items.add(wordsThree);
            if (select_one) {
                first = true;
            }
        }
        // If no entry has level-two children, the padding is dropped and the picker runs with one
        // wheel. Likewise, no level-three children anywhere leaves two wheels.
        if (!sec) {
            options2Items.clear();
        }
        if (!three) {
            options3Items.clear();
        }
        // A saved selection replaces both the indexes and the text found from the flags.
        if (inputValueEntity != null) {
            selectNum[0] = inputValueEntity.getOptions0();
            selectNum[1] = inputValueEntity.getOptions1();
            selectNum[2] = inputValueEntity.getOptions2();
            linBinding.txtContent.setText(inputValueEntity.getTxt());
        } else {
            inputValueEntity = new TYPLINInputValueEntity();
            // The flagged path text is shown only when some level-one entry is flagged. Default
            // indexes below replace it.
            if (first) {
                linBinding.txtContent.setText(one_select);
                inputValueEntity.setTxt(one_select);
            }
            //获取默认值
            if (inputValue != null && inputValue.size() > 0) {
                // Each default index is parsed; "-1" becomes 0, and a value past the end is
                // clamped to the last entry at that level. For example, "5" at level one with
                // three entries becomes 2. The level-two bound comes from the list under the
                // already chosen level-one index.
                for (int i = 0; i < inputValue.size(); i++) {
                    if ("-1".equals(inputValue.get(i))) {
                        selectNum[i] = 0;
                    } else {
                        selectNum[i] = Integer.valueOf(inputValue.get(i));
                        //比options1Items.size()小
                        if (i == 0) {
                            if (Integer.valueOf(inputValue.get(0)) > options1Items.size() - 1) {
                                selectNum[0] = options1Items.size() - 1;
                                continue;
                            }
                        } else if (i == 1 && options2Items.size() > 0) {
                            if (Integer.valueOf(inputValue.get(1)) > options2Items.get(selectNum[0]).size() - 1) {
                                selectNum[1] = options2Items.get(selectNum[0]).size() - 1;
                                continue;
                            }
                        } else if (i == 2 && options3Items.size() > 0) {
                            if (Integer.valueOf(inputValue.get(2)) > options3Items.get(selectNum[0]).get(selectNum[1]).size() - 1) {
                                selectNum[2] = options3Items.get(selectNum[0]).get(selectNum[1]).size() - 1;
                                continue;
                            }
                        }
                    }
                }
                // The default text joins the names at the chosen indexes, so "A" followed by "B1"
                // gives "AB1".
                String def;
                if (options2Items.size() == 0) {
                    def = options1Items.get(selectNum[0]);
                } else {
                    if (options3Items.size() == 0) {
                        def = options1Items.get(selectNum[0]).concat(options2Items.get(selectNum[0]).get(selectNum[1]));
                    } else {
                        def = options1Items.get(selectNum[0]).concat(options2Items.get(selectNum[0]).get(selectNum[1])).concat(options3Items.get(selectNum[0]).get(selectNum[1]).get(selectNum[2]));
                    }
                }
                linBinding.txtContent.setText(def);
                inputValueEntity.setTxt(def);
            }
            // The setters return the entity, so this chain stores all three start indexes.
            inputValueEntity.setOptions0(selectNum[0]).setOptions1(selectNum[1]).setOptions2(selectNum[2]);
        }
        // shownText and linStr start equal, so isChange reports false until a pick produces
        // different text.
        shownText = linBinding.txtContent.getText().toString();
        if (TextUtils.isEmpty(shownText)) {
            shownText = "";
        }
        linStr = shownText;
        // The picker is built here, after selectNum is final, so it opens on the computed start
        // indexes.
        if (pvCustomOptions == null) {
            initCustomOptionPicker();
        }
    }

    private void initCustomOptionPicker() {
        // On confirm, the three wheel indexes are turned into names through the aligned lists,
        // using only as many levels as are in use, and joined into linStr.
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中地点
                if (options2Items.size() == 0) {
                    linStr = options1Items.get(options1);
                } else {
                    if (options3Items.size() == 0) {
                        linStr = options1Items.get(options1).concat(options2Items.get(options1).get(options2));
                    } else {
                        linStr = options1Items.get(options1).concat(options2Items.get(options1).get(options2)).concat(options3Items.get(options1).get(options2).get(options3));
                    }
                }
                // A pick restores the normal colours and records the indexes and text in
                // inputValueEntity. The tracked positions are updated only by the change listener.
                linBinding.txtContent.setText(linStr);
                linBinding.txtTitle.setTextColor(context.getResources().getColor(R.color.color_text));
                linBinding.txtContent.setTextColor(context.getResources().getColor(R.color.color_text));
                inputValueEntity.setOptions0(options1).setOptions1(options2).setOptions2(options3).setTxt(linStr);
            }
        })
                .setLayoutRes(R.layout.layout_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View ok = v.findViewById(R.id.submit);
                        final View cancel = v.findViewById(R.id.cancel);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onOptionsSelect with the
                                // current wheel indexes before the picker closes; cancel only
                                // closes it.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Moving the first wheel re-seats the second and third wheels on flagged
                        // children of the new entry. Moving only the second wheel re-seats the
                        // third; a change on the third alone does nothing here.
                        if (options1 != position1) {
                            doSelect(options1);
                        } else {
                            if (options2 != position2) {
                                doSelect(options1, options2);
                            }
                        }
                    }
                })
                .setContentTextSize(18)
                .setTextColorOut(context.getResources().getColor(R.color.hint))
                .setTextColorCenter(context.getResources().getColor(R.color.color_text))
                .setDividerColor(0xFFD5D5D5)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3.0f)
                .setOutSideCancelable(true)
                .build();
        // The parent of the dialog container gets two handlers. The back key closes a showing
        // picker and consumes the key. Any press also closes it but returns false, so the touch
        // still reaches the views.
        ViewGroup object = (ViewGroup) pvCustomOptions.getDialogContainerLayout().getParent();
        if (object != null) {
            object.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (pvCustomOptions.isShowing()) {
                            pvCustomOptions.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            object.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        pvCustomOptions.dismiss();
                    }
                    return false;
                }
            });
        }
        // The picker is given as many lists as there are levels in use and starts at selectNum.
        // The tracked positions are synced to match, with unused levels kept at 0.
        if (options2Items.size() == 0) {
            pvCustomOptions.setPicker(options1Items);
            pvCustomOptions.setSelectOptions(selectNum[0]);
            position1 = selectNum[0];
            position2 = 0;
            position3 = 0;
        } else {
            if (options3Items.size() == 0) {
                pvCustomOptions.setPicker(options1Items, options2Items);
                pvCustomOptions.setSelectOptions(selectNum[0], selectNum[1]);
                position1 = selectNum[0];
                position2 = selectNum[1];
                position3 = 0;
            } else {
                pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
                pvCustomOptions.setSelectOptions(selectNum[0], selectNum[1], selectNum[2]);
                position1 = selectNum[0];
                position2 = selectNum[1];
                position3 = selectNum[2];
            }
        }
    }

    /**
     * Sets the second wheel to the first child flagged selected under the new level-one entry, or
     * 0 if none is flagged. It then sets the third wheel to the first flagged child of that entry,
     * or 0; for example, flags at 2 and 3 give 2. Finally it moves the wheels and records the
     * positions.
     */
    private void doSelect(int options0) {
        int on = 0;
        int tw = 0;
        if (linList.get(options0).getNext() == null || linList.get(options0).getNext().size() == 0) {
            setPosition(options0, 0, 0);
        } else {
            //算是当前选中的第一个
            for (int j = 0; j < linList.get(options0).getNext().size(); j++) {
                if (linList.get(options0).getNext().get(j).isSelected()) {
                    on = j;
                    break;
                }
            }
            //判断数据源是否为空
            if (linList.get(options0).getNext().get(on).getNext() != null && linList.get(options0).getNext().get(on).getNext().size() > 0) {
                for (int i = 0; i < linList.get(options0).getNext().get(on).getNext().size(); i++) {
                    if (linList.get(options0).getNext().get(on).getNext().get(i).isSelected()) {
                        tw = i;
                        break;
                    }
                }
                setPosition(options0, on, tw);
            } else {
                setPosition(options0, on, tw);
            }
        }
        position1 = options0;
        position2 = on;
        position3 = tw;
    }

    /**
     * When the second wheel moves, the third goes to the last grandchild flagged selected, because
     * the loop does not break and a later flag wins. It goes to 0 when there are no grandchildren.
     */
    private void doSelect(int options0, int options1) {
        if (linList.get(options0).getNext().get(options1).getNext() == null || linList.get(options0).getNext().get(options1).getNext().size() <= 0) {
            setPosition(options0, options1, 0);
            position1 = options0;
            position2 = options1;
            position3 = 0;
            return;
        }
        int on = 0;
        for (int j = 0; j < linList.get(options0).getNext().get(options1).getNext().size(); j++) {
            if (linList.get(options0).getNext().get(options1).getNext().get(j).isSelected()) {
                on = j;
            }
        }
        setPosition(options0, options1, on);
        position1 = options0;
        position2 = options1;
        position3 = on;
    }

    /**
     * Picks the setSelectOptions overload that matches the number of wheels, and ignores the
     * indexes of unused levels.
     */
    private void setPosition(int options0, int options1, int options2) {
        if (options2Items.size() == 0) {
            pvCustomOptions.setSelectOptions(options0);
        } else {
            if (options3Items.size() == 0) {
                pvCustomOptions.setSelectOptions(options0, options1);
            } else {
                pvCustomOptions.setSelectOptions(options0, options1, options2);
            }
        }
    }
}
