package com.melmerio.agent.activity.hkb.modle;

import com.melmerio.agent.entity.BaseParam;

/**
 * Body of the 获客宝 client list request.
 */
public class HkbSearchParam extends BaseParam {
}
