package com.elrimex.elrimex.communication.data;

/**
 * <p>Title: 编辑评论返回结果</p>
 */
public class EditPostResponseData extends PostEditViewResponseData{

}
