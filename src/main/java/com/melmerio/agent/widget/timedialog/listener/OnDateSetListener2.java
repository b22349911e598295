package com.melmerio.agent.widget.timedialog.listener;

import com.melmerio.agent.widget.timedialog.TimePickerDialog;

/**
 * Like {@link OnDateSetListener}, for a picker that also offers ready-made period texts: date is
 * the text picked there (milliseconds then 0), or null when a time was confirmed on the wheels.
 */
public interface OnDateSetListener2 {
    void onDateSet(TimePickerDialog timePickerView, long milliseconds, String date);
}
