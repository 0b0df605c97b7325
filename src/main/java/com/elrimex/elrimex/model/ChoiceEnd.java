package com.elrimex.elrimex.model;

/**
 * The end marker of a paged list: added after the last page so its provider draws the end line.
 */
public class ChoiceEnd {
}
