package com.melmerio.agent.activity.vr;

/**
 * The photo screen that TakeVrPictureActivity1 opens: the same extras and results as
 * {@link GLPhotoActivity}.
 */
public class GLPhotoActivity1 extends GLPhotoActivity {
}
