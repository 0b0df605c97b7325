/*
 * Callback that receives a start position and a raw list.
 */
package com.elrimex.elrimex.view;

import java.util.List;

public interface OnSelectItemInterface {

    void onSelect(int startPos, List list);
}
