/*
 * A parameterless request; the constructor only sets the absolute share-code URL, with no
 * "#dynamic" prefix.
 */
package com.elrimex.elrimex.communication.data;

public class GetMedalShareCodeRequestData extends JSONRequestData {
    public GetMedalShareCodeRequestData() {
        setRequestUrl("https://www.19lou.com/api/medal/getMedalShareCode");
    }
}
