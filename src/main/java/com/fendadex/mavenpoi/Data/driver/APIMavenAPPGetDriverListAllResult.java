/*
 * Driver list result; Data holds the DriverListData rows for one bus.
 */
package com.fendadex.mavenpoi.Data.driver;

import com.fendadex.mavenpoi.Data.ApiResult;

import java.util.List;

public class APIMavenAPPGetDriverListAllResult extends ApiResult<List<DriverListData>> {
}
