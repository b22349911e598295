/*
 * Collects stabilizer parameter changes into a pending config and applies them to a gyro
 * stabilizer. The setters and the segment-timing methods write only their own fields of
 * `pendingConfig` under `lock`. For a `BMGSequenceStabilizer`, nothing reaches the native side
 * until `commitPendingConfig` runs, either directly or from `loadStabilizer`. That commit compares
 * the pending fields with `currentConfig`, sends them only if something changed, then folds them
 * into `currentConfig`. `loadStabilizer` installs a progress callback, commits pending changes,
 * loads data once, and can write the serialized stabilizer buffers to cache files.
 * `getVerticalFovRadius` reads the merged config back to derive a field of view.
 */
package app.ixnotro;

import app.ixnotro.fit.FitRatioUtils;
import app.ixnotro.util.StabTypeUtils;
import app.ixnotro.util.TimeScaleUtils;
import app.listener.StabilizerLoadListener;

import android.os.SystemClock;

import com.melsatra.arvbmg.exporter.ExporterClip;
import com.melsatra.arvbmg.previewer.BMGSourceClip;
import com.melsatra.arvbmg.render.gyro.BMGSequenceStabilizer;
import com.melsatra.arvbmg.render.gyro.BMGSingleGyroStabilizer;
import com.melsatra.arvbmg.render.gyro.BMGStabilizer;
import com.melsatra.graphicpath.insmedia.common.IdxTimed;
import com.melsatra.graphicpath.insmedia.previewer2.PreviewerSource;
import com.melsatra.graphicpath.insmedia.previewer2.VideoTimePicker;
import com.melsatra.graphicpath.render.util.SequenceStabilizer;
import com.melsatra.insbase.nativeref.NativeBuffer;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import com.melsatra.insta360.basemedia.model.work.Work;
import com.melsatra.insta360.basemedia.ui.player.video.IVideoParams;
import com.melsatra.insta360.basemedia.util.EventIdUtils;
import com.melsatra.insta360.basemedia.util.FileUtils;
import com.melsatra.insta360.basemedia.util.FovDistanceUtils;
import com.melsatra.insta360.basemedia.util.MD5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class StabilizerController {

    public MediaLogger logger = MediaLogger.getLogger(StabilizerController.class);

    public Work work;

    /**
     * Guards `pendingConfig`, `currentConfig`, `loaded` and the stabilizer calls made from the
     * setters. It is reentrant, so `loadStabilizer` can call `commitPendingConfig` while already
     * holding it.
     */
    public final Object lock = new Object();
    /**
     * Values last sent to the sequence stabilizer. Each field stays null until some commit sets
     * it. `isSameConfig` and `getVerticalFovRadius` read it.
     */
    public SequenceStabilizer.DynamicConfigParam currentConfig = new SequenceStabilizer.DynamicConfigParam();
    public Boolean cachedState = null;
    public BMGStabilizer stabilizer;
    /**
     * Set true in three cases: by the load progress callback when progress reaches total, by a
     * cache hit, or at once for a single-gyro stabilizer. Once true, `loadStabilizer` only commits
     * pending changes.
     */
    public boolean loaded;
    /**
     * Changes not yet sent; null means nothing is pending. Each setter creates it lazily and fills
     * only its own fields. The other fields stay null, so the merge keeps their current values.
     */
    public SequenceStabilizer.DynamicConfigParam pendingConfig;

    public StabilizerController(BMGStabilizer stabilizer, Work work) {
        this.stabilizer = stabilizer;
        this.work = work;
    }

    /**
     * `StabTypeUtils` is told of the change for every stabilizer type. A sequence stabilizer gets
     * the type deferred into `pendingConfig` until the next commit. Other stabilizers get it at
     * once through `updateStabType`.
     */
    public void setStabType(int stabType) {
        // The measured time includes any wait to acquire `lock`.
        long s = SystemClock.uptimeMillis();
        synchronized (lock) {
            StabTypeUtils.onStabTypeChange(stabilizer, work.getFileType(), stabType);
            if (stabilizer instanceof BMGSequenceStabilizer) {
                if (pendingConfig == null) {
                    pendingConfig = new SequenceStabilizer.DynamicConfigParam();
                }
                pendingConfig.stabType = stabType;
            } else {
                stabilizer.updateStabType(stabType);
            }
        }
        boolean isSequence = stabilizer instanceof BMGSequenceStabilizer;

        long e = SystemClock.uptimeMillis();
        logger.d("updateStabilizer cost: " + (e - s) + "ms");
    }

    /**
     * Only a sequence stabilizer records the flag. For other stabilizer types the call has no
     * effect.
     */
    public void setNightMode(boolean nightMode) {
        if (stabilizer != null && stabilizer instanceof BMGSequenceStabilizer) {
            synchronized (lock) {
                if (pendingConfig == null) {
                    pendingConfig = new SequenceStabilizer.DynamicConfigParam();
                }
                pendingConfig.enableNightMode = nightMode;
            }
        }
    }

    /**
     * A positive range selects offline type 4 and stores the range. Zero or a negative value
     * selects offline type 1 and leaves `autoFovRange` as it is in the pending config. For
     * example, 0.5 gives type 4 with range 0.5, while 0 gives type 1. `getVerticalFovRadius` only
     * returns a value while type 4 is committed.
     */
    public void setAutoFovRange(double autoFovRange) {
        if (stabilizer != null && stabilizer instanceof BMGSequenceStabilizer) {
            synchronized (lock) {
                if (pendingConfig == null) {
                    pendingConfig = new SequenceStabilizer.DynamicConfigParam();
                }
                if (autoFovRange > 0) {
                    pendingConfig.offlineType = 4;
                    pendingConfig.autoFovRange = autoFovRange;
                } else {
                    pendingConfig.offlineType = 1;
                }
            }
        }
    }

    /**
     * A null constraint only logs. Otherwise the size is first adjusted by the constraint's POV
     * mode. The default distance, default FOV and size ratio are then queued for a sequence
     * stabilizer; other stabilizer types get only a warning.
     */
    public void updateFovAndDistance(Constraint constraint, int[] size) {
        if (constraint != null) {
            size = FitRatioUtils.applyPovMode(size, constraint.getPovMode());

            double distance = constraint.getDefaultDistance();
            double camVerticalFovRad = constraint.getDefaultFov();
            // The ratio is `size[1]` over `size[0]`, computed in float and widened to double. For
            // example, {1920, 1080} gives 0.5625. `getVerticalFovRadius` later inverts it.
            double ratio = size[1] * 1.0f / size[0];
            if (stabilizer != null) {
                if (stabilizer instanceof BMGSequenceStabilizer) {
                    synchronized (lock) {
                        if (pendingConfig == null) {
                            pendingConfig = new SequenceStabilizer.DynamicConfigParam();
                        }
                        // The sphere radius is fixed at 1.0 whenever the distance and FOV are
                        // queued.
                        pendingConfig.sphereRadius = 1.0;
                        pendingConfig.distance = distance;
                        pendingConfig.camVerticalFovRad = camVerticalFovRad;
                        pendingConfig.heightWidthRatio = ratio;
                    }
                } else {
                    logger.w("updateStabilizerByFovAndDistanceIfNeeded(adjust), but stabilizer is not a BMGSequenceStabilizer");
                }
            } else {
                logger.e("updateStabilizerByFovAndDistanceIfNeeded(adjust), but stabilizer is null");
            }
        } else {
            logger.d("updateStabilizerByFovAndDistanceIfNeeded(adjust), this source do not need to adjust stabilizer");
        }
    }

    /**
     * Returns false only when a sequence stabilizer's `startLoadData` returns non-zero; every
     * other path returns true. For a type that is neither sequence nor single-gyro, it returns
     * true without setting `loaded`.
     */
    public boolean loadStabilizer(StabilizerCacheConfig cacheConfig, StabilizerLoadListener listener) {
        synchronized (lock) {
            if (!loaded) {
                if (stabilizer instanceof BMGSequenceStabilizer) {
                    ((BMGSequenceStabilizer)stabilizer).setSequenceStabilizerCallback((progress, total) -> {
                        // Progress is forwarded to the listener only while `startLoadData` runs,
                        // because the callback is cleared right after it returns.
                        logger.d("load stabilizer, progress: " + progress + " / " + total);
                        // `loaded` turns true only when progress equals total. For example, 50 of
                        // 100 keeps it false and 100 of 100 sets it.
                        loaded = progress == total;
                        if (loaded) {
                            logger.d("mStabilizer load finish");
                        }
                        if (listener != null) {
                            listener.onProgress(progress, total);
                        }
                    });
                    // Pending changes are pushed before loading, so the load uses the latest
                    // parameters.
                    commitPendingConfig();
                    long s = SystemClock.uptimeMillis();
                    int ret = stabilizer.startLoadData();
                    long e = SystemClock.uptimeMillis();
                    logger.d("load stabilizer cost time: " + (e - s) + "ms");
                    ((BMGSequenceStabilizer)stabilizer).setSequenceStabilizerCallback(null);
                    if (ret == 0) {
                        // With caching off, the method returns true without touching any files.
                        // `loaded` then depends only on the progress callback.
                        if (cacheConfig.enableCache) {
                            if (cacheConfig.cacheExists) {
                                // A hit counts only if the stabilizer reports it actually loaded
                                // from the serialized buffer. In that case `loaded` is forced true
                                // and no file is written. If the cache file exists but was not
                                // used, the code falls through and rewrites it.
                                if (((BMGSequenceStabilizer)stabilizer).isLoadedFromSerializedStabilizerBuffer()) {
                                    logger.d("stabilizer cache hits!");
                                    loaded = true;
                                    return true;
                                }
                                logger.w("stabilizer cache exists and use cache is on, but stabilizer is not loaded from it, maybe file is corrupted or stabilizer version updated, delete this cache!");
                            } else {
                                logger.i("stabilizer cache file not available, will write stabilizer cache file");
                            }
                            logger.d("write stabilizer cache file");
                            // All listed cache files are removed before any buffer is written, so
                            // a stale secondary file cannot outlive a new primary one.
                            for (File cacheFile : cacheConfig.cacheFiles) {
                                FileUtils.fullDelete(cacheFile);
                            }

                            // The primary buffer goes to a sibling file ending in "tmp" and is
                            // renamed onto `cacheFiles[0]` only when the save succeeds. The native
                            // buffer is freed in every branch, written or not.
                            NativeBuffer serializedStabilizerBuffer = ((BMGSequenceStabilizer)stabilizer).getSerializedStabilizerBuffer();
                            if (serializedStabilizerBuffer != null && cacheConfig.cacheFiles != null && cacheConfig.cacheFiles.length >= 1) {
                                File tmp = new File(cacheConfig.cacheFiles[0].getAbsolutePath() + "tmp");
                                if (tmp.exists()) {
                                    tmp.delete();
                                }
                                if (FileUtils.saveNativeBufferToFile(tmp, serializedStabilizerBuffer)) {
                                    FileUtils.renameTo(tmp, cacheConfig.cacheFiles[0]);
                                }
                                serializedStabilizerBuffer.free();
                            } else if (serializedStabilizerBuffer != null) {
                                serializedStabilizerBuffer.free();
                            }

                            // The secondary buffer needs at least two cache files. With only one
                            // file, the buffer is freed without being written.
                            NativeBuffer serializedStabilizerSecBuffer = ((BMGSequenceStabilizer)stabilizer).getSerializedStabilizerSecBuffer();
                            if (serializedStabilizerSecBuffer != null && cacheConfig.cacheFiles != null && cacheConfig.cacheFiles.length >= 2) {
                                File tmp = new File(cacheConfig.cacheFiles[1].getAbsolutePath() + "tmp");
                                if (tmp.exists()) {
                                    tmp.delete();
                                }
                                if (FileUtils.saveNativeBufferToFile(tmp, serializedStabilizerSecBuffer)) {
                                    FileUtils.renameTo(tmp, cacheConfig.cacheFiles[1]);
                                }
                                serializedStabilizerSecBuffer.free();
                            } else if (serializedStabilizerSecBuffer != null) {
                                serializedStabilizerSecBuffer.free();
                            }

                            // The bullet-time buffer uses its own cache file, with the same
                            // tmp-then-rename pattern. It is written only when `bulletTime` is
                            // set.
                            if (cacheConfig.bulletTime) {
                                logger.d("write bulletTime stabilizer cache file");
                                FileUtils.fullDelete(cacheConfig.bulletTimeCacheFile);
                                NativeBuffer serializedBulletTimeBuffer = ((BMGSequenceStabilizer)stabilizer).getSerializedBulletTimeBuffer();
                                if (serializedBulletTimeBuffer != null) {
                                    File tmp = new File(cacheConfig.bulletTimeCacheFile.getAbsolutePath() + "tmp");
                                    if (tmp.exists()) {
                                        tmp.delete();
                                    }
                                    if (FileUtils.saveNativeBufferToFile(tmp, serializedBulletTimeBuffer)) {
                                        FileUtils.renameTo(tmp, cacheConfig.bulletTimeCacheFile);
                                    }
                                    serializedBulletTimeBuffer.free();
                                }
                            }

                            // `e` was taken right after `startLoadData`, so this measures cache
                            // writing alone.
                            long e2 = SystemClock.uptimeMillis();
                            logger.d("write stabilizer cache cost time: " + (e2 - e) + "ms");
                        }
                        return true;
                    } else {
                        logger.e("stabilizer load data fail!!!, result: " + ret);
                        return false;
                    }
                }
                // A single-gyro stabilizer has no data to load, so it is simply marked loaded.
                if (stabilizer instanceof BMGSingleGyroStabilizer) {
                    logger.d("stabilizer with single extra info gyro, treat as already loaded");
                    loaded = true;
                    return true;
                }
            } else {
                logger.d("stabilizer is already loaded");
                // On repeated calls only queued changes are applied; no data is reloaded.
                if (stabilizer instanceof BMGSequenceStabilizer) {
                    logger.d("loadStabilizer call commitStabilizerChange() when already loaded");
                    commitPendingConfig();
                }
            }
            return true;
        }
    }

    /**
     * If every set pending field already matches `currentConfig`, the pending config is dropped
     * without a native call. Otherwise it is sent, merged into `currentConfig`, and cleared. For
     * example, with current distance 2.0, a pending distance of 2.0 alone is ignored. A pending
     * distance of 2.5 is sent, and only the current distance changes.
     */
    public void commitPendingConfig() {
        if (stabilizer instanceof BMGSequenceStabilizer) {
            synchronized (lock) {
                if (pendingConfig != null) {
                    boolean equal = isSameConfig(pendingConfig);
                    if (equal) {
                        logger.d("commitStabilizerChange but params is equal last, ignore");
                        pendingConfig = null;
                        return;
                    }
                    long s = System.currentTimeMillis();
                    ((BMGSequenceStabilizer) stabilizer).updateDynamicConfigParam(pendingConfig);
                    long e = System.currentTimeMillis();
                    logger.d("commitStabilizerChange cost: " + (e - s) + " ms");
                    mergeConfig(pendingConfig);
                    pendingConfig = null;
                    EventIdUtils.getEventId();

                }
            }
        }
    }

    /**
     * Compares only the fields set in `pending`; a null field means "no change" and is skipped.
     * Boxed values use `Objects.equals`, and arrays are compared element by element with
     * `Arrays.equals`. A pending config with every field null counts as the same.
     */
    public final boolean isSameConfig(SequenceStabilizer.DynamicConfigParam pending) {
        if (pending.sphereRadius != null) {
            if (!Objects.equals(currentConfig.sphereRadius, pending.sphereRadius)) {
                return false;
            }
        }

        if (pending.distance != null) {
            if (!Objects.equals(currentConfig.distance, pending.distance)) {
                return false;
            }
        }
        if (pending.camVerticalFovRad != null) {
            if (!Objects.equals(currentConfig.camVerticalFovRad, pending.camVerticalFovRad)) {
                return false;
            }
        }
        if (pending.heightWidthRatio != null) {
            if (!Objects.equals(currentConfig.heightWidthRatio, pending.heightWidthRatio)) {
                return false;
            }
        }
        if (pending.offset != null) {
            if (!Objects.equals(currentConfig.offset, pending.offset)) {
                return false;
            }
        }
        if (pending.stabType != null) {
            if (!Objects.equals(currentConfig.stabType, pending.stabType)) {
                    return false;
            }
        }
        if (pending.offlineType != null) {
            if (!Objects.equals(currentConfig.offlineType, pending.offlineType)) {
                return false;
            }
        }
        if (pending.onlineType != null) {
            if (!Objects.equals(currentConfig.onlineType, pending.onlineType)) {
                return false;
            }
        }
        if (pending.enableNightMode != null) {
            if (!Objects.equals(currentConfig.enableNightMode, pending.enableNightMode)) {
                return false;
            }
        }
        if (pending.segmentIndex != null) {
            if (!Arrays.equals(currentConfig.segmentIndex, pending.segmentIndex)) {
                return false;
            }
        }
        if (pending.segmentSrcTimeMs != null) {
            if (!Arrays.equals(currentConfig.segmentSrcTimeMs, pending.segmentSrcTimeMs)) {
                return false;
            }
        }
        if (pending.autoFovRange != null) {
            if (!Objects.equals(currentConfig.autoFovRange, pending.autoFovRange)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies each non-null field over `currentConfig`. Arrays are assigned by reference, so
     * `currentConfig` shares the same array instances as the merged config.
     */
    public final void mergeConfig(SequenceStabilizer.DynamicConfigParam config) {
        if (config.sphereRadius != null) {
            currentConfig.sphereRadius = config.sphereRadius;
        }
        if (config.distance != null) {
            currentConfig.distance = config.distance;
        }
        if (config.camVerticalFovRad != null) {
            currentConfig.camVerticalFovRad = config.camVerticalFovRad;
        }
        if (config.heightWidthRatio != null) {
            currentConfig.heightWidthRatio = config.heightWidthRatio;
        }
        if (config.offset != null) {
            currentConfig.offset = config.offset;
        }
        if (config.stabType != null) {
            currentConfig.stabType = config.stabType;
        }
        if (config.offlineType != null) {
            currentConfig.offlineType = config.offlineType;
        }
        if (config.onlineType != null) {
            currentConfig.onlineType = config.onlineType;
        }
        if (config.enableNightMode != null) {
            currentConfig.enableNightMode = config.enableNightMode;
        }
        if (config.segmentIndex != null) {
            currentConfig.segmentIndex = config.segmentIndex;
        }
        if (config.segmentSrcTimeMs != null) {
            currentConfig.segmentSrcTimeMs = config.segmentSrcTimeMs;
        }
        if (config.autoFovRange != null) {
            currentConfig.autoFovRange = config.autoFovRange;
        }
    }

    /**
     * Returns null unless all of these hold: the stabilizer is a sequence stabilizer, a ratio has
     * been committed, the committed stab type is 4, 8 or 9, offline type 4 is committed, and the
     * stabilizer reports a positive horizontal FOV. The horizontal FOV is converted using the
     * inverse of the stored ratio. For example, a ratio of 0.5625 passes about 1.778.
     */
    public Double getVerticalFovRadius(int segIndex, double segTimeMs) {
        synchronized (lock) {
            if (stabilizer instanceof BMGSequenceStabilizer) {
                if (currentConfig.heightWidthRatio != null
                        && (Objects.equals(currentConfig.stabType, Integer.valueOf(4))
                        || Objects.equals(currentConfig.stabType, Integer.valueOf(9))
                        || Objects.equals(currentConfig.stabType, Integer.valueOf(8)))
                        && Objects.equals(currentConfig.offlineType, Integer.valueOf(4))) {
                    double fovHRad = ((BMGSequenceStabilizer) stabilizer).getAutoHorizontalFovRad(segIndex, segTimeMs);
                    if (!(fovHRad <= 0)) {
                        return (double) FovDistanceUtils.convertXFovToYFovRadius(fovHRad, 1.0 / currentConfig.heightWidthRatio);
                    }
                }
            }
            return null;
        }
    }

    /**
     * `params` must contain at least one entry, because the source range is taken from the first
     * entry's trim start and the last entry's trim end. The time scales of all entries are merged
     * into one list, sorted by start time, with null entries placed first.
     */
    public void updateSegmentsFromParams(double fps, List<IVideoParams> params) {
        List<ExporterClip.ExporterTimeScale> exporterTimeScales = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            IVideoParams param = params.get(i);
            ExporterClip.ExporterTimeScale[] scales = TimeScaleUtils.getExporterTimeScales(param.getDurationInMs(), param.getSpeedSectionList(), param.getSpeedFactor(), param.getTrimStart(), param.getTrimEnd(), true, fps);
            for (ExporterClip.ExporterTimeScale scale : scales) {
                exporterTimeScales.add(scale);
                logger.d("exporterTimeScales " + i + ": " + scale.startTimeMs + " - " + scale.endTimeMs + ", *" + scale.factor);
            }
        }
        Collections.sort(exporterTimeScales, new Comparator<ExporterClip.ExporterTimeScale>() {
            @Override
            public int compare(ExporterClip.ExporterTimeScale e1, ExporterClip.ExporterTimeScale e2) {
                if (e1 == null) {
                    return e2 == null ? 0 : -1;
                }
                if (e2 == null) {
                    return 1;
                }
                return e1.startTimeMs > e2.startTimeMs ? 1 : e1.startTimeMs == e2.startTimeMs ? 0 : -1;
            }
        });
        double srcStartMs = params.get(0).getTrimStart();
        double srcEndMs = params.get(params.size() - 1).getTrimEnd();

        // Clip times are computed against the first play URL only. A null result leaves the
        // pending config untouched.
        double[] videoTimesMs = com.melsatra.arvbmg.exporter.VideoTimePicker.calculateVideoTime(work.getUrlsForPlay()[0], srcStartMs, srcEndMs, exporterTimeScales.toArray(new ExporterClip.ExporterTimeScale[] {}));
        if (videoTimesMs == null) {
            return;
        }
        int[] segmentIndexes = new int[videoTimesMs.length];
        for (int i = 0; i < videoTimesMs.length; i++) {
            // Each clip source time is replaced in place by its time within its segment, and the
            // segment's index is recorded beside it.
            IdxTimed timed = work.mapClipSrcTimeToSegmentSrcTime(videoTimesMs[i]);
            segmentIndexes[i] = timed.index();
            videoTimesMs[i] = timed.timeMs();
        }
        // The arrays are only queued here; they reach the stabilizer at the next commit.
        synchronized (lock) {
            if (pendingConfig == null) {
                pendingConfig = new SequenceStabilizer.DynamicConfigParam();
            }
            pendingConfig.segmentIndex = segmentIndexes;
            pendingConfig.segmentSrcTimeMs = videoTimesMs;
        }
    }

    /**
     * Fills a `VideoTimePicker` once per distinct URL. It tries the cache file at `cachePrefix`
     * plus the URL's file name without extension, and otherwise rebuilds the time data and saves
     * it. It then concatenates the resulting segment arrays into the pending config.
     */
    public void updateSegmentTimes(PreviewerSource previewerSource, BMGSourceClip[] clips, String cachePrefix) {
        VideoTimePicker videoTimePicker = new VideoTimePicker();
        List<String> added = new ArrayList<>();
        for (BMGSourceClip clip : clips) {
            String url = clip.getUrl();
            // A URL counts as added only after its data is accepted. A URL that failed is
            // therefore tried again if it appears in a later clip.
            if (added.contains(url)) {
                logger.d("url already added to VideoTimePicker");
                continue;
            }
            String name = null;
            try {
                String[] nameSegs = url.split(File.separator);
                name = FileUtils.removeFileExtension(nameSegs[nameSegs.length - 1]);
            } catch (Exception e) {
                logger.e("get file name from url encounter an exception!");
                e.printStackTrace();
            }
            // Reached when splitting the URL threw. The fallback name comes from the URL's MD5
            // string.
            if (name == null) {
                name = "Unknown_" + MD5Util.getMD5String(url);
            }
            String cacheFileName = cachePrefix + name;
            File cacheFile = new File(cacheFileName);
            if (cacheFile.exists()) {
                byte[] cacheContent = FileUtils.readBytesFromFile(cacheFile);
                boolean result;
                if (cacheContent != null) {
                    result = videoTimePicker.addFullVideoTimeCache(url, cacheContent);
                    if (result) {
                        logger.d("url load VideoTimePicker info from cache success");
                        added.add(url);
                        continue;
                    } else {
                        logger.e("url load VideoTimePicker info from cache fail1");
                    }
                } else {
                    logger.e("url load VideoTimePicker info from cache fail2");
                }
                // An unreadable or rejected cache file is deleted before the data is rebuilt.
                cacheFile.delete();
            }
            byte[] cache = VideoTimePicker.buildFullVideoTimeCache(url);
            boolean result;
            if (cache != null) {
                result = videoTimePicker.addFullVideoTimeCache(url, cache);
                if (result) {
                    added.add(url);
                    FileUtils.saveToFile(cacheFile, cache);
                    logger.d("rebuild url VideoTimePicker cache success");
                    continue;
                } else {
                    logger.e("rebuild url VideoTimePicker cache fail1");
                }
            } else {
                logger.e("rebuild url VideoTimePicker cache fail2");
            }
        }
        long start = SystemClock.uptimeMillis();

        // This runs after every distinct URL has been offered to the picker; URLs that failed both
        // ways are simply missing from it.
        videoTimePicker.calculate(previewerSource);
        long end = SystemClock.uptimeMillis();
        logger.i("videoTimePicker.calculate(previewerSource) cost: " + (end - start) + "ms");
        VideoTimePicker.VideoTimeSequence[] sequences = videoTimePicker.getResult();
        if (sequences != null) {
        // Sequences are ordered by their first segment index, and sequences with no indexes come
        // first.
        Arrays.sort(sequences, new Comparator<VideoTimePicker.VideoTimeSequence>() {
            @Override
            public int compare(VideoTimePicker.VideoTimeSequence s1, VideoTimePicker.VideoTimeSequence s2) {
                int[] indexes1 = s1.getSegmentIndexList();
                int[] indexes2 = s2.getSegmentIndexList();
                if (indexes1.length <= 0) {
                    return indexes2.length <= 0 ? 0 : -1;
                }
                if (indexes2.length <= 0) {
                    return 1;
                }
                return indexes1[0] - indexes2[0];
            }
        });
        }
        // Each sequence's indexes and times are appended in sorted order, cut to the shorter of
        // its two arrays. For example, indexes {0, 0, 1} with times {10, 20} contribute two
        // entries.
        int[] srcIndexes = new int[] {};
        double[] srcTimesMs = new double[] {};
        if (sequences != null) {
            for (VideoTimePicker.VideoTimeSequence sequence : sequences) {
                int[] segmentIndexes = sequence.getSegmentIndexList();
                double[] segmentTimesMs = sequence.getSegmentSrcTimeMsList();
                int lengthMin = Math.min(segmentIndexes.length, segmentTimesMs.length);
                long t1 = SystemClock.uptimeMillis();
                int[] newSrcIndexes = new int[srcIndexes.length + lengthMin];
                System.arraycopy(srcIndexes, 0, newSrcIndexes, 0, srcIndexes.length);
                System.arraycopy(segmentIndexes, 0, newSrcIndexes, srcIndexes.length, lengthMin);
                long t2 = SystemClock.uptimeMillis();
                logger.d("indexes array copy cost: " + (t2 - t1) + "ms");
                double[] newSrcTimesMs = new double[srcTimesMs.length + lengthMin];
                System.arraycopy(srcTimesMs, 0, newSrcTimesMs, 0, srcTimesMs.length);
                System.arraycopy(segmentTimesMs, 0, newSrcTimesMs, srcTimesMs.length, lengthMin);
                long t3 = SystemClock.uptimeMillis();
                logger.d("srcTimeMs array copy cost: " + (t3 - t2) + "ms");

                srcIndexes = newSrcIndexes;
                srcTimesMs = newSrcTimesMs;
            }
        }
        // An empty result keeps whatever segment data was already pending.
        if (srcIndexes.length == 0 || srcTimesMs.length == 0) {
            return;
        }
        synchronized (lock) {
            if (pendingConfig == null) {
                pendingConfig = new SequenceStabilizer.DynamicConfigParam();
            }
            pendingConfig.segmentIndex = srcIndexes;
            pendingConfig.segmentSrcTimeMs = srcTimesMs;
        }
    }

    /**
     * Cache options for `loadStabilizer`. `enableCache` gates all cache reading and writing, and
     * `cacheExists` says whether a hit should be expected. `cacheFiles[0]` receives the primary
     * buffer and `cacheFiles[1]` the secondary one. `bulletTimeCacheFile` is used only when
     * `bulletTime` is set.
     */
    public static class StabilizerCacheConfig {
        public boolean enableCache;
        public boolean cacheExists;
        public boolean bulletTime;

        public File[] cacheFiles;
        public File bulletTimeCacheFile;
    }

}
