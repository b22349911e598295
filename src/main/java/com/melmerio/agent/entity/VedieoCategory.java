/*
 * Response wrapper whose "data" key is a plain list of category strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class VedieoCategory extends BaseEntity {

    public List<String> data;
}
