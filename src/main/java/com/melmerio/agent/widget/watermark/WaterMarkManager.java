package com.melmerio.agent.widget.watermark;

import android.app.Activity;
import android.view.LayoutInflater;

import com.melmerio.agent.databinding.ViewWaterMarkBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Makes the watermark layers of the screens and keeps their text in step: {@link #setText}
 * changes the text of every layer still alive and of the layers made later.
 */
public class WaterMarkManager {

    private static final List<WeakReference<WaterMarkView>> VIEWS = new ArrayList<>();
    private static String sText = "";

    public static WaterMarkView getView(Activity activity) {
        WaterMarkView view = ViewWaterMarkBinding.inflate(LayoutInflater.from(activity)).getRoot();
        view.setText(sText);
        VIEWS.add(new WeakReference<>(view));
        return view;
    }

    public static void setText(String text) {
        sText = text;
        Iterator<WeakReference<WaterMarkView>> it = VIEWS.iterator();
        while (it.hasNext()) {
            WaterMarkView view = it.next().get();
            if (view == null) {
                it.remove();
            } else {
                view.setText(text);
            }
        }
    }
}
