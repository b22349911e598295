/*
 * Holds one application's detail as string fields, including prices, discount range and approval
 * data, plus image name/URL pairs and action strings.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetApplyDetailModel extends BaseEntity {

    public String id;
    public String client_name;
    public String owner_name;
    public String reason;
    /**
     * price, service_price and discount_range are strings, so comparing or computing with them
     * needs parsing first.
     */
    public String price;
    public String service_price;
    public String created_at;
    public String bargain_no;
    public String approve_no;
    public String bargain_address;
    public String bargain_type;
    public String discount_range;
    public String apply_time;
    public String creator_name;
    public String status;
    public String approve_detail_url;
    public String applicant_name;
    public List<GetApplyDetailModelImgUrlDTO> img_url;
    public List<String> actions;

    public static class GetApplyDetailModelImgUrlDTO {

        public String name;
        public String url;


    }
}
