/*
 * A parameterless request; the constructor sets the latest-medals URL and relies on the implicit
 * super() call.
 */
package com.elrimex.elrimex.communication.data;

public class GetLatestMedalsRequestData extends JSONRequestData {
    public GetLatestMedalsRequestData() {
        setRequestUrl("#dynamic/api/medal/getLatestMedals");
    }
}
