// Stand-in for the camera SDK's ResourceType: the layout modes of a multi-asset work, one per layout value (value = ordinal).
package app.media.asset;

public enum ResourceType {
    MODE_0, MODE_1, MODE_2, MODE_3, MODE_4, MODE_5, MODE_6, MODE_7, MODE_8, MODE_9,
    MODE_10, MODE_11, MODE_12, MODE_13, MODE_14, MODE_15, MODE_16, MODE_17, MODE_18;

    /** The type of a layout value, or null when there is none. */
    public static ResourceType fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
