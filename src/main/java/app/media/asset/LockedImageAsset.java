/*
 * Wraps an image asset so that parsing, saving and extra-metadata reads on one file path are
 * serialized through a ReentrantLock shared by every instance built for that path. Metadata stays
 * hidden until a parse succeeds: getExtraMetadata returns null and hasMetadata returns false until
 * then. Any later failed parse sets the flag back to false.
 */
package app.media.asset;

import com.melsatra.graphicpath.render.source.ImageAsset;
import com.melsatra.graphicpath.render.source.MetadataValue;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockedImageAsset extends ImageAsset {

    /**
     * Maps each path string to its lock for all instances; entries are only ever added, by
     * lockFor.
     */
    public static HashMap<String, Lock> lockMap = new HashMap<>();

    public final Lock fileLock;
    public final AtomicBoolean parsed;

    public LockedImageAsset(String filePath, String cacheDir) {
        super(filePath, cacheDir);
        fileLock = lockFor(filePath);
        parsed = new AtomicBoolean(false);
    }

    /**
     * Returns the registered lock for filePath or creates and stores a new one, so equal path
     * strings always share one lock object.
     */
    public static synchronized Lock lockFor(String filePath) {
        Lock lock = lockMap.get(filePath);
        if (null == lock) {
            synchronized (LockedImageAsset.class) {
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
        // 仅在解析成功后读取，读取时持有文件锁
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
            // Stores the parent's result, so a failed reparse hides metadata again.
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
