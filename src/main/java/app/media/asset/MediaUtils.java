/*
 * Static helpers around clip rendering: validating a clip's render info, converting between Euler
 * angles and JOML quaternions, interpolating keyframes by timestamp, creating lock-guarded assets
 * in a shared cache folder, little-endian byte conversion, and small string, unit and error
 * utilities. interpolateKeyframe feeds the quaternion helpers and then one of the two keyframe
 * builders, chosen by whether either end has roll. The exception wrappers rethrow a failure on a
 * new thread and pause the caller for five seconds.
 */
package app.media.asset;

import app.media.player.sdk.render.common.callback.JniCallable;
import app.media.player.sdk.render.common.model.keyframe.Keyframe;

import android.util.Log;
import android.util.TypedValue;
import android.view.animation.Interpolator;

import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.graphicpath.render.source.ImageAsset;
import com.melsatra.graphicpath.render.source.VideoAsset;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import com.melsatra.insta360.basemedia.MediaModule;
import com.melsatra.insta360.basemedia.util.FileUtils;

import java.util.Arrays;
import java.util.List;

public class MediaUtils {

    /**
     * Case-insensitive match on three extensions; a null path gives false, since
     * endsWithIgnoreCase matches a null only against another null.
     */
    public static boolean isVideoFile(String path) {
        return endsWithIgnoreCase(path, ".insv")
                || endsWithIgnoreCase(path, ".lrv")
                || endsWithIgnoreCase(path, ".mp4");
    }

    /**
     * 校验参数完整性
     *
     * @param renderInfo clip render info
     */
    public static void validateRenderInfo(ClipRenderInfo renderInfo) {
        int renderModelType = renderInfo.getModelType();

        // Types 2, 3, 4 and 20 pass, but 2 and 4 also need an offset; 11 and 13 always need one;
        // 12 needs nothing; any other type throws. The messages include offset2 and offset3 to
        // show what was set instead.
        switch (renderModelType) {
            case 2:
            case 3:
            case 4:
            case 20:
                if ((renderModelType == 2 || renderModelType == 4) && renderInfo.getOffset() == null) {
                    throw new IllegalArgumentException("RenderModelUtil no offset for sphere stitch, offsetV2: " + renderInfo.getOffset2() + ", offsetV3: " + renderInfo.getOffset3());
                }
                break;
            case 11:
            case 13:
                if (renderInfo.getOffset() == null) {
                    throw new IllegalArgumentException("RenderModelUtil no offset for plane stitch, offsetV2: " + renderInfo.getOffset2() + ", offsetV3: " + renderInfo.getOffset3());
                }
                break;
            case 12:
                break;
            default:
                throw new IllegalArgumentException("renderModelUtil no render model for type " + renderModelType);
        }


        // Runs after the type switch, so a stabilizer without a stabilizing type fails even for an
        // accepted model type.
        if (renderInfo.getStabilizer() != null && renderInfo.getStabilizingType() == null) {
            throw new IllegalArgumentException("stabilizingType null renderModelType " + renderModelType);
        }
    }

    /**
     * rotateYXZ applies its first argument about the Y axis, its second about X and its third
     * about Z, starting from identity; quaternionFromKeyframe passes yaw, pitch and roll in that
     * order, and quaternionToEulerYXZ returns them in the same order.
     */
    public static Quaternionf quaternionFromEuler(float roll, float pitch, float yaw) {
        return new Quaternionf()          // identity quaternion
                .rotateYXZ(roll, pitch, yaw);// rotate body
    }

    public static Quaternionf quaternionFromKeyframe(Keyframe point) {
        Quaternionf q = new Quaternionf();
        // A null keyframe is logged and yields the identity rotation instead of throwing.
        if (point == null) {
            Log.e("TransformUtils", "buildQuaternion failed! point is null");
            return q;
        }
        return quaternionFromEuler(point.getYaw(), point.getPitch(), point.getRoll());
    }

