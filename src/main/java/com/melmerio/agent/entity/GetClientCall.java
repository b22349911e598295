/*
 * Response wrapper whose data field holds a list of Mobile entries.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetClientCall extends BaseEntity{
public List<Mobile> data;


}
