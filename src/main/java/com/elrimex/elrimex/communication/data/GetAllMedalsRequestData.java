/*
 * Request with no parameters; its constructor joins a host and a path into one fixed URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetAllMedalsRequestData extends JSONRequestData {
    public GetAllMedalsRequestData() {
        setRequestUrl("https://www.forum.example" + "/api/medal/getAllMedals");
    }
}
