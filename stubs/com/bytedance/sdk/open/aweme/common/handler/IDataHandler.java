// Stand-in for the Douyin open SDK's IDataHandler: reads one kind of answer out of an intent's extras.
package com.bytedance.sdk.open.aweme.common.handler;

import android.os.Bundle;

public interface IDataHandler {
    boolean handle(int type, Bundle extras, IApiEventHandler handler);
}
