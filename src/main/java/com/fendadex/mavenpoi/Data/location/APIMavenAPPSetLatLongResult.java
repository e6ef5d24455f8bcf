/*
 * Location save result; FormDataActivity reads its IsSuccess and ErrorMessage.
 */
package com.fendadex.mavenpoi.Data.location;

import com.fendadex.mavenpoi.Data.ApiResult;

public class APIMavenAPPSetLatLongResult extends ApiResult<String> {
}
