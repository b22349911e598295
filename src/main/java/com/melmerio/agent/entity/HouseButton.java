/*
 * Holds boolean flags, some paired with message strings, plus two nested IfEdit objects, and
 * carries part of them between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order, and the protected Parcel constructor reads them back in that same order.
 * CREATOR calls that constructor when Android rebuilds the object. Booleans travel as single
 * bytes, strings as Parcel strings, and the two private-mark fields as nested parcelables. Fields
 * that writeToParcel does not write are not carried across a parcel, so a rebuilt copy has them at
 * false or null.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseButton implements Parcelable {

    /**
     * 是否有私盘标识与是否可操作
     */

    public IfEdit if_lease_private_mark;
    /**
     * Both private-mark fields are IfEdit objects with a disabled and a show flag, and either may
     * be null. writeParcelable records a null marker and readParcelable returns null for it.
     */
    public IfEdit if_sale_private_mark;
    //是否有出售有效按钮
    public boolean if_sale_valid_button;


    //是否有出租有效按钮
    public boolean if_lease_valid_button;


    //是否有失效按钮
    public boolean if_invalid_button;

    /**
     * Several flags here have a String message field declared next to them. Each one that is
     * parceled is written in declaration order, so if_edit_sale_status_message comes after
     * if_edit_lease_status, not straight after its own flag.
     */
    public boolean if_mobile;
    public String if_mobile_message;

    //是否有预约按钮
    public boolean if_schedule;
    public String if_schedule_message;

    /*是否有跟进*/
    public boolean if_trace;
    public String if_trace_message;

    //取消出售开盘人
    public boolean if_cancel_sale_open_agent;

    //取消出租开盘人
    public boolean if_cancel_lease_open_agent;
    public boolean if_edit_lease_price;
    public boolean if_edit;
    public String if_edit_message;
    public boolean if_edit_sale_price;
    public boolean if_edit_price;
    public String if_edit_price_message;
    public boolean if_edit_sale_status;
    public boolean if_edit_lease_status;
    public String if_edit_sale_status_message;
    public boolean if_edit_mobile;
    public String if_edit_mobile_message;
    public boolean if_view_mobile;
    public String if_view_mobile_message;
    public boolean if_view_trace;
    public String if_view_trace_message;
    public boolean if_open_button;
    public boolean if_lease_open_button;
    public boolean if_sale_open_button;
    public boolean if_save_button;
    public boolean if_lease_zanhuan_button;
    public boolean if_sale_zanhuan_button;
    public boolean if_zanhuan_button;
    public boolean if_edit_open_agent;
    public String if_open_message;
    public boolean if_edit_verify_agent;
    public boolean if_edit_protector_agent;
    public boolean if_edit_only_agent;
    public boolean if_view_only_agent;
    public boolean if_edit_key_agent;
    public boolean if_view_key_agent;
    public boolean if_select_sale_status;
    public boolean if_zanhuan_option;
    public boolean if_invalid_option;
    public boolean if_verify_option;
    public boolean if_show_hide_ridgepole_eye;
    public boolean if_report;
    public String if_report_message;

    //钥匙
    public String if_new_add_key;
    public String key_status;
    public boolean if_exist_lease_only_error;
    public boolean if_add_lease_only;
    public boolean if_exist_sale_only_error;

    /**
     * This field is declared among the key fields but is parceled last, after if_report_message.
     * Its byte must stay at the end of both writeToParcel and the Parcel constructor.
     */
    public boolean if_edit_lease_open_agent;


    public boolean if_add_sale_only;
    public boolean if_delete_sale_only;
    public boolean if_delete_lease_only;
    public String only_status;
    public boolean if_exist_survey_error;
    public boolean if_add_survey;
    public String survey_status;
    public boolean edit_panorama;
    public boolean if_lock_can;
    public String if_lock_message;
    public boolean is_upload_vr;
    public boolean add_panorama;
    public String if_new_add_vr;
    public boolean delete_video;
    public boolean add_video;
    public String if_new_add_video;
    public boolean open_zhongqu_vr;
    public boolean open_vr;
    public boolean if_edit_lease_only_agent;
    public boolean if_view_lease_only_agent;
    public boolean if_create_sk;
    public boolean if_lock_cancel_can;
    public String if_lock_cancel_message;
    public boolean if_source_client_return;
    public boolean if_add_key;
    public String if_new_add_only;
    public String if_new_add_survey;
    public boolean if_view_key;
    public boolean if_view_only;
    public boolean if_view_survey;
    public boolean if_update_level_button;
    public boolean if_upload_source_pic;

    /**
     * Leaves every boolean false and every object or String field null. This is the path for
     * building an instance outside of parceling.
     */
    public HouseButton() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of the writes below is the wire format. A field added here must be read at the
        // same position in the Parcel constructor. Otherwise each later read picks up bytes meant
        // for another field; for example, a String read where a flag byte sits misreads everything
        // after it. flags is passed on to the nested IfEdit writes.
        dest.writeParcelable(this.if_lease_private_mark, flags);
        dest.writeParcelable(this.if_sale_private_mark, flags);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.if_sale_valid_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_lease_valid_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_invalid_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_mobile ? (byte) 1 : (byte) 0);
        // writeString accepts null, and readString on the other side returns null for it.
        dest.writeString(this.if_mobile_message);
        dest.writeByte(this.if_schedule ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_schedule_message);
        dest.writeByte(this.if_trace ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_trace_message);
        dest.writeByte(this.if_cancel_sale_open_agent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_cancel_lease_open_agent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_edit_lease_price ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_edit ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_edit_message);
        dest.writeByte(this.if_edit_sale_price ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_edit_price ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_edit_price_message);
        dest.writeByte(this.if_edit_sale_status ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_edit_lease_status ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_edit_sale_status_message);
        dest.writeByte(this.if_edit_mobile ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_edit_mobile_message);
        dest.writeByte(this.if_view_mobile ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_view_mobile_message);
        dest.writeByte(this.if_view_trace ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_view_trace_message);
        dest.writeByte(this.if_open_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_lease_open_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_sale_open_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_save_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_lease_zanhuan_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_sale_zanhuan_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_zanhuan_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_edit_open_agent ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_open_message);
        dest.writeByte(this.if_edit_verify_agent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_edit_protector_agent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_edit_only_agent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_view_only_agent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_edit_key_agent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_view_key_agent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_select_sale_status ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_zanhuan_option ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_invalid_option ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_verify_option ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_show_hide_ridgepole_eye ? (byte) 1 : (byte) 0);
        dest.writeByte(this.if_report ? (byte) 1 : (byte) 0);
        dest.writeString(this.if_report_message);
        // Last value written; it matches the final read in the Parcel constructor.
        dest.writeByte(this.if_edit_lease_open_agent ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. It is protected, so outside
     * code gets instances through CREATOR rather than calling it directly.
     */
    protected HouseButton(Parcel in) {
        // IfEdit's class loader lets readParcelable find the nested class and its CREATOR when it
        // recreates the object.
        this.if_lease_private_mark = in.readParcelable(IfEdit.class.getClassLoader());
        this.if_sale_private_mark = in.readParcelable(IfEdit.class.getClassLoader());
        // Any nonzero byte reads back as true, so a written 1 gives true and a written 0 gives
        // false.
        this.if_sale_valid_button = in.readByte() != 0;
        this.if_lease_valid_button = in.readByte() != 0;
        this.if_invalid_button = in.readByte() != 0;
        this.if_mobile = in.readByte() != 0;
        this.if_mobile_message = in.readString();
        this.if_schedule = in.readByte() != 0;
        this.if_schedule_message = in.readString();
        this.if_trace = in.readByte() != 0;
        this.if_trace_message = in.readString();
        this.if_cancel_sale_open_agent = in.readByte() != 0;
        this.if_cancel_lease_open_agent = in.readByte() != 0;
        this.if_edit_lease_price = in.readByte() != 0;
        this.if_edit = in.readByte() != 0;
        this.if_edit_message = in.readString();
        this.if_edit_sale_price = in.readByte() != 0;
        this.if_edit_price = in.readByte() != 0;
        this.if_edit_price_message = in.readString();
        this.if_edit_sale_status = in.readByte() != 0;
        this.if_edit_lease_status = in.readByte() != 0;
        this.if_edit_sale_status_message = in.readString();
        this.if_edit_mobile = in.readByte() != 0;
        this.if_edit_mobile_message = in.readString();
        this.if_view_mobile = in.readByte() != 0;
        this.if_view_mobile_message = in.readString();
        this.if_view_trace = in.readByte() != 0;
        this.if_view_trace_message = in.readString();
        this.if_open_button = in.readByte() != 0;
        this.if_lease_open_button = in.readByte() != 0;
        this.if_sale_open_button = in.readByte() != 0;
        this.if_save_button = in.readByte() != 0;
        this.if_lease_zanhuan_button = in.readByte() != 0;
        this.if_sale_zanhuan_button = in.readByte() != 0;
        this.if_zanhuan_button = in.readByte() != 0;
        this.if_edit_open_agent = in.readByte() != 0;
        this.if_open_message = in.readString();
        this.if_edit_verify_agent = in.readByte() != 0;
        this.if_edit_protector_agent = in.readByte() != 0;
        this.if_edit_only_agent = in.readByte() != 0;
        this.if_view_only_agent = in.readByte() != 0;
        this.if_edit_key_agent = in.readByte() != 0;
        this.if_view_key_agent = in.readByte() != 0;
        this.if_select_sale_status = in.readByte() != 0;
        this.if_zanhuan_option = in.readByte() != 0;
        this.if_invalid_option = in.readByte() != 0;
        this.if_verify_option = in.readByte() != 0;
        this.if_show_hide_ridgepole_eye = in.readByte() != 0;
        this.if_report = in.readByte() != 0;
        this.if_report_message = in.readString();
        // Must stay the final read to mirror the last write in writeToParcel.
        this.if_edit_lease_open_agent = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels, so renaming it
     * or making it non-static breaks reading HouseButton from a Parcel.
     */
    public static final Parcelable.Creator<HouseButton> CREATOR = new Parcelable.Creator<HouseButton>() {
        @Override
        public HouseButton createFromParcel(Parcel source) {
            return new HouseButton(source);
        }

        @Override
        public HouseButton[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Parcel uses it for
            // typed arrays.
            return new HouseButton[size];
        }
    };


    /**
     * Holds two flags, disabled and show, both false by default. They are parceled as two bytes,
     * disabled first and then show.
     */
    public static class IfEdit implements Parcelable {
        public boolean disabled;
        public boolean show; //true 显示 false 不显示

        public IfEdit() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written disabled first, then show; the Parcel constructor below reads them in that
            // same order.
            dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        }

        protected IfEdit(Parcel in) {
            this.disabled = in.readByte() != 0;
            this.show = in.readByte() != 0;
        }

        public static final Parcelable.Creator<IfEdit> CREATOR = new Parcelable.Creator<IfEdit>() {
            @Override
            public IfEdit createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which reads exactly the two bytes
                // written by writeToParcel.
                return new IfEdit(source);
            }

            @Override
            public IfEdit[] newArray(int size) {
                return new IfEdit[size];
            }
        };
    }

}
