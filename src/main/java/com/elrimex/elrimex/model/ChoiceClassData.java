package com.elrimex.elrimex.model;

import java.util.ArrayList;

/**
 * The courses of one organization, shown as a horizontal row under it in the course list.
 */
public class ChoiceClassData extends ArrayList<CourseItem> {
}
