/*
 * Keeps the home page's ordered entries in two parts, three fixed tabs built from string resources
 * followed by server-supplied second-floor items, reached through one combined index where
 * positions below the fixed count map to the tabs. initSecondLouItems fills the second part by
 * filtering the server list, pulling sticky items to the front and moving preferred ids or names
 * up behind them. It then records how many items the home page shows and snapshots that order.
 * Edits such as add, swap, remove and addCustom reorder the second part, and recordCustomId
 * compares the result with the snapshot before saving the chosen ids.
 */
package com.elrimex.elrimex.model;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.communication.data.DiscoveryItem;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.task.SetAppUserDataTask2;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页 发现页-第二楼 数据类
 */

public class HomeSecondDiscoveryList implements Serializable {
    /**
     * Bounds for the shown count: a non-empty preference match is padded up to 5 items, and
     * customSort stops matching once sticky plus matched items reach 30.
     */
    public static final int MinAddibleSize = 5;
    public static final int MaxAddibleSize = 30;

    /**
     * How many second-floor items the home page shows; getRecordSize clamps it to the list size,
     * so it may exceed the current count.
     */
    private int mRecordSize = MaxAddibleSize;

    private final ArrayList<DiscoveryItem> secondDiscoveryList;

    /**
     * Filled once in the constructor and never changed afterwards, so combined indices 0 to 2
     * refer to these tabs.
     */
    private final ArrayList<DiscoveryItem> nativeStableList;

    /**
     * Comma-joined names of the shown items as of the last updateSortState call;
     * compareEffectiveSort tests the current order against it.
     */
    private String compareStr;

    public static String NATIVE_ID = "NATIVE_STABLE";
    /**
     * Number of sticky items at the front of secondDiscoveryList after the last sort; addCustom
     * inserts just behind them.
     */
    private int mStableSecondLouSize = 0;

    /**
     * Needs App.instance to be set, because the fixed tabs read their labels from its resources.
     */
    public HomeSecondDiscoveryList() {
        secondDiscoveryList = new ArrayList<>();
        nativeStableList = new ArrayList<>();
        compareStr = "";
        initNativeStabeList();
    }

    /**
     * An Integer matches an item's id and a String its name, so one preference list can hold
     * either kind; any other type or null matches nothing.
     */
    private boolean compare(Object object, DiscoveryItem her) {
        if (object == null) {
            return false;
        }
        if (object instanceof Integer) {
            return object.equals(her.getId());
        } else if (object instanceof String) {
            return object.equals(her.getName());
        }
        return false;
    }

    /**
     * 根据云控id 自定义排序
     *
     * @param categoryList 要排序的推荐id
     */
    private void customFilterSort(ArrayList categoryList) {
        // With no server preferences, this falls back to a comma-separated list of names cached
        // for this city and logged-in user; logged-out users get only the sticky reordering.
        if (categoryList == null || categoryList.isEmpty()) {
            ArrayList<String> ids = null;
            if (LoginUser.getUserId() > 0) {
                String stringListJson = SpUtil.get("KEY_USER_CATEGORY_LIKE_" + AppContent.getCityName() + "_" + LoginUser.getUserId());
                if (CommonUtil.isNotEmpty(stringListJson)) {
                    ids = new ArrayList<>(Arrays.asList(stringListJson.split(",")));
                }
            }
            //只进行缓存排序
            int[] intList = customSort(ids);
            // The matched count is ignored on this path, so up to 30 items are shown.
            mStableSecondLouSize = intList[0];
            mRecordSize = Math.min(MaxAddibleSize, secondDiscoveryList.size());
            return;
        }
        int[] intList = customSort(categoryList);
        mStableSecondLouSize = intList[0];
        // Worked example: 2 sticky and 1 matched gives 3, which is under 5, so a 20-item list
        // shows 5; 3 sticky and 4 matched shows 7.
        if (intList[1] == 0) {
            mRecordSize = Math.min(MaxAddibleSize, secondDiscoveryList.size());
        } else {
            mRecordSize = intList[0] + intList[1];

            if (mRecordSize < MinAddibleSize) {
                mRecordSize = Math.min(MinAddibleSize, secondDiscoveryList.size());
            }
        }
    }

