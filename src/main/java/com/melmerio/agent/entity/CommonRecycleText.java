/*
 * Pairs a display string with a selection flag. A new instance has text null and isSelect false.
 */
package com.melmerio.agent.entity;

public class CommonRecycleText {
    public String text;
    public boolean isSelect;
}
