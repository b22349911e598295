/*
 * Holds two groups of price series, read from JSON through the SerializedName keys and passed
 * between Android components as Parcelables. PriceTrend writes wtPrice and then cjPrice with
 * writeParcelable, which stores each child's class name so that readParcelable can rebuild it with
 * the given class loader. WtPrice and CjPrice share one layout: a typed list of Sale points
 * followed by a generic list of Rent points. Sale and Rent each write price as a float and then
 * dateValue, and every reader must consume its fields in exactly the order its writer produced
 * them.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 类描述:价格走势
 */

public class PriceTrend implements Parcelable {
    @SerializedName("wt_price")
    public WtPrice wtPrice;
    @SerializedName("cj_price")
    public CjPrice cjPrice;

    /**
     * The order must mirror writeToParcel, wtPrice before cjPrice; a child written as null reads
     * back as null.
     */
    protected PriceTrend(Parcel in) {
        wtPrice = in.readParcelable(WtPrice.class.getClassLoader());
        cjPrice = in.readParcelable(CjPrice.class.getClassLoader());
    }

    public static final Creator<PriceTrend> CREATOR = new Creator<PriceTrend>() {
        @Override
        public PriceTrend createFromParcel(Parcel in) {
            return new PriceTrend(in);
        }

        @Override
        public PriceTrend[] newArray(int size) {
            return new PriceTrend[size];
        }
    };

    public PriceTrend() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.wtPrice, i);
        parcel.writeParcelable(this.cjPrice, i);
    }

    public static class WtPrice implements Parcelable{

        /**
         * The JSON key "sale" fills sales and "rent" fills rents; a list missing from the JSON
         * stays null.
         */
        @SerializedName("sale")
        public List<Sale> sales;
        @SerializedName("rent")
        public List<Rent> rents;
        public WtPrice() {
        }

        /**
         * sales is read through Sale.CREATOR directly, so no class name is stored per item. rents
         * goes through readList, which needs Rent's class loader to rebuild each item from the
         * class name that writeList stored.
         */
        protected WtPrice(Parcel in) {
            sales = in.createTypedArrayList(Sale.CREATOR);
            rents = new ArrayList<Rent>();
            in.readList(rents,Rent.class.getClassLoader());
        }

        public static final Creator<WtPrice> CREATOR = new Creator<WtPrice>() {
            @Override
            public WtPrice createFromParcel(Parcel in) {
                return new WtPrice(in);
            }

            @Override
            public WtPrice[] newArray(int size) {
                return new WtPrice[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes must stay in the order the Parcel constructor reads them: sales first, then
         * rents.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(this.sales);
            parcel.writeList(this.rents);
        }
    }

    /**
     * Same fields, JSON keys and parcel layout as WtPrice; changing the order of writes here needs
     * the matching change to the reads in this same class.
     */
    public static class CjPrice implements Parcelable{

        @SerializedName("sale")
        public List<Sale> sales;
        @SerializedName("rent")
        public List<Rent> rents;

        public CjPrice() {
        }

        protected CjPrice(Parcel in) {
            sales = in.createTypedArrayList(Sale.CREATOR);
            rents = new ArrayList<Rent>();
            in.readList(rents,Rent.class.getClassLoader());
        }

        public static final Creator<CjPrice> CREATOR = new Creator<CjPrice>() {
            @Override
            public CjPrice createFromParcel(Parcel in) {
                return new CjPrice(in);
            }

            @Override
            public CjPrice[] newArray(int size) {
                return new CjPrice[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(this.sales);
            parcel.writeList(this.rents);
        }
    }

    public static class Sale implements Parcelable {
        @SerializedName("price")
        public float price;
        @SerializedName("date_value")
        public String dateValue;

        /**
         * Sets only price, so dateValue stays null until assigned. Unlike Rent, Sale has no
         * no-argument constructor.
         */
        public Sale(float price) {
            this.price = price;
        }



        /**
         * Reads price and then dateValue, the order writeToParcel uses.
         */
        protected Sale(Parcel in) {
            price = in.readFloat();
            dateValue = in.readString();
        }

        public static final Creator<Sale> CREATOR = new Creator<Sale>() {
            @Override
            public Sale createFromParcel(Parcel in) {
                return new Sale(in);
            }

            @Override
            public Sale[] newArray(int size) {
                return new Sale[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeFloat(this.price);
            parcel.writeString(this.dateValue);
        }

    }

    /**
     * Same two fields and parcel order as Sale, but built with an empty constructor and filled
     * field by field.
     */
    public static class Rent implements Parcelable{
        @SerializedName("price")
        public float price;
        @SerializedName("date_value")
        public String dateValue;

        public Rent() {
        }

        protected Rent(Parcel in) {
            price = in.readFloat();
            dateValue = in.readString();
        }

        public static final Creator<Rent> CREATOR = new Creator<Rent>() {
            @Override
            public Rent createFromParcel(Parcel in) {
                return new Rent(in);
            }

            @Override
            public Rent[] newArray(int size) {
                return new Rent[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeFloat(this.price);
            parcel.writeString(this.dateValue);
        }

    }
}
