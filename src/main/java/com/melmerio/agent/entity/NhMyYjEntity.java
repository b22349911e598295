/*
 * Each my_* value except my_bargain_commission has a max_* partner; as floats, dividing one by the
 * other gives a fraction directly, for example 3 / 12 = 0.25 rather than integer 0.
 */
package com.melmerio.agent.entity;

public class NhMyYjEntity extends BaseEntity {

    public float max_look_num;
    public float max_report_num;
    public float max_client_num;
    public float max_bargain_num;
    public float max_subscribe_num;

    public float my_client_num;
    public float my_look_num;
    public float my_report_num;
    public float my_bargain_num;
    public float my_bargain_commission;
    public float my_subscribe_num;
}
