/*
 * Extends a post with order and closable values, both 0 by default and without setters, and treats
 * a banner as an ad when its content is exactly adv.
 */
package com.elrimex.elrimex.model;

/**
 *类别 banner
 *
 */
public class AlbumInfoBanner extends AlbumInfo {


    private int order = 0;
    /**
     * 是否可关闭
     */
    private int closable = 0;

    public int getClosable() {
        return closable;
    }

    public int getOrder() {
        return order;
    }

    public boolean isAdv() {
        // equals is called on the literal, so a null content gives false instead of throwing.
        return "adv".equals(getContent());
    }
}
