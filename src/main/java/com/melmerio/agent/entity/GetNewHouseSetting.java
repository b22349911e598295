/*
 * Holds option lists for new-house settings: each Status has a key, value and title, while each
 * DateType has only a key and value.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetNewHouseSetting extends BaseEntity{

    public Data data;



    public static class Data {
        public List<Status> status;
        public List<DateType> date_type;

        public static class Status {

            public String key;
            public String value;
            public String title;
        }

        public static class DateType {

            public String key;
            public String value;
        }
    }
}
