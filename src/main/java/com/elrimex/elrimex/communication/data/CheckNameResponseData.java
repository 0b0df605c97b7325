/*
 * Response for a username check. It holds whether the name exists and a list of recommended
 * alternatives.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

public class CheckNameResponseData extends JSONResponseData
{
    /**
     * 用户名是否存在
     */
    private boolean exist;
    
    /**
     * 推荐用户名
     */
    private ArrayList<String> recommend;
    
    /**
     * 获取推荐用户名
     * @return
     */
    public ArrayList<String> getRecommend()
    {
        // recommend has no initializer, so this returns null when the response did not fill it.
        // Callers must check for null before iterating.
        return recommend;
    }
    
    /**
     * 用户名是否存在
     * @return
     */
    public boolean isExist()
    {
        return exist;
    }
    
    /**
     * 设置用户名是否存在
     * @param exist
     */
    public void setExist(boolean exist)
    {
        this.exist = exist;
    }
    
    /**
     * 设置推荐用户名
     * @param recommend
     */
    public void setRecommend(ArrayList<String> recommend)
    {
        this.recommend = recommend;
    }
}
