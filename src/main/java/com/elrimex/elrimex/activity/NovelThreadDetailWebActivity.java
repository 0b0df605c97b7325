package com.elrimex.elrimex.activity;

/**
 * 小说阅读页。
 * Reading a novel is the thread detail web screen: it takes the same extras (tid, puid, fid,
 * cname, page, isFav), so the novel screens open it under this name.
 */
public class NovelThreadDetailWebActivity extends ThreadDetailWebActivity {
}
