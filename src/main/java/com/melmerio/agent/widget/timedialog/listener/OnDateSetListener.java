package com.melmerio.agent.widget.timedialog.listener;

import com.melmerio.agent.widget.timedialog.TimePickerDialog;

/**
 * Receives the time confirmed in a {@link TimePickerDialog}, in epoch milliseconds.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
