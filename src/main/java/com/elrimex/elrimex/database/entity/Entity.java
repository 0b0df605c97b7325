/*
 * Pairs a table name with a key array; both are fixed at construction and the array is stored as
 * given.
 */
package com.elrimex.elrimex.database.entity;

public class Entity {
	private String tableName;
	private String[] keys;

	public String[] getKeys() {
		return keys;
	}

	public String getTableName() {
		return tableName;
	}

	public Entity(String tableName, String[] key) {
		super();
		this.tableName = tableName;
		this.keys = key;
	}
}
