package com.elrimex.elrimex.activity;

/**
 * The thread detail screen under the name that the older screens open it by. Callers pass the
 * same extras that ThreadDetailWebActivity reads (tid, fid, pid, cname, page, isReply, isWeb...),
 * so it is that screen.
 */
public class ThreadDetailActivity extends ThreadDetailWebActivity {
}
