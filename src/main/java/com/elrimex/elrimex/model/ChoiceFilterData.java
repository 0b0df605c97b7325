package com.elrimex.elrimex.model;

import java.util.ArrayList;

/**
 * The first-level course tags (each with its sub-tags) shown as one multi-select filter block.
 */
public class ChoiceFilterData extends ArrayList<ChoiceFilterItem> {
}
