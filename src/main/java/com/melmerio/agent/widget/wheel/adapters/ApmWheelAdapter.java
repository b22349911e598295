package com.melmerio.agent.widget.wheel.adapters;

import android.content.Context;

/**
 * AM/PM wheel adapter.
 */
public class ApmWheelAdapter extends AbstractWheelTextAdapter {
    
    /** The default max value */
    public static final int DEFAULT_MAX_VALUE = 9;

    /** The default min value */
    private static final int DEFAULT_MIN_VALUE = 0;
    
    // Values
    private String format;
    
    /**
     * Constructor
     * @param context the current context
     */
    public ApmWheelAdapter(Context context) {
        this(context, null);
    }
    
    /**
     * Constructor
     * @param context the current context
     * @param format the format pattern
     */
    public ApmWheelAdapter(Context context, String format) {
        super(context);
        
        this.format = format;
    }

    @Override
    public CharSequence getItemText(int index) {
        // There are always exactly two items: index 0 is the morning label and 1 the afternoon
        // label. Other indexes give null.
        if (index >= 0 && index < getItemsCount()) {
            if (index == 0){
                return "上午";
            }else if (index == 1){
                return "下午";
            }
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return 2;
    }
    
    /**
     * Same labels as getItemText, but an out-of-range position gives an empty string instead of
     * null.
     */
    public String getNumber(int position){
        if (position == 0){
            return "上午";
        }else if (position == 1){
            return "下午";
        } else 
        return "";
    }

    @Override
    protected Object getItemObject(int index) {
        // Items have no backing objects, so lookups always give null and index 0.
        return null;
    }

    @Override
    protected int getItemIndex(Object obj) {
        return 0;
    }
    
    /**
     * Set the the specified format for this adapter.
     * @param format the new format to set
     */
    public void setFormat(String format) {
        this.format = format;
    }
}
