/*
 * Subclass that getInstance returns for four or more items; it adds no members.
 */
package com.elrimex.elrimex.model;

public class SecondFindFourMore extends SecondFindData {

}
