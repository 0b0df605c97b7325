// Stand-in server: the app's settings file (config/json.txt) and the newer release it offers for download.
package com.elrimex.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings file offers one release newer than the app (update_version, read by
 * FirstDialogUtil.doUpdate and LoadingActivity); its update_url is this server's package path,
 * whose bytes are computed from the version.
 */
final class ReleaseHandlers {
    static final String VERSION = "9.9.0";
    static final String PACKAGE_PATH = "/standin/release/elrimex.apk";
    /** The cities whose keys the settings file gives (the app's sites), and their names. */
    static final List<String> CITIES = List.of("hangzhou", "chongqing", "jiaxing", "taizhou");
    static final List<String> CITY_NAMES = List.of("杭州", "重庆", "嘉兴", "台州");

    private ReleaseHandlers() {
    }

    /** config/json.txt and config/new_json.txt: the settings, as plain JSON without an envelope. */
    static Object config(Store store, Request request) {
        Map<String, Object> release = Reply.of("version", VERSION, "show_update", "1",
                "update_msg", "Version " + VERSION, "update_url", store.baseUrl + PACKAGE_PATH);
        // category_list: the circle types CircleTypeActivity offers when a circle is created.
        // hz_share_temp, cq_share_temp: the share panel's command text ({title}, {url}, {code};
        // CmdUtils finds the code between ￥ marks); hot_search_custom: the search screen's and home
        // search bar's words by city; myNewhome_config_list: the own page's side menu by city;
        // shareLabelProgram: the topic tags shared as mini programs (none); rate_level: the prestige
        // a user needs to create a circle (CircleHotActivity, BbsFragment); newlinktype_posting: the post models
        // the publish menu and the boards offer, by city (PostModelHelper); site_list: the cities a user picks
        // from (ChooseCityActivity); life.temai_url: the sale page, whose host LoadingActivity resolves ahead.
        String command = "【{title}】复制这段话￥{code}￥打开APP查看 {url}";
        return Reply.of("update_version", Collections.singletonList(release), "category_list",
                List.of(Reply.of("id", "1", "name", "Life"), Reply.of("id", "2", "name", "Hobbies")),
                "hz_share_temp", command, "cq_share_temp", command,
                "hot_search_custom", Reply.of("hangzhou", SettingHandlers.hotSearches(store)),
                "myNewhome_config_list", SettingHandlers.sideMenus(store), "shareLabelProgram", List.of(),
                "rate_level", 1000, "newlinktype_posting", postModels(store), "site_list", sites(),
                "life", Reply.of("temai_url", store.baseUrl + "/"));
    }

    /** site_list: each city as CityModel reads it (site_id, display_name, short_name: the key of its settings). */
    static List<Object> sites() {
        List<Object> sites = new ArrayList<>();
        for (int i = 0; i < CITIES.size(); i++) {
            sites.add(Reply.of("site_id", String.valueOf(i + 1), "display_name", CITY_NAMES.get(i), "short_name", CITIES.get(i)));
        }
        return sites;
    }

    /**
     * newlinktype_posting: for each city, the boards that have a post model, each a ModelInfoEntity as a JSON
     * text (fid, modelId, its name and cover), which the publish menu lists beside 发布帖子.
     */
    static Map<String, Object> postModels(Store store) {
        List<Object> models = new ArrayList<>();
        for (Store.Board board : store.boards.values()) {
            if (!board.model.isEmpty()) {
                models.add(Json.write(Reply.of("fid", String.valueOf(board.bid), "modelId", board.model,
                        "strname", board.name, "cover", board.icon)));
            }
        }
        Map<String, Object> cities = new LinkedHashMap<>();
        for (String city : CITIES) {
            cities.put(city, models);
        }
        return cities;
    }

    /** The package of the offered release. */
    static Object releasePackage(Store store, Request request) {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < 2000; i++) {
            content.append("elrimex ").append(VERSION).append(" block ").append(i).append('\n');
        }
        return content.toString().getBytes(StandardCharsets.UTF_8);
    }
}
