package com.melmerio.agent.entity;

public class AddHouseResult extends BaseEntity{

    /**
     * msg : 添加成功
     * errors : {}
     * code : 200
     * category : visit
     * source_id : 5119200
     * uuid : dacdbc6a4fb911e79c7f00163e0857d
     */

    public String category;
    /**
     * source_id is a string even though the sample value is numeric.
     */
    public String source_id;
    public String uuid;
    public HouseSource.Error errors;

}
