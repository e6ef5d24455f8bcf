/*
 * Gson model for the bus list reply; its one field holds the object under
 * "APIMavenAPPGetBusListAllResult", read through a single getter.
 */
package com.fendadex.mavenpoi.Data.buslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusList {

    @SerializedName("APIMavenAPPGetBusListAllResult")
    @Expose
    private APIMavenAPPGetBusListAllResult aPIMavenAPPGetBusListAllResult;

    public APIMavenAPPGetBusListAllResult getAPIMavenAPPGetBusListAllResult() {
        return aPIMavenAPPGetBusListAllResult;
    }



}
