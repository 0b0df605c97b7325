/*
 * Response holding a single package-private int exp_sign, which is 0 until set.
 */
package com.elrimex.elrimex.communication.data;

public class GetExpSignResponseData extends JSONResponseData {
	
	int exp_sign;

	public int getExp_sign() {
		return exp_sign;
	}

	public void setExp_sign(int exp_sign) {
		this.exp_sign = exp_sign;
	}

}
