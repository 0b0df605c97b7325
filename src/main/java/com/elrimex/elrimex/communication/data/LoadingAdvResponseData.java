/*
 * Response for the splash advert list, whose items are SplashAdvListEntity objects from the
 * database package, so one type serves both places.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.SplashAdvListEntity;
import java.util.List;

public class LoadingAdvResponseData extends JSONResponseData {
    /**
     * There is no setter, so this stays null unless filled from outside these methods; check it
     * before iterating.
     */
    private List<SplashAdvListEntity> adv_list;

    public LoadingAdvResponseData() {
    }

    public List<SplashAdvListEntity> getAdv_list() {
        return adv_list;
    }
}
