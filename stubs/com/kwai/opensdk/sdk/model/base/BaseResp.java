// Stand-in for the Kuaishou open SDK's BaseResp: the answer to a request.
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
    public int errorCode;
    public String errorMsg;
    public String transaction;
    public String platform;
    private final String command;

    /** An answer made here, without the Kuaishou app: the request was not carried out. */
    public BaseResp(BaseReq req, int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.transaction = req.transaction;
        this.platform = req.platforms != null && req.platforms.length > 0 ? req.platforms[0] : null;
        Class<?> outer = req.getClass().getEnclosingClass();
        this.command = (outer != null ? outer : req.getClass()).getSimpleName();
    }

    public String getCommand() {
        return command;
    }
}
