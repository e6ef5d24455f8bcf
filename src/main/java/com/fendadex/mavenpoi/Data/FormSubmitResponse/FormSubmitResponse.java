/*
 * Top-level Gson model for the expense-entry submission reply, holding the nested object under
 * "APIMavenAPPSetExpenseEntryResult". If the reply lacks that key, the getter returns null, so
 * callers must check it before reading further.
 */
package com.fendadex.mavenpoi.Data.FormSubmitResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormSubmitResponse {

    @SerializedName("APIMavenAPPSetExpenseEntryResult")
    @Expose
    private APIMavenAPPSetExpenseEntryResult aPIMavenAPPSetExpenseEntryResult;

    public APIMavenAPPSetExpenseEntryResult getAPIMavenAPPSetExpenseEntryResult() {
        return aPIMavenAPPSetExpenseEntryResult;
    }

    public void setAPIMavenAPPSetExpenseEntryResult(APIMavenAPPSetExpenseEntryResult aPIMavenAPPSetExpenseEntryResult) {
        this.aPIMavenAPPSetExpenseEntryResult = aPIMavenAPPSetExpenseEntryResult;
    }

}
