/*
 * Selectable item with a name and size; the checked flag is private and changed only through
 * setChecked.
 */
package com.melmerio.agent.entity;

public class NewHouseHxType {
    public String name;
    public int size;
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
