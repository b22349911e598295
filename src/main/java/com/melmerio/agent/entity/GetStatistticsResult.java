/*
 * Holds per-entry statistics: each Data carries a day, type and name, a dates list whose entries
 * hold clock_info items, and a detail list.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetStatistticsResult extends BaseEntity {

    public List<Data> data;

    public static class Data {

        public String day;
        public String type;
        public String name;
        public List<Dates> dates;
        public List<Details> detail;

        public static class Dates {

            public String date;
            public String clock;
            /**
             * clock is a single string per date, while clock_info lists separate entries, each
             * with clock_time, datas and sub_title.
             */
            public List<ClockInfo> clock_info;

            public static class ClockInfo {

                public String clock_time;
                public String datas;
                public String sub_title;
            }
        }

        public static class Details {

            public String type;
            public String id;
            public String days;
            public String period;
        }
    }
}
