/*
 * Request parameters adding a single list of sign strings to BaseParam.
 */
package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

public class ClientBjParam extends BaseParam {
    public List<String> signs;
}
