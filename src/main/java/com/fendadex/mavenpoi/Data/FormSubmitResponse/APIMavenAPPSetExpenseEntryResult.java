/*
 * Result of an expense entry submit; Data is a list of Datum rows.
 */
package com.fendadex.mavenpoi.Data.FormSubmitResponse;

import com.fendadex.mavenpoi.Data.ApiResult;

import java.util.List;

public class APIMavenAPPSetExpenseEntryResult extends ApiResult<List<Datum>> {
}
