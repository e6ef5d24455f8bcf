/*
 * Bus list result; Data holds the BusListData rows shown in the dialog.
 */
package com.fendadex.mavenpoi.Data.buslist;

import com.fendadex.mavenpoi.Data.ApiResult;

import java.util.List;

public class APIMavenAPPGetBusListAllResult extends ApiResult<List<BusListData>> {
}
