/*
 * Turns a list of form field mappings into input views, keeps them in postModelViewList in the
 * order they were added, and later walks that list to validate, detect edits and collect values.
 * addModelViewByData must run first, because every other public method only looks at the views it
 * added. checkAll refreshes each field's tip and shows at most one prompt. getImg and
 * getTitleByName each pick a single value out of the views. setChangeDataToAll writes each view's
 * entity back into the response model and serializes the field values to a JSON object string.
 */
package com.elrimex.elrimex.postmodel;

import android.content.Context;
import android.widget.LinearLayout;

import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.GetModelResponseData;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodelview.BasePostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPIMAPostModelView;
import com.elrimex.elrimex.postmodel.postmodelview.TYPSTRPostModelView;
import com.elrimex.elrimex.util.internal.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结构化发送帖子的数据控制
 *
 */
public class PostModelController {

    private final String TAG = getClass().getSimpleName();
    /**
     * Chooses which view, if any, each field mapping becomes; a null result means the mapping gets
     * no view.
     */
    private PostModeFactory postModeFactory;
    private Context context;
    /**
     * Public and mutable; every check and getter iterates it in insertion order, which can skip
     * indexes of the mapping list.
     */
    public List<BasePostModelView> postModelViewList;

    public PostModelController(Context context) {
        this.context = context;
        postModeFactory = new PostModeFactory();
        postModelViewList = new ArrayList<BasePostModelView>();
    }

    /**
     * 在布局中添加组件
     *
     * @param mapsEntities
     */
    public void addModelViewByData(LinearLayout layout, List<FieldMappingsEntity> mapsEntities) {
        // Each mapping goes to the factory along with its index, and a null result adds nothing,
        // so position keeps the mapping index rather than the list index. Example: if mapping 1
        // yields null, the views hold positions 0 and 2.
        for (int i = 0; i < mapsEntities.size(); i++) {
            BasePostModelView m = postModeFactory.createPostModelView(context, mapsEntities.get(i));
            if (m != null) {
                postModelViewList.add(m);
                m.position = i;
                layout.addView(m.getView());
                // Each added view is passed to Helper.animateShow with the argument 500.
                Helper.animateShow(m.getView(), 500);
            }
        }
    }

    /**
     * 验证全部是否通过
     *
     * @return
     */
    public boolean checkAll() {
        boolean ret = true;
        // The loop never stops early, so checkTip(1) runs on every view, TYPLAB ones included,
        // even after a failing field has been found.
        for (int i = 0; i < postModelViewList.size(); i++) {
            postModelViewList.get(i).checkTip(1);
            // TYPLAB fields never affect the result; any other field whose change state is
            // CHANGE_STATE_FAIL makes the whole check false.
            if (!"TYPLAB".equals(postModelViewList.get(i).getEntity().getField().getField_type())) {
                if ( postModelViewList.get(i).getEntity().getChangeState() == FieldMappingsEntity.CHANGE_STATE_FAIL) {
                    ret = false;
                }
            }

        }
        // Runs after the loop so the single prompt reflects the states just refreshed by
        // checkTip(1); it does not change the returned value.
        checkLastAgrAndTip();
        return ret;
    }

    /**
     * 对第一个未完善的项给出提示
     */
    private void checkLastAgrAndTip () {
        // Stops at the first non-TYPLAB field that is either required but not
        // CHANGE_STATE_SUCCESS, or in CHANGE_STATE_FAIL, so at most one prompt appears.
        for (int i = 0; i < postModelViewList.size(); i++) {
            if ("TYPLAB".equals(postModelViewList.get(i).getEntity().getField().getField_type())) {
                continue;
            }
            if ( postModelViewList.get(i).getEntity().isRequired()
                    && postModelViewList.get(i).getEntity().getChangeState() != FieldMappingsEntity.CHANGE_STATE_SUCCESS) {
                // A required TYPAGR field gets checkTip(2) on its own view instead of the toast;
                // any other required field gets the toast asking to complete the items marked red.
                if ("TYPAGR".equals(postModelViewList.get(i).getEntity().getField().getField_type())) {
                    postModelViewList.get( i ).checkTip(2);
                } else {
                    ToastShow.show(context, "请完善标红项");
                }
                break;
            }
            // An optional field stops the loop only when its state is CHANGE_STATE_FAIL; one that
            // is unset but not failed is passed over.
            if ( postModelViewList.get(i).getEntity().getChangeState() == FieldMappingsEntity.CHANGE_STATE_FAIL) {
                ToastShow.show(context, "请完善标红项");
                break;
            }
        }
    }

