/*
 * Holds process-wide media settings as static fields that other code reads through the getters.
 * init stores the Application and fills in the data and cache folders under the app's external
 * files directory, but only for a folder that is still null. So setDataFolder and setCachePath
 * must run before init to replace those defaults. Every other setting stays null or false until
 * its setter runs, and nothing here synchronizes access.
 */
package com.melsatra.insta360.basemedia;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * 基础媒体配置类。
 * 需要使用前初始化。
 */
public class MediaModule {

    public static Application application;

    public static boolean mediaCodecDontSetYuv420Flexible = false;

    /**
     * 数据存放的文件夹。预设路径为 getExternalFilesDir("")/MediaModule_Data/
     */
    public static String dataFolder;

    //临时缓存存放的文件夹，预设路径为 getExternalFilesDir("")/MediaModule_Cache/
    public static String cacheFolder;

    //防抖缓存的根目录
    public static String stabilizerCacheRootPath;

    // 预览是否使用色彩增强
    public static boolean previewUseColorPlus;

    // 色彩增强模型路径
    public static String colorPlusModelPath;

    public static LoggerCallback loggerCallback;

    public static Application getApplication() {
        return application;
    }

    public static Context getApplicationContext() {
        // Throws NullPointerException if init has not run yet, because application is still null.
        return application.getApplicationContext();
    }

    public static String getCacheFolder() {
        return cacheFolder;
    }

    public static String getColorPlusModelPath() {
        return colorPlusModelPath;
    }

    public static String getDataFolder() {
        return dataFolder;
    }

    public static LoggerCallback getLoggerCallback() {
        return loggerCallback;
    }

    /**
     * This path has no default, so it stays null unless setStabilizerCacheRootPath has run.
     */
    public static String getStabilizerCacheRootPath() {
        return stabilizerCacheRootPath;
    }

    /**
     * 初始化入口，未设置的数据与缓存目录使用预设路径。
     */
    public static void init(Application app) {
        application = app;
        // The null check keeps any folder set earlier by setDataFolder, so init never overwrites
        // an explicit choice.
        if (dataFolder == null) {
            // The path ends with a separator, as in <externalFilesDir>/MediaModule_Data/, so
            // callers can append file names directly.
            dataFolder = app.getExternalFilesDir("") + File.separator + "MediaModule_Data" + File.separator;
        }
        if (cacheFolder == null) {
            cacheFolder = app.getExternalFilesDir("") + File.separator + "MediaModule_Cache" + File.separator;
        }
    }

    public static boolean isMediaCodecDontSetYuv420FlexibleOn() {
        return mediaCodecDontSetYuv420Flexible;
    }

    public static boolean isPreviewUseColorPlus() {
        return previewUseColorPlus;
    }

    /**
     * After init this replaces the default. Before init it stops the default from being applied,
     * unless the path given is null.
     */
    public static void setCachePath(String path) {
        cacheFolder = path;
    }

    public static void setColorPlusModelPath(String colorPlusModelPath) {
        MediaModule.colorPlusModelPath = colorPlusModelPath;
    }

    public static void setDataFolder(String dataFolder) {
        MediaModule.dataFolder = dataFolder;
    }

    public static void setIsPreviewUseColorPlus(boolean previewUseColorPlus) {
        MediaModule.previewUseColorPlus = previewUseColorPlus;
    }

    public static void setLoggerCallback(LoggerCallback callback) {
        loggerCallback = callback;
    }

    public static void setMediaCodecDontSetYuv420Flexible(boolean value) {
        mediaCodecDontSetYuv420Flexible = value;
    }

    public static void setStabilizerCacheRootPath(String path) {
        stabilizerCacheRootPath = path;
    }

    /**
     * The loggerCallback field holding this is null until setLoggerCallback runs.
     */
    public interface LoggerCallback {
        void logDebug(String tag, String msg);

        void logInfo(String tag, String msg);

        void logError(String tag, Throwable throwable);

        void logErrorDetailed(String tag, Throwable throwable, String msg, long code);

        void logWarning(String tag, String msg);
    }

}
