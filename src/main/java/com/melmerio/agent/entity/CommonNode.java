package com.melmerio.agent.entity;

import java.util.List;

/**
 * The approval nodes of an approval type; each node lists the names of its operators.
 */
public class CommonNode extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<String> operators;

        public List<String> getOperators() {
            return operators;
        }
    }
}
