/*
 * Request with no parameters; its constructor only fixes the absolute URL of the
 * getNearByBoardSetting endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * /api/board/getNearByBoardSetting
 */
public class GetNearByBoardSettingRequestData extends JSONRequestData {

    public GetNearByBoardSettingRequestData() {
        super();
        setRequestUrl("https://www.forum.example/api/board/getNearByBoardSetting");
    }

}
