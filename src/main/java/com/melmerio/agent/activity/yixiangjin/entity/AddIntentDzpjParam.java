/*
 * Request body for adding an electronic contract: the contract type and setting id, the source, a
 * type, and lists of params and final nodes.
 */
package com.melmerio.agent.activity.yixiangjin.entity;

import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;

import java.util.List;

//添加电子拍讲
public class AddIntentDzpjParam {
    public String contract_type;
    public String contract_setting_id;
    public String from;
    public String type;
    public List<Param> params;
    public List<Node> finalNode;
}
