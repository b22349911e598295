// Stand-in for the camera SDK's MultiPhotoOptions: the photo options of one capture mode.
package com.melsatra.onecamera;

public class MultiPhotoOptions {
}
