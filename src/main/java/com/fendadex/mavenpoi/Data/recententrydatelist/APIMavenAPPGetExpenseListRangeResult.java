package com.fendadex.mavenpoi.Data.recententrydatelist;

import com.fendadex.mavenpoi.Data.ApiResult;

/**
 * Data is the JSON string of {"Table": rows, "Table1": [{"IsDataExceeded": ...}]}, read as Data.
 */
public class APIMavenAPPGetExpenseListRangeResult extends ApiResult<String> {
}
