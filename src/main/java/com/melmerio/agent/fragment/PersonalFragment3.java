/*
 * init builds the three pages once, each with its "from" argument, and the adapter hands out those
 * same instances; the mediator then gives one titled tab to each page. binding lives from
 * onCreateView to onDestroyView, so the network callback checks it for null before touching views.
 * showUser caches the saved UserInfo in userInfo, which the settings click reads later.
 */
package com.melmerio.agent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.SettingActivity;
import com.melmerio.agent.activity.personal.PersonalCpActivity;
import com.melmerio.agent.databinding.FragmentPersonal5Binding;
import com.melmerio.agent.entity.PersonalEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 我的 tab of HomeActivity: the saved user's avatar and name, the org and today's shares,
 * new customers and schedules from the agent centre, and the figures of 我的 / 本部门 / 本管辖
 * (PersonalSubFragment "from" 1, 2, 3) in pages. The avatar and the info icon open the profile,
 * the gear opens the settings; pulling down reloads the header and the page shown.
 */
public class PersonalFragment3 extends BaseFragment {

    private FragmentPersonal5Binding binding;
    private HomeRequest homeRequest;
    private UserInfo userInfo;
    /**
     * Prebuilt once in init, so createFragment returns the same object for a position rather than
     * creating a new one.
     */
    private final PersonalSubFragment[] pages = new PersonalSubFragment[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPersonal5Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void init() {
        super.init();
        homeRequest = new HomeRequest(getContext());
        final String[] titles = {"我的", "本部门", "本管辖"};
        for (int i = 0; i < pages.length; i++) {
            Bundle args = new Bundle();
            // from is 1-based: index 0 gets 1, so 我的 is 1, 本部门 is 2 and 本管辖 is 3. The refresh
            // listener relies on currentItem + 1 matching this.
            args.putInt("from", i + 1);
            pages[i] = new PersonalSubFragment();
            pages[i].setArguments(args);
        }
        // FragmentStateAdapter(this) keeps the pages in this fragment's child fragment manager,
        // which is where the refresh listener searches for them.
        binding.vpHouse.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // After state restoration the adapter may attach saved fragments instead of these,
                // so refresh finds pages by their from argument rather than through this array.
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        // attach() must come after setAdapter; the mediator reads the adapter to create one tab
        // per page and fails without one.
        new TabLayoutMediator(binding.tablayout, binding.vpHouse, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
        // The header is drawn from saved preferences first, then the figures are fetched;
        // pull-to-refresh runs both again.
        showUser();
        getInfo();
    }

    @Override
    protected void registerEvents() {
        super.registerEvents();
        View.OnClickListener openProfile = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PersonalCpActivity.class));
            }
        };
        binding.agentAvar.setOnClickListener(openProfile);
        binding.info.setOnClickListener(openProfile);
        binding.personlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userInfo is null when no user_info is saved, and the mobile extra is then null
                // too.
                startActivity(new Intent(getContext(), SettingActivity.class)
                        .putExtra("mobile", userInfo == null ? null : userInfo.getMobile()));
            }
        });
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once; the reloads below finish in the background and do not
                // touch it.
                binding.refresh.setRefreshing(false);
                showUser();
                getInfo();
                // The shown page's from value, e.g. 本部门 at index 1 gives 2.
                int from = binding.vpHouse.getCurrentItem() + 1;
                // Searches the attached child fragments, which may be restored instances, and
                // refreshes only the added one whose from matches, so the other pages keep their
                // data.
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    if (f instanceof PersonalSubFragment && f.isAdded() && f.getArguments() != null
                            && f.getArguments().getInt("from") == from) {
                        ((PersonalSubFragment) f).refresh1();
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The profile may have been edited meanwhile.
        if (!hidden && binding != null) {
            showUser();
        }
    }

    private void showUser() {
        // Read again on each call so profile edits saved elsewhere show up; when nothing is
        // stored, the header keeps what it showed before.
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        if (userInfo == null) {
            return;
        }
        binding.agentName.setText(userInfo.getName());
        // An empty or missing avatar falls back to the launcher icon instead of leaving the
        // previous image.
        if (!TextUtils.isEmpty(userInfo.avatar)) {
            Glide.with(this).load(PictureUtils.buildGlideUrl(userInfo.avatar)).into(binding.agentAvar);
        } else {
            binding.agentAvar.setImageResource(R.mipmap.launcher);
        }
    }

    private void getInfo() {
        homeRequest.getPersonInfo("agent", PersonalEntity.class, new OkHttpCallback<PersonalEntity>() {
            @Override
            public void onResponse(HttpResponse<PersonalEntity> response) {
                // The reply may arrive after onDestroyView has cleared binding. Non-200 codes and
                // replies without data are also ignored, leaving the previous figures on screen.
                if (binding == null || response.response.code() != 200 || response.result == null || response.result.data == null) {
                    return;
                }
                PersonalEntity.Data data = response.result.data;
                if (data.agent != null) {
                    binding.agentOrg.setText(data.agent.org_name);
                }
                binding.jrfx.setText(data.shareCount);
                binding.jrhk.setText(data.customerCount);
                binding.jrtb.setText(data.scheduleCount);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving after the view is gone see null and skip their UI
        // work; the fragment itself can outlive its view.
        binding = null;
    }
}
