/*
 * Gson model for the driver list reply, wrapping the object under
 * "APIMavenAPPGetDriverListAllResult"; the getter returns null if the key is missing, and the
 * setter replaces the wrapped object.
 */
package com.fendadex.mavenpoi.Data.driver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverList {

    @SerializedName("APIMavenAPPGetDriverListAllResult")
    @Expose
    private APIMavenAPPGetDriverListAllResult aPIMavenAPPGetDriverListAllResult;

    public APIMavenAPPGetDriverListAllResult getAPIMavenAPPGetDriverListAllResult() {
        return aPIMavenAPPGetDriverListAllResult;
    }

    public void setAPIMavenAPPGetDriverListAllResult(APIMavenAPPGetDriverListAllResult aPIMavenAPPGetDriverListAllResult) {
        this.aPIMavenAPPGetDriverListAllResult = aPIMavenAPPGetDriverListAllResult;
    }

}
