package com.elrimex.elrimex.view.video;

/**
 * The project's name for cn.jzvd.JZUtils (progress saving and the other helpers come from it).
 */
public class JZUtils extends cn.jzvd.JZUtils {
}
