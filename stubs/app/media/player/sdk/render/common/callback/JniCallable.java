// Stand-in for the camera SDK's JniCallable: a call into the native engine that yields a value.
package app.media.player.sdk.render.common.callback;

public interface JniCallable<T> {
    T run();
}
