/*
 * Declares no fields or methods, so instances carry no data beyond their type.
 */
package com.elrimex.elrimex.model;

public class SearchEvent {
}
