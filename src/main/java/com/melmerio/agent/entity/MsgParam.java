/*
 * Request parameters adding a type string and an integer acceptorable_id to BaseParam.
 */
package com.melmerio.agent.entity;

public class MsgParam extends BaseParam {
    public String type;
    public int acceptorable_id;
}
