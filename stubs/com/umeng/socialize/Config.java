// Stand-in for UMeng Share (com.umeng.socialize): share service not available here; global switches.
package com.umeng.socialize;

public class Config {
    /** Whether the share editor page is shown before sharing. */
    public static boolean OpenEditor = false;
}
