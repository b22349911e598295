// Stand-in for the camera SDK's CodecReferenceManager: counts who still holds a decoder or encoder (by reference id).
package app.media.sdk.core.engine.common;

import com.melsatra.insta360.basemedia.log.MediaLogger;

import java.util.concurrent.ConcurrentHashMap;

public class CodecReferenceManager {
    public static final MediaLogger logger = MediaLogger.getLogger(CodecReferenceManager.class);
    public static final ConcurrentHashMap<Integer, Boolean> decodeReferences = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, Boolean> encodeReferences = new ConcurrentHashMap<>();

    public static void retainDecodeReference(int id) {
        decodeReferences.put(id, true);
    }

    public static void retainEncodeReference(int id) {
        encodeReferences.put(id, true);
    }

    public static void releaseDecodeReference(int id) {
        decodeReferences.remove(id);
    }
}
