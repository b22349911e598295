/*
 * Parses uploaded images from the "data" array. Each Image adds a nested Link, an avatar and an id
 * to whatever it inherits from SurveyTableImage.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadImageResult extends BaseEntity {

    @SerializedName("data")
    public List<Image> images;

    public static class Image extends SurveyTableImage implements Serializable {
        public Link link;
        public String avatar;
        public int id;
        /**
         * Starts true when built through the no-argument constructor, and stays true when the JSON
         * has no isNew key.
         */
        public boolean isNew = true;

    }

    public static class Link implements Serializable {
        @SerializedName("url")
        public String url;
        @SerializedName("name")
        public String name;
        public String type;
    }
}
