/*
 * Request parameters with one flag: true to pin, false to unpin.
 */
package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

/**
 * @desc: 开荒房集团置顶/取消
 */

public class TopParam extends BaseParam {
    public boolean is_top;//则true置顶，false取消置顶
}
