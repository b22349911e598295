/*
 * Request parameters for one agent and a list of organisation ids, parseable from a JSON string.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class ClientOwer extends BaseParam {

    public String agent_id;

    public List<String> org_id;

    public static ClientOwer objectFromData(String str){
       return new Gson().fromJson(str,ClientOwer.class);
    }

    /**
     * Never read in Java, hence the suppression, but Gson writes private fields, so serialized
     * output includes from_pipe.
     */
    @SuppressWarnings(value = "unused")
    private String from_pipe  = "erp_app";
}
