/*
 * Adds a type filter to the request fields inherited from BaseParam.
 */
package com.melmerio.agent.entity;

public class PriceParam extends BaseParam {
    public String type;
}
