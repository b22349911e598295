/*
 * Plain public-field data holder with no logic, grouping owner details (name, phone in hidden and
 * encoded forms), source and setting ids, and lists of Node and Param values.
 */
package com.melmerio.agent.activity.pjgl.entity;

import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;

import java.util.List;

public class AddDzpjParam {
        public String source_id;
        public String source_uuid;
        public String type;
        public String owner_name;
        public String hidden_owner_phone;
        public String encode_owner_phone;
        public String is_new;
        public String contract_setting_id;
        public String store_org_id;
        public List<Node> finalNode;
        public List<Param> params;
}
