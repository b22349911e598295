/*
 * Downscales photos whose original width or height exceeds the maximum texture size reported by
 * GPUUtil, rendering a smaller copy into a cache folder under the module data folder. needsScaling
 * makes the decision; scaleImage computes the target size, derives a cache path keyed by that size
 * and the source name, and renders only when that file is missing. The render runs under a
 * class-wide lock with a second existence check, so concurrent callers never export the same file
 * twice. ScaleResult reports the outcome: code 0 with a null path means no scaling was needed,
 * code 0 with a path means the scaled file exists, and a nonzero code is the export error.
 */
package app.media.image;

import com.melsatra.insta360.basemedia.MediaModule;
import com.melsatra.insta360.basemedia.export.IExportTask;
import com.melsatra.insta360.basemedia.export.task.single.ISingleExportListener;
import com.melsatra.insta360.basemedia.export.task.single.ImageToImageTask;
import com.melsatra.insta360.basemedia.export.task.single.params.image.IExportImageParams;
import com.melsatra.insta360.basemedia.export.task.single.params.image.SimpleExportImageParams;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.work.Work;
import com.melsatra.insta360.basemedia.ui.player.image.IImageParams;
import com.melsatra.insta360.basemedia.ui.player.image.SimpleImageParams;
import com.melsatra.insta360.basemedia.util.EventIdUtils;
import com.melsatra.insta360.basemedia.util.FileUtils;
import com.melsatra.insta360.basemedia.util.GPUUtil;

import java.io.File;

public class ImageScaler {

    public static MediaLogger logger = MediaLogger.getLogger(ImageScaler.class);


    /**
     * Non-photos are never scaled, whatever their size; a photo needs scaling if either original
     * side is above the limit.
     */
    public static boolean needsScaling(Work work) {
        if (!work.isPhoto())
            return false;
        final int maxTextureSize = GPUUtil.IL1Iii();
        return maxTextureSize < work.getWidthOrigin() || maxTextureSize < work.getHeightOrigin();
    }

    public static ScaleResult scaleImage(Work work, int index) {
        if (!needsScaling(work)) {
            return new ScaleResult(0, null, null);
        }
        // fit the longer side to the max texture size, both sides aligned down to multiples of 16
        final int maxTextureSize = GPUUtil.IL1Iii();
        int[] targetSize;
        // Example with a limit of 4000 and a 7000x3000 original: width 4000/16*16 = 4000, height
        // 4000*3000/7000 = 1714, then 1714/16*16 = 1712. A square original takes the else branch,
        // giving both sides the limit rounded down to 16.
        if (work.getWidthOrigin() > work.getHeightOrigin()) {
            targetSize = new int[]{maxTextureSize / 16 * 16, maxTextureSize * work.getHeightOrigin() / work.getWidthOrigin() / 16 * 16};
        } else {
            targetSize = new int[]{maxTextureSize * work.getWidthOrigin() / work.getHeightOrigin() / 16 * 16, maxTextureSize / 16 * 16};
        }
        String exportPath = null;
        // The target file name is prefixed with width_height, so scaled copies for different
        // limits of the same source sit side by side in one folder.
        String folderPath = MediaModule.getDataFolder() + "scaleImage/" + FileUtils.getFileUrlName(work.getUrls()[index], false);
        folderPath = FileUtils.createDirectoryIfNeeded(folderPath);
        String targetImagePath = new File(folderPath, targetSize[0] + "_" + targetSize[1] + "_" + FileUtils.getFileUrlName(work.getUrls()[index], true)).getAbsolutePath();
        // An existing file is reused as-is and reported as success without rendering.
        boolean exist = new File(targetImagePath).exists();
        if (!exist) {
            // One lock serialises scaling for every work, and the inner recheck covers a file
            // created by another thread while this one waited.
            synchronized (ImageScaler.class) {
                if (!new File(targetImagePath).exists()) { //双重判定
                    long time_0 = System.currentTimeMillis();
                    IImageParams imageParams = new SimpleImageParams(work);
                    String path = MediaModule.getStabilizerCacheRootPath();
                    imageParams.setStabilizerCacheRootPath(path);
                    imageParams.setIndex(index);
                    IExportImageParams exportImageParams = new SimpleExportImageParams();
                    exportImageParams.setPath(targetImagePath);
                    exportImageParams.setWidth(targetSize[0]);
                    exportImageParams.setHeight(targetSize[1]);
                    exportImageParams.setPreScaleSize(targetSize);
                    exportImageParams.setRenderModelType(20);
                    exportImageParams.setNeedWriteExtra(false);
                    // The listener callbacks are empty; the outcome is read from startExport's
                    // return value instead.
                    ImageToImageTask imageToImageTask = new ImageToImageTask(EventIdUtils.getEventId(), MediaModule.getApplication(), imageParams, exportImageParams, new ISingleExportListener() {
                        @Override
                        public void onProgress(int taskId, float process) {

                        }

                        @Override
                        public void onFileSizeChanged(int taskId, String filePath, long fileSize) {

                        }

                        @Override
                        public void onComplete(int taskId) {

                        }

                        @Override
                        public void onError(int taskId, int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onCancel(int taskId) {

                        }
                    });
                    imageToImageTask.setNeedLoadWorkExtra(false);
                    // The export runs to completion here; a nonzero IL1Iii() on the result is
                    // treated as the error code and ILil() is logged as its message.
                    IExportTask.IL1Iii_2 exportResult = imageToImageTask.startExport();
                    long time_1 = System.currentTimeMillis();
                    logger.d("scale image cost: " + (time_1 - time_0) + "ms");
                    if (exportResult.IL1Iii() != 0) {
                        logger.e("export error, code: " + exportResult.IL1Iii() + ", msg: " + exportResult.ILil());
                        // Failure returns the export code with no path or size, so callers must
                        // check code before using path.
                        return new ScaleResult(exportResult.IL1Iii(), null, null);
                    }
                }
            }
        }
        // Reached when the file already existed or the export returned 0.
        exportPath = targetImagePath;
        return new ScaleResult(0, exportPath, targetSize);
    }

    public static class ScaleResult {
        public int code;
        public String path;
        public int[] size;

        public ScaleResult(int code, String path, int[] size) {
            this.code = code;
            this.path = path;
            this.size = size;
        }

    }
}
