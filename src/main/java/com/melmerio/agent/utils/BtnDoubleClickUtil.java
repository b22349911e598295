/*
 * Debounces clicks with one shared static timestamp: a call within 1000 ms of the last accepted
 * call returns true and is not recorded.
 */
package com.melmerio.agent.utils;

/**
 * 防止按钮连续点击操作
 */
public class BtnDoubleClickUtil {
    private static long mLastClickTime = 0;
    private BtnDoubleClickUtil() {
    }

    public static boolean isFastDoubleClick(){
        long time = System.currentTimeMillis();
        long timeD=time-mLastClickTime;
        if(0<timeD&&timeD<1000){
            return true;
        }
        mLastClickTime=time;
        return false;
    }
}
