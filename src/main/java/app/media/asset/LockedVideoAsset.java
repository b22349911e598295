/*
 * Wraps a video asset so that parse, save and extra-metadata reads on one file path are serialized
 * through a ReentrantLock shared by every instance for that path, and metadata reads report
 * nothing until parse has succeeded. The path and cache directory are kept so that parse(int) can
 * remove the on-disk cache when it succeeds with the 0x10000 bit of its argument set but the
 * duration comes out as zero, and then report failure.
 */
package app.media.asset;

import com.melsatra.graphicpath.insmedia.utils.DiskCacheSetting;
import com.melsatra.graphicpath.render.source.MetadataValue;
import com.melsatra.graphicpath.render.source.VideoAsset;
import com.melsatra.insta360.basemedia.log.MediaLogger;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockedVideoAsset extends VideoAsset {

    public static MediaLogger logger = MediaLogger.getLogger(LockedVideoAsset.class);

    /**
     * Separate from the image class's map, so an image object and a video object for the same path
     * get different locks.
     */
    public static HashMap<String, Lock> lockMap = new HashMap<>();

    public final Lock fileLock;
    public final AtomicBoolean parsed;

    public String filePath;
    public String cacheDir;

    public LockedVideoAsset(String filePath, String cacheDir, long durationUs) {
        super(filePath, cacheDir, durationUs);
        this.filePath = filePath;
        this.cacheDir = cacheDir;
        fileLock = lockFor(filePath);
        parsed = new AtomicBoolean(false);
    }

    public LockedVideoAsset(String filePath, String cacheDir) {
        super(filePath, cacheDir);
        this.filePath = filePath;
        this.cacheDir = cacheDir;
        fileLock = lockFor(filePath);
        parsed = new AtomicBoolean(false);
    }

    public static synchronized Lock lockFor(String filePath) {
        Lock lock = lockMap.get(filePath);
        if (null == lock) {
            synchronized (LockedVideoAsset.class) {
                lock = lockMap.get(filePath);
                if (null == lock) {
                    lock = new ReentrantLock();
                    lockMap.put(filePath, lock);
                }
            }
        }
        return lock;
    }

    @Override
    public MetadataValue getExtraMetadata(String key) {
        if (parsed.get()) {
            fileLock.lock();
            try {
                return super.getExtraMetadata(key);
            } finally {
                fileLock.unlock();
            }
        }
        return null;
    }

    @Override
    public boolean hasMetadata(String key) {
        if (parsed.get()) {
            return super.hasMetadata(key);
        }
        return false;
    }

    @Override
    public boolean parse() {
        fileLock.lock();
        try {
            boolean res = super.parse();
            parsed.set(res);
            return parsed.get();
        } finally {
            fileLock.unlock();
        }
    }

    @Override
    public boolean parse(int i) {
        fileLock.lock();
        try {
            boolean res = super.parse(i);
            parsed.set(res);
            // 解析成功但时长为0时清除本地缓存并视为解析失败
            if (parsed.get() &&
                    (i & 0x10000) != 0 &&
                    this.videoDurationS() == 0d) {
                logger.t(new RuntimeException("parse success but duration is 0"));
                // Runs while fileLock is still held, so no other instance for this path can parse
                // or save during the removal.
                DiskCacheSetting.RemoveLocalCache(cacheDir, 2, filePath, false);
                parsed.set(false);
            }
            return parsed.get();
        } finally {
            fileLock.unlock();
        }
    }

    @Override
    public void save() {
        fileLock.lock();
        try {
            super.save();
        } finally {
            fileLock.unlock();
        }
    }
}
