/*
 * Serializable form-field descriptor with key, description, type, selection and value strings,
 * plus a list of selected options.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Param implements Serializable {
    public String key;
    public String big_key;
    public String description;
    public String value;
    public String type;
    public String select_type;
    public int require;
    public String select;
    public String val;
    public String is_only;
    public List<String> selected;
    /**
     * default is a Java keyword and cannot be a field name, so this annotation maps the JSON key
     * default onto defaultvalue.
     */
    @SerializedName("default")
    private String defaultvalue;
    public String real_val;
}
