/*
 * Models a paged house-listing response that Gson fills from JSON, with the listings read from
 * either a "data" or a "houses" key and a Meta object beside them. Each HouseInfo carries a
 * listing's text, price and area strings plus nested tags, bargain, assignee, picture and contact
 * objects, and three of its getters turn numeric strings into plain decimals without grouping
 * commas. HouseInfo and several nested types also implement Parcelable, so a listing can be passed
 * between Android components. A Parcel is positional, so each Parcel constructor must read the
 * same fields in the same order that its writeToParcel writes them.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * 获取房源列表
 */

public class GetHouseListResult extends BaseEntity {
    public String total;
    public String next_page_url;
    public List<Type> types;

    public static class Type {
        public String key;
        public String value;
    }

    /**
     * Element type of HouseInfo.all_video_url, keeping the cover image link and the video link as
     * raw strings.
     */
    public static class Video {
        public String cover_link;
        public String link;
    }

    /**
     * Element type of HouseInfo.new_all_pics_url, pairing each picture's url and finished_url with
     * a single-download flag.
     */
    public static class Photo {
        public String url;
        public String finished_url;
        public boolean can_source_pic_single_download;
    }

    public static class SourcePics implements Parcelable {
        @SerializedName("agent_id")
        private int agentId;
        @SerializedName("id")
        private int id;
        @SerializedName("is_cover")
        private boolean isCover;
        @SerializedName("name")
        private String name;
        @SerializedName("source_id")
        private int sourceId;
        @SerializedName("summary")
        private String summary;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Gson reads and writes the isCover field directly, so this getter only serves Java
         * callers.
         */
        public boolean isIsCover() {
            return isCover;
        }

        public void setIsCover(boolean isCover) {
            this.isCover = isCover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Gson can use this no-argument constructor when it creates instances from JSON; the
         * Parcel constructor below is only for unparceling.
         */
        public SourcePics() {
        }


        /**
         * Reads in exactly the order writeToParcel writes: agentId, id, isCover, name, sourceId,
         * summary, title, url. Reordering one side alone would silently shift values into the
         * wrong fields.
         */
        protected SourcePics(Parcel in) {
            agentId = in.readInt();
            id = in.readInt();
            // isCover travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
            // as true.
            isCover = in.readByte() != 0;
            name = in.readString();
            sourceId = in.readInt();
            summary = in.readString();
            title = in.readString();
            url = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors; the other Parcelable types
            // here return the same.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(agentId);
            dest.writeInt(id);
            dest.writeByte((byte) (isCover ? 1 : 0));
            dest.writeString(name);
            dest.writeInt(sourceId);
            dest.writeString(summary);
            dest.writeString(title);
            dest.writeString(url);
        }

        /**
         * Android looks up this public static field by name to rebuild a SourcePics from a Parcel;
         * newArray only allocates an array of nulls of the requested size.
         */
        public static final Creator<SourcePics> CREATOR = new Creator<SourcePics>() {
            @Override
            public SourcePics createFromParcel(Parcel in) {
                return new SourcePics(in);
            }

            @Override
            public SourcePics[] newArray(int size) {
                return new SourcePics[size];
            }
        };
    }

    /**
     * Gson fills this list from the "data" key and also accepts "houses" as an alternate name; if
     * a response held both, the one parsed last would win.
     */
    @SerializedName(value = "data", alternate = {"houses"})
    private List<HouseInfo> houseinfo;
    private Meta meta;

    public void setHouseinfo(List<HouseInfo> houseinfo) {
        this.houseinfo = houseinfo;
    }