    /**
     * 与{@link #quaternionFromEuler(float, float, float)}方法对应,
     * 将该方法生成的四元数再转为Yaw，Pitch，Roll欧拉角
     *
     * @param quaternionf quaternionFromEuler 生成的四元数
     * @return Yaw, Pitch, Roll in radians
     */
    public static float[] quaternionToEulerYXZ(Quaternionf quaternionf) {
        // JOML stores the angle about each axis in the matching x, y, z field; reading y, x, z
        // gives yaw, pitch, roll.
        Vector3f eulerAngles = quaternionf.getEulerAnglesYXZ(new Vector3f());
        return new float[]{eulerAngles.y, eulerAngles.x, eulerAngles.z}; // Yaw, Pitch, Roll in radians
    }

    /**
     * 四元数转化为欧拉角（弧度制）
     *
     * @param orientationQuaternion 四元数
     * @return Yaw, Pitch in radians
     */
    public static float[] quaternionToYawPitch(Quaternionf orientationQuaternion) {
        // 预设一个朝向前方的向量
        Vector3f forwardVector = new Vector3f(0, 0, -1);
        // 将预设的单位方向进行四元数变换，得到现实中的方向向量（三维空间的XYZ方向）
        Vector3f direction = orientationQuaternion.transform(forwardVector);

        // 计算 yaw
        double yaw = Math.atan2(-direction.x, -direction.z);

        // 计算 pitch
        double pitch = Math.asin(direction.y / direction.length());

        // 预设一个朝向上方的向量（即单位方向）
        Vector3f upVector = new Vector3f(0, 1, 0);
        // 将预设的单位方向进行四元数变换，得到现实中的方向向量（三维空间的XYZ方向）
        Vector3f upDirection = orientationQuaternion.transform(upVector);
        // Yaw and pitch come from the rotated forward axis (0, 0, -1); the identity gives atan2(0,
        // 1) = 0 and asin(0) = 0. When the rotated up axis points level or downward, pitch becomes
        // PI - pitch and yaw turns by PI, both wrapped below PI; yaw 2.0 becomes 5.14, then -1.14.
        if (upDirection.y <= 0) {
            pitch = Math.PI - pitch;
            yaw += Math.PI;

            if (pitch >= Math.PI) {
                pitch -= 2 * Math.PI;
            }

            if (yaw >= Math.PI) {
                yaw -= 2 * Math.PI;
            }
        }

        // 转换为float
        return new float[]{(float) yaw, (float) pitch};
    }

