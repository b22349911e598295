/*
 * Transfer request parameters with org, company, bargain and deal ids, plus a checked paper list
 * for each party.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class OwnerTransferParamer extends BaseParam {

    public String org_id;
    public int transfer_type_id;
    public List<String> client_checked_paper;
    public List<String> owner_checked_paper;
    public List<String> other_checked_paper;
    public int company_id;
    public String approve_setting_id;
    public String type_name;
    public int bargain_id;
    public String deal_name;
    public String deal_id;


    /**
     * Builds a new Gson and fills fields by name; int fields absent from the JSON stay 0, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static OwnerTransferParamer objectFromData(String str) {
        return new Gson().fromJson(str, OwnerTransferParamer.class);
    }

}
