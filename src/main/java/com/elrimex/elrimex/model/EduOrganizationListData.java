/*
 * Gives a list of EduOrganizationItem a named concrete type and adds no members of its own.
 */
package com.elrimex.elrimex.model;

import java.util.ArrayList;

public class EduOrganizationListData extends ArrayList<EduOrganizationItem> {
}
