/*
 * Holds note text Strings and two edit-state values typed as HouseButton.IfEdit; the nested IfEdit
 * here, with show and disabled, is a separate type.
 */
package com.melmerio.agent.entity;

public class HouseBeizhu extends BaseEntity {

    public HouseButton.IfEdit if_lease_private_mark; // 租赁备注
    public HouseButton.IfEdit if_sale_private_mark; // 买卖备注
    public String info;

    public String summary;
    public String private_summary;

    public String description_lease_private;
    public static class IfEdit {
        public boolean show;
        public boolean disabled;
    }
}
