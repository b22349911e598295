package com.melmerio.agent.entity;

/**
 * One picture of a survey or house gallery, with the room it shows (title, summary and the room's
 * length, width, height and area). pos is the index of its group, size its 1-based place there
 * (for a group tab: "1" when active, "0" otherwise) and total the group's count.
 */
public class SurveyBean1 {
    public int id;
    public String name;
    public String list_url;
    public String finished_url;
    public String image_upload_type;
    public boolean is_cover;
    public String file_width;
    public String file_height;
    public String status;
    public String time;
    public String agentname;
    public int total;

    private String url;
    private String title;
    private String summary;
    private String leng;
    private String width;
    private String height;
    private String square;
    private String size;
    private int pos;
    private boolean checked;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLeng() {
        return leng;
    }

    public void setLeng(String leng) {
        this.leng = leng;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setWith(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSquare() {
        return square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    /** Sets the area (面积), same as setSquare. */
    public void setMianji(String square) {
        this.square = square;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
