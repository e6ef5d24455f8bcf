/*
 * Gson model for the reply to a latitude and longitude submission, holding the object under
 * "APIMavenAPPSetLatLongResult", which stays null when the key is absent.
 */
package com.fendadex.mavenpoi.Data.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationSubmit {

    @SerializedName("APIMavenAPPSetLatLongResult")
    @Expose
    private APIMavenAPPSetLatLongResult aPIMavenAPPSetLatLongResult;

    public APIMavenAPPSetLatLongResult getAPIMavenAPPSetLatLongResult() {
        return aPIMavenAPPSetLatLongResult;
    }

    public void setAPIMavenAPPSetLatLongResult(APIMavenAPPSetLatLongResult aPIMavenAPPSetLatLongResult) {
        this.aPIMavenAPPSetLatLongResult = aPIMavenAPPSetLatLongResult;
    }

}
