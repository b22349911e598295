/*
 * Holds a list of score rows. Each Data row pairs an Agent with an index, a scored_at value, a
 * scores String and a Data1 of detailed figures. Data1 keeps counts and their matching scores side
 * by side for sale, lease and combined groups, plus follow-up, vacancy, verification and
 * delegation figures, and a params list of named key scores. Every figure is a String, so sums,
 * comparisons and sorting need parsing first, and any field never set stays null.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HcStaticalEntity extends BaseEntity {

    public List<Data> data;

    public static class Data {
        /**
         * index is a primitive int, so it is 0 when never set, while the String fields are null.
         */
        public int index;
        public Agent agent;
        public String scored_at;
        public String scores;
        /**
         * The inner row shares the name data with the outer list, so a path reads
         * data.get(i).data.
         */
        public Data1 data;

        public static class Agent {
            public String id;
            public String name;
            public String alter;
            public String agent_count;
            public List<String> way;
        }

        public static class Data1 {
            /**
             * Totals and part scores are Strings; comparing or summing them needs each one parsed
             * first.
             */
            public String total_scores;
            public String key_scores;
            public String client_scores;
            public String source_scores;
            public String expand_scores;

            /**
             * The sale_ fields below are mirrored one for one by the lease_ fields; the all_ group
             * shares most of their suffixes but has no all_trace and adds all_sk, all_vacancy_view
             * and all_verification.
             */
            public String key;
            public String sale;
            public String sale_cj;
            public String sale_cs;
            public String sale_dk;
            /**
             * Rate values are held as Strings and are not computed here from the counts beside
             * them.
             */
            public String sale_dk_cj_rate;
            public String sale_dk_more;
            public String sale_dk_rate;
            public String sale_fine;
            public String sale_money;
            public String sale_other;
            public String sale_review;
            public String sale_second_view;
            public String sale_trace;

            public String lease;
            public String lease_cj;
            public String lease_cs;
            public String lease_dk;
            public String lease_dk_cj_rate;
            public String lease_dk_more;
            public String lease_dk_rate;
            public String lease_fine;
            public String lease_money;
            public String lease_other;
            public String lease_review;
            public String lease_second_view;
            public String lease_trace;

            public String all;
            public String all_dk;
            public String all_cs;
            public String all_cj;
            public String all_dk_cj_rate;
            public String all_dk_more;
            public String all_dk_rate;
            public String all_fine;
            public String all_money;
            public String all_other;
            public String all_review;
            public String all_second_view;
            public String all_sk;
            public String all_vacancy_view;
            public String all_verification;
            public String once_more_dk;

            /**
             * Score fields take the name of their count plus _scores, as sale_fine pairs with
             * sale_fine_scores and lease_review with lease_review_scores.
             */
            public String sale_trace_scores;
            public String sale_fine_scores;
            public String sale_review_scores;
            public String sale_second_view_scores;
            public String sale_other_scores;
            public String vaild_sale_trace_scores;

            public String vaild_lease_trace_scores;
            public String vaild_other_trace_scores;
            public String other_trace_scores;
            public String lease_trace_scores;
            public String lease_other_scores;
            public String lease_fine_scores;
            public String lease_review_scores;
            public String lease_second_view_scores;

            /**
             * sk, other_sk and lease_sk each have a _scores partner, and all_sk_scores pairs with
             * all_sk in the all_ group above.
             */
            public String sk;
            public String sk_scores;
            public String other_sk;
            public String other_sk_scores;
            public String lease_sk;
            public String lease_sk_scores;
            public String all_sk_scores;
            /**
             * These two get their scores further down, in vacancy_sale_view_scores and
             * vacancy_lease_view_scores.
             */
            public String vacancy_sale_view;
            public String vacancy_lease_view;
            public String other_trace;            // 其他跟进
            public String vaild_sale_trace;

            public String vaild_lease_trace;
            public String vaild_other_trace;      // 其他有效跟进

            /**
             * delegation pairs with delegation_scores and delegation_lease with
             * delegation_lease_scores, both declared near the end beside the delegation_to_
             * fields.
             */
            public String delegation;
            public String delegation_lease;
            public String client_new_source_view_communities;
            public String client_new_source_review;
            public String new_source_view_communities;
            public String new_source_view;        // 新房源带看
            public String new_source_report;      // 新房源报告
            public String new_source_bargain;     // 新房源议价
            public String new_source_chip;        // 新房源筹码
            public String new_source_review;      // 新房源复核
            public String new_source_second_view; // 新房源二次带看

            public String vacancy_lease_view_scores; // 空置带看分
            public String vacancy_sale_view_scores;  // 空置带看分
            public String verify_inventory;          // 核验表
            public String verify_inventory_scores;   // 核验表分数
            public String verification_sale;         // 核验委托量
            public String verification_lease;        // 核验委托量
            public String verification_sale_scores;  // 核验委托分
            public String verification_lease_scores; // 核验委托分

            public String delegation_scores;             // 委托分
            public String delegation_to_lease;           // 委托转入
            public String delegation_to_sale;            // 委托转入
            public String delegation_to_lease_scores;    // 委托转入分
            public String delegation_to_sale_scores;     // 委托转入分
            public String delegation_lease_scores;       // 委托分
            /**
             * params is the only list in Data1; each entry carries a name and its key_scores as
             * Strings.
             */
            public List<Param> params;                   // 参数
        }

        /**
         * Param is nested in Data, not Data1, so outside code names it
         * HcStaticalEntity.Data.Param.
         */
        public static class Param {
            public String name;
            public String key_scores;
        }
    }
}
