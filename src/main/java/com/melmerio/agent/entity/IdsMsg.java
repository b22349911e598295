/*
 * Wraps a list of string ids in a single object.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class IdsMsg {
    public List<String> ids;
}
