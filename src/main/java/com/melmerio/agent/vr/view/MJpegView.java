/*
 * Plays an MJPEG stream on a SurfaceView. setSource swaps in a stream and starts one background
 * thread, which decodes frames and draws each one letterboxed until it is interrupted or the
 * stream ends. play and stopPlay are synchronized on the view and keep at most one thread in
 * playThread.
 */
package com.melmerio.agent.vr.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows a camera's live view: a thread reads frames from an {@link MJpegInputStream} and draws
 * each one, scaled to fit, while playing.
 */
public class MJpegView extends SurfaceView {
    private MJpegInputStream source;
    private Thread playThread;

    public MJpegView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the frames of this stream (null: none) and starts playing. */
    public void setSource(MJpegInputStream source) {
        // Stops the old thread before closing the old stream; passing the same stream again keeps
        // it open and replays from where it is.
        stopPlay();
        if (this.source != null && this.source != source) {
            try {
                this.source.close();
            } catch (IOException ignored) {
            }
        }
        this.source = source;
        play();
    }

    public synchronized void play() {
        if (source == null || playThread != null) return;
        // The thread captures the stream when it starts, so a later setSource does not change the
        // stream of a loop that is already running.
        final MJpegInputStream stream = source;
        playThread = new Thread(() -> {
            SurfaceHolder holder = getHolder();
            try {
                Bitmap frame;
                while (!Thread.currentThread().isInterrupted() && (frame = stream.readMJpegFrame()) != null) {
                    // A frame read while the surface is not ready is dropped, and playback goes on
                    // with the next frame.
                    if (!holder.getSurface().isValid()) continue;
                    Canvas canvas = holder.lockCanvas();
                    if (canvas == null) continue;
                    try {
                        canvas.drawColor(Color.BLACK);
                        // Fits the frame inside the canvas and keeps its aspect ratio: a 1920x960
                        // frame on a 1080x1920 canvas scales by min(0.5625, 2.0) = 0.5625 to
                        // 1080x540, centred at top (1920-540)/2 = 690.
                        float scale = Math.min(canvas.getWidth() / (float) frame.getWidth(), canvas.getHeight() / (float) frame.getHeight());
                        int w = (int) (frame.getWidth() * scale), h = (int) (frame.getHeight() * scale);
                        int left = (canvas.getWidth() - w) / 2, top = (canvas.getHeight() - h) / 2;
                        canvas.drawBitmap(frame, null, new Rect(left, top, left + w, top + h), null);
                    } finally {
                        // Posts the canvas even if drawing throws, so the surface is not left
                        // locked.
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            } catch (IOException ignored) {
                // stream closed or camera gone: the view keeps its last frame
            }
        });
        playThread.start();
    }

    public synchronized void stopPlay() {
        if (playThread != null) {
            playThread.interrupt();
            // Clearing the field lets play start a new thread at once; the interrupted thread ends
            // at its next loop check.
            playThread = null;
        }
    }
}
