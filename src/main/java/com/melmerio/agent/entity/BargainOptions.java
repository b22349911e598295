/*
 * Holds the option lists and switches that a bargain form is built from, as public fields that
 * Gson fills on top of BaseEntity, plus nested types for the grouped parts of that payload. Most
 * lists are plain strings. The ratio-related parts have their own nested types, and several of
 * these also implement Android Parcelable so they can be passed between components. Each
 * Parcelable type writes its fields in a fixed order in writeToParcel and reads them back in the
 * same order in its Parcel constructor. Its CREATOR is what the platform calls to rebuild it.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills this from the options response. Field names match the JSON keys exactly, because none
 * carries a SerializedName. A missing key leaves a list or object null and a boolean false.
 */
public class BargainOptions extends BaseEntity {

    public String view;
    public Common common;
    public List<String> channels;
    public String view_org_x;
    public boolean select_agent;
    public ViewOrg view_org;
    public boolean view_agent;
    public boolean select_department;
    public boolean view_department;
    public boolean is_special_local;
    public boolean agent_position;
    public boolean bargainRelationship;
    /**
     * buy_ratio and lease_ratio are boxed Doubles, so an absent or null ratio stays null rather
     * than 0.0; check for null before unboxing.
     */
    public Double buy_ratio;
    public Double lease_ratio;
    public boolean lock_ratio;

    public List<String> bargain_area;
    public List<String> lease_pay_way;
    public List<String> come_from;


    /**
     * The three ratio lists use different element types: a string ratio in BargainRatio, an int
     * ratio in BargainRatioBean, and only and not_only sections in NewBargainRatio.
     */
    public List<BargainRatio> bargain_type_ratio;
    /**
     * The JSON value is an object whose data key holds the list, for example {"data":[...]}, which
     * is why it goes through the Data wrapper rather than a direct list.
     */
    public Data amount_compute_type;
    public List<String> pay_way;
    public List<String> agency_fee_type;

    public List<BargainTypeBean> bargain_type;
    public List<String> card_type;
    public List<String> not_fee_type;
    /**
     * Here the ratio is kept as the string the server sends, unlike the int ratio of
     * BargainRatioBean in bargain_ratio.
     */
    public List<BarginPerform> bargain_performance;
    public List<String> assign_fee_type;
    public List<String> payment_fee_type;
    public List<String> other_commission_reasons;
    public List<String> project_type;
    public List<String> only_types;
    public List<BargainRatioBean> bargain_ratio;
    public List<NewBargainRatio> new_bargain_type_ratio;

    /**
     * Shared reference lists grouped under the common key. reject_status reuses
     * BargainTypeBean.RequireBean, so its items are key/value pairs rather than plain strings.
     */
    public static class Common {
        public List<String> bargain_code_type;
        public List<String> bargain_status;
        public List<String> warrant_status;
        public List<String> bargain_type;
        public List<String> bargain_area;
        public List<String> bargain_come_from;
        public List<BargainSponsorType> bargain_sponsor_type;
        public List<String> bargain_date_type;
        public List<BargainTypeBean.RequireBean> reject_status;

        /**
         * Each sponsor type pairs a key with a name instead of being a bare string like the
         * sibling lists.
         */
        public static class BargainSponsorType {
            public String key;
            public String name;
        }
    }

    /**
     * Organisation scope: a list of org_ids alongside a single org_name and the if_agent flag.
     */
    public static class ViewOrg {
        public List<String> org_ids;
        public String org_name;
        public boolean if_agent;
    }

    public static class BarginPerform {
        public String category;
        public String ratio;
    }
    /**
     * The parcel layout is category (string) then ratio (int), and the class is also Serializable.
     * It has no no-argument constructor, so Gson creates instances without running any
     * constructor, and only JSON values set the fields.
     */
    public static class BargainRatioBean implements Serializable, Parcelable {

        public String category;
        public int ratio;

        /**
         * The reads must follow the write order in writeToParcel exactly; swapping them would read
         * the int's bytes as the string.
         */
        public BargainRatioBean(Parcel parcel) {
            category = parcel.readString();
            ratio = parcel.readInt();

        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(category);
            dest.writeInt(ratio);

        }

        /**
         * Returns 0 because no field holds a file descriptor; the same holds for each
         * describeContents in this file.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android needs this public static CREATOR to rebuild instances from a Parcel; newArray
         * only allocates an empty array of the requested size.
         */
        public static final Creator<BargainRatioBean> CREATOR = new Creator<BargainRatioBean>() {
            @Override
            public BargainRatioBean createFromParcel(Parcel in) {
                return new BargainRatioBean(in);
            }

            @Override
            public BargainRatioBean[] newArray(int size) {
                return new BargainRatioBean[size];
            }
        };
    }
    /**
     * A bargain type entry: a name and a type plus a list of key/value requirements.
     */
    public static class BargainTypeBean {
        public String name;
        public String type;
        public List<RequireBean> require;

        public static class RequireBean {
            public String key;
            public String value;
        }
    }
    /**
     * A wrapper that matches the {"data":[...]} shape of amount_compute_type.
     */
    public static class Data {
        public List<Amount> data;
    }
    /**
     * The parcel layout is type_name as a string list, then bargain as a nested Parcelable, then
     * payment_name.
     */
    public static class Amount implements Parcelable{
        public List<String> type_name;
        public Bargain bargain;
        public String payment_name;

