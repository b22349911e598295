// Stand-in for the camera SDK's ClipTypeMapper: the clip kinds by name.
package app.ixnotro.cliptype;

public enum ClipTypeMapper {
    NORMAL, REVERSE, FREEZE, SLOW, LOOP;

    /** Unknown or missing names are NORMAL. */
    public static ClipTypeMapper fromName(String name) {
        for (ClipTypeMapper type : values()) {
            if (type.name().equalsIgnoreCase(name)) return type;
        }
        return NORMAL;
    }
}
