/*
 * Response holder that adds one JointClientBean, client_sharer, to BaseEntity.
 */
package com.melmerio.agent.entity;

public class addClientJointResult extends BaseEntity {
    public JointClientBean client_sharer;
}
