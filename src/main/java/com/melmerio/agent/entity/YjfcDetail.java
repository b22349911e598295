/*
 * Response holder with two AssignInfo groups, each made of a commission total, a ratio total and a
 * list of AssignersBean, plus a Distribution holding three commission strings.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class YjfcDetail extends BaseEntity {

    public AssignInfo assigners_info;

    public AssignInfo other_assigners_info;

    public Distribution distribution_commission;

    public static class AssignInfo implements Serializable {
        public String all_commission;
        public String all_ratio;

        public List<AssignersBean> assigners;
    }

    public static class Distribution {
        public String distribution_commission;
        public String ratio_commission;
        public String rest_commission;

    }
}
