// Stand-in for the camera SDK's ImageToImageTask: no render engine; exports the work's picture scaled to the asked size as JPEG.
package com.melsatra.insta360.basemedia.export.task.single;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melsatra.insta360.basemedia.export.IExportListener;
import com.melsatra.insta360.basemedia.export.IExportTask;
import com.melsatra.insta360.basemedia.export.task.single.params.image.IExportImageParams;
import com.melsatra.insta360.basemedia.export.task.single.params.image.SimpleExportImageParams;
import com.melsatra.insta360.basemedia.ui.player.image.IImageParams;
import com.melsatra.insta360.basemedia.ui.player.image.SimpleImageParams;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageToImageTask implements IExportTask {
    private final int eventId;
    private final SimpleImageParams imageParams;
    private final SimpleExportImageParams exportParams;
    private final ISingleExportListener listener;

    public ImageToImageTask(int eventId, Context context, IImageParams imageParams, IExportImageParams exportParams, ISingleExportListener listener) {
        this.eventId = eventId;
        this.imageParams = (SimpleImageParams) imageParams;
        this.exportParams = (SimpleExportImageParams) exportParams;
        this.listener = listener;
    }

    /** Work extras (gyro, offsets) are for the engine; there is none. */
    public void setNeedLoadWorkExtra(boolean needLoadWorkExtra) {
    }

    /** Runs the export on the calling thread. */
    public IL1Iii_2 startExport() {
        Bitmap source = BitmapFactory.decodeFile(imageParams.work.getUrls()[imageParams.index]);
        if (source == null) {
            listener.onError(eventId, -1, "cannot decode source");
            return new IL1Iii_2(-1, "cannot decode source");
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, exportParams.width, exportParams.height, true);
        try (FileOutputStream out = new FileOutputStream(exportParams.path)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            listener.onError(eventId, -2, e.toString());
            return new IL1Iii_2(-2, e.toString());
        }
        listener.onComplete(eventId);
        return new IL1Iii_2(0, null);
    }

    @Override
    public IExportListener getExportListener() {
        return listener;
    }

    @Override
    public int getEventId() {
        return eventId;
    }
}
