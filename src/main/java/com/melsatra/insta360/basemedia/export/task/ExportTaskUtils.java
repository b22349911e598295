/*
 * Static helpers for export tasks: they classify export type codes, write or copy photo metadata
 * into an exported file, track codec references per task, turn an export state into listener
 * callbacks, and adjust output sizes, field of view, edges and motion blur counts. The only state
 * they keep is the shared codecReferences table. addCodecReference fills it and
 * removeCodecReference empties it per task id, so a task should call them as a pair. The metadata
 * helpers change a file that already exists at the given path, in place.
 */
package com.melsatra.insta360.basemedia.export.task;

import app.media.asset.MediaUtils;
import app.media.sdk.core.engine.common.CodecReferenceManager;
import app.ixnotro.camera.info.CameraParams;
import app.ixnotro.fit.FitRatioUtils;
import app.ixnotro.record.SpeedSegment;
import app.media.player.core.util.ImageMetadataWriter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.melsatra.arvbmg.exporter.ExportError;
import com.melsatra.graphicpath.render.source.ImageAsset;
import com.melsatra.insta360.basemedia.export.IExportListener;
import com.melsatra.insta360.basemedia.export.IExportTask;
import com.melsatra.insta360.basemedia.export.task.single.params.video.IExportVideoParams;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.FileType;
import com.melsatra.insta360.basemedia.ui.player.image.IImageParams;
import com.melsatra.insta360.basemedia.ui.player.video.IVideoParams;
import com.melsatra.insta360.basemedia.util.EventIdUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ExportTaskUtils {

    public static final MediaLogger logger = MediaLogger.getLogger(ExportTaskUtils.class);

    /**
     * True only for export type codes 2, 3 and 4; any other code gives false, including the codes
     * accepted by isExportAsPlane.
     */
    public static boolean isExportAsSphere(int exportType) {
        return exportType == 2
                || exportType == 3
                || exportType == 4;
    }

    /**
     * True only for codes 11, 12 and 20, so no code satisfies both this and isExportAsSphere.
     */
    public static boolean isExportAsPlane(int exportType) {
        return exportType == 11
                || exportType == 12
                || exportType == 20;
    }

    /**
     * Only the starry sky setting decides the result; no other algorithm flag is consulted.
     */
    public static boolean isAlgorithmNeedLocal(IExportVideoParams exportParams) {
        if (exportParams.isStarrySkyEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * All three conditions must hold: a VR360 source, a file that isn't edited, and a plane export
     * type.
     */
    public static boolean isExportPanorama(FileType fileType, boolean isEditFile, int exportType) {
        return fileType == FileType.VR360 && !isEditFile && isExportAsPlane(exportType);
    }

    /**
     * A null map leaves the file untouched. Device make and model are written first, with the
     * current time, then GPS, then the four photo Exif fields through a newly parsed ImageAsset.
     * That last step therefore reads the file after the earlier writes and saves over it.
     */
    public static void writeExif(String outPutPath, HashMap<String, String> hashMap) {
        if (hashMap != null) {
            ImageMetadataWriter.writeDeviceMetadata(outPutPath,
                    hashMap.get("ImageMake"),
                    hashMap.get("ImageModel"),
                    Calendar.getInstance().getTimeInMillis());

            String gpsLatitude = hashMap.get("GPSLatitude");
            String gpsLongtitude = hashMap.get("GPSLongitude");
            String gpsAltitude = hashMap.get("GPSAltitude");
            // GPS is attempted when any one of the three values exists. A missing or empty value
            // becomes "", and Double.valueOf("") throws NumberFormatException. The catch then logs
            // and skips all GPS, so latitude and longitude without altitude write no GPS at all.
            if (gpsLatitude != null || gpsLongtitude != null || gpsAltitude != null) {
                try {
                    ImageMetadataWriter.writeGpsMetadata(outPutPath,
                            Double.valueOf(TextUtils.isEmpty(gpsLatitude) ? "" : gpsLatitude),
                            Double.valueOf(TextUtils.isEmpty(gpsLongtitude) ? "" : gpsLongtitude),
                            Double.valueOf(TextUtils.isEmpty(gpsAltitude) ? "" : gpsAltitude));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    logger.e("gps info in ExportImageParams is invalid!");
                }
            }

            String exifISO = hashMap.get("Exif.Photo.ISOSpeedRatings");
            String exifSpeed = hashMap.get("Exif.Photo.ShutterSpeedValue");
            String exifAperture = hashMap.get("Exif.Photo.ApertureValue");
            String exifExposure = hashMap.get("Exif.Photo.ExposureProgram");

            ImageAsset imageAsset = MediaUtils.createImageAsset(outPutPath);
            imageAsset.parse(256);
            // Each Exif field is set only when the map holds it, so an absent key leaves the
            // file's existing value in place.
            if (exifISO != null) {
                imageAsset.setExifMetadata("Exif.Photo.ISOSpeedRatings", exifISO);
            }
            if (exifSpeed != null) {
                imageAsset.setExifMetadata("Exif.Photo.ShutterSpeedValue", exifSpeed);
            }
            if (exifAperture != null) {
                imageAsset.setExifMetadata("Exif.Photo.ApertureValue", exifAperture);
            }
            if (exifExposure != null) {
                imageAsset.setExifMetadata("Exif.Photo.ExposureProgram", exifExposure);
            }
            imageAsset.save();
        }
    }

    /**
     * Returns true without opening the file when the list is null or empty. Otherwise it returns
     * false only if parsing the file fails. Each listed key is copied from the image params when
     * it has a value; keys whose value is null are skipped, not cleared.
     */
    public static boolean copyExif(String outPutPath, IImageParams imageParams, List<String> toggledExif) {
        if (toggledExif != null && !toggledExif.isEmpty()) {
            ImageAsset imageAsset = MediaUtils.createImageAsset(outPutPath);
            if (!imageAsset.parse(256)) {
                return false;
            }
            for (String toggledOption : toggledExif) {
                String value = imageParams.getExifMetadata(toggledOption);
                if (value != null) {
                    imageAsset.setExifMetadata(toggledOption, value);
                }
            }
            imageAsset.save();
        }
        return true;
    }

    /**
     * Nothing is written for a null map; width and height are passed on as given, together with
     * the current time.
     */
    public static void writeXmpPanorama(String outPutPath, HashMap<String, String> hashMap, int width, int height) {
        if (hashMap != null) {
            ImageMetadataWriter.writeXmpPanorama(outPutPath,
                    hashMap.get("captureSoftware"),
                    hashMap.get("stitchingSoftware"),
                    width,
                    height,
                    Calendar.getInstance().getTimeInMillis());
        }
    }

    // task id -> {decoder reference id, encoder reference id}
    public static SparseArray<int[]> codecReferences = new SparseArray<>();

    /**
     * Two fresh ids come from EventIdUtils: the first serves the decoder and the second the
     * encoder. A reference is retained only for a side whose flag is false, but the pair is stored
     * either way so removeCodecReference can find it. A repeated taskID replaces the stored pair
     * without releasing its ids.
     */
    public static void addCodecReference(int taskID, boolean changeDecoder, boolean changeEncoder) {
        int[] oldCodecIds = new int[]{
                EventIdUtils.getEventId(),
                EventIdUtils.getEventId()
        };

        if (!changeDecoder) {
            CodecReferenceManager.retainDecodeReference(oldCodecIds[0]);
        }
        if (!changeEncoder) {
            CodecReferenceManager.retainEncodeReference(oldCodecIds[1]);
        }

        codecReferences.append(taskID, oldCodecIds);
    }

    /**
     * Pass the same flags that were given to addCodecReference. A side is released only when its
     * flag is false, which matches the side that was retained. An unknown taskID does nothing
     * beyond the removal.
     */
    public static void removeCodecReference(int taskID, boolean releaseDecoder, boolean releaseEncoder) {
        int[] oldCodecIds = codecReferences.get(taskID);
        codecReferences.remove(taskID);

        if (oldCodecIds != null && oldCodecIds.length >= 2) {
            if (!releaseDecoder) {
                CodecReferenceManager.releaseDecodeReference(oldCodecIds[0]);
            }
            if (!releaseEncoder) {
                int encodeId = oldCodecIds[1];
                // The encoder id is dropped directly from the manager's map, and the remaining
                // count is logged only when an entry was actually removed.
                if (CodecReferenceManager.encodeReferences.remove(encodeId) != null) {
                    CodecReferenceManager.logger.d("removeEncodeCodeReference, size: "
                            + CodecReferenceManager.encodeReferences.entrySet().size());
                }
            }
        }
    }

    /**
     * Only states 2, 1 and 0 produce a callback (complete, cancel and error). Any other state, or
     * a null listener, produces none.
     */
    public static void triggerExportStateCallback(IExportTask task, IExportTask.ExportState exportState) {
        IExportListener listener = task.getExportListener();
        int eventID = task.getEventId();
        switch (exportState.state) {
            case 2:
                if (listener != null) {
                    listener.onComplete(eventID);
                }
                break;
            case 1:
                if (listener != null) {
                    listener.onCancel(eventID);
                }
                break;
            case 0:
                if (listener != null) {
                    final String errorDesc;
                    final int errorCode;
                    // Both recognised errors keep the state's description but replace its code
                    // with a fixed one; any other error passes code and description through
                    // unchanged.
                    if (isExportFailForHardwareEncode(exportState.error)) {
                        errorDesc = exportState.getErrorDesc();
                        errorCode = -13021;
                    } else if (isExportFailForDualStreamFrameFormatDifferent(exportState.error)) {
                        errorDesc = exportState.getErrorDesc();
                        errorCode = -13034;
                    } else {
                        errorDesc = exportState.getErrorDesc();
                        errorCode = exportState.getErrorCode();
                    }
                    listener.onError(eventID, errorCode, errorDesc);
                }
                break;
        }
    }

    /**
     * Matches either of two encoder domain strings exactly; a null error or null domain gives
     * false.
     */
    public static boolean isExportFailForHardwareEncode(ExportError exportError) {
        return exportError != null
                && exportError.getDomain() != null
                && (exportError.getDomain().equals("com.insta360.bmg.Enocder") || exportError.getDomain().equals("com.insta360.bmg.AVEncoder"));
    }

    /**
     * Needs this exact exporter domain and this exact description; a null error, domain or
     * description gives false.
     */
    public static boolean isExportFailForDualStreamFrameFormatDifferent(ExportError exportError) {
        return exportError != null
                && exportError.getDomain() != null
                && exportError.getDesc() != null
                && exportError.getDomain().equals("com.insta360.exporter")
                && exportError.getDesc().equals("android 5.7k different formats");
    }

    /**
     * Returns currWidth when the camera params report rotation, and the unrotated width otherwise.
     */
    public static int getWidthWithRotate(CameraParams cameraParams, int widthNotRotated, int currWidth) {
        return FitRatioUtils.isRotated(cameraParams) ? currWidth : widthNotRotated;
    }

    /**
     * Same choice as for width: currHeight when rotated, heightNotRotated otherwise.
     */
    public static int getHeightWithRotate(CameraParams cameraParams, int heightNotRotated, int currHeight) {
        return FitRatioUtils.isRotated(cameraParams) ? currHeight : heightNotRotated;
    }

    /**
     * Keeps exportWidth only when a positive frame width equals it. Otherwise the width is rounded
     * down to a multiple of four, with a log if that changed it. Export 1922 with frame 1920 gives
     * 1920, while export 1922 with frame 1922 stays 1922.
     */
    public static int formatExportWidthForVideo(int exportWidth, int frameWidth) {
        if (frameWidth <= 0 || frameWidth != exportWidth) {
            int formatWidth = exportWidth / 4 * 4;
            if (exportWidth != formatWidth) {
                logger.e("export width is not 4x, formatted from " + exportWidth + " to " + formatWidth);
            }
            return formatWidth;
        } else {
            return exportWidth;
        }
    }

    /**
     * Same rule as for width: exportHeight 1081 with frameHeight 0 becomes 1080 and is logged.
     */
    public static int formatExportHeightForVideo(int exportHeight, int frameHeight) {
        if (frameHeight <= 0 || frameHeight != exportHeight) {
            int formatHeight = exportHeight / 4 * 4;
            if (exportHeight != formatHeight) {
                logger.e("export height is not 4x, formatted from " + exportHeight + " to " + formatHeight);
            }
            return formatHeight;
        } else {
            return exportHeight;
        }
    }

    /**
     * Picks the big or small lens size, then widens the angle as 2·atan((2h + w) / w ·
     * tan(fov/2)), in radians. With w 100, h 50 and originFov π/2, the ratio is 2 and tan is 1, so
     * atan(2) ≈ 1.107 and the result is ≈ 2.214.
     */
    public static float getFrameInterpolationFov(boolean lensBig, int bigW, int bigH, int smallW, int smallH, float originFov) {
        float w = lensBig ? bigW : smallW;
        float h = lensBig ? bigH : smallH;
        return (float) (Math.atan((h * 2.0F + w) * 1.0F / w * Math.tan(originFov / 2.0F)) * 2);
    }

    /**
     * The longer side gets 64, and the shorter side gets 64 scaled by the aspect ratio with
     * integer division. For 1920×1080, LR is 64 and TB is 1080·64/1920 = 36. A square input takes
     * the else branch and gets 64 on both sides. The result repeats the pair as {LR, TB, LR, TB}.
     */
    public static int[] getFrameInterpolationEdges(int inputWidth, int inputHeight) {
        final int edge = 64;
        int LR, TB;
        if (inputHeight > inputWidth) {
            LR = inputWidth * edge / inputHeight;
            TB = edge;
        } else {
            LR = edge;
            TB = inputHeight * edge / inputWidth;
        }
        return new int[]{LR, TB, LR, TB};
    }

    /**
     * The highest segment speed, starting from 0, decides the count. Speeds 1.0, 2.5 and 4.8 give
     * 4 after truncation. A maximum below 2, an empty list, or motion blur switched off returns
     * -1.
     */
    public static int getMotionBlurNum(IVideoParams videoParams) {
        if (videoParams.isMotionBlur()) {
            List<SpeedSegment> speedSegments = videoParams.getSpeedSectionList();
            double maxSpeed = 0.0d;
            for (int i = 0; i < speedSegments.size(); i++) {
                maxSpeed = Math.max(maxSpeed, speedSegments.get(i).speed);
            }
            if (maxSpeed >= 2.0d) {
                int blurNum = (int) maxSpeed;
                logger.d("export motion blur num is: " + blurNum);
                return blurNum;
            }
        }
        logger.d("export motion blur num is off");
        return -1;
    }

    /**
     * For a positive multiplier and a non-negative value, rounds the value up to the next
     * multiple. For example, 1081 with 16 gives (67 + 1) × 16 = 1088, while 1088 is returned as
     * is. A multiplier of zero throws ArithmeticException.
     */
    public static int handleValueWithMultiplier(int value, int multiplier) {
        if (value % multiplier == 0) {
            return value;
        } else {
            return (value / multiplier + 1) * multiplier;
        }
    }
}
