package com.melmerio.agent.entity;

import java.io.Serializable;

public class AgenciesBean implements Serializable {
    /**
     * id : 1
     * summary : 网络联系
     * type : agencies_type
     * created_at : 2018-02-13 08:00:00
     * updated_at : 2018-02-14 08:00:00
     * commission : 0.5%
     * bargain_id : 41829
     */

    public String id;// 中介ID
    public String summary;// 概要
    public String type;// 类型
    public String created_at;// 创建时间
    public String updated_at;// 更新时间
    /**
     * Commission is text such as "0.5%", so it keeps the percent sign and is not parsed.
     */
    public String commission;// 佣金
    public String bargain_id;// 签约ID
}
