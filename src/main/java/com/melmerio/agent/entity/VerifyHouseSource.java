/*
 * Request parameters describing a property and its contact: names of the community, building,
 * floor and door, areas, relation, source ids and sponsor coordinates. Every field is a String, so
 * areas and floor counts are sent as text exactly as the caller sets them.
 */
package com.melmerio.agent.entity;

public class VerifyHouseSource extends BaseParam {

    public String arch_square;
    public String community_id;
    public String username;
    public String sex;
    public String mobile;
    public String wechat;
    public String relation;
    public String come_from;
    public String emp_entrust_id;
    public String ridgepole_name;
    public String floor_name;
    public String door_name;
    public String total_floor;
    public String unity_name;
    public String used_square;
    public String client_source_report_id;
    public String sponsor_address;
    public String sponsor_pos_cox;
    public String sponsor_pos_coy;
    public String master_owner_id;
    public String master_door_id;
    public String door_id;
}
