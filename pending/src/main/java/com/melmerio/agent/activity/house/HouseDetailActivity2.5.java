package com.melmerio.agent.activity.house;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.HouseBeizhu;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;

import okhttp3.Call;

public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {
    private int mHouseId;
    private HouseRequest mHouseRequest;
    private HouseInfo mHouseInfo;
    private ActivityHouseDetail2Binding binding;
    private PopupWindow editwindow1,editwindow2;
    private HouseBeizhu houseBeizhu;
    enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
    /**
     * Turns raw AppBarLayout offsets into three states and notifies subclasses once per change of
     * state.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * Starts as IDLE, so a first offset partway through the range produces no callback until
         * the bar reaches either end.
         */
        private State mCurrentState = State.IDLE;

        /**
         * Reports EXPANDED only at offset 0, COLLAPSED once the offset reaches the full scroll
         * range, and IDLE for anything in between. Final, so subclasses only ever see the
         * deduplicated transitions.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                // onStateChanged fires only when the state differs from the last one seen, so
                // scrolling within the middle range does not repeat the callback.
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * Notifies listeners, if there is a change in the state.
         *
         * @param appBarLayout
         * The {@link AppBarLayout} which is the source of the event.
         *
         * @param state
         * The new state.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
    private void setAppBarStateChange() {
        //给appbar设置滑动监听
        binding.appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //全部展开回调
                    binding.linelay.animate().alpha(0.0f).setDuration(150).start();
                    binding.linelay.setVisibility(View.GONE);
                    binding.toolbar.getLayoutParams().height = dpTpPx(100);
                    // Changing the height field alone does not relayout the toolbar; setting the
                    // same params back requests the new layout.
                    binding.toolbar.setLayoutParams(binding.toolbar.getLayoutParams());
                    binding.navbarTitle.setVisibility(View.GONE);
                    if (mHouseInfo != null) {
                        binding.navbarTitle.setText(null);
                    }
                    binding.toolbar.setBackgroundResource(R.color.transparent);
                    binding.cbCollect1.setVisibility(View.VISIBLE);
                    binding.ivBack.setImageResource(R.mipmap.back4);
                    binding.cbCollect1.setButtonDrawable(getResources().getDrawable(R.drawable.selector_collect_bg1));
                    binding.share2.setImageResource(R.mipmap.share2);
                    binding.share.setVisibility(View.VISIBLE);

                } else if (state == State.COLLAPSED) {
                    //全部折叠回调
                    binding.toolbar.getLayoutParams().height = dpTpPx(125);
                    binding.toolbar.setLayoutParams(binding.toolbar.getLayoutParams());
                    binding.rlTitle.setVisibility(View.VISIBLE);
                    binding.navbarTitle.setVisibility(View.VISIBLE);
                    //显示更多
                    binding.linelay.setVisibility(View.VISIBLE);
                    binding.linelay.animate().alpha(1.0f).setDuration(150).start();

                    if (mHouseInfo != null) {
                        binding.navbarTitle.setText(mHouseInfo.communityName);
                    }
                    binding.toolbar.setBackgroundResource(R.color.white);

                    binding.cbCollect1.setVisibility(View.VISIBLE);

                    binding.cbCollect1.setButtonDrawable(getResources().getDrawable(R.drawable.selector_collect_bg2));
                    binding.share.setVisibility(View.VISIBLE);
                    binding.share2.setImageResource(R.mipmap.share3);
                    binding.ivBack.setImageResource(R.mipmap.back2);
                    binding.txthouse.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                    StatusBarUtil.statusBarLightMode(HouseDetailActivity2.this);


                } else {
                    //中间状态
                    binding.toolbar.getLayoutParams().height = dpTpPx(125);
                    binding.toolbar.setLayoutParams(binding.toolbar.getLayoutParams());
                    binding.rlTitle.setVisibility(View.VISIBLE);
                    binding.navbarTitle.setVisibility(View.VISIBLE);
                    //显示更多
                    binding.linelay.setVisibility(View.VISIBLE);
                    binding.linelay.animate().alpha(1.0f).setDuration(150).start();
                    if (mHouseInfo != null) {
                        binding.navbarTitle.setText(mHouseInfo.communityName);
                    }
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.toolbar.setBackgroundResource(R.color.white);
                    binding.cbCollect1.setVisibility(View.VISIBLE);
                    binding.cbCollect1.setButtonDrawable(getResources().getDrawable(R.drawable.selector_collect_bg2));
                    binding.ivBack.setImageResource(R.mipmap.back2);
                    binding.share.setVisibility(View.VISIBLE);
                    binding.share2.setImageResource(R.mipmap.share3);
                }

            }
        });
    }

    /**
     * Only one of the three note fields is non-null per call from the private-note popup; the
     * others are passed as null.
     */
    private void updateSourceOfSummary(String summary, String private_summary, String description_lease_private) {
        showProgressDialog();
        // The server message is shown for any HTTP 200. The notes are reloaded only when the body
        // code is 1000. A network failure just hides the progress dialog with no message.
        mHouseRequest.updateSourceOfSummary(mHouseId, summary, private_summary, description_lease_private, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getSourceOfSummaryInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Whichever of s1 and s2 is null marks the note field this call leaves untouched.
     */
    private void updateSourceOfSummary1(String s1, String s2) {
        showProgressDialog();
        mHouseRequest.updateSourceOfSummary1(mHouseId, s1, s2, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getSourceOfSummaryInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }


    /**
     * 关闭公共备注弹窗
     */
    private void hideEditPop1() {
        // May be called when no popup exists yet or when it is already dismissed.
        if (editwindow1 != null && editwindow1.isShowing()) {
            editwindow1.dismiss();
        }
    }

    /**
     * 公共备注
     *
     */
    private void showedit1(final String chuzu) {
        View mpopXuQiu = getLayoutInflater().inflate(R.layout.popwindow_fybz_edit, null, false);
        TextView txttitle = mpopXuQiu.findViewById(R.id.txttitle);
        TextView txttitle1 = mpopXuQiu.findViewById(R.id.txttitle1);
        ImageView cancle = mpopXuQiu.findViewById(R.id.cancle);
        EditText ebz = mpopXuQiu.findViewById(R.id.ebz);
        TextView bznum = mpopXuQiu.findViewById(R.id.bznum);
        View view_blank = mpopXuQiu.findViewById(R.id.view_blank);
        TextView bc = mpopXuQiu.findViewById(R.id.bc);
        txttitle.setText("编辑公共备注");
        txttitle1.setText("公共备注");

        // houseBeizhu must already be loaded before this popup opens, or reading its fields
        // throws. When chuzu equals "出售" the summary field is edited, otherwise info.
        if ("出售".equals(chuzu)) {
            ebz.setText(houseBeizhu.summary);
        } else {
            ebz.setText(houseBeizhu.info);
        }
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before saving, so whitespace-only input is sent as an empty
                // string.
                String s = ebz.getText().toString().trim();
                if ("出售".equals(chuzu)) {
                    updateSourceOfSummary1(s, null);
                } else {
                    updateSourceOfSummary1(null, s);
                }

                // The popup closes as soon as the request is sent, before its result arrives.
                hideEditPop1();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop1();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop1();
            }
        });
        // A new window is built on every call and replaces the previous reference. hideEditPop1
        // only ever dismisses the latest one.
        editwindow1 = new PopupWindow(mpopXuQiu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editwindow1.setAnimationStyle(R.style.AnimationPop);
        // A non-null background lets the popup close on outside touches and the back key on older
        // platform versions. Focusable lets the EditText take keyboard input.
        editwindow1.setBackgroundDrawable(new BitmapDrawable());
        editwindow1.setFocusable(true);
        editwindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 关闭隐私备注弹窗
     */
    private void hideEditPop2() {
        // May be called when no popup exists yet or when it is already dismissed.
        if (editwindow2 != null && editwindow2.isShowing()) {
            editwindow2.dismiss();
        }
    }
    /**
     * 隐私备注
     */
    private void showedit2(final String chuzu) {
        View mpopXuQiu = getLayoutInflater().inflate(R.layout.popwindow_fybz_edit, null, false);
        TextView txttitle = mpopXuQiu.findViewById(R.id.txttitle);
        TextView txttitle1 = mpopXuQiu.findViewById(R.id.txttitle1);
        ImageView cancle = mpopXuQiu.findViewById(R.id.cancle);
        EditText ebz = mpopXuQiu.findViewById(R.id.ebz);
        TextView bznum = mpopXuQiu.findViewById(R.id.bznum);
        View view_blank = mpopXuQiu.findViewById(R.id.view_blank);
        TextView bc = mpopXuQiu.findViewById(R.id.bc);
        txttitle.setText("编辑隐私备注");
        txttitle1.setText("隐私备注");

        // When chuzu equals "出售" the private_summary field is edited, otherwise
        // description_lease_private. houseBeizhu must be non-null here.
        if ("出售".equals(chuzu)) {
            ebz.setText(houseBeizhu.private_summary);
        } else {
            ebz.setText(houseBeizhu.description_lease_private);
        }
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = ebz.getText().toString().trim();
                if ("出售".equals(chuzu)) {
                    // Exactly one argument carries the text. The nulls leave the other two fields
                    // unchanged.
                    updateSourceOfSummary(null, s, null);
                } else {
                    updateSourceOfSummary(null, null, s);
                }

                hideEditPop2();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop2();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop2();
            }
        });
        editwindow2 = new PopupWindow(mpopXuQiu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editwindow2.setAnimationStyle(R.style.AnimationPop);
        editwindow2.setBackgroundDrawable(new BitmapDrawable());
        editwindow2.setFocusable(true);
        editwindow2.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Matches the full class name against only the top activity of each task, and returns false
     * when none match. getRunningTasks reports just the caller's own tasks on newer platform
     * versions.
     */
    private boolean isActivityRunning(Context mContext, String activityClassName) {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo aInfo : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
            if (activityClassName.equals(aInfo.topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
