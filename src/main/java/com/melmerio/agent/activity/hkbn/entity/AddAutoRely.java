/*
 * Request fields: shop id, a default flag starting at 0, and content text.
 */
package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

public class AddAutoRely extends BaseParam {
    public int shop_id;
    public int is_default = 0;
    public String content;//问答题描述
}
