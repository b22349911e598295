/*
 * Shows a searchable, letter-indexed contacts list loaded from the server, with a floating section
 * header, a letter side bar and a department filter. init creates the organization request and
 * calls refreshData. While isFirst is set, refreshData asks for the organization permission first,
 * and that call's success stores the allowed org_ids and loads page 1. Later refreshes from a
 * swipe or a department pick load page 1 directly. Each load fills both list, the rows shown, and
 * alllist, the full copy; search rebuilds list from alllist, and the scroll header, side bar and
 * item clicks all index into list.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.contact.AgentDetailCpActivity;
import com.melmerio.agent.adapter.AgentSortAdapter;
import com.melmerio.agent.entity.Agent;
import com.melmerio.agent.entity.AgentList;
import com.melmerio.agent.entity.ContactsParams;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.widget.ComboSwipeRefreshLayout;
import com.melmerio.agent.widget.SlideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Acts as its own click listener, and onClick only reacts to the department label.
 */
public class ContactsActivity2 extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.search)
    private EditText search;
    @ViewInject(R.id.listview)
    private ListView listview;
    @ViewInject(R.id.hint)
    private TextView hint;
    @ViewInject(R.id.sidebar)
    private SlideBar sidebar;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.ll_slidebar)
    private LinearLayout ll_slidebar;
    @ViewInject(R.id.ll_head)
    private LinearLayout ll_head;
    @ViewInject(R.id.txt)
    private TextView txt;
    @ViewInject(R.id.refresh)
    private ComboSwipeRefreshLayout refresh;
    @ViewInject(R.id.department)
    private TextView department;
    @ViewInject(R.id.root_view)
    private View root_view;
    /**
     * Request code for the department picker; onActivityResult checks it before applying the
     * chosen organization.
     */
    private static final int RESULT_FOR_ORG = 1;

    /**
     * Query sent with every contacts request; its org_id list comes either from the permission's
     * org_ids or from the picked department.
     */
    private ContactsParams contactsparams = new ContactsParams();
    private int currentPage = 1;
    private int totalPage;
    /**
     * Rows bound to the current adapter, so a position from the list view, scroll listener or side
     * bar is a position into this list.
     */
    private List<AgentList.Data> list = new ArrayList<>();
    /**
     * Unfiltered rows of the last load; search filters are built from it, so clearing the query
     * restores every row.
     */
    private List<AgentList.Data> alllist = new ArrayList<>();
    private AgentSortAdapter agentSortAdapter;
    private OrganizationRequest mOrganizationRequest;
    private List<Agent> originalList = new ArrayList<>();
    /**
     * Set once the first-focus spinner has been shown or the permission call has failed, so
     * onWindowFocusChanged starts the spinner only once.
     */
    private boolean mRefreshed = false;
    /**
     * Stays true until a permission response containing view_org arrives; refreshData branches on
     * it.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("通讯录");
        mOrganizationRequest = new OrganizationRequest(mContext);
        refreshData();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Waits 500 ms, stops the pull spinner, then reloads; the reload itself does not
                // start the spinner again.
                refresh.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refresh.setRefreshing(false);
                        refreshData();
                    }
                }, 500);
            }
        });
        department.setOnClickListener(this);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Position whose key was last written to the header; starting at -1 makes the first
            // onScroll always set the text.
            private int mCurrentPosition = -1;
            // Header height, read on the first scroll-state change after layout; while it is still
            // 0 the push-up below only applies once the next row's top reaches 0.
            private int mFlowHeight = 0;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (mFlowHeight < 1) {
                    mFlowHeight = txt.getMeasuredHeight();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                final int firstVisibleCell = absListView.getFirstVisiblePosition();
                // i is the first visible position, so the index works out to 1: the row view just
                // below the first visible one.
                View child = absListView.getChildAt(i + 1 - absListView.getFirstVisiblePosition());

                // Push the floating section header up when the next section starts
                if (child != null) {
                    // Example: with a header 40 px high and the next row starting a new letter at
                    // top 25, the header moves to y = -15, sliding out as the new section rises.
                    if (child.getTop() <= mFlowHeight && list.get(firstVisibleCell + 1).is_first_key) {
                        txt.setY(child.getTop() - mFlowHeight);
                    } else {
                        txt.setY(0);
                    }
                }

                // Header text only changes when the first visible row changes, not on every pixel
                // of scrolling.
                if (mCurrentPosition != firstVisibleCell) {
                    mCurrentPosition = firstVisibleCell;

                    if (list.size() > 0) {
                        txt.setText(list.get(mCurrentPosition).key);
                    }
                }
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, final KeyEvent event) {
                // The search key only hides the keyboard, since filtering already runs in
                // afterTextChanged; returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dismissInputMethod();
                }
                return false;
            }
        });
        sidebar.setOnSelectListener(new SlideBar.OnSelectListener() {

            @Override
            public void onSelect(String letter) {
                hint.setVisibility(View.VISIBLE);
                hint.setText(letter);
                // Jumps to the first row whose key equals the letter, ignoring case; if no row has
                // that key the list stays put while the hint still shows.
                for (int i = 0; i < list.size(); i++) {
                    if (letter.equalsIgnoreCase(list.get(i).key)) {
                        listview.setSelection(i);
                        return;
                    }
                }

            }

            @Override
            public void onMoveUp(String letter) {
                hint.setVisibility(View.GONE);

            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A query of only spaces counts as empty and shows all rows, but a non-empty query
                // is matched untrimmed, so "Li " does not match "Lin".
                if (editable.toString().trim().length() > 0) {
                    list.clear();
                    for (AgentList.Data agent : alllist) {
                        String name = agent.name;
                        String phone = agent.position_name;
                        // Rows lacking a name or a position_name never appear in a search result,
                        // even if the other field would match.
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                            continue;
                        }

                        // Case-sensitive substring match on either name or position_name.
                        if (name.indexOf(editable.toString()) != -1 || name.startsWith(editable.toString()) || name.contains(editable)
                                || phone.indexOf(editable.toString()) != -1 || phone.startsWith(editable.toString()) || phone.contains(editable)) {
                            list.add(agent);
                        }
                    }
                } else {
                    list.clear();
                    list.addAll(alllist);
                }
                listview.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                // A new adapter is bound to the rebuilt list, and the header shows the first
                // result's key.
                agentSortAdapter = new AgentSortAdapter(mContext, list);
                listview.setAdapter(agentSortAdapter);
                if (list.size() > 0) {
                    txt.setText(list.get(0).key);
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes list, which holds the filtered rows while searching, so the id
                // passed matches the tapped row.
                startActivity(new Intent(mContext, AgentDetailCpActivity.class).putExtra("agent_id", list.get(position).id));
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Shows the spinner only on the first focus gain, not on every return to this screen, nor
        // once the permission call has already failed.
        if (hasFocus && !mRefreshed) {
            refresh.setRefreshing(true);
            mRefreshed = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.department:
                // The picker's answer returns through onActivityResult under RESULT_FOR_ORG.
                startActivityForResult(new Intent(this, DepartmentActivity.class), RESULT_FOR_ORG);
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present; the picked org replaces org_id
        // with a one-element list before reloading page 1.
        if (requestCode == RESULT_FOR_ORG && data != null) {
            String org_name = data.getStringExtra("org_name");
            department.setText(org_name);
            contactsparams.org_id = new ArrayList<>();
            contactsparams.org_id.add(data.getStringExtra("org_id"));
            refreshData();
        }
    }

    private void getContactsList(int showPage, ContactsParams contactsparams) {
        mOrganizationRequest.getContactsList(showPage, contactsparams, AgentList.class, new OkHttpCallback<AgentList>() {
            @Override
            public void onResponse(HttpResponse<AgentList> result) {
                // On 200 both lists are replaced by the page's data, and text already in the
                // search box is not reapplied until it changes again.
                if (result.response.code() == 200) {
                    if (refresh.isRefreshing()) {
                        refresh.setRefreshing(false);
                    }

                    list.clear();
                    list.addAll(result.result.data);
                    alllist.clear();
                    alllist.addAll(result.result.data);
                    if (list.size() > 0) {
                        empty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        txt.setVisibility(View.VISIBLE);
                        txt.setText(list.get(0).key);
                        agentSortAdapter = new AgentSortAdapter(mContext, list);
                        listview.setAdapter(agentSortAdapter);
                    } else {
                        // An empty result hides the list and the floating header and shows the
                        // empty image instead.
                        empty.setVisibility(View.VISIBLE);
                        txt.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 reply keeps the rows already shown and only stops the spinner and
                    // warns.
                    refresh.setRefreshing(false);
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refresh.setRefreshing(false);
                // The exception message is shown only when it equals that exact no-network text;
                // any other failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    public void refreshData() {
        // The floating header stays hidden until a load returns rows and shows it again.
        txt.setVisibility(View.GONE);
        // No list is loaded until a permission with view_org has come back. Until then, every
        // refresh retries the permission call; a network failure stops the spinner and shows the
        // error. A department picked before that succeeds is overwritten by the permission's
        // org_ids.
        if (isFirst) {
            GetOrgPermission();
        } else {
            getContactsList(1, contactsparams);
        }
    }

    private void GetOrgPermission() {
        new SettingNetRequest(mContext).getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {

            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> result) {
                // Any reply other than a 200 carrying the full path to view_org does nothing here,
                // so isFirst stays true and the spinner is not stopped.
                if (result.response.code() == 200) {
                    if (result.result != null && result.result.orgPermission != null) {
                        if (result.result.orgPermission.contact_permission != null
                                && result.result.orgPermission.contact_permission.list != null
                                && result.result.orgPermission.contact_permission.list.view_org != null) {
                            // Cleared before loading so that later refreshes skip the permission
                            // call; org_ids overwrite any department chosen earlier.
                            isFirst = false;
                            contactsparams.org_id = result.result.orgPermission.contact_permission.list.view_org.org_ids;
                            getContactsList(1, contactsparams);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Also marks the first spinner as shown, so a failure before the first focus
                // (offline, at once) does not leave it running.
                mRefreshed = true;
                refresh.setRefreshing(false);
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }
}
