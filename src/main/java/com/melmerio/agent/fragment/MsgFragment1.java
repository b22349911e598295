package com.melmerio.agent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melmerio.agent.activity.msg.fragment.XiaoxiFragment1;
import com.melmerio.agent.databinding.FragmentMsg1Binding;

/**
 * 消息 tab of HomeActivity: the message list in two pages, 全部 and 未读 (XiaoxiFragment1 with
 * "from" 0 and 1). Pulling down reloads the page shown; showing the tab or pulling asks the host
 * (testDataCallback) to refresh its unread badge.
 */
public class MsgFragment1 extends BaseFragment {

    /** Implemented by the host to reload the unread-message badge. */
    public interface testDataCallback {
        void testData();
    }

    private FragmentMsg1Binding binding;
    private testDataCallback callback;
    private final XiaoxiFragment1[] pages = new XiaoxiFragment1[2];

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof testDataCallback) {
            callback = (testDataCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMsg1Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void init() {
        super.init();
        binding.title.setText("消息");
        final String[] titles = {"全部", "未读"};
        for (int i = 0; i < pages.length; i++) {
            Bundle args = new Bundle();
            args.putInt("from", i);
            pages[i] = new XiaoxiFragment1();
            pages[i].setArguments(args);
        }
        binding.vpHouse.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        new TabLayoutMediator(binding.tablayout, binding.vpHouse, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
        updateBadge();
    }

    @Override
    protected void registerEvents() {
        super.registerEvents();
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.refresh.setRefreshing(false);
                XiaoxiFragment1 page = pages[binding.vpHouse.getCurrentItem()];
                if (page.isAdded()) {
                    page.refresh1();
                }
                updateBadge();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateBadge();
        }
    }

    private void updateBadge() {
        if (callback != null) {
            callback.testData();
        }
    }
}
