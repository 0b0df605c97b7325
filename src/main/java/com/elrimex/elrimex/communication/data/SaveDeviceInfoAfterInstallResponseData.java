/*
 * Response type with no fields or methods beyond those of JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class SaveDeviceInfoAfterInstallResponseData extends JSONResponseData {

    public SaveDeviceInfoAfterInstallResponseData() {
    }
}
