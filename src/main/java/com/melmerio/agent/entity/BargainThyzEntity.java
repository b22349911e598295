package com.melmerio.agent.entity;

/**
 * An absent can_cancel reads false. The two names are plain text.
 */
public class BargainThyzEntity extends BaseEntity {

    /**
     * can_cancel : true
     * old_name : 封闭式
     * new_name : 非封闭式
     */

    public boolean can_cancel;
    public String old_name;
    public String new_name;
}
