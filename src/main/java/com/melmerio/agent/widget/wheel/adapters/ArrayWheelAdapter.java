package com.melmerio.agent.widget.wheel.adapters;

import android.content.Context;

import java.util.List;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    
    // items
    protected List<T> items;

    /**
     * Constructor
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        // The list is kept by reference. Callers that change it must call notifyDataChangedEvent
        // so the wheel redraws.
        this.items = items;
    }
    
    /**
     * Contructor
     * @param itemResource the item layout resource
     * @param itemTextResource the item text view resource
     * @param textGravity the item text gravity
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, int itemResource, int itemTextResource
            , int textGravity, List<T> items) {
        super(context, itemResource, itemTextResource, textGravity);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            // CharSequence items are shown as-is, and anything else through toString. Out-of-range
            // indexes give null.
            return item instanceof CharSequence ? (CharSequence)item : item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items != null ? items.size() : 0;
    }
    
    @Override
    public T getItemObject(int index){
        // This does no range check on a non-empty list, so a bad index throws
        // IndexOutOfBoundsException.
        if (items != null && items.size() > 0){
            return items.get(index);
        }
        return null;
    }
    
    @Override
    protected int getItemIndex(Object obj){
        if (items != null && items.size() > 0){
            // Matching uses equals. The result is -1 when the item is absent or the list is null
            // or empty.
            return items.indexOf(obj);
        }
        return -1;
    }
}
