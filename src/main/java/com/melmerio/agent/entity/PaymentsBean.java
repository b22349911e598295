/*
 * One payment entry with timestamps and three commission amounts, all held as strings, so any
 * arithmetic needs parsing first.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class PaymentsBean implements Serializable {

    public String created_at;
    public String type;
    public String id;
    public String updated_at;
    public String bargain_id;
    public String paid_commission;
    public String diff_commission;
    public String receivable_commission;
}
