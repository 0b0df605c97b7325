// Stand-in server: the medal catalogue, the medals users were awarded and those they wear.
package com.elrimex.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Medals, answered in the forms of GetAllMedalsResponseData (categories of Medal) and SetWearingMedalsResponseData. */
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
                "is_new", false, "online", true);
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
}
