package com.melmerio.agent.vr.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the JPEG frames of an MJPEG (multipart) stream: each frame runs from a JPEG start marker
 * (FF D8) to its end marker (FF D9); the part headers between frames are skipped.
 */
public class MJpegInputStream extends DataInputStream {

    public MJpegInputStream(InputStream in) {
        super(new BufferedInputStream(in, 64 * 1024));
    }

    /** The next frame that decodes (damaged frames are skipped), or null at the end of the stream. */
    public synchronized Bitmap readMJpegFrame() throws IOException {
        Bitmap bitmap = null;
        while (bitmap == null) {
            int previous = -1, current;
            while ((current = read()) >= 0 && !(previous == 0xFF && current == 0xD8)) previous = current;
            if (current < 0) return null;
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0xFF);
            frame.write(0xD8);
            previous = current;
            while ((current = read()) >= 0 && !(previous == 0xFF && current == 0xD9)) {
                frame.write(current);
                previous = current;
            }
            if (current < 0) return null;
            frame.write(current);
            byte[] jpeg = frame.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        }
        return bitmap;
    }
}
