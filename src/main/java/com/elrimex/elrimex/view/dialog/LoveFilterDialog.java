/*
 * Builds and runs a full-screen filter dialog for matchmaking search: four basic rows (age,
 * height, native place, location) and five member-only rows (education, income, marital status,
 * housing, car), addressed everywhere by one position 0–8. Tapping a row opens a wheel or bottom
 * picker whose options come from getData and whose start positions are parsed back from the row's
 * current text by getSelectData. Each picker result goes through dealSelectData, which writes the
 * request field on loveFilterDataTmp and the row's display text. On finish, the row texts are
 * joined with "@" behind the sex choice into showTipStr, and the whole object is stored as JSON
 * under a per-user, per-city key before a FilterEvent is posted. initDialog reads that JSON back
 * to restore rows. The fields nativePlace, city, nowCityP and initPosition hold state shared
 * between the pickers, their callbacks and the save step.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.LoveCheckState;
import com.elrimex.elrimex.common.LoveHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.LoveFilterData;
import com.elrimex.elrimex.communication.data.Region;
import com.elrimex.elrimex.databinding.LoveFilterInputItemBinding;
import com.elrimex.elrimex.databinding.LoveFilterLayoutBinding;
import com.elrimex.elrimex.fragment.LoveLuckNumFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.FilterEvent;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the dialog, its bound view model state and the filter object; an instance stays reusable
 * through showDialog, so selections persist between openings.
 */
public class LoveFilterDialog {

    /**
     * Labels of the first rows, positions 0–3; the same positions index getData, getSelectData,
     * dealSelectData and onItemClick.
     */
    private final String[] itemName = {"年龄", "身高", "籍贯", "所在地"};

    /**
     * Labels of the second rows, positions 4–8 (offset by itemName.length); onItemClick sends
     * users with vip_user 0 to the membership page instead of opening these pickers.
     */
    private final String[] itemName2 = {"学历", "年收入", "婚姻状态", "所在地住房", "是否购车"};

    /**
     * Sex choice bound to the layout through setModelView; 1 maps to request sex 1, 2 to 0,
     * anything else to -1, and its value is the first "@" field of showTipStr.
     */
    public ObservableInt select_sex = new ObservableInt(0);

    /**
     * Set when the current user info has code 100; the saved sex in showTipStr is then not
     * restored over the one derived from that user's profile.
     */
    public ObservableBoolean isLoveRegister = new ObservableBoolean(false);

    private final Context mContext;

    private Dialog mDialog;

    private long mUid = 0;

    /**
     * Native-place selection as "province_city", where either part may be "不限"; saved as its own
     * showTipStr field because the row text shows only one of the two names.
     */
    private String nativePlace = "";
    /**
     * First-level regions for native place; a region's second-level list is attached with setList
     * on demand, so getList may still be null for provinces not yet opened.
     */
    private final List<Region> city = new ArrayList<>();

    /**
     * District list for the current city, fetched the first time the location row is tapped and
     * reused afterwards.
     */
    private final List<Region> nowCityP = new ArrayList<>();

    /**
     * Index in city of the saved province; the region list returned for the native-place request
     * is attached to the entry at this index.
     */
    private int initPosition;

    /**
     * Request object collecting each row's encoded value; replaced by the saved copy in initDialog
     * when one parses.
     */
    private LoveFilterData loveFilterDataTmp = new LoveFilterData();

    /**
     * Location city name without "市", or "杭州" when that city is not in the supported names; shown
     * when location is set to "不限" and mapped to wheel position 0 by getLocationP.
     */
    private String defaultLocationName = "";


    /**
     * Building the dialog also shows it immediately, because initDialog calls show.
     */
    public LoveFilterDialog(Context context, long uid) {
        this.mContext = context;
        this.mUid = uid;
        initDialog();
    }

