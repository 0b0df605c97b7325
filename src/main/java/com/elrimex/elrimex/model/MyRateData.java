/*
 * Response record that keeps min, max and remain values, a code and a message, all as raw strings,
 * plus a nested incentive with an id and a name; each field is exposed through a plain getter and
 * setter.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.IResponseData;

public class MyRateData implements IResponseData {

	private String min;
	private String code;
	private String max;
	private String remain;
	private String message;
	/**
	 * Starts as an empty Incentive, so getIncentive_type returns non-null until a setter replaces
	 * it, possibly with null.
	 */
	private Incentive incentive_type = new Incentive();
	
	public String getCode() {
		return code;
	}
	
	public Incentive getIncentive_type() {
		return incentive_type;
	}
	
	public String getMax() {
		return max;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String getMin() {
		return min;
	}
	
	public String getRemain() {
		return remain;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public void setIncentive_type(Incentive incentive_type) {
		this.incentive_type = incentive_type;
	}
	
	public void setMax(String max) {
		this.max = max;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public void setMin(String min) {
		this.min = min;
	}
	
	public void setRemain(String remain) {
		this.remain = remain;
	}

	/**
	 * Non-static inner class, so creating one outside MyRateData needs an enclosing instance, as
	 * in rate.new Incentive().
	 */
	public class Incentive {
		
		private String id;
		private String name;
		
		public String getId() {
			return id;
		}
		
		public String getName() {
			return name;
		}
		
		public void setId(String id) {
			this.id = id;
		}
		
		public void setName(String name) {
			this.name = name;
		}
	}
}
