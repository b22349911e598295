/*
 * Request parameters for a lock action. locked_pic reuses image entries from
 * UploadBargainImageResult, and hidden_info nests four flags.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BlockHouseParam extends BaseParam {
    public String locked_end;// 封铺时间
    public String locked_description;// 封铺说明
    public List<UploadBargainImageResult.Image> locked_pic;// 封铺图片

    public String action_type;
    public List<String> seal_way;
    public String close_reason;
    public Hidden hidden_info;

    /**
     * All four flags default to false unless set.
     */
    public static class Hidden {
        public boolean hidden_door_name;
        public boolean hidden_floor_name;
        public boolean hidden_ridgepole_name;
        public boolean hidden_unity_name;
    }

}
