package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

/**
 * @desc: 客户拉黑/成交/取消成交
 */

public class LaheiParam extends BaseParam {
    /**
     * Primitive boolean: left unset it is false, meaning remove from blacklist.
     */
    public boolean is_black;//true 加入黑名单  false 取消黑名单
}
