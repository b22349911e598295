/*
 * Request body that carries a single list of string params.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 拒绝预约
 */
public class YyParam {
    public List<String> params;
}
