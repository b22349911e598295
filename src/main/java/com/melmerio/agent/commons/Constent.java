package com.melmerio.agent.commons;

/**
 * Switches learnt at run time and shared between screens.
 */
public class Constent {
    /** Whether the tenant's city has house maintainers (维护人); set from the version check. */
    public static boolean isShowWeiHuRen;
}
