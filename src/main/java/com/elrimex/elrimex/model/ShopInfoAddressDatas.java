/*
 * Gives a list of ShopInfoAddress entries its own type, adding no behavior.
 */
package com.elrimex.elrimex.model;

import java.util.ArrayList;

public class ShopInfoAddressDatas extends ArrayList<ShopInfoAddress> {
}
