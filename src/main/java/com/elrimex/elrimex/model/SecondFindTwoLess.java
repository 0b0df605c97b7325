/*
 * Subclass that getInstance returns for null or at most two items.
 */
package com.elrimex.elrimex.model;

public class SecondFindTwoLess extends SecondFindData {

}
