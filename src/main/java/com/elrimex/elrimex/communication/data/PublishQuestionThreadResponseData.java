/*
 * Reply type for question-thread publishing that adds no fields to JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class PublishQuestionThreadResponseData extends JSONResponseData {
}