    /**
     * 从时间戳,keyframes关键帧列表，取得插值后的Keyframe
     *
     * @param keyfrmes    关键帧列表
     * @param timeStampNs 时间戳
     * @param easeType    插值方式
     * @return 关键帧
     */
    public static Keyframe interpolateKeyframe(List<Keyframe> keyfrmes,
                                               double timeStampNs, Interpolator easeType, boolean withQuaternion) {
        // The list must be non-empty. A timestamp equal to the last keyframe's returns that same
        // object, because the half-open range test below never matches the final timestamp.
        if (timeStampNs == keyfrmes.get(keyfrmes.size() - 1).getTimestamp()) {
            return keyfrmes.get(keyfrmes.size() - 1);
        }

        double s, l;
        // Each adjacent pair covers [t1, t2); a timestamp before the first keyframe or after the
        // last matches no pair and yields null. Pairs with equal timestamps cover nothing, so l is
        // never zero in the division.
        for (int i = 0; i < keyfrmes.size() - 1; i++) {
            Keyframe keyframe1 = keyfrmes.get(i),
                    keyframe2 = keyfrmes.get(i + 1);
            if (keyframe2 == null) {
                continue;
            }

            if (timeStampNs >= keyframe1.getTimestamp() && timeStampNs < keyframe2.getTimestamp()) {
                float offset;
                if (keyframe1 == keyframe2) {
                    offset = 1.f;
                } else {
                    // Example: keyframes at 0 and 100 with t = 25 give rate 0.25; without an
                    // interpolator offset is 0.25, and distances 1 and 3 blend to 1.5. An
                    // Interpolator reshapes only this fraction, and every field uses the same
                    // offset.
                    l = keyframe2.getTimestamp() - keyframe1.getTimestamp();
                    s = timeStampNs - keyframe1.getTimestamp();
                    float rate;
                    rate = (float) s * 1.f / (float) l;

                    // 系数处理, 插值影响的是时间轴，这里可以影响单位系数
                    if (easeType == null) {
                        offset = rate;
                    } else {
                        offset = easeType.getInterpolation(rate);
                    }
                }
                // 线性插值
                double distanceParam = (keyframe1.getDistance() + (keyframe2.getDistance() - keyframe1.getDistance()) * offset);
                double coeffY = (keyframe1.getCoeffY() + (keyframe2.getCoeffY() - keyframe1.getCoeffY()) * offset);
                double coeffZ = (keyframe1.getCoeffZ() + (keyframe2.getCoeffZ() - keyframe1.getCoeffZ()) * offset);

                Keyframe result;
                // The two orientations are slerped by offset. If both ends have zero roll the
                // result is decomposed into yaw and pitch with roll 0; otherwise the full YXZ
                // decomposition keeps roll.
                if (withQuaternion) {
                    Quaternionf q1 = quaternionFromKeyframe(keyframe1);
                    Quaternionf q2 = quaternionFromKeyframe(keyframe2);
                    Quaternionf q = q1.slerp(q2, offset, new Quaternionf());
                    if (keyframe1.getRoll() == 0 && keyframe2.getRoll() == 0) {
                        // use yaw & pitch
                        result = createYawPitchKeyframe(q, (float) distanceParam, (float) coeffY, (float) coeffZ, timeStampNs, null);
                    } else {
                        // use euler YXZ
                        result = createKeyframe(q, (float) distanceParam, (float) coeffY, (float) coeffZ, timeStampNs, null);
                    }
                } else {
                    // 欧拉角表达式
                    float beta = (keyframe1.getYaw() + (keyframe2.getYaw() - keyframe1.getYaw()) * offset);
                    float alpha = (keyframe1.getPitch() + (keyframe2.getPitch() - keyframe1.getPitch()) * offset);
                    float gamma = (keyframe1.getRoll() + (keyframe2.getRoll() - keyframe1.getRoll()) * offset);
                    // The angles above are blended as plain numbers, so yaw 3.0 to -3.0 at offset
                    // 0.5 gives 0.0.
                    result = new Keyframe();
                    result.yaw = beta;
                    result.pitch = alpha;
                    result.roll = gamma;
                    result.distance = (float) distanceParam;
                    result.coeffY = (float) coeffY;
                    result.coeffZ = (float) coeffZ;
                    result.timestamp = timeStampNs;
                    result.degree = null;
                }

                return result;
            }
        }
        return null;
    }

    /**
     * Fills a keyframe through the YXZ decomposition, so roll is kept; distance and coefficients
     * are stored as given.
     */
    public static Keyframe createKeyframe(
            Quaternionf quaternion,
            float distanceParam, float coeffY, float coeffZ, double timestamp, double[] degree) {
        Keyframe keyframe = new Keyframe();
        keyframe.timestamp = timestamp;
        keyframe.coeffY = coeffY;
        keyframe.coeffZ = coeffZ;
        keyframe.degree = degree;

        float[] eulerZXY = quaternionToEulerYXZ(quaternion); // Yaw, Pitch, Roll in radians
        keyframe.yaw = eulerZXY[0]; // yaw
        keyframe.pitch = eulerZXY[1]; // pitch
        keyframe.roll = eulerZXY[2]; // roll

        keyframe.distance = distanceParam;
        return keyframe;
    }

