/*
 * Java-serializable record of a video's display name, duration, file path, thumbnail path and
 * upload type.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    public String displayName;
    public int duration;
    public String filePath;
    public String image_upload_type;
    public String thumbPath;
}
