/*
 * Reply to a start call: whether an investor exists, plus customer and sign info ids.
 */
package com.melmerio.agent.entity;

public class StartEntity extends BaseEntity {


    /**
     * has_investor : true
     * customer_id : 1735
     * sign_info_id : 2190
     */

    public boolean has_investor;
    public String customer_id;
    public int sign_info_id;
}