        protected Amount(Parcel in) {
            type_name = in.createStringArrayList();
            // readParcelable needs Bargain's class loader to find Bargain.CREATOR; a bargain
            // written as null is read back as null.
            bargain = in.readParcelable(Bargain.class.getClassLoader());
            payment_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(type_name);
            dest.writeParcelable(bargain, flags);
            dest.writeString(payment_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Amount> CREATOR = new Creator<Amount>() {
            @Override
            public Amount createFromParcel(Parcel in) {
                return new Amount(in);
            }

            @Override
            public Amount[] newArray(int size) {
                return new Amount[size];
            }
        };
    }
    /**
     * Three string settings nested inside each Amount and parcelled in field order.
     */
    public static class Bargain implements Parcelable{
        public String compute_ratio;
        public String compute_type;
        public String default_add;

        protected Bargain(Parcel in) {
            compute_ratio = in.readString();
            compute_type = in.readString();
            default_add = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(compute_ratio);
            dest.writeString(compute_type);
            dest.writeString(default_add);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Bargain> CREATOR = new Creator<Bargain>() {
            @Override
            public Bargain createFromParcel(Parcel in) {
                return new Bargain(in);
            }

            @Override
            public Bargain[] newArray(int size) {
                return new Bargain[size];
            }
        };
    }

    /**
     * Has both Parcel and Serializable forms. The parcel side reads and writes type_name,
     * type_class, rateSum and data in that order.
     */
    public static class BargainRatio implements Serializable,Parcelable{
        public String type_name;
        public String type_class;
        public String rateSum;

        public List<ratioBean> data;
        /**
         * A category/ratio pair kept as strings; it parcels category, then ratio.
         */
        public static class ratioBean implements Serializable,Parcelable {
            public String category;
            public String ratio;

            protected ratioBean(Parcel in) {
                category = in.readString();
                ratio = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(category);
                dest.writeString(ratio);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ratioBean> CREATOR = new Creator<ratioBean>() {
                @Override
                public ratioBean createFromParcel(Parcel in) {
                    return new ratioBean(in);
                }

                @Override
                public ratioBean[] newArray(int size) {
                    return new ratioBean[size];
                }
            };
        }

        protected BargainRatio(Parcel in) {
            type_name = in.readString();
            type_class = in.readString();
            rateSum = in.readString();
            // createTypedArrayList pairs with writeTypedList in writeToParcel and builds each
            // element through ratioBean.CREATOR; a list written as null is read back as null.
            data = in.createTypedArrayList(ratioBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type_name);
            dest.writeString(type_class);
            dest.writeString(rateSum);
            dest.writeTypedList(data);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BargainRatio> CREATOR = new Creator<BargainRatio>() {
            @Override
            public BargainRatio createFromParcel(Parcel in) {
                return new BargainRatio(in);
            }

            @Override
            public BargainRatio[] newArray(int size) {
                return new BargainRatio[size];
            }
        };
    }

    /**
     * Unlike its nested types, this class is not Parcelable itself. Its data splits the ratios
     * into an only section and a not_only section.
     */
    public static class NewBargainRatio{
        public String type_name;
        public String type_class;
        public String diff_set;
        public NewratioBean data;
        /**
         * A boxed Boolean, so a missing lock_ratio reads as null, not false.
         */
        public Boolean lock_ratio;
        public static class NewratioBean implements Parcelable{
            /**
             * The two sections share IsOnlyBean: each has a sum plus source and client ratio
             * lists.
             */
            public IsOnlyBean not_only;
            public IsOnlyBean only;
            protected NewratioBean(Parcel in) {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<NewratioBean> CREATOR = new Creator<NewratioBean>() {
                @Override
                public NewratioBean createFromParcel(Parcel in) {
                    return new NewratioBean(in);
                }

                @Override
                public NewratioBean[] newArray(int size) {
                    return new NewratioBean[size];
                }
            };
        }

        /**
         * The parcel layout is sum, then the source list, then the client list, and both lists go
         * through RatioBean.CREATOR. The constructor's read order must stay the same as this write
         * order.
         */
        public static class IsOnlyBean implements Parcelable{
            public String sum;
            public List<RatioBean> source;
            public List<RatioBean> client;

            protected IsOnlyBean(Parcel in) {
                sum = in.readString();
                source = in.createTypedArrayList(RatioBean.CREATOR);
                client = in.createTypedArrayList(RatioBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(sum);
                dest.writeTypedList(source);
                dest.writeTypedList(client);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<IsOnlyBean> CREATOR = new Creator<IsOnlyBean>() {
                @Override
                public IsOnlyBean createFromParcel(Parcel in) {
                    return new IsOnlyBean(in);
                }

                @Override
                public IsOnlyBean[] newArray(int size) {
                    return new IsOnlyBean[size];
                }
            };
        }

        /**
         * Holds the same category/ratio string pair as BargainRatio.ratioBean, but as a separate
         * type with its own CREATOR.
         */
        public static class RatioBean implements Parcelable{
            public String category;
            public String ratio;

            protected RatioBean(Parcel in) {
                category = in.readString();
                ratio = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(category);
                dest.writeString(ratio);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<RatioBean> CREATOR = new Creator<RatioBean>() {
                @Override
                public RatioBean createFromParcel(Parcel in) {
                    return new RatioBean(in);
                }

                @Override
                public RatioBean[] newArray(int size) {
                    return new RatioBean[size];
                }
            };
        }

    }
}
