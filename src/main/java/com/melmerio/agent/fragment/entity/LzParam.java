/*
 * Plain holder of five public strings, all set by the constructor, which takes category first,
 * then type, key, sale and rent.
 */
package com.melmerio.agent.fragment.entity;

public class LzParam {

    public String type;
    public String key;
    public String sale;
    public String rent;
    public String category;

    public LzParam(String category, String type, String key, String sale, String rent) {
        this.category = category;
        this.type = type;
        this.key = key;
        this.sale = sale;
        this.rent = rent;
    }
}
