/*
 * Holds a scheduled task for one source, identified by both an int source_id and a source_uuid
 * string, with the due time kept as text.
 */
package com.melmerio.agent.entity;

public class HouseScheduleParam extends BaseParam {

    /**
     * 源id
     */
    public int source_id;
    /**
     * 源uuid
     */
    public String source_uuid;
    /**
     * 任务类型
     */
    public String type;
    /**
     * 备注
     */
    public String description;
    /**
     * 任务发起时间
     */
    public String due_at;
    /**
     * 任务发起人
     */
    public String sponsor;
}
