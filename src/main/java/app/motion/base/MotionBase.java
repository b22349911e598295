/*
 * Abstract holder of a raw byte payload and float samples; compareTo always returns 1.
 */
package app.motion.base;

public abstract class MotionBase implements Comparable {

    /**
     * 原始字节数据
     */
    public byte[] rawPayload;

    /**
     * 采样数值
     */
    public float[] samples;

    @Override
    public int compareTo(Object o) {
        return 1;
    }
}
