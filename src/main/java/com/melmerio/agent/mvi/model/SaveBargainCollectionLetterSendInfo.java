/*
 * Carries the sending details for one collection letter: its id, send status, send time and
 * method.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

public class SaveBargainCollectionLetterSendInfo extends BaseEntity{

    public String letter_id;
    public String send_status;
    public String sent_at;
    public String send_method;

}
