/*
 * Gson model for the login validation reply, holding only the object under
 * "APIAPPLoginValidateResult"; with no setter, Gson fills the field reflectively.
 */
package com.fendadex.mavenpoi.Data.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("APIAPPLoginValidateResult")
    @Expose
    private APIAPPLoginValidateResult aPIAPPLoginValidateResult;


    public APIAPPLoginValidateResult getAPIAPPLoginValidateResult() {
        return aPIAPPLoginValidateResult;
    }



}
