/*
 * Response body carrying a list of Mobile entries in mobiles.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ClientContactResult extends BaseEntity {

    public List<Mobile> mobiles;

}
