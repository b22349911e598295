// Stand-in for the camera SDK's InstaImagePlayerView: no renderer; shows a picture file flat, scaled to fit.
package com.melsatra.sdkmedia.player.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class InstaImagePlayerView extends View {
    private Bitmap bitmap;

    public InstaImagePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The picture is decoded at a quarter of its width and height, so a 6080x3040 picture
        // becomes 1520x760.
        options.inSampleSize = 4;
        bitmap = BitmapFactory.decodeFile(path, options);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        int w = (int) (bitmap.getWidth() * scale), h = (int) (bitmap.getHeight() * scale);
        int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), null);
    }
}
