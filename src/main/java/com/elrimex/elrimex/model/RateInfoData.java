/*
 * Holds one points entry as four strings: a rule id, a total, and the amounts removed and added.
 * Each is read and written directly, with no parsing or checks.
 */
package com.elrimex.elrimex.model;

public class RateInfoData {

    private String incentive_id;//积分规则id
    /**
     * Kept as text, so adding or subtracting these values requires the caller to parse them first.
     */
    private String count;//积分
    private String minus_number;//减去的积分
    private String plus_number;//加上的积分

    public String getIncentive_id() {
        return incentive_id;
    }

    public void setIncentive_id(String incentive_id) {
        this.incentive_id = incentive_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMinus_number() {
        return minus_number;
    }

    public void setMinus_number(String minus_number) {
        this.minus_number = minus_number;
    }

    public String getPlus_number() {
        return plus_number;
    }

    public void setPlus_number(String plus_number) {
        this.plus_number = plus_number;
    }
}
