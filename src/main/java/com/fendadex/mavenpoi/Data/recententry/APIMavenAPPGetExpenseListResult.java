package com.fendadex.mavenpoi.Data.recententry;

import com.fendadex.mavenpoi.Data.ApiResult;

/**
 * Data is the JSON string of the expense rows, which RecentEntriesActivity parses with GsonUtil.
 */
public class APIMavenAPPGetExpenseListResult extends ApiResult<String> {
}
