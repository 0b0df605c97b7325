/*
 * Holds one mapped field as a mutable bean: an id, title and required flag, a single FieldEntity
 * or a list of them, an int change-state code, and two untyped value slots. Nothing here ties the
 * state code to the value slots, so callers set and read each one separately.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

import java.util.List;

public class FieldMappingsEntity {

	/**
	 * These three constants are the values meant for changeState; the default of 0 equals the int
	 * field's initial value, so a freshly created instance reads as CHANGE_STATE_DEF until a
	 * setter changes it.
	 */
	public static final int CHANGE_STATE_DEF = 0;
	public static final int CHANGE_STATE_SUCCESS = 1;
	public static final int CHANGE_STATE_FAIL = -1;

	private String id;
	private boolean required;
	private String title;
	private FieldEntity field;
	private int changeState;
	private List<FieldEntity> field_group;
	/**
	 * input_value and saveData are typed Object, so the reader must know which concrete type was
	 * stored and cast on the way out.
	 */
	private Object input_value;
	private Object saveData;

	public int getChangeState() {
		return changeState;
	}

	public FieldEntity getField() {
		return field;
	}

	public List<FieldEntity> getField_group() {
		return field_group;
	}

	public String getId() {
		return id;
	}

	public Object getInput_value() {
		return input_value;
	}

	public Object getSaveData() {
		return saveData;
	}

	public String getTitle() {
		return title;
	}

	public boolean isRequired() {
		return required;
	}

	public void setChangeState(int changeState) {
		this.changeState = changeState;
	}

	public void setField(FieldEntity field) {
		this.field = field;
	}

	public void setField_group(List<FieldEntity> field_group) {
		this.field_group = field_group;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInput_value(Object input_value) {
		this.input_value = input_value;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setSaveData(Object saveData) {
		this.saveData = saveData;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
