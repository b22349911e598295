/*
 * Response wrapper whose data is a list of Param2 entries.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NhBbCopy extends BaseEntity {
    public List<Param2> data;
}
