/*
 * Holds a shared image-processing query string to append to image URLs.
 */
package com.melmerio.agent.utils;

public class Constants {

    public static String OSS_PICTURE_RESIZE_QUALITY60 = "?x-oss-process=image/resize,p_80/format,webp/quality,q_80";
}
