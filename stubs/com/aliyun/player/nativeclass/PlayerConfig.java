// Stand-in for the Aliyun player's PlayerConfig: network and buffer settings; only the referrer applies to Android's MediaPlayer, which the stand-in plays with.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public String mReferrer;
    public int mStartBufferDuration = 500;
    public int mHighBufferDuration = 3000;
    public int mMaxBufferDuration = 50000;
    public int mMaxDelayTime = 5000;
    public int mNetworkTimeout = 15000;
    public int mMaxProbeSize = -1;
    public String mHttpProxy;
    public int mNetworkRetryCount = 2;
    public boolean mEnableSEI;
    public boolean mClearFrameWhenStop;
}
