package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HouseInfo implements android.os.Parcelable {

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<HouseInfo> CREATOR = new Parcelable.Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel source) {
            // The Parcel constructor must read values in the same order they were written.
            return new HouseInfo(source);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };

    /**
     * 是否委托
     */
    private String is_tuoguan;

    //跟进量
    public int trace_num;
    public int sk_trace_num;

    public String is_divide_zh;
    //托管
    public List<Assigner> assigners;

    public String cover_img;
    public String created_at;


    public String getIs_tuoguan() {
        return is_tuoguan;
    }

    public void setIs_tuoguan(String is_tuoguan) {
        this.is_tuoguan = is_tuoguan;
    }

    private int id;
    private String uuid;
    /**
     * The annotation, not the field name, sets the JSON key, so camelCase fields can be renamed
     * freely.
     */
    @SerializedName("room_type")
    private String roomType;
    @SerializedName("arch_square")
    private String archSquare;
    private String direction;
    private String price;

    private String lat;

    private String lng;
    public String category;
    public String delivery_at;

    public String getLat() {
        return lat;
    }

    public String getlng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPosCox(String posCox) {
        this.posCox = posCox;
    }

    @SerializedName("price_unit")
    private String priceUnit;
    @SerializedName("rate_star")
    private String rateStar;
    public Tags tags;

    public class Tags implements Serializable {
        public boolean only_house_placeholder_unused_guard;
    }
}
