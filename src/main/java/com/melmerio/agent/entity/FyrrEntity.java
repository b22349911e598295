/*
 * Serializable wrapper around a list of Fyrr records.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class FyrrEntity extends BaseEntity implements Serializable {

    public List<Fyrr> data;

}
