/*
 * Same shape as IdsMsg, except the ids are Integer values.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class IntegerIdMsg {
    public List<Integer> ids;
}