    /**
     * Receives picker output for any position: range strings for 0–1, province and city names for
     * 2, a district name for 3, Integer option indices for 4–5 and an option name for 6–8. If no
     * branch assigns str, the row falls back to "不限".
     */
    private void dealSelectData(LoveFilterInputItemBinding itemLayout, List selectData, int finalI) {
        String str = "不限";
        switch (finalI) {
            case 0:
                // Example: ["20岁","30岁"] sets ageRange "20:30" and row text "20-30岁".
                loveFilterDataTmp.setAgeRange(getRequest(selectData, "岁"));
                str = getString(selectData, "不限", "岁");
                break;
            case 1:
                loveFilterDataTmp.setHeightRange(getRequest(selectData, "cm"));
                str = getString(selectData, "不限", "cm");
                break;
            case 2:
                // Home is encoded as "provinceId:cityId", or "provinceId:-1" when the city is "不限"
                // or the province has no loaded sublist; nothing changes when the province name is
                // not found in city.
                if (selectData.size() == 2) {
                    Region region = Region.getP(city, (String) selectData.get(0));
                    String name = (String) selectData.get(1);
                    if (region != null) {
                        List<Region> list = region.getList();
                        if (list != null) {
                            Region region1 = new Region();
                            if (!"不限".equals(name)) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (name.equals(list.get(i).getName())) {
                                        region1 = list.get(i);
                                        break;
                                    }
                                }
                            }
                            // nativePlace keeps the raw names so getSelectData and the save step
                            // can find both wheel positions again.
                            nativePlace = selectData.get(0) + "_" + name;
                            if ("不限".equals(name)) {
                                str = String.valueOf(selectData.get(0));
                                loveFilterDataTmp.setHome(region.getId()+":-1");
                            } else {
                                str = name;
                                loveFilterDataTmp.setHome(region.getId()+":"+region1.getId());
                            }
                        } else {
                            nativePlace = selectData.get(0) + "_不限";
                            str = String.valueOf(selectData.get(0));
                            loveFilterDataTmp.setHome(region.getId()+":-1");
                        }

                    }
                }
                break;
            case 3:
                // Location is "currentCityId:districtId", or "currentCityId:-1" for "不限", in which
                // case the row goes back to the default city name.
                if (selectData.size() > 0) {
                    str = selectData.get(0).toString();
                    if (!"不限".equals(str)) {
                        Region region = Region.getP(nowCityP, str);
                        loveFilterDataTmp.setLocation(CommonUtil.getCityIDCityNames()+":"+region.getId());
                    }else {
                        str = defaultLocationName;
                        loveFilterDataTmp.setLocation(CommonUtil.getCityIDCityNames()+":-1");
                    }

                }
                break;
            case 4:
                // Education goes through getRequest and income through getRequest2, and both rows
                // get their text from the index-based getString, which also sets the select-all
                // tag.
                loveFilterDataTmp.setEdu(getRequest(selectData, finalI));
                str = getString(itemLayout, selectData, finalI, "不限");
                break;
            case 5:
                loveFilterDataTmp.setSalary(getRequest2(selectData, finalI));
                str = getString(itemLayout, selectData, finalI, "不限");
                break;
            case 6:
                if (selectData.size() > 0) {
                    str = selectData.get(0).toString();
                    // Stores the option's index as a string, or "-1" when "不限" is chosen.
                    loveFilterDataTmp.setMaritalStatus(String.valueOf(getRequestP(str, finalI)));
                }
                break;
            case 7:
                if (selectData.size() > 0) {
                    str = selectData.get(0).toString();
                    loveFilterDataTmp.setHousingConditions(String.valueOf(getRequestP(str, finalI)));
                }
                break;
            case 8:
                if (selectData.size() > 0) {
                    str = selectData.get(0).toString();
                    loveFilterDataTmp.setCar(String.valueOf(getRequestP(str, finalI)));
                }
                break;
            default:
                break;
        }
        // The row text is the only place the selection is kept in readable form; getSelectData
        // parses it back the next time the picker opens.
        itemLayout.tx.setText(str);
    }

    /**
     * Returns two identical columns, start..end inclusive with tip appended; (18, 60, "岁") gives
     * 43 entries, "18岁" to "60岁", in each column.
     */
    @NonNull
    private ArrayList<String>[] getArrayLists(int start, int end, String tip) {
        ArrayList<String>[] arrayLists = new ArrayList[2];
        for (int i = 0; i < arrayLists.length; i++) {
            arrayLists[i] = new ArrayList<>();
            for (int j = start; j <= end; j++) {
                arrayLists[i].add(j + tip);
            }
        }
        return arrayLists;
    }

    /**
     * Single-column bottom picker; select-all mode is turned on when the row's tag was set by
     * getString because every option had been chosen.
     */
    private BottomSelectDialog getBottomPicker(LoveFilterInputItemBinding itemLayout, int finalI) {
        BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(mContext);
        bottomSelectDialog.setNPicker(getData(finalI)[0])
                .setId(finalI).setSelectOptions(getSelectData(finalI, itemLayout.tx.getText().toString()))
                .isSelectAll(itemLayout.tx.getTag() != null)
                .setFinishListener((pos, data) -> dealSelectData(itemLayout, data, finalI)).showDialog();
        return bottomSelectDialog;
    }


    /**
     * Rebuilds the option table on every call, so native place and location always reflect the
     * current city and nowCityP lists.
     */
    @NonNull
    private ArrayList<String>[] getData(int position) {
        ArrayList<String>[] strings = null;
        switch (position) {
            case 0:
                //年龄
                strings = getArrayLists(18, 60, "岁");
                break;
            case 1:
                //身高
                strings = getArrayLists(150, 200, "cm");
                break;
            case 2:
                //籍贯
                strings = new ArrayList[2];
                strings[0] = Region.dealListToStr(city);
                strings[1] = new ArrayList<>();
                // With no native place yet, the second column uses the first province's names and
                // nativePlace becomes "不限_不限", a side effect that later callers rely on.
                if (TextUtils.isEmpty(nativePlace)) {
                    strings[1].addAll(city.get(0).getNameList());
                    nativePlace = "不限_不限";
                } else {
                    Region region = Region.getP(city, nativePlace.split("_")[0]);
                    strings[1].addAll(region.getNameList());
                }
                break;
            case 3:
                strings = getArrayLists(Region.dealListToStr(nowCityP));
                break;
            case 4:
                strings = getArrayLists(new String[]{"不限", "高中及以下", "专科", "本科", "硕士", "博士"});
                break;
            case 5:
                strings = getArrayLists(new String[]{"不限", "5万以下", "5-10万", "10-15万", "15-20万", "20-30万", "30-50万", "50-100万", "100万以上"});
                break;
            case 6:
                strings = getArrayLists(new String[]{"不限", "未婚", "离异", "丧偶"});
                break;
            case 7:
                strings = getArrayLists(new String[]{"不限", "有住房", "无住房", "有能力购房"});
                break;
            case 8:
                strings = getArrayLists(new String[]{"不限", "已买车", "未买车", "有能力买车"});
                break;
        }
        return strings;
    }

    /**
     * Turns age or height text back into wheel positions. Example "30岁以下": "30岁" is found at index
     * 12 of column 1, giving {0, 13}. For "20-30岁": "20岁" is index 2, so the first value is 3;
     * "30岁" is index 12, so the second is max(12 − 3 + 2, 0) = 11. The second value is always
     * measured from the first; loops do not break, so the last match wins.
     */
    private int[] getInts(int position, String ageRang) {
        int[] ageSet = new int[2];
        ArrayList<String>[] data = getData(position);
        if (!ageRang.equals("不限")) {
            if (ageRang.contains("以下")) {
                String age = ageRang.replace("以下", "");
                for (int j = 0; j < data[1].size(); j++) {
                    if (age.equals(data[1].get(j))) {
                        ageSet[1] = j + 1;
                    }
                }
            } else if (ageRang.contains("以上")) {
                String age = ageRang.replace("以上", "");
                for (int j = 0; j < data[0].size(); j++) {
                    if (age.equals(data[0].get(j))) {
                        ageSet[0] = j + 1;
                    }
                }
            } else if (ageRang.contains("-")) {
                String[] age = ageRang.split("-");
                if (age.length == 2) {
                    for (int j = 0; j < data[0].size(); j++) {
                        if (data[0].get(j).contains(age[0])) {
                            ageSet[0] = j + 1;
                        }
                    }
                    for (int j = 0; j < data[1].size(); j++) {
                        if (age[1].equals(data[1].get(j))) {
                            ageSet[1] = Math.max((j - ageSet[0]) + 2, 0);
                        }
                    }
                }
            } else {
                for (int j = 0; j < data[0].size(); j++) {
                    if (ageRang.equals(data[0].get(j))) {
                        ageSet[0] = j + 1;
                    }
                }
                for (int j = 0; j < data[1].size(); j++) {
                    if (ageRang.equals(data[1].get(j))) {
                        ageSet[1] = Math.max((j - ageSet[0]) + 2, 0);
                    }
                }
            }
        }
        return ageSet;
    }

    /**
     * Parses "/"-joined text such as "本科/硕士" into option indices {3, 4}; unmatched names are
     * skipped and "不限" returns null.
     */
    private int[] getInts2(int position, String ageRang) {
        if (!"不限".equals(ageRang)) {
            ArrayList<Integer> list = new ArrayList<>();
            ArrayList<String>[] data = getData(position);
            ArrayList<String> data1 = data[0];
            String[] split = ageRang.split("/");
            for (String s : split) {
                for (int j = 0; j < data1.size(); j++) {
                    if (data1.get(j).equals(s)) {
                        list.add(j);
                        break;
                    }
                }
            }
            int[] ints = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ints[i] = list.get(i);
            }
            return ints;
        }
        return null;
    }

    /**
     * Returns a one-element array with the text's option index, for example "离异" gives {2}; no
     * match gives an empty array and empty text returns null.
     */
    private int[] getInts3(int position, String ageRang) {
        if (!TextUtils.isEmpty(ageRang)) {
            ArrayList<Integer> list = new ArrayList<>();
            ArrayList<String>[] data = getData(position);
            ArrayList<String> data1 = data[0];
            for (int j = 0; j < data1.size(); j++) {
                if (data1.get(j).equals(ageRang)) {
                    list.add(j);
                    break;
                }
            }
            int[] ints = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ints[i] = list.get(i);
            }
            return ints;
        }
        return null;
    }

    /**
     * The key includes user id and city name, so each user keeps a separate saved filter per city;
     * initDialog uses it both to save and to load.
     */
    public static String getKeyLoveFilter() {
        return "KEY_LOVE_FILTER" + LoginUser.getUserId() + AppContent.getCityName();
    }

    /**
     * District text maps to its index plus one, for example the third district gives {3}; the
     * default city name maps to {0}, and empty text returns null.
     */
    private int[] getLocationP(int position, String ageRang) {
        if (!TextUtils.isEmpty(ageRang)) {
            ArrayList<Integer> list = new ArrayList<>();
            if (!defaultLocationName.equals(ageRang)) {
                ArrayList<String>[] data = getData(position);
                ArrayList<String> data1 = data[0];
                for (int j = 0; j < data1.size(); j++) {
                    if (data1.get(j).equals(ageRang)) {
                        list.add(j + 1);
                        break;
                    }
                }
                int[] ints = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    ints[i] = list.get(i);
                }
                return ints;
            } else {
                list.add(0);
                return new int[list.size()];
            }
        }
        return null;
    }

    @NonNull
    private int[] getSelectData(int position, String showTipStr) {
        int[] ageSet = null;
        switch (position) {
            case 0://年龄
            case 1://身高
                return getInts(position, showTipStr);
            case 2:
                //籍贯
                ageSet = new int[2];
                // Native place is read from nativePlace rather than the row text; an unfound
                // province or a "不限" city leaves that position at 0.
                if (!TextUtils.isEmpty(nativePlace)) {
                    String[] split = nativePlace.split("_");

                    for (int i = 0; i < city.size(); i++) {
                        if (city.get(i).getName().equals(split[0])) {
                            ageSet[0] = i;
                            break;
                        }
                    }

                    Region region = Region.getP(city, split[0]);
                    if (region != null) {
                        List<String> nameList = region.getNameList();
                        if ("不限".equals(split[1])) {
                            ageSet[1] = 0;
                        } else {
                            if (nameList != null) {
                                for (int i = 0; i < nameList.size(); i++) {
                                    if (nameList.get(i).equals(split[1])) {
                                        ageSet[1] = i;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                break;
            case 3:
                //所在地
                return getLocationP(position, showTipStr);
            case 4://学历
            case 5://年收入
                return getInts2(position, showTipStr);
            case 6://婚姻状态
            case 7://所在地住房
            case 8://是否购车
                return getInts3(position, showTipStr);
        }
        return ageSet;
    }

    /**
     * Wheel picker over getData's columns, started at positions parsed from the row's current
     * text; its result flows back into dealSelectData for the same row.
     */
    private WheelDialog getPicker(LoveFilterInputItemBinding itemLayout, int finalI, boolean isAddmore, boolean isNumberMaxLimit) {
        WheelDialog wheelDialog = new WheelDialog(mContext);
        wheelDialog.setAddMore(isAddmore).setBtnColor(ContextCompat.getColor(mContext, R.color.love_ff7369)).setLimitMaxNum(isNumberMaxLimit).setNPicker(getData(finalI)).setId(finalI)
                .setSelectOptions(getSelectData(finalI, itemLayout.tx.getText().toString()))
                .setFinishListener((pos, data) -> dealSelectData(itemLayout, data, finalI))
                .showDialog();
        return wheelDialog;
    }


    /**
     * Builds range text: equal values give "20岁", a leading "不限" gives "30岁以下", a trailing "不限"
     * gives "20岁以上", otherwise "20-30岁" with the unit kept only on the upper value. Fewer than two
     * values return str unchanged.
     */
    private String getString(List<String> selectData, String str, String tip) {
        if (selectData.size() == 2) {
            String data1 = selectData.get(0);
            String data2 = selectData.get(1);
            if (data1.equals(data2)) {
                str = data1;
            } else {
                if (data1.equals("不限")) {
                    str = data2 + "以下";
                } else if (data2.equals("不限")) {
                    str = data1 + "以上";
                } else {
                    str = data1.replace(tip, "") + "-" + data2;
                }
            }
        }
        return str;
    }

    /**
     * Builds the "min:max" request with units stripped and -1 for an unlimited side; for example
     * ["160cm","不限"] gives "160:-1" and two "不限" give "-1:-1".
     */
    private String getRequest(List<String> selectData, String tip) {
        if (selectData.size() == 2) {
            String data1 = selectData.get(0);
            String data2 = selectData.get(1);
            if (data1.equals(data2)) {
                if (data1.equals("不限")) {
                    return "-1:-1";
                } else {
                    return String.format("%s:%s", data1.replace(tip, ""), data2.replace(tip, ""));
                }
            } else {
                if (data1.equals("不限")) {
                    return "-1:" + data2.replace(tip, "");
                } else if (data2.equals("不限")) {
                    return data1.replace(tip, "") + ":-1";
                } else {
                    return data1.replace(tip, "") + ":" + data2.replace(tip, "");
                }
            }
        }
        return "-1:-1";
    }

    /**
     * Sorts the caller's index list in place, then encodes each index plus one, except index 1,
     * which expands to "1,2"; {1, 3} gives "1,2,4". An empty selection or every option chosen both
     * give "-1".
     */
    private String getRequest(List ages, int position) {
        ArrayList<String>[] data = getData(position);
        Collections.sort(ages);
        ArrayList<String> data1 = null;
        if (data.length > 0) {
            data1 = data[0];
        }

        if (data1 != null && ages.size() > 0 && ages.size() != data1.size()) {
            String s = "";
            for (int k = 0; k < ages.size(); k++) {
                Integer age = (Integer) ages.get(k);
                if (age == 1) {
                    s += ("," + "1,2");
                } else {
                    s += ("," + (age + 1));
                }
            }
            return s.replaceFirst(",", "");
        }

        return "-1";
    }

    /**
     * Same rule without the expansion: sorted indices each plus one, so {2, 5} gives "3,6"; empty
     * or all selected gives "-1".
     */
    private String getRequest2(List ages, int position) {
        ArrayList<String>[] data = getData(position);
        Collections.sort(ages);
        ArrayList<String> data1 = null;
        if (data.length > 0) {
            data1 = data[0];
        }
        if (data1 != null && ages.size() > 0 && ages.size() != data1.size()) {
            String s = "";
            for (int k = 0; k < ages.size(); k++) {
                Integer age = (Integer) ages.get(k);
                s += ("," + (1 + age));
            }
            return s.replaceFirst(",", "");
        }

        return "-1";
    }

    /**
     * Returns the option's index in data[0]; "不限", an unknown name or any exception gives -1.
     */
    private int getRequestP(String select, int position) {
        try {
            ArrayList<String>[] data = getData(position);
            List<String> data1 = data[0];
            if (!"不限".equals(select)) {
                for (int i = 0; i < data1.size(); i++) {
                    if (data1.get(i).equals(select)) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return -1;
    }

    /**
     * Sorts selectData in place, tags the row "selectAll" when every option is chosen (read by
     * getBottomPicker) and joins chosen names with "/" so getInts2 can split them again; for
     * example {3, 4} gives "本科/硕士". An empty selection or all options return def.
     */
    private String getString(LoveFilterInputItemBinding itemLayout, List selectData, int position, String def) {
        ArrayList<String>[] data = getData(position);
        Collections.sort(selectData);
        ArrayList<String> data1 = null;
        if (data.length > 0) {
            data1 = data[0];
        }
        if (data1 != null && selectData.size() > 0 && selectData.size() == data1.size()) {
            itemLayout.tx.setTag("selectAll");
        } else {
            itemLayout.tx.setTag(null);
        }
        if (data1 != null && selectData.size() > 0 && selectData.size() != data1.size()) {
            String s = "";
            for (int k = 0; k < selectData.size(); k++) {
                Integer age = (Integer) selectData.get(k);
                s += ("/" + (data1.get(age)));
            }
            return s.replaceFirst("/", "");
        }
        return def;
    }

    /**
     * Order matters here: bind and show, wire the close and finish buttons, add the rows, restore
     * the saved JSON and showTipStr, then apply the sex derived from the user profile or login
     * gender.
     */
    public void initDialog() {
        mDialog = new Dialog(mContext, R.style.transparentDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.love_filter_layout, null);
        LoveFilterLayoutBinding layout = LoveFilterLayoutBinding.bind(view);
        mDialog.setContentView(view);
        layout.setModelView(this);
        // Window size is set after setContentView so the transparent dialog covers the whole
        // screen.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        layout.close.setOnClickListener(v -> mDialog.dismiss());
        // Produces ten "@"-separated fields, sex then the nine rows; row 2 contributes nativePlace
        // instead of its text so both names survive a reload.
        layout.finish.setOnClickListener(v -> {
            String s = "" + select_sex.get();
            for (int i = 0; i < layout.llInfo.getChildCount(); i++) {
                LoveFilterInputItemBinding itemLayout = DataBindingUtil.bind(layout.llInfo.getChildAt(i));
                if (i == 2) {
                    s = s.concat("@").concat(nativePlace);
                } else {
                    s = s.concat("@").concat(itemLayout.tx.getText().toString());
                }
            }
            for (int i = 0; i < layout.llInfo2.getChildCount(); i++) {
                LoveFilterInputItemBinding itemLayout = DataBindingUtil.bind(layout.llInfo2.getChildAt(i));
                s = s.concat("@").concat(itemLayout.tx.getText().toString());
            }
            loveFilterDataTmp.setShowTipStr(s);
            // The saved object holds both the request fields and showTipStr, so one JSON entry
            // restores the dialog and feeds the search.
            SpUtil.editor().putString(getKeyLoveFilter(), GsonUtil.getGson().toJson(loveFilterDataTmp)).apply();
            EventBus.getDefault().post(new FilterEvent());
            mDialog.dismiss();
        });
        for (int i = 0; i < itemName.length; i++) {
            View itemView = layoutInflater.inflate(R.layout.love_filter_input_item, null);
            LoveFilterInputItemBinding itemLayout = DataBindingUtil.bind(itemView);
            itemLayout.tip.setText(itemName[i]);


            // The location row starts at the located city, trimmed of "市", when it is a supported
            // city, otherwise at "杭州"; the same value becomes defaultLocationName.
            if (i == 3) {
                if (CommonUtil.getCityNames().contains(AppContent.INSTANCE.getLocationCity())) {
                    itemLayout.tx.setText(AppContent.INSTANCE.getLocationCity().replace("市", ""));
                    defaultLocationName = AppContent.INSTANCE.getLocationCity().replace("市", "");
                } else {
                    itemLayout.tx.setText("杭州");
                    defaultLocationName = "杭州";
                }

            } else {
                itemLayout.tx.setText("不限");
            }


            layout.llInfo.addView(itemView);
            // A view inflated with a null root has no layout params until addView supplies them,
            // so the height is set after adding.
            itemLayout.getRoot().getLayoutParams().height = DensityUtil.dp2px(44);
            int finalI = i;
            itemLayout.tx.setOnClickListener(v -> onItemClick(itemLayout, finalI));
        }
        for (int i = 0; i < itemName2.length; i++) {
            View itemView = layoutInflater.inflate(R.layout.love_filter_input_item, null);
            LoveFilterInputItemBinding itemLayout = DataBindingUtil.bind(itemView);
            itemLayout.tip.setText(itemName2[i]);
            layout.llInfo2.addView(itemView);
            itemLayout.getRoot().getLayoutParams().height = DensityUtil.dp2px(44);
            // Offsetting by itemName.length makes these rows positions 4–8.
            int finalI = i + itemName.length;
            itemLayout.tx.setText("不限");
            itemLayout.tx.setOnClickListener(v -> onItemClick(itemLayout, finalI));
        }
        String showTipStr = "";
        LoveFilterData temp = null;
        try {
            // A parse failure is logged and leaves temp null, so defaults stay in place.
            temp = GsonUtil.getGson().fromJson(SpUtil.get(getKeyLoveFilter()), LoveFilterData.class);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        if (temp != null) {
            showTipStr = temp.getShowTipStr();
        }
        if (temp != null) {
            loveFilterDataTmp = temp;
        }
        // For a registered user (code 100): profile sex 0 gives select 1 and request 1, sex 1
        // gives select 2 and request 0, and any other value gives 0 and -1.
        if (LoveLuckNumFragment.currentUserInfo != null && LoveLuckNumFragment.currentUserInfo.getCode() == 100) {
            isLoveRegister.set(true);
            if (LoveLuckNumFragment.currentUserInfo.getSex() == 0) {
                select_sex.set(1);
                loveFilterDataTmp.setSex(1);
            } else {
                if (LoveLuckNumFragment.currentUserInfo.getSex() == 1) {
                    select_sex.set(2);
                    loveFilterDataTmp.setSex(0);
                } else {
                    select_sex.set(0);
                    loveFilterDataTmp.setSex(-1);
                }
            }

        }
        if (showTipStr != null && !TextUtils.isEmpty(showTipStr)) {
            String[] split = showTipStr.split("@");
            // Saved text is applied only when it has exactly 10 fields (1 + 4 + 5); any other
            // count leaves every row at its default.
            if (split.length == itemName.length + itemName2.length + 1) {
                if (!isLoveRegister.get()) {
                    select_sex.set(Integer.parseInt(split[0]));
                }
                for (int i = 0; i < layout.llInfo.getChildCount(); i++) {
                    LoveFilterInputItemBinding itemLayout = DataBindingUtil.bind(layout.llInfo.getChildAt(i));
                    if (i == 2) {
                        // Field 3 holds nativePlace; the row shows the city, or the province when
                        // the city is "不限".
                        nativePlace = split[i + 1];
                        String[] split2 = nativePlace.split("_");
                        if (split2.length == 2) {
                            if (!"不限".equals(split2[1])) {
                                itemLayout.tx.setText(split2[1]);
                            } else {
                                itemLayout.tx.setText(split2[0]);
                            }
                        }
                    } else {
                        itemLayout.tx.setText(split[i + 1]);
                    }
                }
                // Second-group rows are restored only for members; start is 5, the index of the
                // first second-group field after sex and the four basic rows.
                if (LoveLuckNumFragment.currentUserInfo != null && LoveLuckNumFragment.currentUserInfo.getVip_user() > 0) {
                    int start = layout.llInfo.getChildCount() + 1;
                    for (int i = 0; i < layout.llInfo2.getChildCount(); i++) {
                        LoveFilterInputItemBinding itemLayout = DataBindingUtil.bind(layout.llInfo2.getChildAt(i));
                        itemLayout.tx.setText(split[start + i]);
                    }
                }
            }
        } else {
            // With no saved text and no registration, sex follows the login gender: "female" gives
            // 1/1, "male" gives 2/0, another non-empty value gives 0/-1, and an empty gender
            // leaves the defaults.
            if (!isLoveRegister.get()) {
                String gender = LoginUser.INSTANCE.getGender();
                if (!TextUtils.isEmpty(gender)) {
                    if ("female".equals(gender)) {
                        select_sex.set(1);
                        loveFilterDataTmp.setSex(1);

                    } else {
                        if ("male".equals(gender)) {
                            select_sex.set(2);
                            loveFilterDataTmp.setSex(0);

                        } else {
                            select_sex.set(0);
                            loveFilterDataTmp.setSex(-1);

                        }
                    }
                }
            }

        }

    }


    /**
     * Gate for every row tap: without login the dialog closes after 700 ms, without user info
     * nothing opens, and fast repeat taps, a failing user-state check, or a non-member on
     * positions 4–8 stop before any picker opens. The Rx chains cast mContext to LifecycleOwner
     * and are disposed on ON_DESTROY.
     */
    public void onItemClick(LoveFilterInputItemBinding itemLayout, int finalI) {
        if (!ActivityStartTools.isLogin(mContext)) {
            itemLayout.getRoot().postDelayed(() -> {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }, 700);

            return;
        }
        if (LoveLuckNumFragment.currentUserInfo != null) {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // The statistics tag combines the row label with "_close" for non-members and "_open"
            // for members.
            CommonUtil.setStatistics("460045_" + itemLayout.tip.getText() + (LoveLuckNumFragment.currentUserInfo.getVip_user() == 0 ? "_close" : "_open"));

            if (new LoveCheckState(mContext).checkUserState(LoveLuckNumFragment.currentUserInfo)) {
                return;
            }
            if (finalI >= 4 && LoveLuckNumFragment.currentUserInfo.getVip_user() == 0) {
                // 跳转会员订购页
                String cityToDomin = CommonUtil.getCityToDomin(mContext, AppContent.getCityName());
                // The membership page URL is built from the domain mapped to the current city
                // name.
                String url = String.format("https://%s/valueApp/love/vip/index", cityToDomin);
                WebviewLoadUtil.globalLoadUrl(mContext, url);
                return;
            }

            switch (finalI) {
                case 0://年龄
                case 1://身高
                    getPicker(itemLayout, finalI, true);
                    break;
                case 2:
                    //籍贯
                    LoveHelper.getCity(city, nativePlace).observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(data -> {
                                // initPosition is recomputed from nativePlace only when it holds
                                // two parts; otherwise the previous value is reused.
                                if (data != null && data.getRegionList() != null) {
                                    if (!TextUtils.isEmpty(nativePlace)) {
                                        String[] split = nativePlace.split("_");
                                        if (split.length == 2) {
                                            if (!"不限".equals(split[0])) {
                                                for (int i = 0; i < city.size(); i++) {
                                                    if (split[0].equals(city.get(i).getName())) {
                                                        initPosition = i;
                                                    }
                                                }
                                            } else {
                                                initPosition = 0;
                                            }
                                        }
                                    }
                                    city.get(initPosition).setList(data.getRegionList());
                                    final WheelDialog wheelDialog = getPicker(itemLayout, finalI, false, false);
                                    // When the first column moves, the second column is cleared
                                    // and filled from the chosen province's cached list, or from a
                                    // request whose result is cached with setList for later taps.
                                    wheelDialog.setOnSelectItemListener((index, item, value) -> {
                                        if (index == 0) {
                                            Region region = city.get(item);
                                            if (region.getList() == null) {
                                                wheelDialog.setWheelData(new ArrayList<>(), index + 1);
                                                LoveHelper.getRegionRequestData(region.getId()).observeOn(AndroidSchedulers.mainThread())
                                                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext, Lifecycle.Event.ON_DESTROY)))
                                                        .subscribe(p -> {
                                                            if (p != null && p.getRegionList() != null) {
                                                                region.setList(p.getRegionList());
                                                                wheelDialog.setWheelData(region.getNameList(), index + 1);
                                                            }
                                                        }, throwable -> {
                                                            ToastShow.show(mContext, "数据请求失败");
                                                        });
                                            } else {
                                                wheelDialog.setWheelData(region.getNameList(), index + 1);
                                            }
                                        }
                                    });
                                } else {
                                    ToastShow.show(mContext, "数据请求失败");
                                }
                            }, throwable -> {
                                ToastShow.show(mContext, "数据请求失败");
                            });
                    break;
                case 3:
                    //所在地
                    if (nowCityP.size() == 0) {

                        LoveHelper.getRegionRequestData(CommonUtil.getCityIDCityNames()).observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(data -> {
                                    if (data != null && data.getRegionList() != null) {
                                        nowCityP.clear();
                                        nowCityP.addAll(data.getRegionList());
                                        getPicker(itemLayout, finalI, true);
                                    } else {
                                        ToastShow.show(mContext, "数据请求失败");
                                    }
                                }, throwable -> {
                                    ToastShow.show(mContext, "数据请求失败");
                                });
                    } else {
                        getPicker(itemLayout, finalI, true);
                    }
                    break;

                case 4://学历
                    getBottomPicker(itemLayout, finalI).setTitle("学历");
                    break;
                case 5://年收入
                    getBottomPicker(itemLayout, finalI).setTitle("年收入");
                    break;
                case 6://婚姻状态
                    getPicker(itemLayout, finalI, false);
                    break;
                case 7://所在地住房
                    getPicker(itemLayout, finalI, false);
                    break;
                case 8://是否购车
                    getPicker(itemLayout, finalI, false);
                    break;
            }

        }
    }

    /**
     * Keeps the bound sex value and the request sex in step using the same mapping as initDialog:
     * 1 to 1, 2 to 0, anything else to -1.
     */
    public void setSexSelect(int select) {
        if (select_sex != null) {
            select_sex.set(select);
            if (select == 1) {
                loveFilterDataTmp.setSex(1);
            } else {
                if (select == 2) {
                    loveFilterDataTmp.setSex(0);
                } else {
                    loveFilterDataTmp.setSex(-1);
                }
            }
        }

    }

    /**
     * Re-shows the same dialog, so rows, nativePlace and cached region lists persist between
     * openings.
     */
    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * Single column filled with the given options; a null array gives one empty column.
     */
    @NonNull
    private ArrayList<String>[] getArrayLists(String[] start) {
        ArrayList<String>[] arrayLists = new ArrayList[1];

        for (int i = 0; i < arrayLists.length; i++) {
            arrayLists[i] = new ArrayList<>();
            if (start != null) {

                arrayLists[i].addAll(Arrays.asList(start));
            }
        }
        return arrayLists;
    }

    /**
     * Single column copied from the given list; a null list gives one empty column.
     */
    private ArrayList<String>[] getArrayLists(ArrayList<String> start) {
        ArrayList<String>[] arrayLists = new ArrayList[1];

        for (int i = 0; i < arrayLists.length; i++) {
            arrayLists[i] = new ArrayList<>();
            if (start != null) {

                arrayLists[i].addAll(start);
            }
        }
        return arrayLists;
    }

    /**
     * The three-argument form always turns the maximum-count limit on; only the native-place
     * picker calls the four-argument form with it turned off.
     */
    private WheelDialog getPicker(LoveFilterInputItemBinding itemLayout, int finalI, boolean isAddmore) {
        return getPicker(itemLayout, finalI, isAddmore, true);
    }
}
