/*
 * Gives a list of FilterInfo a concrete named type without adding any members.
 */
package com.elrimex.elrimex.model;

import java.util.ArrayList;

public class SecondLouFilterData extends ArrayList<FilterInfo> {

}
