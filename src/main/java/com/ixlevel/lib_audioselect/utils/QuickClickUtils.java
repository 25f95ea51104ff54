/*
 * Reports whether a click came within a set time of the previous one.
 */
package com.ixlevel.lib_audioselect.utils;

public class QuickClickUtils {
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME=300;
    public static boolean isFastClick(){
        // lastClickTime is shared by both overloads and updated on every call, even a fast one, so
        // taps 200 ms apart keep returning true. The first call after loading compares against 0
        // and returns false.
        long currentTime=System.currentTimeMillis();
        boolean isFast=currentTime-lastClickTime<=MIN_CLICK_DELAY_TIME;
        lastClickTime=currentTime;
        return isFast;
    }

    public static boolean isFastClick(int interval){
        long currentTime=System.currentTimeMillis();
        boolean isFast=currentTime-lastClickTime<=interval;
        lastClickTime=currentTime;
        return isFast;
    }
}
