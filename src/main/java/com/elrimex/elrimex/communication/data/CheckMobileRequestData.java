/*
 * Request that sends a mobile number, an optional verification code and a returnUsername flag to
 * the user checkMobile endpoint. As with the capture request, the constructor fixes the endpoint
 * path and names "mobile" through setEncryptName, and JSONRequestData handles sending. capture and
 * mobile default to empty strings, and returnUsername defaults to true.
 */
package com.elrimex.elrimex.communication.data;

public class CheckMobileRequestData extends JSONRequestData
{
    private String mobileEncrypt;
    
    /**
     * 验证码
     */
    private String capture = "";
    
    /**
     * 手机号码
     */
    private String mobile = "";
    
    /**
     * 是否返回用户名
     */
    private boolean returnUsername = true;
    
    /**
     * Sets the endpoint and the encryption field name once per instance, before the caller fills
     * in any fields.
     */
    public CheckMobileRequestData()
    {
        setEncryptName("mobile");
        setRequestUrl("#dynamic/api/user/checkMobile");
    }
    
    /**
     * 获取验证码
     * @return
     */
    public String getCapture()
    {
        return capture;
    }
    
    /**
     * 获取手机号码
     * @return
     */
    public String getMobile()
    {
        return mobile;
    }
    
    /**
     * 是否返回用户名
     * @return
     */
    public boolean isReturnUsername()
    {
        return returnUsername;
    }
    
    /**
     * 设置验证码
     * @param capture
     */
    public void setCapture(String capture)
    {
        this.capture = capture;
    }
    
    /**
     * 设置手机号
     * @param mobile
     */
    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }
    
    /**
     * 设置是否返回用户名
     * @param returnUsername
     */
    public void setReturnUsername(boolean returnUsername)
    {
        // returnUsername is true by default, so only callers that want it off need to call this.
        this.returnUsername = returnUsername;
    }
}
