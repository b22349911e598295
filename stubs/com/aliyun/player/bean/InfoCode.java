// Stand-in for the Aliyun player's InfoCode: kinds of playback news.
package com.aliyun.player.bean;

public final class InfoCode {
    /** The play position moved; the value is the position in milliseconds. */
    public static final int CurrentPosition = 2;

    private InfoCode() {
    }
}
