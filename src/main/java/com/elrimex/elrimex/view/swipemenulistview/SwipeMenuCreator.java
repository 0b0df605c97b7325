/*
 * Single-method callback handed a SwipeMenu for the implementer to set up.
 */
package com.elrimex.elrimex.view.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
