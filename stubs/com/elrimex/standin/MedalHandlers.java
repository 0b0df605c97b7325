// Stand-in server: the medal catalogue, the medals users were awarded and those they wear.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Medals, answered in the forms of GetAllMedalsResponseData (categories of Medal), SetWearingMedalsResponseData,
 * GetMedalConfigResponseData and GetUserMedalPageInfoResponseData; and a user's diamond threads.
 */
final class MedalHandlers {
    /** UserMedalWearActivity offers two wear slots. */
    private static final int MAX_WORN = 2;

    private MedalHandlers() {
    }

    static Map<String, Object> row(Store.Medal medal, Map<Integer, Long> awarded, List<Integer> worn) {
        Long at = awarded.get(medal.groupId);
        return Reply.of("id", medal.groupId, "group_id", medal.groupId, "name", medal.name,
                "group_name", medal.name, "description", medal.description, "awarded", at != null,
                "wearing", worn.contains(medal.groupId), "created_at", at == null ? "" : Store.time(at),
                "is_new", false, "online", true, "icon_url", medal.icon, "color_icon_url", medal.icon);
    }

    /** The medals a user wears, in the order he put them on (the medal strip of his rows, Medal). */
    static List<Object> worn(Store store, long uid) {
        Map<Integer, Long> awarded = store.awards.getOrDefault(uid, Map.of());
        List<Integer> worn = store.wearing.getOrDefault(uid, List.of());
        List<Object> medals = new ArrayList<>();
        for (int groupId : worn) {
            medals.add(row(store.medals.get(groupId), awarded, worn));
        }
        return medals;
    }

    /** medal/getAllMedals (uid?): every medal by category, marked awarded and wearing for the user. */
    static Object all(Store store, Request request) throws ApiError {
        long uid = request.firstId("uid");
        if (uid == 0) {
            uid = Views.signedIn(store, request).uid;
        }
        Map<Integer, Long> awarded = store.awards.getOrDefault(uid, Map.of());
        List<Integer> worn = store.wearing.getOrDefault(uid, List.of());
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Store.Medal medal : store.medals.values()) {
            byCategory.computeIfAbsent(medal.category, k -> new ArrayList<>()).add(row(medal, awarded, worn));
        }
        List<Object> categories = new ArrayList<>();
        byCategory.forEach((name, medals) -> categories.add(Reply.of("name", name, "medals", medals)));
        Map<String, Object> map = Reply.ok();
        map.put("categories", categories);
        return map;
    }

    /** medal/setWearingMedals (groupIds "12,7"): the signed-in user wears these awarded medals. */
    static Object wear(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<Integer, Long> awarded = store.awards.getOrDefault(me.uid, Map.of());
        List<Integer> worn = new ArrayList<>();
        for (String part : request.get("groupIds").split(",")) {
            if (part.isBlank()) {
                continue;
            }
            int groupId;
            try {
                groupId = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(ApiError.BAD_PARAMETER, "bad medal id");
            }
            if (!awarded.containsKey(groupId)) {
                throw new ApiError(ApiError.NO_PERMISSION, "medal not awarded");
            }
            if (!worn.contains(groupId)) {
                worn.add(groupId);
            }
        }
        if (worn.isEmpty() || worn.size() > MAX_WORN) {
            throw new ApiError(ApiError.BAD_PARAMETER, "wear one or two medals");
        }
        store.wearing.put(me.uid, worn);
        return Reply.done();
    }

    /**
     * medal/getGroupMedals (groupId, uid?): a group's medals in order (MedalGroup). The stand-in keeps
     * one medal a group, so a group's series is the medals of its category, marked for the user.
     */
    static Object group(Store store, Request request) throws ApiError {
        Store.Medal asked = store.medals.get((int) request.getLong("groupId", 0));
        if (asked == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such medal group");
        }
        long uid = request.firstId("uid");
        if (uid == 0) {
            uid = Views.signedIn(store, request).uid;
        }
        Map<Integer, Long> awarded = store.awards.getOrDefault(uid, Map.of());
        List<Integer> worn = store.wearing.getOrDefault(uid, List.of());
        List<Object> medals = new ArrayList<>();
        for (Store.Medal medal : store.medals.values()) {
            if (medal.category.equals(asked.category)) {
                medals.add(row(medal, awarded, worn));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("group", Reply.of("name", asked.category, "medals", medals));
        return map;
    }

    /**
     * medal/getMedalConfig: the wall's header for the signed-in user: the share of users with fewer medals
     * (defeat, in percent), the rules as the catalogue's medals and what earns each, and no activity.
     */
    static Object config(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        int mine = store.awards.getOrDefault(me.uid, Map.of()).size();
        int fewer = 0;
        for (long uid : store.users.keySet()) {
            if (store.awards.getOrDefault(uid, Map.of()).size() < mine) {
                fewer++;
            }
        }
        List<String> rules = new ArrayList<>();
        for (Store.Medal medal : store.medals.values()) {
            rules.add(medal.name + "（" + medal.category + "）：" + medal.description);
        }
        Map<String, Object> map = Reply.ok();
        map.put("display_name", "");
        map.put("defeat", String.valueOf(fewer * 100 / store.users.size()));
        map.put("medal_rules", String.join("\n", rules));
        map.put("open_activity", false);
        return map;
    }

    /** medal/getUserMedalPageInfo (page, perPage, startMid, endMid): the medals the signed-in user was awarded, by id. */
    static Object awarded(Store store, Request request) throws ApiError {
        Store.User me = Views.signedIn(store, request);
        Map<Integer, Long> awarded = store.awards.getOrDefault(me.uid, Map.of());
        long from = request.getLong("startMid", 0);
        long to = request.getLong("endMid", Integer.MAX_VALUE);
        List<Object> medals = new ArrayList<>();
        for (Store.Medal medal : store.medals.values()) {
            if (awarded.containsKey(medal.groupId) && medal.groupId >= from && medal.groupId <= to) {
                medals.add(row(medal, awarded, store.wearing.getOrDefault(me.uid, List.of())));
            }
        }
        Map<String, Object> map = Reply.ok();
        map.put("medal_list", Reply.page(medals, request.page(), request.perPage(99)));
        return map;
    }

    /**
     * user/getUserDiamondThread (uid, page): the threads that earned a user diamonds. The stand-in awards no
     * diamonds, so the list is empty and the total 0, with the user (GetUserDiamondThreadResponseData).
     */
    static Object diamondThreads(Store store, Request request) throws ApiError {
        long uid = request.firstId("uid");
        Store.User user = uid == 0 ? Views.signedIn(store, request) : store.users.get(uid);
        if (user == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such user");
        }
        Map<String, Object> map = Reply.ok();
        map.put("count", 0);
        map.put("max_page", 0);
        map.put("diamond_thread_count", "0");
        map.put("user_diamond", "0");
        map.put("diamond_thread_list", new ArrayList<>());
        map.put("user", Reply.of("uid", String.valueOf(user.uid), "user_name", user.name, "avatar", user.avatar,
                "small_avatar", user.avatar, "original_avatar", user.avatar, "gender", user.gender, "medals", worn(store, user.uid)));
        return map;
    }
}
