/*
 * Holds a single constant, the server address ending in a gif resource.
 */
package com.elrimex.statisticssdk.util;

public class AppConfig {
	public static final String SERVICE_URL = "https://dm.portal-one.example/dm_app_click.gif";	//url地址,gif
	
}
