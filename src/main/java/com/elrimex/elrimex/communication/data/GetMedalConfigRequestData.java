/*
 * A parameterless request whose constructor only sets an absolute medal-config URL instead of a
 * "#dynamic" path.
 */
package com.elrimex.elrimex.communication.data;

public class GetMedalConfigRequestData extends JSONRequestData {
    public GetMedalConfigRequestData() {
        setRequestUrl("https://www.19lou.com/api/medal/getMedalConfig");
    }
}
