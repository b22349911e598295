/*
 * Holds one collection letter record with its approval and sending fields and a list of action
 * strings. It also holds send status choices as name/id pairs and seal attachments as name/URL
 * pairs.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and both nested element types implement Serializable, so list elements do not by
 * themselves block Java serialization of the record.
 */
public class GetAppBargainCollectionLetterDetail extends BaseEntity implements Serializable {
    public String id;
    public String letter_type;
    public String recipient_name;
    public String approve_status;
    public String approve_detail_url;
    public String contract_no;
    public String agent_name;
    public String certificate_no;
    public String approve_id;
    public String approve_no;
    public String send_status;
    public String sent_at;
    public String send_method;
    public List<String> actions;
    public List<GetAppBargainCollectionLetterDetailSendStatusSelect> send_status_select;
    public List<GetAppBargainCollectionLetterDetailSealAttachmentUrls> seal_attachment_urls;

    public static class GetAppBargainCollectionLetterDetailSealAttachmentUrls implements Serializable {
        public String name;
        public String url;
    }


    public static class GetAppBargainCollectionLetterDetailSendStatusSelect implements Serializable {
        public String name;
        public String id;
    }
}
