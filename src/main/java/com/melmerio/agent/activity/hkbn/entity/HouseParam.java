package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

/**
 * Body of the 获客宝 house list request.
 */
public class HouseParam extends BaseParam {
}
