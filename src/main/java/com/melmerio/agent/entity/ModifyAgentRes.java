/*
 * Response wrapping a Data whose only member is the assigners list of Assigners objects.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 修带看的经纪人
 */
public class ModifyAgentRes extends BaseEntity {


    /**
     * data : {"assigners":[{"id":"986","org_id":"3","agent_id":"3170","name":"分销人员03","assigner_type":"show_agent","created_at":"2020-12-29 11:20:02","updated_at":"2020-12-29 17:15:04"},{"id":"985","org_id":"3","agent_id":"6107","name":"分销人员01","assigner_type":"show_agent","created_at":"2020-12-29 11:20:02","updated_at":"2020-12-29 17:15:04"},{"id":"984","org_id":"3","agent_id":"6108","name":"分销人员02","assigner_type":"show_agent","created_at":"2020-12-29 11:20:02","updated_at":"2020-12-29 17:15:04"}]}
     */


    public Data data;

    /**
     * Data adds no fields beyond assigners; the sample above shows each assigner's ids as strings.
     */
    public static class Data {
        public List<Assigners> assigners;
    }

}
