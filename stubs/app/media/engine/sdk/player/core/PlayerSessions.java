// Stand-in for the 360-camera SDK type PlayerSessions.
package app.media.engine.sdk.player.core;

public class PlayerSessions {
    public static void release(int activeIndex) {}
}
