/*
 * One day entry with its labels, an order_num, two day flags and a list of ListData slots, each
 * holding a time, order strings, a status and order_real_num.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SheysTime {
    public String day;
    public String name;
    public String full_day;
    public int order_num;
    public boolean is_three_day;
    public boolean is_pre_day;

    public List<ListData> list;

    public static class ListData{
        public String time;
        public List<String> order;
        public String status;
        public int order_real_num;
    }
}
