/*
 * Writes GPS, camera and panorama metadata into an existing image file. Each method creates an
 * asset for the path and parses it. If parsing fails it logs and returns without writing anything;
 * otherwise it sets string-valued EXIF or XMP tags and saves. Dates are formatted with
 * SimpleDateFormat in the device's default time zone.
 */
package app.media.player.core.util;

import app.media.asset.MediaUtils;
import com.melsatra.graphicpath.render.source.ImageAsset;
import com.melsatra.insta360.basemedia.log.MediaLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageMetadataWriter {

    public static final MediaLogger logger = MediaLogger.getLogger(ImageMetadataWriter.class);

    public static void writeGpsMetadata(String filePath, double lat, double lon, double alt) {
        ImageAsset imageAsset = MediaUtils.createImageAsset(filePath);
        if (!imageAsset.parse(256)) {
            logger.t(new RuntimeException("asset parse fail"));
            return;
        }
        String ascii = "65 83 67 73 73 0 0 0 72 89 66 82 73 68 45 70 73 88";

        imageAsset.setExifMetadata("Exif.GPSInfo.GPSProcessingMethod", ascii);
        imageAsset.setExifMetadata("Exif.GPSInfo.GPSVersionID", "2 2 0 0");

        // Only the magnitude goes into the value, since the hemisphere is carried by the Ref tag;
        // 0 counts as north or east.
        imageAsset.setExifMetadata("Exif.GPSInfo.GPSLatitude", toDmsString(lat));
        imageAsset.setExifMetadata("Exif.GPSInfo.GPSLatitudeRef", lat >= 0 ? "N" : "S");

        imageAsset.setExifMetadata("Exif.GPSInfo.GPSLongitude", toDmsString(lon));
        imageAsset.setExifMetadata("Exif.GPSInfo.GPSLongitudeRef", lon >= 0 ? "E" : "W");

        // Altitude is stored as hundredths of a metre from its absolute value; -15.2 gives
        // "1520/100" with ref "1".
        imageAsset.setExifMetadata("Exif.GPSInfo.GPSAltitude", String.format(Locale.US, "%d/100", (int) Math.round(Math.abs(alt) * 100)));
        imageAsset.setExifMetadata("Exif.GPSInfo.GPSAltitudeRef", alt < 0 ? "1" : "0");

        imageAsset.save();
    }

    public static void writeDeviceMetadata(String filePath, String make, String model, long creationTimeMs) {
        ImageAsset imageAsset = MediaUtils.createImageAsset(filePath);
        if (!imageAsset.parse(256)) {
            logger.t(new RuntimeException("asset parse fail"));
            return;
        }

        imageAsset.setExifMetadata("Exif.Image.Make", make);
        imageAsset.setExifMetadata("Exif.Image.Model", model);

        Date date = new Date(creationTimeMs);
        imageAsset.setExifMetadata("Exif.Image.DateTime", new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH).format(date));

        imageAsset.save();
    }

    public static void writeXmpPanorama(String filePath, String make, String model, int width, int height, long creationTimeMs) {
        ImageAsset imageAsset = MediaUtils.createImageAsset(filePath);
        if (!imageAsset.parse(512)) {
            logger.t(new RuntimeException("asset parse fail"));
            return;
        }

        imageAsset.setXmpMetadata("Xmp.GPano.UsePanoramaViewer", "True");

        imageAsset.setXmpMetadata("Xmp.GPano.CaptureSoftware", make);
        imageAsset.setXmpMetadata("Xmp.GPano.StitchingSoftware", model);

        imageAsset.setXmpMetadata("Xmp.GPano.ProjectionType", "equirectangular");

        imageAsset.setXmpMetadata("Xmp.GPano.CroppedAreaImageWidthPixels", width + "");
        imageAsset.setXmpMetadata("Xmp.GPano.CroppedAreaImageHeightPixels", height + "");
        // Full and cropped sizes are equal with zero offsets, so the whole image is declared as
        // the panorama.
        imageAsset.setXmpMetadata("Xmp.GPano.FullPanoWidthPixels", width + "");
        imageAsset.setXmpMetadata("Xmp.GPano.FullPanoHeightPixels", height + "");
        imageAsset.setXmpMetadata("Xmp.GPano.CroppedAreaLeftPixels", "0");
        imageAsset.setXmpMetadata("Xmp.GPano.CroppedAreaTopPixels", "0");

        Date date = new Date(creationTimeMs);
        imageAsset.setXmpMetadata("Xmp.GPano.SourceImageCreateTime", new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH).format(date));

        imageAsset.save();
    }

    /**
     * Produces an EXIF rational triple of degrees, minutes and hundredths of seconds, truncating
     * each step; 12.5 gives d=12, rm=30.0, m=30, s=0, so the result is "12/1 30/1 0/100".
     */
    public static String toDmsString(double value) {
        if (value < 0) {
            value = -value;
        }
        int d = (int) Math.floor(value);
        double rm = (value - d) * 60;
        int m = (int) Math.floor(rm);
        int s = (int) Math.floor((rm - m) * 60 * 100);
        return String.format(Locale.US, "%d/1 %d/1 %d/100", d, m, s);
    }
}
