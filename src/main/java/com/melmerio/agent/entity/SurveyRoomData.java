/*
 * Serializable room measurement: title, summary, and leng, width, square and height as strings.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class SurveyRoomData implements Serializable {
    public String title;
    public String summary;//中文名称
    public String leng;
    public String width;
    public String square;
    public String height;
}
