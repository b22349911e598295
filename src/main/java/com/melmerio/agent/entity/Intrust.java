/*
 * Parameter object extending BaseParam. It carries source ids, the only_ fields, sign and decorate
 * dates, agent and organization fields, pictures and links, and every date is a plain string with
 * no format check here.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 信托参数
 */

public class Intrust extends BaseParam {
    public String id;
    public String company_id;
    public int source_id;
    public String source_uuid;
    public String type;
    public List<UploadIntrustImageResult.Image> source_only_pics;//房源图片
    public String only_type;
    public String only_money;
    public String only_number;
    public String only_date;
    public String sign_date;
    public String note; //备注
    public String agent_org;
    public String agent_org_reverse;
    public String agent_id;
    public List<String> org_id;
    public List<OnlyLink> only_link;
    public String decorate_status;//房屋装修
    public String decorate_start_date;
    public String decorate_end_date;
}
