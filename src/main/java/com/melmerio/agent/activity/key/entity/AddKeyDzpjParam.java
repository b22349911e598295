/*
 * Plain data holder with public fields and no logic: owner details, contract and source
 * identifiers, and two lists, params of Param and finalNode of Node. Whatever fills it decides
 * every value.
 */
package com.melmerio.agent.activity.key.entity;

import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;

import java.util.List;

public class AddKeyDzpjParam {

    public String owner_name;
    public String from;
    public String contract_type;
    public String is_new;
    public String type;
    public String store_org_id;
    public String encode_owner_phone;
    public String hidden_owner_phone;
    public String source_id;
    public String source_uuid;
    public String contract_setting_id;
    public List<Param> params;
    public List<Node> finalNode;

}