    public List<HouseInfo> getHouseinfo() {
        return houseinfo;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public Meta getMeta() {
        return meta;
    }


    public static class HouseInfo implements Parcelable {
        private int id;
        private String title;
        private String uuid;
        @SerializedName("room_type")
        private String roomType;
        public String district_name;
        @SerializedName("arch_square")
        private String archSquare;
        public String come_from;
        public String property_address;
        public String mobile_decode;
        public String category;
        /**
         * Kept as the raw string; unlike archSquare, getPrice returns it without reformatting.
         */
        private String price;
        public String high_price;
        public String lease_price;
        public String total_floor;
        @SerializedName("price_unit")
        private String priceUnit;
        public String img_url;
        /**
         * Has no setter; it is filled by Gson or the Parcel and read back through getUnitPrice,
         * which reformats it.
         */
        private String unit_price;
        private String district;
        private String business;
        @SerializedName("rate_star")
        private String rateStar;
        /**
         * Nested badge flags; written into the parcel with writeParcelable, so a null tags object
         * survives a round trip as null.
         */
        public HouseInfo.Tags tags;
        @SerializedName("followed_at")
        private String followedAt;

        @SerializedName("price_pre_m2")
        private String pricePreM2;

        @SerializedName("door_name")
        private String doorName;

        @SerializedName("floor_name")
        private String floorName;

        @SerializedName("ridgepole_name")
        private String ridgepoleName;

        @SerializedName("unity_name")
        private String unityName;


        @SerializedName("community_name")
        public String communityName;
        @SerializedName("community_id")
        public int communityId;
        @SerializedName("community_type")
        public String communityType;


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Has no setter, so uuid is set only by Gson or by the Parcel constructor.
         */
        public String getUuid() {
            return uuid;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setArchSquare(String archSquare) {
            this.archSquare = archSquare;
        }

        /**
         * Parses the value as a float, formats it with a US-locale NumberFormat and
         * strips commas. That format groups with ",", so "1234.5" becomes "1,234.5" and then
         * "1234.5", and "89.12345" becomes "89.123" at the default three fraction digits. A null
         * or non-numeric value makes the parse throw, and the raw field is returned instead.
         */
        public String getArchSquare() {
            try {
                // A float keeps only about seven significant digits, so large areas lose precision
                // before formatting: "1234567.8" parses to 1234567.75 and is returned as
                // "1234567.75".
                float price = Float.parseFloat(archSquare);
                return NumberFormat.getInstance(Locale.US).format(price).replace(",","");
            } catch (Exception e) {
                return archSquare;
            }
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrict() {
            return district;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getBusiness() {
            return business;
        }

        public void setRateStar(String rateStar) {
            this.rateStar = rateStar;
        }

        public String getRateStar() {
            return rateStar;
        }

        public void setFollowedAt(String followedAt) {
            this.followedAt = followedAt;
        }

        public String getFollowedAt() {
            return followedAt;
        }

        public void setPricePreM2(String pricePreM2) {
            this.pricePreM2 = pricePreM2;
        }

        /**
         * Same parse, format and strip sequence as getArchSquare: "12500.5" formats as "12,500.5"
         * and returns "12500.5", while a null or non-numeric value is returned as stored.
         */
        public String getPricePreM2() {
            try {
                float price = Float.parseFloat(pricePreM2);
                return NumberFormat.getInstance(Locale.US).format(price).replace(",","");
            } catch (Exception e) {
                return pricePreM2;
            }
        }

        /**
         * Reformats unit_price the same way; "8000.00" formats as "8,000" because a zero fraction
         * is dropped, so the result is "8000".
         */
        public String getUnitPrice() {
            try {
                float price = Float.parseFloat(unit_price);
                return NumberFormat.getInstance(Locale.US).format(price).replace(",","");
            } catch (Exception e) {
                return unit_price;
            }
        }


        public String getDoorName() {
            return doorName;
        }

        public void setDoorName(String doorName) {
            this.doorName = doorName;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getRidgepoleName() {
            return ridgepoleName;
        }

        public void setRidgepoleName(String ridgepoleName) {
            this.ridgepoleName = ridgepoleName;
        }

        public String getUnityName() {
            return unityName;
        }

        public void setUnityName(String unityName) {
            this.unityName = unityName;
        }

        /**
         * The room, hall, toilet, balcony and kitchen counts stay strings exactly as the JSON
         * sends them and are parceled in this order.
         */
        public String room;
        public String hall;
        public String toilet;
        public String balcony;
        public String kitchen;

        @SerializedName("open_person")
        public String openPerson;

        /**
         * Written with writeParcelable and read with HouseButton's class loader, so HouseButton
         * has to implement Parcelable.
         */
        public HouseButton buttons;

        public String sale_status;

        /**
         * Travels through the parcel as one byte, 1 for true and 0 for false.
         */
        public boolean book_mark;

        /**
         * Both comment objects go through writeParcelable, so FollowComment has to implement
         * Parcelable.
         */
        public FollowComment follow_owers_comments;

        public FollowComment follow_source_comments;

        /**
         * Badge flags that Gson fills from JSON keys equal to the field names, such as "is_hot" or
         * "is_top".
         */
        public static class Tags implements Parcelable {

            public boolean if_pic;
            public boolean is_key;
            public boolean is_only;
            public boolean is_hot;
            public boolean is_locked;
            public boolean is_video;
            public boolean source_locked;
            public boolean credit;
            public boolean is_top;
            public boolean is_weituo;
            public boolean is_weituo_purple;
            public boolean is_weituo_orange;
            public boolean is_only_orange;
            public boolean is_subway;
            public boolean is_school;
            public boolean is_only_purple;
            public boolean verify_source;
            public boolean if_in_only;
            public boolean is_gold;
            public boolean is_gold_orange;    //金牌委托橙
            public boolean is_gold_purple;    //金牌委托紫
            public boolean is_setting_order_tag;
            public boolean is_sk_trace;

            public boolean is_intrust;

            /**
             * Reads the same fifteen flags, in the same order, that writeToParcel writes, starting
             * with if_pic and ending with is_sk_trace; flags outside that list keep their default
             * false in the rebuilt object.
             */
            protected Tags(Parcel in) {
                if_pic = in.readByte() != 0;
                is_key = in.readByte() != 0;
                is_only = in.readByte() != 0;
                is_intrust = in.readByte() != 0;
                is_subway = in.readByte() != 0;
                is_school = in.readByte() != 0;
                is_locked = in.readByte() != 0;
                is_weituo = in.readByte() != 0;
                is_weituo_orange = in.readByte() != 0;
                is_weituo_purple = in.readByte() != 0;
                is_only_orange = in.readByte() != 0;
                is_only_purple = in.readByte() != 0;
                if_in_only = in.readByte() != 0;
                is_gold = in.readByte() != 0;
                // Any flag added to the parcel has to be read here at the same position it is
                // written below.
                is_sk_trace = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each flag becomes one byte, written in the order the Parcel constructor reads
                // them.
                dest.writeByte((byte) (if_pic ? 1 : 0));
                dest.writeByte((byte) (is_key ? 1 : 0));
                dest.writeByte((byte) (is_only ? 1 : 0));
                dest.writeByte((byte) (is_intrust ? 1 : 0));
                dest.writeByte((byte) (is_subway ? 1 : 0));
                dest.writeByte((byte) (is_school ? 1 : 0));
                dest.writeByte((byte) (is_locked ? 1 : 0));
                dest.writeByte((byte) (is_weituo ? 1 : 0));
                dest.writeByte((byte) (is_weituo_orange ? 1 : 0));
                dest.writeByte((byte) (is_weituo_purple ? 1 : 0));
                dest.writeByte((byte) (is_only_orange ? 1 : 0));
                dest.writeByte((byte) (is_only_purple ? 1 : 0));
                dest.writeByte((byte) (if_in_only ? 1 : 0));
                dest.writeByte((byte) (is_gold ? 1 : 0));
                dest.writeByte((byte) (is_sk_trace ? 1 : 0));
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * HouseInfo's Parcel constructor reaches this creator through readParcelable with the
             * Tags class loader.
             */
            public static final Creator<Tags> CREATOR = new Creator<Tags>() {
                @Override
                public Tags createFromParcel(Parcel in) {
                    return new Tags(in);
                }

                @Override
                public Tags[] newArray(int size) {
                    return new Tags[size];
                }
            };
        }

        /**
         * Element type of source_pics, holding one picture url.
         */
        public static class Pic {
            public String url;
        }


        /**
         * Plain url strings, unlike new_all_pics_url, whose Photo elements also carry finished_url
         * and the download flag.
         */
        public List<String> all_pics_url;

        public List<Video> all_video_url;

        public List<Photo> new_all_pics_url;

        public boolean is_panorama;

        public String panorama_url;

        /**
         * Contact with a full and a hidden mobile, parceled as three strings in declaration order.
         */
        public static class Owner1 implements Parcelable {

            public String username;
            public String mobile;
            public String hidden_mobile;

            protected Owner1(Parcel in) {
                this.username = in.readString();
                this.mobile = in.readString();
                this.hidden_mobile = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.username);
                dest.writeString(this.mobile);
                dest.writeString(this.hidden_mobile);
            }


            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Owner1> CREATOR = new Creator<Owner1>() {
                @Override
                public Owner1 createFromParcel(Parcel in) {
                    return new Owner1(in);
                }

                @Override
                public Owner1[] newArray(int size) {
                    return new Owner1[size];
                }
            };

        }

        public Owner1 owner;

        /**
         * Two lists of tag strings, tags and custom_tags, filled by Gson from keys of the same
         * names.
         */
        public static class Labels {
            public List<String> tags;
            public List<String> custom_tags;
        }

        public Labels labels;

        /**
         * Transaction details attached to a listing; eight strings travel in declaration order,
         * and the nested Owner goes last as its own Parcelable.
         */
        public static class Bargain implements Parcelable {
            public String community_id;

            public String bargain_address;

            public String lease_price;

            public String lease_unit_price;

            public String high_price;

            public String sale_unit_price;

            public String high_price_detail;

            public String come_from;

            public Owner owner;

            /**
             * Name and mobile of a bargain's owner, parceled in that order.
             */
            public static class Owner implements Parcelable {
                public String name;

                public String mobile;

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.name);
                    dest.writeString(this.mobile);
                }

                public Owner() {
                }

                /**
                 * Reads name before mobile, matching writeToParcel above.
                 */
                protected Owner(Parcel in) {
                    this.name = in.readString();
                    this.mobile = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Parcelable.Creator<Owner> CREATOR = new Parcelable.Creator<Owner>() {
                    @Override
                    public Owner createFromParcel(Parcel source) {
                        return new Owner(source);
                    }

                    @Override
                    public Owner[] newArray(int size) {
                        return new Owner[size];
                    }
                };
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.community_id);
                dest.writeString(this.bargain_address);
                dest.writeString(this.lease_price);
                dest.writeString(this.lease_unit_price);
                dest.writeString(this.high_price);
                dest.writeString(this.sale_unit_price);
                dest.writeString(this.high_price_detail);
                dest.writeString(this.come_from);
                // writeParcelable records Owner's class name before its fields, so a null owner is
                // written as a marker and read back as null.
                dest.writeParcelable(this.owner, flags);
            }

            public Bargain() {
            }

            protected Bargain(Parcel in) {
                this.community_id = in.readString();
                this.bargain_address = in.readString();
                this.lease_price = in.readString();
                this.lease_unit_price = in.readString();
                this.high_price = in.readString();
                this.sale_unit_price = in.readString();
                this.high_price_detail = in.readString();
                this.come_from = in.readString();
                // The class loader lets the Parcel resolve the Owner class name written by
                // writeParcelable.
                this.owner = in.readParcelable(Owner.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Parcelable.Creator<Bargain> CREATOR = new Parcelable.Creator<Bargain>() {
                @Override
                public Bargain createFromParcel(Parcel source) {
                    return new Bargain(source);
                }

                @Override
                public Bargain[] newArray(int size) {
                    return new Bargain[size];
                }
            };
        }

        public Bargain bargain;

        /**
         * Written with writeTypedList and rebuilt with createTypedArrayList(Mobile.CREATOR), so
         * Mobile has to be Parcelable; a null list is written as length -1 and reads back as null.
         */
        public List<Mobile> mobiles;

        /**
         * Assignment record; only category and org_full go through the parcel, so created_at is
         * null after unparceling.
         */
        public static class Assigners implements Parcelable {
            public String category;
            public String org_full;

            public String created_at;

            public Assigners() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

                dest.writeString(this.category);
                dest.writeString(this.org_full);
            }

            /**
             * Reads category then org_full, matching the two writes in writeToParcel.
             */
            protected Assigners(Parcel in) {
                category = in.readString();
                org_full = in.readString();
            }

            public static final Creator<Assigners> CREATOR = new Creator<Assigners>() {
                @Override
                public Assigners createFromParcel(Parcel in) {
                    return new Assigners(in);
                }

                @Override
                public Assigners[] newArray(int size) {
                    return new Assigners[size];
                }
            };
        }

        /**
         * Parceled as a typed list through Assigners.CREATOR, next to the mobiles list.
         */
        public List<Assigners> assigners;

        public String cover_url;

        public List<OpenMobile> contacts;

        /**
         * Inside the nested HouseInfo the simple name HouseInfo means this nested class, so the
         * package's top-level HouseInfo has to be fully qualified to reach its CallBean.
         */
        public com.melmerio.agent.entity.HouseInfo.CallBean callers;

        public boolean is_call_owner;

        public boolean if_edit_sale_price;

        public boolean lease_open;

        public String lease_price_ratio;

        public boolean sale_open;

        public String sale_price_ratio;

        public String tax_date;

        public boolean if_edit;

        public boolean if_view_mobile;

        public String community_scope_message;

        public boolean if_ckdh_trace_config;

        public String if_trace_message;

        public boolean if_trace;


        public String only_house;

        public String danjia;

        public boolean if_edit_lease_price;

        public String if_edit_message;

        public String low_price;

        public String low_lease_price;

        public String direction;

        public String followed_at_info;

        public String source_address_info;

        public String door_detail;

        public String source_type;

        public List<Pic> source_pics;

        public String cover;

        public boolean panorama_status;

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Public no-argument constructor that Gson can use when it builds listings from JSON.
         */
        public HouseInfo() {
        }

        /**
         * Writes each value in the order the Parcel constructor reads it. Fields not written here,
         * such as the picture and video lists, labels, owner and contacts, are not in the parcel
         * and come back null or false in the copy.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.uuid);
            dest.writeString(this.roomType);
            dest.writeString(this.district_name);
            dest.writeString(this.archSquare);
            dest.writeString(this.come_from);
            dest.writeString(this.property_address);
            dest.writeString(this.mobile_decode);
            dest.writeString(this.category);
            dest.writeString(this.price);
            dest.writeString(this.high_price);
            dest.writeString(this.lease_price);
            dest.writeString(this.total_floor);
            dest.writeString(this.priceUnit);
            dest.writeString(this.img_url);
            dest.writeString(this.unit_price);
            dest.writeString(this.district);
            dest.writeString(this.business);
            dest.writeString(this.rateStar);
            // Tags goes through writeParcelable, which stores its class name so it can be resolved
            // on read.
            dest.writeParcelable(this.tags, flags);
            dest.writeString(this.followedAt);
            dest.writeString(this.pricePreM2);
            dest.writeString(this.doorName);
            dest.writeString(this.floorName);
            dest.writeString(this.ridgepoleName);
            dest.writeString(this.unityName);
            dest.writeString(this.communityName);
            dest.writeInt(this.communityId);
            dest.writeString(this.communityType);
            dest.writeString(this.room);
            dest.writeString(this.hall);
            dest.writeString(this.toilet);
            dest.writeString(this.balcony);
            dest.writeString(this.kitchen);
            dest.writeString(this.openPerson);
            dest.writeParcelable(this.buttons, flags);
            dest.writeString(this.sale_status);
            dest.writeByte(this.book_mark ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.follow_owers_comments, flags);
            dest.writeParcelable(this.follow_source_comments, flags);
            // A typed list writes its length and then each element without class names, so the
            // reader must supply Mobile.CREATOR.
            dest.writeTypedList(this.mobiles);
            dest.writeParcelable(this.bargain, flags);
            dest.writeTypedList(this.assigners);
            // The last value in the parcel; a new field can go after it as long as the constructor
            // reads it at the same position.
            dest.writeByte(this.if_ckdh_trace_config ? (byte) 1 : (byte) 0);
        }

        /**
         * Each read takes the next slot in the parcel, so adding or removing a field means
         * changing the same position in both this constructor and writeToParcel.
         */
        protected HouseInfo(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.uuid = in.readString();
            this.roomType = in.readString();
            this.district_name = in.readString();
            this.archSquare = in.readString();
            this.come_from = in.readString();
            this.property_address = in.readString();
            this.mobile_decode = in.readString();
            this.category = in.readString();
            this.price = in.readString();
            this.high_price = in.readString();
            this.lease_price = in.readString();
            this.total_floor = in.readString();
            this.priceUnit = in.readString();
            this.img_url = in.readString();
            this.unit_price = in.readString();
            this.district = in.readString();
            this.business = in.readString();
            this.rateStar = in.readString();
            // The Tags class loader resolves the class name that writeParcelable stored for tags.
            this.tags = in.readParcelable(Tags.class.getClassLoader());
            this.followedAt = in.readString();
            this.pricePreM2 = in.readString();
            this.doorName = in.readString();
            this.floorName = in.readString();
            this.ridgepoleName = in.readString();
            this.unityName = in.readString();
            this.communityName = in.readString();
            this.communityId = in.readInt();
            this.communityType = in.readString();
            this.room = in.readString();
            this.hall = in.readString();
            this.toilet = in.readString();
            this.balcony = in.readString();
            this.kitchen = in.readString();
            this.openPerson = in.readString();
            this.buttons = in.readParcelable(HouseButton.class.getClassLoader());
            this.sale_status = in.readString();
            this.book_mark = in.readByte() != 0;
            this.follow_owers_comments = in.readParcelable(FollowComment.class.getClassLoader());
            this.follow_source_comments = in.readParcelable(FollowComment.class.getClassLoader());
            // Returns null when the writer recorded a null list, and otherwise an ArrayList built
            // through Mobile.CREATOR.
            this.mobiles = in.createTypedArrayList(Mobile.CREATOR);
            this.bargain = in.readParcelable(Bargain.class.getClassLoader());
            this.assigners = in.createTypedArrayList(Assigners.CREATOR);
            this.if_ckdh_trace_config = in.readByte() != 0;
        }

        /**
         * Lets Android rebuild HouseInfo objects, for example when one is passed in an Intent or
         * Bundle.
         */
        public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
            @Override
            public HouseInfo createFromParcel(Parcel in) {
                return new HouseInfo(in);
            }

            @Override
            public HouseInfo[] newArray(int size) {
                return new HouseInfo[size];
            }
        };
    }
}
