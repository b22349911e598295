/*
 * Serves a fixed list of prebuilt views as ViewPager pages, adding a view to the container when
 * its page is created and removing it when the page is destroyed.
 */
package com.melmerio.agent.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.LoginActivity;
import com.melmerio.agent.utils.PreferenceUtils;

import java.util.List;

/**
 * Pages of GuideActivity. The start button on the last page marks the guide as seen
 * ("firstUse2018", read by WelcomeActivity) and goes on to LoginActivity.
 */
public class GuidePagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<View> views;

    public GuidePagerAdapter(Activity activity, List<View> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity decides the
        // match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        // Only the page at the last position is wired, and its listener is set again each time
        // that page is created.
        if (position == views.size() - 1) {
            View.OnClickListener start = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written before login starts and this activity finishes.
                    PreferenceUtils.writeBoolConfig("firstUse2018", false, activity);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                }
            };
            // Either id may be missing from the layout; whichever ids exist share the same
            // listener.
            View button = view.findViewById(R.id.start);
            if (button != null) {
                button.setOnClickListener(start);
            }
            View text = view.findViewById(R.id.tv_start);
            if (text != null) {
                text.setOnClickListener(start);
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
