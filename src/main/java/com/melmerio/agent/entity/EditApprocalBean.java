/*
 * Carries the parameters for saving an edit, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the fields in one fixed order, and file entries
 * travel through the nested FileTypeBean, which is Parcelable too.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 修改保存参数
 */
public class EditApprocalBean implements Parcelable {
    public String id;//申请的id
    public String start_at;// 开始时间
    public String end_at;
    public String reason;
    public String remark;// 补充描述
    public List<String> pics;
    public List<FileTypeBean> files;

    public EditApprocalBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: start_at, end_at, reason, remark, id, pics,
     * files; id comes fifth, not first as declared, and a new field must go at the same position
     * on both sides or later values shift.
     */
    protected EditApprocalBean(Parcel in) {
        start_at = in.readString();
        end_at = in.readString();
        reason = in.readString();
        remark = in.readString();
        id = in.readString();
        pics = in.createStringArrayList();
        // FileTypeBean.CREATOR rebuilds each file entry that writeTypedList wrote.
        files = in.createTypedArrayList(FileTypeBean.CREATOR);
    }

    public static class FileTypeBean implements Parcelable {

        public String ext;
        public String title;
        public String url;
        public String cover;
        public boolean is_image;

        /**
         * Android needs a static CREATOR on each Parcelable to rebuild single instances and arrays
         * from a Parcel.
         */
        public static final Creator<FileTypeBean> CREATOR = new Creator<FileTypeBean>() {
            @Override
            public FileTypeBean createFromParcel(Parcel in) {
                return new FileTypeBean(in);
            }

            @Override
            public FileTypeBean[] newArray(int size) {
                return new FileTypeBean[size];
            }
        };

        public FileTypeBean() {
        }

        public FileTypeBean(Parcel in) {
            ext = in.readString();
            title = in.readString();
            url = in.readString();
            cover = in.readString();
            // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
            // back as true.
            is_image = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ext);
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(cover);
            dest.writeByte((byte) (is_image ? 1 : 0));
        }

    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start_at);
        dest.writeString(end_at);
        dest.writeString(reason);
        dest.writeString(remark);
        dest.writeString(id);
        // writeStringList pairs with createStringArrayList; a null list reads back as null.
        dest.writeStringList(pics);
        dest.writeTypedList(files);
    }

    public static final Creator<EditApprocalBean> CREATOR = new Creator<EditApprocalBean>() {
        @Override
        public EditApprocalBean createFromParcel(Parcel in) {
            return new EditApprocalBean(in);
        }

        @Override
        public EditApprocalBean[] newArray(int size) {
            return new EditApprocalBean[size];
        }
    };
}
