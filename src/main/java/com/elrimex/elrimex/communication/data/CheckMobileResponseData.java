/*
 * Response for the mobile check. It holds whether the number is registered and the username that
 * goes with it. username starts as an empty string, so it is not null unless a caller sets null.
 */
package com.elrimex.elrimex.communication.data;

public class CheckMobileResponseData extends JSONResponseData
{
    /**
     * 该手机号码是否已注册
     */
    private boolean exist;
    
    /**
     * 用户名
     */
    private String username = "";
    
    /**
     * 获取用户名
     * @return
     */
    public String getUsername()
    {
        return username;
    }
    
    /**
     * 该手机号码是否已注册
     * @return
     */
    public boolean isExist()
    {
        return exist;
    }
    
    /**
     * 设置该手机号码是否已注册
     * @param exist
     */
    public void setExist(boolean exist)
    {
        this.exist = exist;
    }
    
    /**
     * 设置用户名
     * @param username
     */
    public void setUsername(String username)
    {
        this.username = username;
    }
}