    /**
     * 检验是否有数据更改
     *
     * @return
     */
    public boolean checkIsEdit() {
        boolean ret = false;
        // Returns true at the first view whose isChange reports an edit; an empty list yields
        // false.
        for (int i = 0; i < postModelViewList.size(); i++) {
            if (postModelViewList.get(i).isChange()) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * 获取图片信息
     *
     * @return
     */
    public List getImg() {
        List ret = null;
        // Only the first TYPIMA view whose callback value is a List is used; if none qualifies,
        // including when there are no views, the result is null.
        for (int i = 0; i < postModelViewList.size(); i++) {
            if (postModelViewList.get(i) instanceof TYPIMAPostModelView) {
                PostModelCallBackData data = postModelViewList.get(i).getCallBackData();
                if (data != null && data.getData() != null && data.getData() instanceof ModelFieldEntity) {
                    ModelFieldEntity modelFieldEntity = (ModelFieldEntity) data.getData();
                    if (modelFieldEntity != null && modelFieldEntity.getValue() instanceof List) {
                        // The raw-typed list is returned as the entity holds it, with no copy made
                        // here.
                        ret = (List) modelFieldEntity.getValue();
                        break;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 获取结构化标题
     *
     * @return
     */
    public String getTitleByName() {
        String ret = null;
        for (int i = 0; i < postModelViewList.size(); i++) {
            if (postModelViewList.get(i) instanceof TYPSTRPostModelView) {
                // Among TYPSTR views, only one whose entity title is exactly the literal "帖子标题"
                // (post title) supplies the title; the first such view holding a String value
                // wins, otherwise null is returned.
                if (postModelViewList.get(i).entity.getTitle().equals("帖子标题")) {
                    PostModelCallBackData data = postModelViewList.get(i).getCallBackData();
                    if (data != null && data.getData() != null && data.getData() instanceof ModelFieldEntity) {
                        ModelFieldEntity modelFieldEntity = (ModelFieldEntity) data.getData();
                        if (modelFieldEntity != null && modelFieldEntity.getValue() instanceof String) {
                            ret = modelFieldEntity.getValue().toString();
                            break;
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 获取结构化数据
     *
     * @return
     */
    public String setChangeDataToAll(GetModelResponseData getModelResponseData) {
        // Keys are entity ids for empty values and ModelFieldEntity keys for filled ones, so both
        // kinds of key can appear in this one map.
        HashMap<Object, Object> map = new HashMap<Object, Object>(); //表单项集合
        for (int i = 0; i < postModelViewList.size(); i++) {
            PostModelCallBackData data = postModelViewList.get(i).getCallBackData();
            if (data != null) {
                // The model's field_mappings entry at the callback's position is replaced with the
                // view's current entity; this requires that position to be a valid index in that
                // list, or set throws.
                getModelResponseData.getModel().getField_mappings().set(data.getPosition(), postModelViewList.get(i).entity);
                // Callback data whose payload is null or not a ModelFieldEntity still writes the
                // entity back, but adds no entry to the map.
                if (data.getData() != null && data.getData() instanceof ModelFieldEntity) {
                    ModelFieldEntity modelFieldEntity = (ModelFieldEntity) data.getData();
                    // A null value, or one whose string form is empty, is sent as an empty string
                    // under the field's entity id.
                    if (modelFieldEntity.getValue() == null || "".equals(modelFieldEntity.getValue().toString())) {
                        map.put(postModelViewList.get(i).getEntity().getId(), "");
                    } else {
                        // A filled TYPIMA field whose value is a List is also written as an empty
                        // string under its id, not serialized.
                        if ("TYPIMA".equals(postModelViewList.get(i).getEntity().getField().getField_type()) && modelFieldEntity.getValue() instanceof List) {
                            map.put(postModelViewList.get(i).getEntity().getId(), "");
                        } else {
                            // Every other filled value is keyed by the ModelFieldEntity key, not
                            // by the mapping id.
                            map.put(modelFieldEntity.getKey(), modelFieldEntity.getValue());
                        }

                    }
                }
            } else {
                // A view with no callback data still gets an entry, an empty string under its id,
                // and its entity is not written back to the model.
                map.put(postModelViewList.get(i).getEntity().getId(), "");
            }
        }

        // HashMap keeps no order, so the JSON field order is unspecified; an id and a key that are
        // equal collapse into one entry holding the later value.
        return  GsonUtil.getGson().toJson(map);
    }

}
