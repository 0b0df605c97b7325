/*
 * Request that carries a mobile number, a verification code and a mobile region to the
 * checkMobileCapture2 endpoint. The constructor sets the endpoint path and names "mobile" through
 * setEncryptName. How the request is sent and encoded is handled by JSONRequestData. capture and
 * mobile start as empty strings, and the region starts as "other" until its setter is called.
 */
package com.elrimex.elrimex.communication.data;

public class CheckMobileCpatureRequestData extends JSONRequestData
{
    private String mobileEncrypt;
    
    /**
     * 验证码
     */
    private String capture = "";
    
    /**
     * 手机号
     */
    private String mobile = "";
    
    /**
     * 手机号归属地
     */
    private String mobileDomain = "other";
    
    /**
     * Both calls run on construction, so each instance has its endpoint and its encryption field
     * name before any setter is used.
     */
    public CheckMobileCpatureRequestData()
    {
        setEncryptName("mobile");
        setRequestUrl("#dynamic/api/message/checkMobileCapture2");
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
     * 获取手机号码归属地
     * @return
     */
    public String getMobileDomain()
    {
        return mobileDomain;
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
     * 设置手机号码
     * @param mobile
     */
    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }
    
    /**
     * 设置手机号码归属地
     * @param mobileDomain
     */
    public void setMobileDomain(String mobileDomain)
    {
        // Until this setter is called, the region stays "other" instead of empty.
        this.mobileDomain = mobileDomain;
    }
}
