/*
 * Carries an rmb amount as a string, an agreement number and two dh-trace fields.
 */
package com.melmerio.agent.entity;

public class Rmb extends BaseEntity {

    /**
     * data : {"rmb":"65.00"}
     */

    public String rmb;
    public String agreement_no;
    public boolean show_dh_trace;
    public NeedTrace need_dh_trace;
}
