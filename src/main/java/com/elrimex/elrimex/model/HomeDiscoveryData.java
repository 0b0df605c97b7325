package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.DiscoveryItem;

import java.util.ArrayList;

/**
 * 首页-发现 数据模型
 */

public class HomeDiscoveryData extends ArrayList<DiscoveryItem> {
}
