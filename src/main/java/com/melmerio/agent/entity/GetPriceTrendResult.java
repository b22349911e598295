/*
 * Reads two price series, cj_price and wt_price, and @SerializedName splits each one into rent and
 * sale lists of dated points.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPriceTrendResult extends BaseEntity {

    @SerializedName("cj_price")
    public CjPrice cjPrice;
    @SerializedName("wt_price")
    public WtPrice wtPrice;

    public static class CjPrice {
        @SerializedName("rent")
        public List<Rent> rents;
        @SerializedName("sale")
        public List<Sale> sales;

    }

    public static class WtPrice {
        @SerializedName("rent")
        public List<Rent> rents;
        @SerializedName("sale")
        public List<Sale> sales;

    }

    public static class Rent {

        @SerializedName("date_value")
        public String dateValue;
        /**
         * A float keeps about seven significant digits, so 1234567.8 is stored as 1234567.75.
         */
        @SerializedName("price")
        public float price;
    }

    public static class Sale {
        /**
         * Gson does not call this constructor, because Sale has no no-argument constructor and
         * Gson allocates the object directly. Only code that builds a Sale by hand runs it.
         */
        public Sale(float price) {
            this.price = price;
        }

        @SerializedName("date_value")
        public String dateValue;
        @SerializedName("price")
        public float price;
    }
}
