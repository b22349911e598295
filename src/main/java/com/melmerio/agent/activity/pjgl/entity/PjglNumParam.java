/*
 * Holds a type name, payment data and a list of payment names.
 */
package com.melmerio.agent.activity.pjgl.entity;

import java.util.List;

public class PjglNumParam {
    public String type_name;
    public String payment_data;
    public List<String> payment_names;
}
