/*
 * Holds one user's profile as plain mutable fields, each with a getter and setter that copy the
 * value in or out. Only getUsername changes a value on the way out: it passes the stored name
 * through CommonUtil.renderName on every read. Most numeric fields start at Java's default of 0
 * and references at null. The exceptions are sex, which starts at -1, and type, which is set to 0
 * explicitly. Two setTid overloads, one taking int and one taking long, both write the same long
 * field.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.CommonUtil;

public class LoveUserEntity {
	private long tid;
	private long uid;
	private String avatar;
	private String username;
	/**
	 * Starts at -1 rather than 0, so an entity whose sex was never set can be told apart from one
	 * set to 0.
	 */
	private int sex = -1;
	private int age;
	private int height;
	private String salary;
	private String eduBackground;
	private String eduBackgroundStr;
	private String createdAt;
	private int hasPic;
	private String thread_url;
	private String identityStatus;
	private String constellation;
	private String loveCode;
	private String loveNumber;
	private int vip_user;
	private int is_pay_user;
    /**
     * The accessors follow the JavaBean boolean pattern: isLove() reads the field and setLove
     * writes it, so the bean property is named love.
     */
    private boolean isLove;

    private int real_verify;
    private int edu_verify;
    private String single_declaration;
    private int car_verify;
    private String car_desc;
    private int house_verify;
    private String house_desc;
    private String edu_desc;
    private int is_new;
    /**
     * Explicitly 0, which is the same value an int field gets by default.
     */
    private int type = 0;

	public int getAge() {
		return age;
	}
	
	public String getAvatar() {
		return avatar;
	}
	
	public String getConstellation() {
		return constellation;
	}
	
	public String getCreatedAt() {
		return createdAt;
	}
	
	public String getEduBackground() {
		return eduBackground;
	}
	
	public String getEduBackgroundStr() {
		return eduBackgroundStr;
	}
	
	public int getHasPic() {
		return hasPic;
	}
	
	public int getHeight() {
		return height;
	}
	
	public String getIdentityStatus() {
		return identityStatus;
	}
	
	public String getLoveCode() {
		return loveCode;
	}
	
	public String getLoveNumber() {
		return loveNumber;
	}
	
	public String getSalary() {
		return salary;
	}
	
	public int getSex() {
		return sex;
	}

	public String  getThread_url() {
		return thread_url;
	}

	public long getTid() {
		return tid;
	}

	public long getUid() {
		return uid;
	}
	
	/**
	 * Returns renderName's result, not the raw field: after setUsername("x"), this yields
	 * renderName("x"). What comes back for a null name depends entirely on renderName.
	 */
	public String getUsername() {
		return CommonUtil.renderName(username);
	}
	
	public void setAge(int age) {
		this.age = age;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}
	
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	
	public void setEduBackground(String eduBackground) {
		this.eduBackground = eduBackground;
	}
	
	public void setEduBackgroundStr(String eduBackgroundStr) {
		this.eduBackgroundStr = eduBackgroundStr;
	}
	
	public void setHasPic(int hasPic) {
		this.hasPic = hasPic;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public void setIdentityStatus(String identityStatus) {
		this.identityStatus = identityStatus;
	}
	
	public void setLoveCode(String loveCode) {
		this.loveCode = loveCode;
	}
	
	public void setLoveNumber(String loveNumber) {
		this.loveNumber = loveNumber;
	}
	
	public void setSalary(String salary) {
		this.salary = salary;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setThread_url(String thread_url) {
		this.thread_url = thread_url;
	}

	/**
	 * An int argument such as setTid(5) picks this overload over setTid(long). The value widens to
	 * long and lands in the same field.
	 */
	public void setTid(int tid) {
		this.tid = tid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	
	/**
	 * A long argument such as setTid(5L) picks this overload. Either overload leaves the entity in
	 * the same state for the same numeric value.
	 */
	public void setTid(long tid) {
		this.tid = tid;
	}

	public int getVip_user() {
		return vip_user;
	}

	public void setVip_user(int vip_user) {
		this.vip_user = vip_user;
	}

	public int getIs_pay_user() {
		return is_pay_user;
	}

	public void setIs_pay_user(int is_pay_user) {
		this.is_pay_user = is_pay_user;
	}

    /**
     * The getter uses the is-prefix and drops the field's own prefix, so the property name is
     * love, not isLove.
     */
    public boolean isLove() {
        return isLove;
    }

    public void setLove(boolean isLove) {
        this.isLove = isLove;
    }

    public int getReal_verify() {
        return real_verify;
    }

    public void setReal_verify(int real_verify) {
        this.real_verify = real_verify;
    }

    public int getEdu_verify() {
        return edu_verify;
    }

    public void setEdu_verify(int edu_verify) {
        this.edu_verify = edu_verify;
    }

    public String getSingle_declaration() {
        return single_declaration;
    }

    public void setSingle_declaration(String single_declaration) {
        this.single_declaration = single_declaration;
    }

    public int getCar_verify() {
        return car_verify;
    }

    public void setCar_verify(int car_verify) {
        this.car_verify = car_verify;
    }

    public String getCar_desc() {
        return car_desc;
    }

    public void setCar_desc(String car_desc) {
        this.car_desc = car_desc;
    }

    public int getHouse_verify() {
        return house_verify;
    }

    public void setHouse_verify(int house_verify) {
        this.house_verify = house_verify;
    }

    public String getHouse_desc() {
        return house_desc;
    }

    public void setHouse_desc(String house_desc) {
        this.house_desc = house_desc;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getEdu_desc() {
        return edu_desc;
    }

    public void setEdu_desc(String edu_desc) {
        this.edu_desc = edu_desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
