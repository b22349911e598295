/*
 * Wraps a list of charge back history rows, each a summary of id, agent, date, commission, refund
 * fee names and approval status, all strings.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetAppBargainBackHistoryModel extends BaseEntity {

    public List<GetAppBargainBackHistoryDataDTO> data;

    public static class GetAppBargainBackHistoryDataDTO {

        public String id;
        public String agent_name;
        public String charge_back_date;
        public String commission_amount;
        public String refund_fee_names;
        public String approve_status;
    }
}
