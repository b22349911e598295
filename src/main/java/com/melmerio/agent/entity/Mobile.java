/*
 * Holds contact numbers and permission flags, and can move between Android components either as
 * Serializable or as Parcelable. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order, because a Parcel holds values by position, not by name. Strings go
 * through writeString and readString, and each boolean becomes one byte, 1 for true and 0 for
 * false. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 经纪人的手机和微信
 */
public class Mobile implements Serializable, Parcelable {
    public String username;
    public String id;
    /**
     * weixin and wechat are separate fields, both parceled; setting one does not fill the other.
     */
    public String weixin;
    public String wechat;
    public boolean can_delete;
    public boolean can_call;
    public boolean can_view_mobile;
    public boolean can_edit;
    public boolean is_open;
    public boolean is_default;
    public boolean if_delete;
    public boolean if_show_delete;
    public boolean isSafety;
    public String mobile;
    public String relation;
    public boolean main_num;
    public String type;
    public String sex;
    public boolean if_add;
    public boolean if_edit;
    public boolean if_can_call;
    public boolean if_cancel_call;
    public boolean if_view_mobile;
    public boolean if_green_call;
    public boolean if_grey_call;

    public String phone;
    /**
     * display_mobile is neither written to nor read from a Parcel, so an instance rebuilt through
     * CREATOR has it null; Java serialization does carry it.
     */
    public String display_mobile;
    public String phone_attr;
    public String gender;
    public String mobile_type;
    public String client_phone_id;
    public boolean if_call;
    public boolean if_show_green_call;
    public boolean if_view_client_name;
    public String is_master;// 是否是委托人

    public Mobile() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, and any byte other than 0
     * becomes true. Adding a field means adding its read here and its write there at the same
     * position; otherwise every later value shifts and is read into the wrong field.
     */
    protected Mobile(android.os.Parcel in) {
        this.username = in.readString();
        this.id = in.readString();
        this.weixin = in.readString();
        this.wechat = in.readString();
        this.if_delete = in.readByte() != 0;
        this.if_show_delete = in.readByte() != 0;
        this.can_call = in.readByte() != 0;
        this.can_view_mobile = in.readByte() != 0;
        this.can_edit = in.readByte() != 0;
        this.is_open = in.readByte() != 0;
        this.is_default = in.readByte() != 0;
        this.can_delete = in.readByte() != 0;
        this.isSafety = in.readByte() != 0;
        this.mobile = in.readString();
        this.relation = in.readString();
        this.main_num = in.readByte() != 0;
        this.type = in.readString();

        this.sex = in.readString();
        this.if_add = in.readByte() != 0;
        this.if_edit = in.readByte() != 0;
        this.if_can_call = in.readByte() != 0;
        this.if_cancel_call = in.readByte() != 0;
        this.if_view_mobile = in.readByte() != 0;
        this.if_green_call = in.readByte() != 0;
        this.if_grey_call = in.readByte() != 0;
        this.phone = in.readString();
        this.phone_attr = in.readString();
        this.gender = in.readString();
        this.mobile_type = in.readString();
        this.client_phone_id = in.readString();
        this.if_call = in.readByte() != 0;
        this.if_show_green_call = in.readByte() != 0;
        this.if_view_client_name = in.readByte() != 0;
        this.is_master = in.readString();
    }

    /**
     * Android looks up a Parcelable's public static CREATOR field to rebuild instances, so
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<Mobile> CREATOR = new Creator<Mobile>() {
        @Override
        public Mobile createFromParcel(android.os.Parcel in) {
            return new Mobile(in);
        }

        // Returns an array of the given size filled with nulls, as Parcel needs for typed arrays.
        @Override
        public Mobile[] newArray(int size) {
            return new Mobile[size];
        }
    };

    /**
     * 0 means the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values in the same order the Parcel constructor reads them. For example, a Mobile
     * with a null username and can_call true writes a null string first and later a byte 1 in the
     * can_call slot.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.id);
        dest.writeString(this.weixin);
        dest.writeString(this.wechat);
        dest.writeByte(this.if_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_show_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_call ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_view_mobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_open ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSafety ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobile);
        dest.writeString(this.relation);
        dest.writeByte(this.main_num ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);

        dest.writeString(this.sex);
        dest.writeByte(this.if_add ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_can_call ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_cancel_call ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_view_mobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_green_call ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_grey_call ? (byte) 1 : (byte) 0);
        dest.writeString(this.phone);
        dest.writeString(this.phone_attr);
        dest.writeString(this.gender);
        dest.writeString(this.mobile_type);
        dest.writeString(this.client_phone_id);
        dest.writeByte(this.if_call ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_show_green_call ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_view_client_name ? (byte) 1 : (byte) 0);
        dest.writeString(this.is_master);
    }
}