    /**
     * 返回个性化排序后的前N个服务大小
     */
    private int[] customSort(ArrayList customCategory) {

        if (secondDiscoveryList.isEmpty()) {
            return new int[]{0, 0};
        }

        ArrayList<DiscoveryItem> stickList = new ArrayList<>();

        // Walks backwards so removals don't shift unvisited indices, and inserts each sticky item
        // at 0 so the sticky items keep their original relative order.
        for (int index = secondDiscoveryList.size() - 1; index >= 0; index--) {
            if (secondDiscoveryList.get(index).getStick() == 1) {
                stickList.add(0, secondDiscoveryList.remove(index));
            }
        }

        if (customCategory == null || customCategory.isEmpty()) {
            secondDiscoveryList.addAll(0, stickList);
            return new int[]{stickList.size(), 0};
        }

        // For each preference in turn, the first matching item at or after endIndex is moved to
        // endIndex, building the preferred block from the front; preferences with no match are
        // removed from the caller's list, which is therefore modified.
        Iterator categoryIterator = customCategory.iterator();
        int endIndex = 0;
        while (categoryIterator.hasNext()) {
            Object id = categoryIterator.next();
            for (int index = endIndex; index < secondDiscoveryList.size(); index++) {
                if (compare(id, secondDiscoveryList.get(index))) {
                    if (endIndex != index) {
                        DiscoveryItem item = secondDiscoveryList.get(index);
                        secondDiscoveryList.remove(item);
                        secondDiscoveryList.add(endIndex, item);
                    }
                    break;
                }
            }
            if (endIndex < secondDiscoveryList.size() && compare(id, secondDiscoveryList.get(endIndex))) {
                ++endIndex;
            } else {
                categoryIterator.remove();
            }
            // Stops once sticky plus matched items reach 30; with 2 sticky items, for example, at
            // most 28 preferences are placed.
            if (endIndex >= (MaxAddibleSize - stickList.size())) {
                break;
            }
        }

        // Sticky items go back in front, so the order is sticky, then matched, then the rest; the
        // returned pair is the sticky count followed by the matched count.
        secondDiscoveryList.addAll(0, stickList);
        return new int[]{stickList.size(), endIndex};
    }

    private void filterSecondLouItems(ArrayList<DiscoveryItem> mServicesList) {
        // Rebuilds the list from scratch; entries that are null or have an empty link are also
        // removed from the caller's list through the iterator.
        secondDiscoveryList.clear();
        if (mServicesList != null && !mServicesList.isEmpty()) {
            // The anchor makes the lazy group run to the end, so a link ending in second-food
            // yields the id food; links without the pattern keep whatever second-floor id the item
            // already had.
            Pattern secondLouPattern = Pattern.compile("elrimex://second-(.+?)$");
            Iterator iterator = mServicesList.iterator();

            while (iterator.hasNext()) {
                DiscoveryItem item = (DiscoveryItem) iterator.next();
                if (item != null && !CommonUtil.isEmpty(item.getLink_url())) {

                    item.setLogo_url(CommonUtil.isEmpty(item.getLogo_url()) ? "" : item.getLogo_url().trim());
                    item.setLink_url(CommonUtil.replaceBlank(item.getLink_url()));

                    Matcher matcher = secondLouPattern.matcher(item.getLink_url());
                    if (matcher.find()) {
                        item.setSecondLouId(matcher.group(1));
                    }

                    // Items with id house3 are left out when checkMiniVisible passes for the
                    // configured update version; they are skipped before the removal below, so
                    // they stay in the caller's list.
                    if ("house3".equals(item.getSecondLouId()) &&
                            StringUtil.checkMiniVisible(App.instance, getUpdateVersion(), false)) {
                        continue;
                    }
                    secondDiscoveryList.add(item);
                    continue;
                }
                iterator.remove();
            }
        }
    }

