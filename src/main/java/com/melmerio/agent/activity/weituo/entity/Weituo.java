/*
 * Holds one record as public mutable fields, mostly strings, plus lists of links, photo images and
 * org ids. It adds no behaviour of its own to BaseParam, so callers read and write the fields
 * directly.
 */
package com.melmerio.agent.activity.weituo.entity;

import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.OnlyLink;
import com.melmerio.agent.entity.UploadIntrustImageResult;

import java.util.List;

public class Weituo extends BaseParam {
    public String agent_id;
    public String filing_no;
    public String time_limit;
    public String only_name;
    public String only_number;
    public String only_date;
    public String only_money;
    public String only_type;
    public List<OnlyLink> only_link;
    public String type;
    public String sign_status;
    public String sign_date;
    public String sign_type;
    public String decorate_status;
    public String decorate_start_date;
    public String decorate_end_date;
    public String source_price;
    public String content;
    public String note;
    public String id;


    public String agent_org;
    public String agent_org_reverse;
    public String company_id;
    /**
     * Unlike the String fields, which default to null, an unset int source_id is 0.
     */
    public int source_id;
    public String source_uuid;
    public String photo_type;
    //照片清单
    public List<UploadIntrustImageResult.Image> source_only_pics;

    public List<String> org_id;
}
