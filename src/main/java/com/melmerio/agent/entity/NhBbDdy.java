/*
 * Response wrapper whose data is a list of Param1 entries.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NhBbDdy extends BaseEntity {
    public List<Param1> data;
}
