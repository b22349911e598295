/*
 * Filter parameters: a type, a start and end time and a status, all as strings.
 */
package com.melmerio.agent.entity;

public class WarningParam extends BaseParam {

    public String type;
    public String start_at;
    public String end_at;
    public String status;
}
