/*
 * Java side of a native sky segmentation object with three uses: a pre-process pass
 * (preProcessInit, preProcessSegmentVideo, preProcessStop) reporting through onProgress, resource
 * loading for rendering (resourceInit, then updateFrame per time plus alpha and color
 * adjustments), and a sky ratio check reporting through onCheckProgress. isResourceValid inspects
 * the cache directory on disk without touching native code. Each listener is a single slot that
 * the latest setter or checkSkyRatio call replaces.
 */
package com.melsatra.arvbmg.Applets;

import android.text.TextUtils;

import com.melsatra.arvbmg.render.filter.SkySegmentFilter;
import com.melsatra.insbase.nativeref.NativeObjectRef;

import java.io.File;

public class SkySegment extends NativeObjectRef {

    /**
     * Status codes; success is 0 and the errors are negative, grouped in the -3000 range.
     */
    public static class SkysegmentError{
        /**
         * 成功
         */
        public static final int SUCCESS = 0;
        /**
         * 分割帧导出工具初始化失败
         */
        public static final int ERROR_FRAMEEXPORTER_PREPARE = -3001;
        /**
         * 分割对象初始化失败
         */
        public static final int ERROR_SEGMENT_CREATE = -3002;
        /***
         * 天空比例检测失败
         */
        public static final int ERROR_RATIOCHECKER = -3003;

    }

    private SkySegmentProcessListener mSkySegmentProcessListener;
    private SkySegmentCheckListener mSkySegmentCheckListener;
    /**
     * Holds the result of the latest resourceInit: false until the first call, and reset to false
     * by a failed one.
     */
    private boolean isInit = false;

    public SkySegment() {
        super(nativeCreateSkySegment(), "SkySegment");
    }

    public boolean preProcessInit(SkySegmentInfo info){
        return  nativePreProcessInit(info);
    }

    public boolean isInPreProcess(){
        return false;
    }

    public void preProcessSegmentVideo(){
        nativePreprocessSegmentVideo();
    }

    public void preProcessStop() {
        nativePreProcessStop();
    }

    public void setPreProcessProgressListener(SkySegmentProcessListener listener){
        this.mSkySegmentProcessListener = listener;
    }

    public boolean resourceInit(SkySegmentInfo info){
        isInit = nativeResourceInit(info);
        return isInit;
    }

    public boolean isResourceInit(){
        return isInit;
    }

    public void testPref(SkySegmentInfo info){
        nativeTestPref(info);
    }

    /**
     * True only when cacheDir is non-empty and holds a non-empty sacledForeground directory, a
     * non-empty mask directory and an info.txt file; the contents of these are not checked.
     */
    public boolean isResourceValid(SkySegmentInfo info) {
        String dir = info.cacheDir;
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        // Strip a trailing slash
        if (dir.lastIndexOf("/") == dir.length() - 1) {
            // Only one trailing slash is removed, e.g. /cache/sky/ becomes /cache/sky, so the
            // paths then read /cache/sky/mask.
            dir = dir.substring(0, dir.lastIndexOf("/"));
        }
        String imgCachePath = dir + "/sacledForeground";
        String maskCachePath = dir + "/mask";
        String infoCachePath = dir + "/info.txt";
        File imgFiles = new File(imgCachePath);
        File maskFiles = new File(maskCachePath);
        File infoFiles = new File(infoCachePath);
        boolean imgExist = false;
        boolean maskExist = false;
        boolean infoExist = false;
        if (imgFiles.exists() && imgFiles.isDirectory() && imgFiles.list().length > 0) {
            imgExist = true;
        }
        if (maskFiles.exists() && maskFiles.isDirectory() && maskFiles.list().length > 0) {
            maskExist = true;
        }
        if (infoFiles.exists()) {
            infoExist = true;
        }

        return imgExist && maskExist && infoExist;
    }

    public void updateFrame(double timeSeconds,SkySegmentFilter skySegmentFilter){
        nativeUpdateSkySegment(timeSeconds,skySegmentFilter);
    }

    public boolean setSkyAlpha(double alphaValue){
        return nativeSetSkyAlpha(alphaValue);
    }

    public boolean setColorAdjust(double adjustValue){
        return nativeSetColorAdjust(adjustValue);
    }

    public int checkSkyRatio(double[] checkRatioArray,double currentTime,double duration,SkySegmentCheckListener listener){
        // Stored before the native call so that progress emitted during it reaches this listener;
        // it replaces any listener from an earlier check.
        this.mSkySegmentCheckListener = listener;
        return nativeCheckSkyRatio(checkRatioArray,currentTime,duration);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Progress is dropped when no listener is set.
     */
    private void onProgress(int code,double progress){
        if(mSkySegmentProcessListener != null){
            mSkySegmentProcessListener.onSegmentProgress(code,progress);
        }
    }

    /**
     * Receives progress before code but passes code first, matching the listener's parameter
     * order.
     */
    private void onCheckProgress(double progress,int code) {
        if(mSkySegmentCheckListener != null){
            mSkySegmentCheckListener.onCheckSegmentProgress(code,progress);
        }
    }

    private static native long nativeCreateSkySegment();
    private native boolean nativePreProcessInit(SkySegmentInfo skySegmentInfo);
    private native void nativePreProcessStop();
    private native boolean nativeResourceInit(SkySegmentInfo skySegmentInfo);
    private native void nativePreprocessSegmentVideo();
    private native void nativeUpdateSkySegment(double timesec,SkySegmentFilter skySegmentFilter);
    private native boolean nativeSetSkyAlpha(double _skyAlphaValue);
    private native boolean nativeSetColorAdjust(double _adjustValue);
    private native int nativeCheckSkyRatio(double[] checkRatioArray,double currentTime,double duration);
    private native void nativeTestPref(SkySegmentInfo skySegmentInfo);

    /**
     * Input to the native init methods and to isResourceValid, which reads only cacheDir.
     */
    public static class SkySegmentInfo {

        public String fgpath;
        public String bgPath;
        public String modelPath;
        public String cacheDir;
        public float fps;
        public double startTime = 0.0;
        public double endTime = 0.0;
        public boolean adjustGlobal = true;

    }

    public interface  SkySegmentProcessListener{
        void onSegmentProgress(int code ,double progress);
    }

    public interface  SkySegmentCheckListener{
        void onCheckSegmentProgress(int code ,double progress);
    }
}
