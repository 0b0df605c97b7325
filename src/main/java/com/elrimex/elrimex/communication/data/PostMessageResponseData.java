/*
 * A response that adds no fields or methods to JSONResponseData, so it carries only what that base
 * type defines.
 */
package com.elrimex.elrimex.communication.data;

public class PostMessageResponseData extends JSONResponseData {
}
