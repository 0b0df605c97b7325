/*
 * Holds the diary base configuration sent back by the server: one nested object carrying a diary
 * category id and an inventory model id, both plain ints.
 */
package com.elrimex.elrimex.communication.data;

public class GetDiaryBaseConfigResponseData extends JSONResponseData {

	/**
	 * Null until set, so callers of getDiary_base_config must check before reading the ids.
	 */
	private DiaryBaseConfig diary_base_config;

	public DiaryBaseConfig getDiary_base_config() {
		return diary_base_config;
	}

	public void setDiary_base_config(DiaryBaseConfig diary_base_config) {
		this.diary_base_config = diary_base_config;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing response object; both ids
	 * read 0 when never set.
	 */
	public class DiaryBaseConfig {

		private int diary_category_id;
		private int inventory_model_id;

		public int getDiary_category_id() {
			return diary_category_id;
		}

		public int getInventory_model_id() {
			return inventory_model_id;
		}

		public void setDiary_category_id(int diary_category_id) {
			this.diary_category_id = diary_category_id;
		}

		public void setInventory_model_id(int inventory_model_id) {
			this.inventory_model_id = inventory_model_id;
		}

	}

}
