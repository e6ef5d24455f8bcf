/*
 * Gson wrapper for a response whose top-level key "APIMavenAPPGetExpenseListRangeResult" holds a
 * nested result object; a missing key leaves the field null, so callers should check it before
 * reading through the getter.
 */
package com.fendadex.mavenpoi.Data.recententrydatelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentEntryDateList {

    @SerializedName("APIMavenAPPGetExpenseListRangeResult")
    @Expose
    private APIMavenAPPGetExpenseListRangeResult aPIMavenAPPGetExpenseListRangeResult;

    public APIMavenAPPGetExpenseListRangeResult getAPIMavenAPPGetExpenseListRangeResult() {
        return aPIMavenAPPGetExpenseListRangeResult;
    }

    public void setAPIMavenAPPGetExpenseListRangeResult(APIMavenAPPGetExpenseListRangeResult aPIMavenAPPGetExpenseListRangeResult) {
        this.aPIMavenAPPGetExpenseListRangeResult = aPIMavenAPPGetExpenseListRangeResult;
    }

}
