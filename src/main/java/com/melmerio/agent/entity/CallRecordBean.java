package com.melmerio.agent.entity;

import java.util.List;

/**
 * Filter options of the call record screen: categories, call types, duration ranges and sort
 * orders.
 */
public class CallRecordBean extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> category;
        private List<String> call_type;
        private List<CallTimeBean> call_time;
        private List<OrderBean> order;

        public List<String> getCategory() {
            return category;
        }

        public List<String> getCall_type() {
            return call_type;
        }

        public List<CallTimeBean> getCall_time() {
            return call_time;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        /** A duration range: shown title and the key sent back. */
        public static class CallTimeBean {
            private String title;
            private String key;

            public String getTitle() {
                return title;
            }

            public String getKey() {
                return key;
            }
        }

        public static class OrderBean {
        }
    }
}
