/*
 * Declares a class with no fields or methods, usable where a type is required but no data is
 * carried.
 */
package com.elrimex.elrimex.model;

public class Empty {
}
