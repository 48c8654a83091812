// Stand-in for the QQ wallet SDK (billing service, not rebuilt): receives wallet responses.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
