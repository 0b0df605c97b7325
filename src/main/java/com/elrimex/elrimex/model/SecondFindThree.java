/*
 * Subclass that getInstance returns for exactly three items; it adds no members.
 */
package com.elrimex.elrimex.model;

public class SecondFindThree extends SecondFindData {

}
