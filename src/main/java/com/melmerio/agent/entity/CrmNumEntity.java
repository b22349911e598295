/*
 * Three counts decoded as strings, not ints, so they need parsing before arithmetic.
 */
package com.melmerio.agent.entity;

public class CrmNumEntity extends BaseEntity {
    public String new_source_count;
    public String sale_count;
    public String lease_count;
}
