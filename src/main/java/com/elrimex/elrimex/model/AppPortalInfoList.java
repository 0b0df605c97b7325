package com.elrimex.elrimex.model;

import java.util.ArrayList;

/**
 * app info list
 */
public class AppPortalInfoList extends ArrayList<AppPortalInfo> {
}