    /**
     * Like createKeyframe, but only yaw and pitch come from the forward and up axes, and roll is
     * always stored as 0.
     */
    public static Keyframe createYawPitchKeyframe(
            Quaternionf quaternion,
            float distanceParam, float coeffY, float coeffZ, double timestamp, double[] degree) {
        Keyframe keyframe = new Keyframe();
        keyframe.timestamp = timestamp;
        keyframe.coeffY = coeffY;
        keyframe.coeffZ = coeffZ;
        keyframe.degree = degree;

        float[] yawPitch = quaternionToYawPitch(quaternion); // Yaw, Pitch in radians
        keyframe.yaw = yawPitch[0]; // yaw
        keyframe.pitch = yawPitch[1]; // pitch
        keyframe.roll = 0f; // roll

        keyframe.distance = distanceParam;
        return keyframe;
    }

    /**
     * Both factories use getAssetCacheDir and return the lock-guarded subclasses, so assets
     * created here share the per-path locks.
     */
    public static ImageAsset createImageAsset(String filePath) {
        return new LockedImageAsset(filePath, getAssetCacheDir());
    }

    public static VideoAsset createVideoAsset(String filePath) {
        return new LockedVideoAsset(filePath, getAssetCacheDir());
    }

    public static ClipRenderInfo.FilterInfo[] appendFilters(ClipRenderInfo.FilterInfo[] baseFilters, ClipRenderInfo.FilterInfo... addFilters) {
        // baseFilters must be non-null. The result is always a new array, even when nothing is
        // appended; null entries and a null varargs array add nothing. Example: a base of 2 plus
        // (f, null, g) gives length 4, ending f, g.
        ClipRenderInfo.FilterInfo[] result = Arrays.copyOf(baseFilters, baseFilters.length);
        if (null != addFilters) {
            for (ClipRenderInfo.FilterInfo addFilter : addFilters) {
                if (null != addFilter) {
                    result = Arrays.copyOf(result, result.length + 1);
                    result[result.length - 1] = addFilter;
                }
            }
        }
        return result;
    }

    /**
     * A null filter gives null, not an empty array.
     */
    public static ClipRenderInfo.FilterInfo[] wrapFilter(ClipRenderInfo.FilterInfo filter) {
        if (null != filter) {
            return new ClipRenderInfo.FilterInfo[]{filter};
        }
        return null;
    }

