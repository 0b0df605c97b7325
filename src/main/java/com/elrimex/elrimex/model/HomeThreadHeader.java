/*
 * Declares an empty model type with no fields or methods.
 */
package com.elrimex.elrimex.model;

public class HomeThreadHeader {
}
