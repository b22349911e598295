package com.melmerio.agent.entity;

import java.io.Serializable;

/**
 * One picture or video of a gallery. pos is the index of its category, size its 1-based place in
 * that category (for a category tab: "1" when active, "0" otherwise) and total the category's
 * count. Passed between screens as Serializable.
 */
public class PictureBean implements Serializable {
    public String id;
    public String sptp; // video cover
    public String list_url;
    public String finished_url;
    public boolean can_source_pic_single_download;
    public boolean can_source_pic_download;
    public String file_width;
    public String file_height;
    public boolean is_cover;
    public String title1;
    public String image_upload_type;

    private String url;
    private String title;
    private String summary;
    private String size;
    private int pos;
    private int total;
    private boolean checked;
    private String leng;
    private String with;
    private String height;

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

    public int getTotal() {
        return total;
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

    public void setLeng(String leng) {
        this.leng = leng;
    }

    public void setWith(String with) {
        this.with = with;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
