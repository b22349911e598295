package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

/**
 * Body of the 获客宝 client list request.
 */
public class ClientParam extends BaseParam {
}
