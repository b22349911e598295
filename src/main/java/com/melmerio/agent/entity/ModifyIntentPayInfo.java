/*
 * Plain object, not derived from BaseEntity, holding one payment record with its attachment links.
 * Ids are ints, while price, dates and amounts are strings, so a value like 1.5 must be parsed
 * before arithmetic.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 添加意向金
 */
public class ModifyIntentPayInfo {


    /**
     * org_id : 227
     * source_id : 635730
     * client_id : 1
     * agent_id : 6141
     * id : 1234
     * status : pending
     * price : 1.5
     * fixed_at : 2022-4-8
     * proposal_at : 2022-4-11
     * deposit : 1
     * type : 111
     * payment_method : 111
     * bill_no : 111
     * description : 222
     * links : [{"url":"http://localhost:6094/common/file/download?file_id=2e12ff86bb1a11ece40037676815ca5a","name":"报备报账报表","type":"document"},{"url":"http://localhost:6094/common/file/download?file_id=2e12ff86bb1a11ece40037676815ca5b","name":"3","type":"document"}]
     */

    public int id;
    public int source_id;
    public int client_id;
    public int agent_id;
    public List<String> org_id;
    public String status;
    public String price;
    public String fixed_at;
    public String proposal_at;
    public String deposit;
    public String type;
    public String payment_method;
    public String bill_no;
    public String description;
    /**
     * The field links and its element type links share one name; Java tells them apart by context,
     * so List<links> here means the nested class.
     */
    public List<links> links;

    public static class links {
        /**
         * url : http://localhost:6094/common/file/download?file_id=2e12ff86bb1a11ece40037676815ca5a
         * name : 报备报账报表
         * type : document
         */

        public String url;
        public String name;
        public String type;
    }
}
