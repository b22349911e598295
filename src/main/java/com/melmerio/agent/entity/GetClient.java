/*
 * Wraps a list of Client records alongside the fields inherited from BaseEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetClient extends BaseEntity {

    public List<Client> data;
}
