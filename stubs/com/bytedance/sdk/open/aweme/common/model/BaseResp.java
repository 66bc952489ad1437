/* Stand-in for the DouYin open SDK's response base (the SDK is not served here). */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    /** 0 when the request succeeded. */
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
