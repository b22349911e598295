/*
 * Wraps a list of BarginZrssParam records under one data field.
 */
package com.melmerio.agent.activity.bargain.entity;

import java.util.List;

public class BargainZrssListParam {
    public List<BarginZrssParam> data ;
}
