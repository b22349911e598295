/*
 * Wraps a list of agreement number entries, each pairing a number with an agent name and a
 * selection flag.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class AgreementNoSearchModel extends BaseEntity {


    public List<AgreementNoSearchModelDataDTO> data;


    public static class AgreementNoSearchModelDataDTO {
        public String agreement_no;
        public String agent_name;
        public Boolean isSelect=false;
    }
}
