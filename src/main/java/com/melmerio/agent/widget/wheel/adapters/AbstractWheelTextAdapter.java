package com.melmerio.agent.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wheel adapters that show one text per item: each item is a TextView, or a layout
 * holding one (item resource and its text view id). The item at the current index is drawn
 * larger and darker than the others.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /** Item resource meaning "a plain TextView made in code". */
    protected static final int TEXT_VIEW_ITEM_RESOURCE = -1;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResource;
    protected int itemTextResource;
    private int textGravity;
    private int currentIndex;
    private final ArrayList<View> textViews = new ArrayList<>();
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE, 0, Gravity.CENTER);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int textGravity) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.textGravity = textGravity;
    }

    protected abstract CharSequence getItemText(int index);

    protected abstract Object getItemObject(int index);

    protected abstract int getItemIndex(Object obj);

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    /** The item drawn as selected; takes effect on the next redraw. */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /** Every item text view this adapter has filled so far. */
    public ArrayList<View> getTestViews() {
        return textViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = itemResource == TEXT_VIEW_ITEM_RESOURCE
                    ? new TextView(context) : inflater.inflate(itemResource, parent, false);
        }
        TextView textView = itemTextResource == 0 && convertView instanceof TextView
                ? (TextView) convertView : (TextView) convertView.findViewById(itemTextResource);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            if (textGravity != 0) {
                textView.setGravity(textGravity);
            }
            configureTextView(textView, index == currentIndex);
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
        }
        return convertView;
    }

    /** Styles an item text: the current item 18sp dark, the others 14sp grey. */
    protected void configureTextView(TextView view, boolean current) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, current ? 18 : 14);
        view.setTextColor(current ? Color.parseColor("#333333") : Color.parseColor("#999999"));
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** Tells the wheels that the items changed (redraw with the same views). */
    public void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    /** Tells the wheels that the items are to be rebuilt. */
    public void notifyDataInvalidatedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onInvalidated();
        }
    }
}
