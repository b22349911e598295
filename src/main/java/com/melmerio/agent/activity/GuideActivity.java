/*
 * Shows four intro pages in a swipeable ViewPager, with the content laid out behind a transparent
 * status bar.
 */
package com.melmerio.agent.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GuideActivity extends Activity {

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    private List<View> views;
    private GuidePagerAdapter guidePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ProjectApp.getApplication().addActivity(this);
        // Injection runs after setContentView so the viewPager field can be bound to the inflated
        // layout.
        x.view().inject(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        views = new ArrayList<View>();
        views.add(inflater.inflate(R.layout.guide_01, null));
        views.add(inflater.inflate(R.layout.guide_02, null));
        views.add(inflater.inflate(R.layout.guide_03, null));
        views.add(inflater.inflate(R.layout.guide_04, null));
        guidePagerAdapter = new GuidePagerAdapter(this, views);
        viewPager.setAdapter(guidePagerAdapter);
        initStatueBar();
    }

    private void initStatueBar() {
        // These flags let the layout extend under the status bar, and the bar is then made
        // transparent so the guide pages show through.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
    }
}