    public static int dpToPx(float dp) {
        // Uses the display density of the application's resources: 10 dp at density 2.75 is 27.5,
        // truncated to 27. A result of 0 or less falls back to dp itself, so -3 dp returns -3.
        float value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MediaModule.getApplication().getResources().getDisplayMetrics());
        return (int) (value > 0 ? value : dp);
    }

    public static int readInt(byte[] bytes) {
        return readIntAt(bytes, 0);
    }

    public static int readIntAt(byte[] bytes, int offset) {
        int value = 0;
        // Little-endian: the loop starts at the highest byte and shifts each lower one in, so {1,
        // 2, 3, 4} reads as 0x04030201. Masking with 0xFF stops negative bytes from
        // sign-extending. A null array or fewer than offset + 4 bytes yields 0.
        if (null != bytes && bytes.length >= offset + 4) {
            for (int i = offset + 3; i >= offset; i--) {
                value = (value << 8) | (bytes[i] & 0xFF);
            }
        }
        return value;
    }

    public static long readLong(byte[] bytes) {
        return readLongAt(bytes, 0);
    }

    public static long readLongAt(byte[] bytes, int offset) {
        long value = 0;
        // The same little-endian scheme over eight bytes; a null or short array yields 0.
        if (null != bytes && bytes.length >= offset + 8) {
            for (int i = offset + 7; i >= offset; i--) {
                value = (value << 8) | (bytes[i] & 0xFF);
            }
        }
        return value;
    }

    public static double readDouble(byte[] bytes) {
        return readDoubleAt(bytes, 0);
    }

    public static double readDoubleAt(byte[] bytes, int offset) {
        // Null or empty gives 0.0; otherwise the long's bits become the double, and an array
        // shorter than offset + 8 also gives 0.0 because readLongAt returns 0.
        if (null == bytes || bytes.length == 0) {
            return 0D;
        } else {
            return Double.longBitsToDouble(readLongAt(bytes, offset));
        }
    }

    public static byte[] intToBytes(int value) {
        byte[] result = new byte[4];
        // Lowest byte first, the inverse of readInt: 0x04030201 becomes {1, 2, 3, 4}; longToBytes
        // uses the same order for readLong.
        for (int i = 0; i < 4; i++) {
            result[i] = (byte) ((value >> (i * 8)) & 0xFF);
        }
        return result;
    }

    public static byte[] longToBytes(long value) {
        byte[] result = new byte[8];
        for (int i = 0; i < 8; i++) {
            result[i] = (byte) ((value >> (i * 8)) & 0xFF);
        }
        return result;
    }

    public static String getAssetCacheDir() {
        // The path is the module cache folder plus asset/; what is returned is whatever
        // FileUtils.createDirectoryIfNeeded gives back for it.
        return FileUtils.createDirectoryIfNeeded(MediaModule.getCacheFolder() + "asset/");
    }

    public static boolean endsWithIgnoreCase(CharSequence str1, CharSequence str2) {
        // Two nulls match and a single null does not; a suffix longer than the text never matches,
        // and an empty suffix always does. Example: CLIP.MP4 against .mp4 compares 4 characters
        // from index 4.
        if (null == str1 || null == str2) {
            return str1 == str2;
        }
        if (str2.length() > str1.length()) {
            return false;
        }

        int start = str1.length() - str2.length();
        int length = str2.length();


        if (str1 instanceof String && str2 instanceof String) {
            return ((String) str1).regionMatches(true, start, ((String) str2), 0, length);
        }

        return regionMatches(str1, start, str2, 0, length);
    }

    private static boolean regionMatches(CharSequence cs, int ooffset, CharSequence substring, int start, int length) {
        int index1 = ooffset;
        int index2 = start;
        int tmpLen = length;

        final int srcLen = cs.length() - ooffset;
        final int otherLen = substring.length() - start;

        // Check for invalid parameters
        if (ooffset < 0 || start < 0 || length < 0) {
            return false;
        }

        // Check that the regions are long enough
        if (srcLen < length || otherLen < length) {
            return false;
        }

        // Characters match if they are equal, or if either their upper-case or their lower-case
        // forms are equal; a mismatch needs both tests to fail.
        while (tmpLen-- > 0) {
            final char c1 = cs.charAt(index1++);
            final char c2 = substring.charAt(index2++);

            if (c1 == c2) {
                continue;
            }

            // 忽略大小写比较
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                    && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }

        return true;
    }

    public static void runSafely(Runnable run) {
        // Runs the task on the calling thread. If it throws, the exception is rethrown on a newly
        // started thread, where it is uncaught and reaches that thread's uncaught-exception
        // handler; the caller then sleeps five seconds and returns normally, or sooner if
        // interrupted.
        try {
            run.run();
        } catch (Exception e) {
            new Thread(() -> {
                throw e;
            }).start();
            // 阻塞当前线程5s
            try {
                Thread.sleep(5000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same failure handling as runSafely, but after the pause it throws a RuntimeException
     * wrapping the original, so the caller gets either the callable's value or an exception.
     */
    public static <T> T runJniCallback(JniCallable<T> run) {
        try {
            return run.run();
        } catch (Exception e) {
            new Thread(() -> {
                throw e;
            }).start();
            // 阻塞当前线程5s
            try {
                Thread.sleep(5000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            throw new RuntimeException("runJniCallbackWithThrowException2 crash", e);
        }
    }

    public static String stackTraceToString(Throwable tr) {
        StringBuilder sb = new StringBuilder();
        // Writes the throwable and one indented line per frame, then appends the cause chain
        // recursively, each prefixed with cause:; suppressed exceptions are not included.
        sb.append(tr.toString()).append("\n");
        StackTraceElement[] elements = tr.getStackTrace();
        for (StackTraceElement element : elements) {
            sb.append("    ").append(element.toString()).append("\n");
        }
        Throwable cause = tr.getCause();
        if (null != cause) {
            sb.append("cause: ").append(stackTraceToString(cause));
        }
        return sb.toString();
    }
}
