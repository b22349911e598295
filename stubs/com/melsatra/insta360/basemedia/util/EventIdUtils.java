// Stand-in for the camera SDK's EventIdUtils: hands out increasing event ids.
package com.melsatra.insta360.basemedia.util;

import java.util.concurrent.atomic.AtomicInteger;

public class EventIdUtils {
    private static final AtomicInteger NEXT = new AtomicInteger();

    public static int getEventId() {
        return NEXT.incrementAndGet();
    }
}
