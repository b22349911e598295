/*
 * Plain holder for an image name and its link, with no Parcelable support.
 */
package com.melmerio.agent.entity;

public class SurveyTrackImage {
        public String name;
        public String link;
}
