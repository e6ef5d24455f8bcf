/*
 * Gson wrapper for a response whose top-level JSON key "APIMavenAPPGetExpenseListResult" holds a
 * nested result object; the field stays null when that key is absent, and the getter and setter
 * pass the object through unchanged.
 */
package com.fendadex.mavenpoi.Data.recententry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentEntry {

    @SerializedName("APIMavenAPPGetExpenseListResult")
    @Expose
    private APIMavenAPPGetExpenseListResult aPIMavenAPPGetExpenseListResult;

    public APIMavenAPPGetExpenseListResult getAPIMavenAPPGetExpenseListResult() {
        return aPIMavenAPPGetExpenseListResult;
    }

    public void setAPIMavenAPPGetExpenseListResult(APIMavenAPPGetExpenseListResult aPIMavenAPPGetExpenseListResult) {
        this.aPIMavenAPPGetExpenseListResult = aPIMavenAPPGetExpenseListResult;
    }

}
