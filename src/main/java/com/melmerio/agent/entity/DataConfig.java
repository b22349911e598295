/*
 * Two boolean switches, each paired with a message string. The booleans read false when absent.
 */
package com.melmerio.agent.entity;

public class DataConfig {
    public boolean if_manual;
    public String if_manual_message;


    public boolean if_unit;
    public String if_unit_message;
}
