// Stand-in for TencentMapInitializer of newer Tencent map SDKs: the served map SDK (4.3.9.9) has no privacy-consent or start step, so there is nothing to pass on.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;

public class TencentMapInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void start(Context context) {
    }
}
