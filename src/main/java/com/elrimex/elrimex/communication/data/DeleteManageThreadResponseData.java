/*
 * Adds no fields or methods to JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteManageThreadResponseData extends JSONResponseData {

    public DeleteManageThreadResponseData() {
    }
}
