/*
 * Carries one page of houses for a schedule screen and lets each house be passed between Android
 * components. Gson fills the outer object, taking the house list from either the "data" or the
 * "houses" key next to a Meta object, a total and a next-page URL. Each HouseInfo flattens itself
 * and its nested Tags, Bargain, Owner, Assigners and other Parcelable members into a Parcel in a
 * fixed order, and rebuilds itself from that same order through CREATOR. Several HouseInfo getters
 * turn numeric strings into plain display text. SourcePics is a separate Parcelable picture record
 * that the house list does not reference.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ScheduleGetHouseListResult extends BaseEntity {

    /**
     * Filled by Gson from the response and reached only through getMeta and setMeta; it stays null
     * when the response has no matching key.
     */
    private Meta meta;

    /**
     * Gson binds this list from whichever of "data" or "houses" the response carries, so both
     * response shapes land in one field. With neither key the list stays null and getHouseinfo
     * returns null, which callers must check before iterating.
     */
    @SerializedName(value = "data", alternate = {"houses"})
    private List<HouseInfo> houseinfo;

    /**
     * Kept as the raw string from the response, so any count arithmetic must parse it first.
     */
    public String total;

    public String next_page_url;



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
        @SerializedName(value = "room_type")
        private String roomType;
        @SerializedName(value = "arch_square")
        private String archSquare;
        public String category;
        private String price;
        public String high_price;
        public String lease_price;
        public String total_floor;
        @SerializedName(value = "price_unit")
        private String priceUnit;
        private String district;
        private String business;
        @SerializedName(value = "rate_star")
        private String rateStar;
        /**
         * Nested objects stay null when the response omits them, and writeParcelable then records
         * a null that reads back as null.
         */
        public Tags tags;
        @SerializedName(value = "followed_at")
        private String followedAt;
        @SerializedName(value = "price_pre_m2")
        private String pricePreM2;
        @SerializedName(value = "door_name")
        private String doorName;
        @SerializedName(value = "floor_name")
        private String floorName;
        @SerializedName(value = "ridgepole_name")
        private String ridgepoleName;
        @SerializedName(value = "unity_name")
        private String unityName;
        @SerializedName(value = "community_name")
        public String communityName;
        /**
         * A primitive int, so a missing key leaves 0 rather than null; the parcel carries it with
         * writeInt.
         */
        @SerializedName(value = "community_id")
        public int communityId;
        @SerializedName(value = "community_type")
        public String communityType;
        public String district_name;
        public String only_house;
        public String room;
        public String hall;
        public String toilet;
        public String balcony;
        public String kitchen;
        /**
         * Private with no setter; inside this class only getUnitPrice reads it.
         */
        private String unit_price;

        /**
         * Parses the raw string as a float, formats it with a US-locale NumberFormat and
         * strips every comma. That format groups with commas and uses a period for decimals, so
         * "1234567.5" becomes "1,234,567.5" and then "1234567.5", and "3.14159" becomes "3.142"
         * because the default format keeps at most three fraction digits. Null or non-numeric text
         * makes parseFloat throw, and the catch returns the raw value unchanged, null included.
         */
        public String getUnitPrice() {
            try {
                float f = Float.parseFloat(unit_price);
                return NumberFormat.getInstance(Locale.US).format(f).replace(",","");
            }catch (Exception e){
                return unit_price;
            }

        }
        @SerializedName(value = "open_person")
        public String openPerson;
        public HouseButton buttons;
        public String sale_status;
        public FollowComment follow_owers_comments;
        public FollowComment follow_source_comments;
        /**
         * mobiles and assigners travel as typed lists, so their element types must supply a
         * CREATOR for the Parcel constructor to rebuild them.
         */
        public List<Mobile> mobiles;
        public Bargain bargain;
        public List<Assigners> assigners;
        public String tax_date;
        /**
         * Parceled as a single byte, 1 for true and 0 for false.
         */
        public boolean if_ckdh_trace_config;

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
         * Same parse, format and comma-strip steps as getUnitPrice, applied on every call while
         * setArchSquare stores the raw text; "89.00" comes back as "89" because the format drops
         * trailing zeros.
         */
        public String getArchSquare() {
            try {
                float f = Float.parseFloat(archSquare);
                return NumberFormat.getInstance(Locale.US).format(f).replace(",","");
            }catch (Exception e){
                return archSquare;
            }
        }


        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Formats the stored price as a double in Locale.US: "2500000" becomes "2,500,000" and then "2500000",
         * so the comma removal only undoes grouping. A parse failure returns the stored string as
         * is.
         */
        public String getPrice() {
            try {
                double f = Double.parseDouble(price);
                return NumberFormat.getInstance(Locale.US).format(f).replace(",","");
            }catch (Exception e){
                return price;
            }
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
         * Same formatting path as getPrice; "45678.25" yields "45,678.25" and then "45678.25".
         */
        public String getPricePreM2() {
            try {
                float f = Float.parseFloat(pricePreM2);
                return NumberFormat.getInstance(Locale.US).format(f).replace(",","");
            }catch (Exception e){
                return pricePreM2;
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
         * Minimal Parcelable with two strings, written and read in the order category then
         * org_full.
         */
        public static class Assigners implements Parcelable {

            public String category;
            public String org_full;

            /**
             * An explicit no-arg constructor is needed because declaring the protected Parcel
             * constructor removes the default one; Gson and callers use it to build empty
             * instances.
             */
            public Assigners() {

            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.category);
                dest.writeString(this.org_full);
            }

            protected Assigners(Parcel in) {
                this.category = in.readString();
                this.org_full = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android rebuilds Assigners through this CREATOR; HouseInfo's Parcel constructor
             * passes it to createTypedArrayList to restore the assigners list.
             */
            public static final Creator<Assigners> CREATOR = new Creator<Assigners>() {
                @Override
                public Assigners createFromParcel(Parcel source) {
                    return new Assigners(source);
                }

                @Override
                public Assigners[] newArray(int size) {
                    return new Assigners[size];
                }
            };
        }

        /**
         * Public no-arg constructor kept beside the protected Parcel constructor so Gson and
         * callers can still create a plain instance.
         */
        public HouseInfo() {

        }


        /**
         * Listing flags; every flag defaults to false when Gson finds no matching key.
         */
        public static class Tags implements Parcelable {

            public boolean if_pic;
            public boolean is_key;
            public boolean is_only;
            public boolean is_intrust;
            public boolean is_subway;
            public boolean is_school;
            public boolean is_locked;
            public boolean is_weituo_purple;
            public boolean is_weituo_orange;
            public boolean is_only_orange;
            public boolean is_only_purple;
            public boolean is_weituo;

            public Tags() {

            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each flag becomes one byte, 1 for true and 0 for false, and the Parcel
                // constructor must read the bytes in this same order.
                dest.writeByte(this.if_pic ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_key ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_only ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_intrust ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_subway ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_school ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_locked ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_weituo_purple ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_weituo_orange ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_only_orange ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_only_purple ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_weituo ? (byte) 1 : (byte) 0);
            }

            /**
             * Rebuilds the flags in write order. Any nonzero byte counts as true, and moving a
             * line here without moving the matching write shifts every later flag.
             */
            protected Tags(Parcel in) {
                this.if_pic = in.readByte() != 0;
                this.is_key = in.readByte() != 0;
                this.is_only = in.readByte() != 0;
                this.is_intrust = in.readByte() != 0;
                this.is_subway = in.readByte() != 0;
                this.is_school = in.readByte() != 0;
                this.is_locked = in.readByte() != 0;
                this.is_weituo_purple = in.readByte() != 0;
                this.is_weituo_orange = in.readByte() != 0;
                this.is_only_orange = in.readByte() != 0;
                this.is_only_purple = in.readByte() != 0;
                this.is_weituo = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Tags> CREATOR = new Creator<Tags>() {
                @Override
                public Tags createFromParcel(Parcel source) {
                    return new Tags(source);
                }

                @Override
                public Tags[] newArray(int size) {
                    return new Tags[size];
                }
            };


        }

        /**
         * Zero states that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flattens the house in a fixed order that the Parcel constructor reads back one to one,
         * so a field added, removed or moved here must change there in the same position.
         * writeString accepts null strings, and writeParcelable records null nested objects so
         * they read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.uuid);
            dest.writeString(this.roomType);
            dest.writeString(this.archSquare);
            dest.writeString(this.category);
            dest.writeString(this.price);
            dest.writeString(this.high_price);
            dest.writeString(this.lease_price);
            dest.writeString(this.total_floor);
            dest.writeString(this.priceUnit);
            dest.writeString(this.district);
            dest.writeString(this.business);
            dest.writeString(this.rateStar);
            // Nested Parcelables are written with their class name so readParcelable can find the
            // type again; the same flags are passed down.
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
            dest.writeParcelable(this.follow_owers_comments, flags);
            dest.writeParcelable(this.follow_source_comments, flags);
            // writeTypedList stores the count and each element without class names, which is why
            // the reader names Mobile.CREATOR explicitly; a null list is written as a marker and
            // comes back as null.
            dest.writeTypedList(this.mobiles);
            dest.writeParcelable(this.bargain, flags);
            dest.writeTypedList(this.assigners);
            // The boolean goes out as one byte because it is read back with readByte and compared
            // with zero.
            dest.writeByte(this.if_ckdh_trace_config ? (byte) 1 : (byte) 0);
            dest.writeString(this.district_name);
            dest.writeString(this.only_house);
            dest.writeString(this.unit_price);
            dest.writeString(this.tax_date);
        }

        /**
         * Mirrors writeToParcel step by step. Reading one value out of order shifts every later
         * read and produces wrong values or an exception.
         */
        protected HouseInfo(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.uuid = in.readString();
            this.roomType = in.readString();
            this.archSquare = in.readString();
            this.category = in.readString();
            this.price = in.readString();
            this.high_price = in.readString();
            this.lease_price = in.readString();
            this.total_floor = in.readString();
            this.priceUnit = in.readString();
            this.district = in.readString();
            this.business = in.readString();
            this.rateStar = in.readString();
            // The class loader of the expected type lets readParcelable resolve the class name
            // written by the matching writeParcelable.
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
            this.follow_owers_comments = in.readParcelable(FollowComment.class.getClassLoader());
            this.follow_source_comments = in.readParcelable(FollowComment.class.getClassLoader());
            // createTypedArrayList pairs with writeTypedList and uses the element CREATOR to
            // rebuild each entry into a new ArrayList.
            this.mobiles = in.createTypedArrayList(Mobile.CREATOR);
            this.bargain = in.readParcelable(Bargain.class.getClassLoader());
            this.assigners = in.createTypedArrayList(Assigners.CREATOR);
            this.if_ckdh_trace_config = in.readByte() != 0;
            this.district_name = in.readString();
            this.only_house = in.readString();
            this.unit_price = in.readString();
            this.tax_date = in.readString();
        }

        /**
         * Android requires this static CREATOR to rebuild HouseInfo from a Parcel and to create
         * arrays of it.
         */
        public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
            @Override
            public HouseInfo createFromParcel(Parcel source) {
                return new HouseInfo(source);
            }

            @Override
            public HouseInfo[] newArray(int size) {
                return new HouseInfo[size];
            }
        };

        /**
         * Holds further price strings and an Owner. The Parcel constructor reads the eight strings
         * and then the owner in the same order that writeToParcel writes them.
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

            public Bargain() {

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
                // Owner goes through writeParcelable, so a missing owner survives the round trip
                // as null.
                dest.writeParcelable(this.owner, flags);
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
                this.owner = in.readParcelable(Owner.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Bargain> CREATOR = new Creator<Bargain>() {
                @Override
                public Bargain createFromParcel(Parcel source) {
                    return new Bargain(source);
                }

                @Override
                public Bargain[] newArray(int size) {
                    return new Bargain[size];
                }
            };

            /**
             * Two-string Parcelable, name then mobile, rebuilt through its own CREATOR when
             * Bargain reads its owner.
             */
            public static class Owner implements Parcelable {

                public String name;
                public String mobile;

                public Owner() {

                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.name);
                    dest.writeString(this.mobile);
                }

                protected Owner(Parcel in) {
                    this.name = in.readString();
                    this.mobile = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<Owner> CREATOR = new Creator<Owner>() {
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
        }
    }


    public static class SourcePics implements Parcelable {

        @SerializedName("agent_id")
        private int agentId;
        @SerializedName("id")
        private int id;
        /**
         * Primitive boolean, so an absent key reads as false.
         */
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

        public SourcePics() {

        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes agentId, id, the cover flag as a byte, name, sourceId, summary, title and url;
         * the protected constructor below reads them back in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.agentId);
            dest.writeInt(this.id);
            dest.writeByte(this.isCover ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            dest.writeInt(this.sourceId);
            dest.writeString(this.summary);
            dest.writeString(this.title);
            dest.writeString(this.url);
        }

        protected SourcePics(Parcel in) {
            this.agentId = in.readInt();
            this.id = in.readInt();
            this.isCover = in.readByte() != 0;
            this.name = in.readString();
            this.sourceId = in.readInt();
            this.summary = in.readString();
            this.title = in.readString();
            this.url = in.readString();
        }

        /**
         * Rebuilds SourcePics from a Parcel for Android, using the protected constructor.
         */
        public static final Creator<SourcePics> CREATOR = new Creator<SourcePics>() {
            @Override
            public SourcePics createFromParcel(Parcel source) {
                return new SourcePics(source);
            }

            @Override
            public SourcePics[] newArray(int size) {
                return new SourcePics[size];
            }
        };
    }
}
