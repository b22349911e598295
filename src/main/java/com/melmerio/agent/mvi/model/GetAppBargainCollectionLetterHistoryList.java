/*
 * Wraps a list of collection letter history rows, each with letter type, ids, approval fields,
 * agent name and sending fields as strings; unlike the detail record it is not Serializable.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetAppBargainCollectionLetterHistoryList extends BaseEntity {


    public List<GetAppBargainCollectionLetterHistoryListsDataDTO> data;

    public static class GetAppBargainCollectionLetterHistoryListsDataDTO {

        public String sent_at;
        public String letter_type;
        public String uuid;
        public String send_method;
        public String id;
        public String approve_status;
        public String approve_no;
        public String agent_name;
        public String send_status;
    }
}