    /**
     * Reads the version of the first update_version entry from the json.txt config text; a missing
     * file, key or entry, or an empty array, gives null, and exceptions are logged.
     */
    private String getUpdateVersion() {
        try {
            String jsonTxt = CommonUtil.getConfigTxt(App.instance, "json.txt");
            JSONObject jsonArrays = new JSONObject(jsonTxt);
            JSONArray arrays = jsonArrays.getJSONArray("update_version");

            if (arrays != null && arrays.length() > 0) {
                JSONObject jsonObject = arrays.getJSONObject(0);
                if (jsonObject.has("version")) {
                    return jsonObject.getString("version");
                }
            }

        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return null;
    }

    private void initNativeStabeList() {
        Resources resources = App.instance.getResources();
        nativeStableList.add(new DiscoveryItem(0, resources.getString(R.string.home_tab_attention), NATIVE_ID));
        nativeStableList.add(new DiscoveryItem(1, resources.getString(R.string.home_tab_recommend), NATIVE_ID));
        nativeStableList.add(new DiscoveryItem(2, resources.getString(R.string.home_tab_hot), NATIVE_ID));
    }

    private void testString(List<String> list) {
        if (list != null) {
            for (String test : list) {
            }
        }
    }

    /**
     * The index is in combined terms, so it must be at least the fixed-tab count; inserting at 3
     * puts the item first in the second-floor part.
     */
    public void add(int index, DiscoveryItem discoveryItem) {
        secondDiscoveryList.add(index - nativeStableList.size(), discoveryItem);
    }

    /**
     * Also resets the shown count to the maximum of 30.
     */
    public void clearSecondList() {
        secondDiscoveryList.clear();
        mRecordSize = MaxAddibleSize;
    }

    /**
     * 比较自定义排序是否生效
     */
    public boolean compareEffectiveSort(int mRecordSize) {
        return Objects.equals(getSortShowStr(mRecordSize), compareStr);
    }

    /**
     * Returns null for any index outside the combined range instead of throwing.
     */
    public DiscoveryItem get(int index) {
        if (index >= 0 && index < size()) {
            return index < nativeStableList.size() ? nativeStableList.get(index) : secondDiscoveryList.get(index - nativeStableList.size());
        }

        return null;
    }

    /**
     * 首页中展示的全部大小
     */
    public int getHomeListSize() {
        return getRecordSize() + nativeStableList.size();
    }

    /**
     * 首页展示原生稳定楼 + 记录楼
     */
    public ArrayList<DiscoveryItem> getHomePageList() {
        ArrayList<DiscoveryItem> homePageList = new ArrayList<>();
        homePageList.addAll(nativeStableList);
        for (int i = 0; i < getRecordSize(); i++) {
            homePageList.add(secondDiscoveryList.get(i));
        }
        return homePageList;
    }

    /**
     * Fixed tabs are recognised by the NATIVE_ID second-floor id and answer with their own id,
     * which is 0 to 2 like their positions; other items are found by id and offset by the fixed
     * count, with -1 for null or no match.
     */
    public int getIndexfromId(DiscoveryItem item) {
        if (item != null) {

            if (NATIVE_ID.equals(item.getSecondLouId())) {
                return item.getId(); // 0 1 2 3 ...
            }
            for (int index = 0; index < secondDiscoveryList.size(); index++) {
                if (secondDiscoveryList.get(index).getId() == item.getId()) {
                    return index + nativeStableList.size();
                }
            }
        }
        return -1;

    }

    /**
     * 最多展示的容器
     */
    public int getMaxShowSize() {
        // With three fixed tabs this gives 33, while getMinShowSize gives 8.
        int nativeStableSize = MaxAddibleSize;
        return getNativeStableSize() + nativeStableSize;
    }

    /**
     * 最少展示的容器
     */
    public int getMinShowSize() {
        return getNativeStableSize() + MinAddibleSize;
    }

    public int getNativeStableSize() {
        return nativeStableList.size();
    }

    public int getRecordSize() {
        // A list of 4 items with a shown count of 30 yields 4.
        return Math.min(mRecordSize, secondDiscoveryList.size());
    }

    /**
     * 返回排序后前 recordSize 区分出来的字符串
     */
    public String getSortShowStr(int recordSize) {
        // A negative size means using mRecordSize; names A, B and C with size 2, for example, give
        // A,B.
        if (recordSize < 0) {
            recordSize = mRecordSize;
        }
        StringBuilder idBuilder = new StringBuilder();
        for (int index = 0; index < secondDiscoveryList.size() && index < recordSize; index++) {
            idBuilder.append(secondDiscoveryList.get(index).getName());
            idBuilder.append(",");
        }
        if (idBuilder.length() > 0) {
            idBuilder.deleteCharAt(idBuilder.length() - 1);
        }
        return idBuilder.toString();
    }

    /**
     * 获取稳定第二楼排序分类个数
     */
    public int getStableSecondLouSize() {
        return mStableSecondLouSize;
    }

    public int indexOf(DiscoveryItem item) {
        int index = nativeStableList.indexOf(item);
        if (index >= 0) {
            return index;
        }

        index = secondDiscoveryList.indexOf(item);
        if (index >= 0) {
            return nativeStableList.size() + index;
        }

        return -1;
    }

    public void initSecondLouItems(ArrayList<DiscoveryItem> mServicesList, ArrayList<Integer> rollcenterCategoryList) {
        // Order matters: filtering rebuilds the list, sorting sets the shown count and the sticky
        // count, and only then is the snapshot taken that recordCustomId compares against.
        filterSecondLouItems(mServicesList);
        customFilterSort(rollcenterCategoryList);

        updateSortState();
    }

    public boolean isEmpty() {
        return secondDiscoveryList.isEmpty() && nativeStableList.isEmpty();
    }

    /**
     * 记录自定义id
     */
    @SuppressLint("CheckResult")
    public void recordCustomId(int recordSize) {

        //原生楼 + 第二楼长度
        recordSize = recordSize - nativeStableList.size();

        // The size arrives including the fixed tabs, so 8 becomes 5, and nothing is saved when
        // those first 5 names still match the snapshot or the list is empty.
        if (compareEffectiveSort(recordSize) || secondDiscoveryList.size() <= 0) {
            return;
        }
        // The new count takes effect before saving, so it holds even if serialisation or the
        // upload fails.
        mRecordSize = recordSize;
        ArrayList<Integer> customSortIndexList = new ArrayList<>();
        for (int index = 0; index < secondDiscoveryList.size() && index < recordSize; index++) {
            customSortIndexList.add(secondDiscoveryList.get(index).getId());
        }
        String customSortJson;
        try {
            customSortJson = GsonUtil.getGson().toJson(customSortIndexList);
        } catch (Exception e) {
            LoggerUtil.error(e);
            return;
        }

        // Builds two keys, the city key for the remote save and the city-plus-user key for the
        // local write, and the local key takes the user id as it is even when nobody is logged in.
        StringBuilder builderCityUser = new StringBuilder("APPDATA_HOME_CATEGORY_");
        builderCityUser.append(AppContent.getCityName());

        String locCityUser = builderCityUser.toString();
        builderCityUser.append("_");
        builderCityUser.append(LoginUser.getUserId());
        String locUser = builderCityUser.toString();

        //先更新本地久缓存
        SpUtil.editor().putString(locUser, customSortJson).apply();

        if (LoginUser.getUserId() > 0) {
            SetAppUserDataTask2 setAppUserDataTask = new SetAppUserDataTask2();

            // The snapshot is refreshed only after a successful upload, so for logged-out users it
            // keeps the old order and the same arrangement is written locally again on the next
            // call.
            setAppUserDataTask.saveData(locCityUser, customSortJson).subscribe(result -> {
                if (result) {
                    updateSortState();
                }
            }, LoggerUtil::error);
        }
    }

    public void remove(DiscoveryItem item) {
        secondDiscoveryList.remove(item);
    }

    public int secondDiscoverySize() {
        return secondDiscoveryList.size();
    }

    public int size() {
        return secondDiscoveryList.size() + nativeStableList.size();
    }

    public void swap(int first, int second) {
        // Both positions are combined indices and must be at least the fixed-tab count.
        Collections.swap(secondDiscoveryList, first - nativeStableList.size(), second - nativeStableList.size());
    }

    public void updateSortState() {
        compareStr = getSortShowStr(-1);
    }

    public void add(DiscoveryItem item) {
        // Appends at the end of the second-floor part, which is outside the shown block unless the
        // shown count covers the new length.
        secondDiscoveryList.add(item);
    }

    /**
     * Moves a second-floor item into the shown part, right after the sticky items, so it falls
     * inside the selected block; fixed tabs and null are ignored.
     */
    public void addCustom(DiscoveryItem item) {
        if (item == null || !secondDiscoveryList.remove(item)) {
            return;
        }
        // The shown count is unchanged, so with 2 sticky items and 5 shown, moving an item from 10
        // to 2 pushes the item that was at 4 out of getHomePageList.
        secondDiscoveryList.add(Math.min(mStableSecondLouSize, secondDiscoveryList.size()), item);
    }
}
