/*
 * Sign-in result; LoginActivity takes the first LoginData row of Data.
 */
package com.fendadex.mavenpoi.Data.Login;

import com.fendadex.mavenpoi.Data.ApiResult;

import java.util.List;

public class APIAPPLoginValidateResult extends ApiResult<List<LoginData>> {
}
