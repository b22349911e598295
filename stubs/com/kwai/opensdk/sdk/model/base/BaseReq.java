// Stand-in for the Kuaishou open SDK's BaseReq: a request to the Kuaishou apps named in its platform list.
package com.kwai.opensdk.sdk.model.base;

public abstract class BaseReq {
    public String sessionId;
    public String transaction;
    String[] platforms;

    public void setPlatformArray(String[] platforms) {
        this.platforms = platforms;
    }
}
