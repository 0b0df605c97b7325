// Stand-in for Baidu map search (com.baidu.mapapi): the search service is not here, so every search answers "not found"; an address lookup result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
