/*
 * Pairs one note_id with a list of ZrssParam entries.
 */
package com.melmerio.agent.activity.pjgl.entity;

import java.util.List;

public class ZrssListParam {
    public String note_id;
    public List<ZrssParam> data;
}
