/*
 * Holds six public string fields with plain getters and setters. Being Serializable, default Java
 * serialization writes all six fields; no serialVersionUID is declared, so the runtime derives one
 * from the class shape and adding or renaming fields makes earlier serialized data unreadable.
 */
package com.elrimex.elrimex.database.entity;

import java.io.Serializable;

public class ZanInfoEntity implements Serializable {

	public String category;
	public String object_id;
	/**
	 * Kept as one string; nothing here splits or checks the ids it may hold.
	 */
	public String relation_object_ids;
	public String sign;
	public String time_stamp;
	public String uid;

	public String getCategory () {
		return category;
	}

	public String getObject_id () {
		return object_id;
	}

	public String getRelation_object_ids () {
		return relation_object_ids;
	}

	public String getSign () {
		return sign;
	}

	public String getTime_stamp () {
		return time_stamp;
	}

	public String getUid () {
		return uid;
	}

	public void setCategory (String category) {
		this.category = category;
	}

	public void setObject_id (String object_id) {
		this.object_id = object_id;
	}

	public void setRelation_object_ids (String relation_object_ids) {
		this.relation_object_ids = relation_object_ids;
	}

	public void setSign (String sign) {
		this.sign = sign;
	}

	public void setTime_stamp (String time_stamp) {
		this.time_stamp = time_stamp;
	}

	public void setUid (String uid) {
		this.uid = uid;
	}

}
