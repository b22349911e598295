/*
 * A district with an id, a name, a selection flag and its list of HkbBusiness entries.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbDistrict {

    public int id;
    public String name;
    public List<HkbBusiness> businesses;
    public boolean isSelected;
}
