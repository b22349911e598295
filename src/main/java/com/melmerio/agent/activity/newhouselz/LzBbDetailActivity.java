/*
 * Shows one new-house referral record and the stages that follow it ("新房带看", "新房认筹", "新房认购",
 * "新房草签", "新房网签", "新房结佣", "新房结盘", "新房退单"), and lets the user act on the record. init reads the
 * referral id, message id and read flag from the Intent, then starts the detail request, the
 * copy-template request and, for unread messages, a read request; their responses fill the shared
 * fields data and nhBbCopy. initData redraws every section from data. The click handlers in
 * registerEvents read that same data, so they rely on the detail having loaded. Child screens are
 * opened with startActivityForResult, and onActivityResult reloads either the detail or one
 * stage's work records according to the request code. Operations that change the record call
 * setResult(1) and fetch the detail again once they succeed, so the opener can refresh.
 */
package com.melmerio.agent.activity.newhouselz;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity;
import com.melmerio.agent.activity.newhouse.entity.FzData;
import com.melmerio.agent.activity.newhouselz.adapter.FjAdapter1;
import com.melmerio.agent.activity.newhouselz.adapter.FjAdapterc;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityLzBbdetailBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.LzBbDetail;
import com.melmerio.agent.entity.Mobile1;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.entity.NhBbCopy;
import com.melmerio.agent.entity.Param1;
import com.melmerio.agent.entity.Param2;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The attachment grids report taps back to this activity. Stage sections use FjAdapterc and
 * work-record rows use FjAdapter1, and each registers this activity through setEventCallBack. The
 * two interface methods, callback and callbacklink, both pass the tapped string to showFj.
 */
public class LzBbDetailActivity extends BaseActivity implements FjAdapterc.EventCallBack1, FjAdapter1.EventCallBackLink {
    /**
     * Title-bar views are looked up by id in init rather than through binding. right is also used
     * as the edit button.
     */
    public TextView title;
    public ImageView back;
    public TextView right;
    /**
     * Referral id from the Intent extra "id". It is the key for the detail, copy, phone, confirm,
     * cancel, invalid/restore and progress requests, and for the "新房报备" work records. It is null
     * when the extra is missing.
     */
    private String id;
    private NewHouseRequest newHouseRequest;
    /**
     * Latest detail payload. Each accepted getBbDetail response replaces it. It is null until the
     * first response arrives, and initData returns early while it is null.
     */
    private LzBbDetail.Data data;
    /**
     * Page number sent with each work-record request. Nothing in this class changes it, so getGjjl
     * always asks for page 1.
     */
    private int page = 1;
    private BbLogAdapter bbLogAdapter;
    private UserInfo userInfo;
    private PopupWindow popWindowOper;
    private OptionsDialog mOptionsDialog;
    private RecyclerView recyclerView;
    /**
     * Template rows for the copy popup, loaded once by getCopy. fzOperate2 will not open while it
     * is null or empty. The popup's adapter edits this list in place: check state, order,
     * swiped-away rows and revealed phone numbers.
     */
    private NhBbCopy nhBbCopy;
    private PopupWindow popWindowfzOper;
    /**
     * Cleared and refilled with eleven FzData rows each time fzOperate2 gets past its emptiness
     * check.
     */
    List<FzData> fzDatas = new ArrayList<>();
    private RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Unit-count row inside the progress popup. gxjdOperate assigns it, and the options-dialog
     * listener in registerEvents shows or hides it when the chosen progress changes.
     */
    private LinearLayout linets;
    private PopupWindow popWindowgxjdOper;
    /**
     * Message id from the "relation_id" extra. It is passed to theMsgRead to mark the message read
     * and is also sent with every detail request.
     */
    private String msgid;
    private String if_read;
    private MsgRequest msgRequest;
    /**
     * Stage whose add-record screen was opened last. Request 1 in onActivityResult reads it to
     * decide which stage's work records to reload and with which id.
     */
    private String sCategory;
    private ZdyDetailListAdapter clientListAdapter;
    private AlertDialog builder1;
    private RecyclerViewAdapterDk recyclerViewAdapterDk;
    /**
     * Index into data.visitor_info of the visit tab currently selected. initData resets it to 0,
     * the tab click in RecyclerViewAdapterDk sets it, and the visit add-record button and its
     * refresh in onActivityResult both use it.
     */
    private int dkpos = 0;
    private ActivityLzBbdetailBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content view before anything else touches a view,
        // so every later binding access refers to the views on screen.
        binding=ActivityLzBbdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        // These three come from the shared title bar by id. Only title is checked for null before
        // use.
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        right = findViewById(R.id.right);
        if (title != null) title.setText("报备详情");
        mOptionsDialog = new OptionsDialog(mContext);
        // The edit button starts visible. initData hides it later when data.buttons exists and
        // ifEdit is false.
        right.setVisibility(View.VISIBLE);
        right.setText("修改");
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        // The request helper must exist before getBbDetail and getCopy run a few lines below,
        // because both use it immediately.
        newHouseRequest = new NewHouseRequest(mContext);
        // A missing extra leaves the field null. The read flag is compared against "未读" below to
        // decide whether to mark the message read.
        id = getIntent().getStringExtra("id");
        msgid = getIntent().getStringExtra("relation_id");
        if_read = getIntent().getStringExtra("if_read");

        // The visit-tab layout manager is set before getBbDetail can deliver data. Without it the
        // RecyclerView has nothing to lay out the visit tabs with.
        initRecyview();
        // The detail and copy requests are independent and may complete in either order.
        // fzOperate2 checks nhBbCopy itself, so a late copy response only means the popup refuses
        // to open until it arrives.
        getBbDetail();
        getCopy();

        //标记已读
        if (TextUtils.equals(if_read, "未读")) theMsgRead(msgid);

    }

    /**
     * A horizontal LinearLayoutManager makes the visit tabs built in initData sit side by side in
     * one scrolling row.
     */
    private void initRecyview() {
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerviewdk.setLayoutManager(linearLayoutManager);

    }

    /**
     * Shows the progress dialog for the read request and creates msgRequest on first use only.
     */
    private void theMsgRead(String msgid) {
        showProgressDialog();
        if (msgRequest == null) msgRequest = new MsgRequest(mContext);
        msgRequest.readMsg(msgid, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> httpResponse) {
                hideProgressDialog();
                // The read only counts when the HTTP status is 200 and the body's code is 1000.
                // setResult(1) then tells the opener that the message state changed.
                if (httpResponse.response.code() == 200 && httpResponse.result.code == 1000) {
                    setResult(1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // On failure, the exception text is shown only when it equals the
                // network-unavailable text exactly. Any other message is replaced by a generic
                // read-failure text, and a null exception or message shows nothing.
                if (e != null && e.getMessage() != null) {
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "读取数据失败");
                }
            }
        });
    }

    private void getCopy() {
        // Stores the template only on HTTP 200. Other statuses and failures leave nhBbCopy as it
        // was, null on first load, which fzOperate2 reports as nothing to copy.
        newHouseRequest.getBbCopy(id, NhBbCopy.class, new OkHttpCallback<NhBbCopy>() {
            @Override
            public void onResponse(HttpResponse<NhBbCopy> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    nhBbCopy = httpResponse.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the add-record screen, and result 1 means a record was saved. sCategory
        // chooses the stage and its id: the referral id for "新房报备", the visit at dkpos for "新房带看",
        // and the stage object's own id for the rest.
        if (requestCode == 1 && resultCode == 1) {
            LogUtil.i("zhangsan", "ssdfd");
            // This test stands apart from the else-if chain below. Because "新房报备" matches none of
            // the later branches, at most one reload runs.
            if ("新房报备".equals(sCategory)) {
                LogUtil.i("zhangsan", "新房报备");
                getGjjl(sCategory, id);
            }
            if ("新房带看".equals(sCategory)) {
                // dkpos still holds the visit tab that was selected when the add-record screen
                // opened, so the reload targets the same visit the record was added to.
                getGjjl(sCategory, this.data.visitor_info.get(dkpos).id);
            } else if ("新房认筹".equals(sCategory)) {
                getGjjl(sCategory, this.data.reward_info.id);
            } else if ("新房认购".equals(sCategory)) {
                getGjjl(sCategory, this.data.offer_info.id);
            } else if ("新房草签".equals(sCategory)) {
                getGjjl(sCategory, this.data.simpleSign_info.id);
            } else if ("新房网签".equals(sCategory)) {
                getGjjl(sCategory, this.data.onlineSign_info.id);
            } else if ("新房结佣".equals(sCategory)) {
                getGjjl(sCategory, this.data.commission_info.id);
            } else if ("新房结盘".equals(sCategory)) {
                getGjjl(sCategory, this.data.knot_info.id);
            } else if ("新房退单".equals(sCategory)) {
                getGjjl(sCategory, this.data.back_info.id);
            }
        }

        // Request 6 with result 1 passes the change on to the opener and redraws the page from a
        // fresh detail.
        if (requestCode == 6 && resultCode == 1) {
            setResult(1);
            this.getBbDetail();
        }

        //编辑报备
        if (requestCode == 16 && resultCode == 1) {
            getBbDetail();
        }


        // Request 16 ends here whatever the result, so it never reaches the 66 and 3000 branches
        // below.
        if (requestCode == 16) {
            return;
        }

        // Request 66 is opened from the invalid and restore dialogs through CygjActivity. When it
        // returns 1 with data, its "str" extra is written into et_reason.
        if (requestCode == 66) {
            if (resultCode == 1) {
                if (data != null) {
                    String str = data.getStringExtra("str");
                    et_reason.setText(str);
                }

            }
        } else if (requestCode == 3000) {
            downLoadFj(downloadfj);
        }

    }


    /**
     * Turns a section header's top into a scroll target by subtracting dpTpPxc(52.0F). For
     * example, if that call returns 156, a header at 1000 gives 844. The same offset is used for
     * the tab jumps and for the thresholds in the scroll listener, so both agree on where a
     * section starts.
     */
    public int sum(int totals) {
        return totals - dpTpPxc(52.0F);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input method is dismissed before finish, so a keyboard left open by this
                // screen does not stay on screen.
                dismissInputMethod();
                finish();
            }
        });

        // The project name opens NewHouseDetailActivity with data.community_id, so this handler
        // assumes the detail has loaded.
        binding.lp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据楼盘id，跳转到楼盘详情
                Intent intent = new Intent(mContext, NewHouseDetailActivity.class);
                intent.putExtra("id", data.community_id);
                startActivity(intent);
            }
        });

        //报备
        binding.line11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referral section only checks for a missing n_report_info. It has no "已无效"
                // state of its own here.
                if (data.n_report_info == null) return;
                if (binding.linebb.getVisibility() == View.VISIBLE) {
                    binding.linebb.setVisibility(View.GONE);
                    binding.bbjt.setImageResource(R.mipmap.down);
                } else {
                    binding.linebb.setVisibility(View.VISIBLE);
                    binding.bbjt.setImageResource(R.mipmap.up);
                    getGjjl("新房报备", id);
                }
            }
        });

        //带看
        binding.line22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty visit list counts as absent, just like null. On expand, records are
                // loaded for the visit at index 0, the tab initData marks as selected.
                if (data.visitor_info == null || data.visitor_info != null && data.visitor_info.size() == 0)
                    return;
                if (binding.linedk.getVisibility() == View.VISIBLE) {
                    binding.linedk.setVisibility(View.GONE);
                    binding.dkjt.setImageResource(R.mipmap.down);
                } else {
                    binding.linedk.setVisibility(View.VISIBLE);
                    binding.dkjt.setImageResource(R.mipmap.up);
                    getGjjl("新房带看", data.visitor_info.get(0).id);
                }
            }
        });

        //认筹
        binding.line33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pledge marked "已无效" behaves as if there were none: the header does nothing, as
                // initData also shows it as not yet done.
                if (data.reward_info == null || "已无效".equals(data.reward_info.approve_status_zh))
                    return;
                if (binding.linerc.getVisibility() == View.VISIBLE) {
                    binding.linerc.setVisibility(View.GONE);
                    binding.rcjt.setImageResource(R.mipmap.down);
                } else {
                    binding.linerc.setVisibility(View.VISIBLE);
                    binding.rcjt.setImageResource(R.mipmap.up);
                    getGjjl("新房认筹", data.reward_info.id);
                }

            }
        });

        //认购
        binding.line44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.offer_info == null || "已无效".equals(data.offer_info.approve_status_zh))
                    return;
                if (binding.linerg.getVisibility() == View.VISIBLE) {
                    binding.linerg.setVisibility(View.GONE);
                    binding.rgjt.setImageResource(R.mipmap.down);
                } else {
                    binding.linerg.setVisibility(View.VISIBLE);
                    binding.rgjt.setImageResource(R.mipmap.up);
                    getGjjl("新房认购", data.offer_info.id);
                }
            }
        });

        //草签
        binding.line55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.simpleSign_info == null || "已无效".equals(data.simpleSign_info.approve_status_zh))
                    return;
                if (binding.linecq.getVisibility() == View.VISIBLE) {
                    binding.linecq.setVisibility(View.GONE);
                    binding.cqjt.setImageResource(R.mipmap.down);
                } else {
                    binding.linecq.setVisibility(View.VISIBLE);
                    binding.cqjt.setImageResource(R.mipmap.up);
                    getGjjl("新房草签", data.simpleSign_info.id);
                }
            }
        });

        //网签
        binding.line66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.onlineSign_info == null || "已无效".equals(data.onlineSign_info.approve_status_zh))
                    return;
                if (binding.linewq.getVisibility() == View.VISIBLE) {
                    binding.linewq.setVisibility(View.GONE);
                    binding.wqjt.setImageResource(R.mipmap.down);
                } else {
                    binding.linewq.setVisibility(View.VISIBLE);
                    binding.wqjt.setImageResource(R.mipmap.up);
                    getGjjl("新房网签", data.onlineSign_info.id);
                }
            }
        });

        //结佣
        binding.line77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.commission_info == null || "已无效".equals(data.commission_info.approve_status_zh))
                    return;
                if (binding.linejy.getVisibility() == View.VISIBLE) {
                    binding.linejy.setVisibility(View.GONE);
                    binding.jyjt.setImageResource(R.mipmap.down);
                } else {
                    binding.linejy.setVisibility(View.VISIBLE);
                    binding.jyjt.setImageResource(R.mipmap.up);
                    getGjjl("新房结佣", data.commission_info.id);
                }
            }
        });

        //结盘
        binding.line88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.knot_info == null || "已无效".equals(data.knot_info.approve_status_zh))
                    return;
                if (binding.linejp.getVisibility() == View.VISIBLE) {
                    binding.linejp.setVisibility(View.GONE);
                    binding.jpjt.setImageResource(R.mipmap.down);
                } else {
                    binding.linejp.setVisibility(View.VISIBLE);
                    binding.jpjt.setImageResource(R.mipmap.up);
                    getGjjl("新房结盘", data.knot_info.id);
                }
            }
        });

        //退单
        binding.line99.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.back_info == null || "已无效".equals(data.back_info.approve_status_zh))
                    return;
                if (binding.linetd.getVisibility() == View.VISIBLE) {
                    binding.linetd.setVisibility(View.GONE);
                    binding.tdjt.setImageResource(R.mipmap.down);
                } else {
                    binding.linetd.setVisibility(View.VISIBLE);
                    binding.tdjt.setImageResource(R.mipmap.up);
                    getGjjl("新房退单", data.back_info.id);
                }
            }
        });


        // Tabs 1 to 8 jump to the matching section header and highlight themselves. There is no
        // tab for the "退单" section. A jump sets scrollY exactly to a threshold, which matches none
        // of the strict comparisons in the scroll listener, so each tab click calls initNv itself.
        binding.line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollview.scrollTo(0, sum(binding.line11.getTop()));
                initNv(1, 0, 0, 0, 0, 0, 0, 0);
            }
        });
        binding.line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollview.scrollTo(0, sum(binding.line22.getTop()));
                initNv(0, 1, 0, 0, 0, 0, 0, 0);
            }
        });
        binding.line3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollview.scrollTo(0, sum(binding.line33.getTop()));
                initNv(0, 0, 1, 0, 0, 0, 0, 0);
            }
        });
        binding.line4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollview.scrollTo(0, sum(binding.line44.getTop()));
                initNv(0, 0, 0, 1, 0, 0, 0, 0);
            }
        });
        binding.line5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollview.scrollTo(0, sum(binding.line55.getTop()));
                initNv(0, 0, 0, 0, 1, 0, 0, 0);
            }
        });
        binding.line6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollview.scrollTo(0, sum(binding.line66.getTop()));
                initNv(0, 0, 0, 0, 0, 1, 0, 0);
            }
        });
        binding.line7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollview.scrollTo(0, sum(binding.line77.getTop()));
                initNv(0, 0, 0, 0, 0, 0, 1, 0);
            }
        });
        binding.line8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollview.scrollTo(0, sum(binding.line88.getTop()));
                initNv(0, 0, 0, 0, 0, 0, 0, 1);
            }
        });

        // Maps scrollY to a section band. Above the first header the tab strip is hidden. Between
        // consecutive header thresholds the strip is shown and tab n highlighted. Past txt9 the
        // strip is hidden again. The comparisons are strict, so a value exactly on a threshold
        // changes nothing. Thresholds are recomputed from getTop on every event, so they follow
        // sections as they expand or collapse.
        binding.scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < sum(binding.line11.getTop())) {
                    binding.horizontal.setVisibility(View.GONE);
                } else if (sum(binding.line11.getTop()) < scrollY && scrollY < sum(binding.line22.getTop())) {
                    binding.horizontal.setVisibility(View.VISIBLE);
                    initNv(1, 0, 0, 0, 0, 0, 0, 0);
                } else if (sum(binding.line22.getTop()) < scrollY && scrollY < sum(binding.line33.getTop())) {
                    binding.horizontal.setVisibility(View.VISIBLE);
                    initNv(0, 1, 0, 0, 0, 0, 0, 0);
                } else if (sum(binding.line33.getTop()) < scrollY && scrollY < sum(binding.line44.getTop())) {
                    binding.horizontal.setVisibility(View.VISIBLE);
                    // Band 3 scrolls the strip to its left end and band 5 to its right end, each
                    // 300 ms later through postDelayed. The other bands leave the strip's
                    // horizontal position alone.
                    binding.horizontal.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.horizontal.fullScroll(View.FOCUS_LEFT);
                        }
                    }, 300);
                    initNv(0, 0, 1, 0, 0, 0, 0, 0);
                } else if (sum(binding.line44.getTop()) < scrollY && scrollY < sum(binding.line55.getTop())) {
                    binding.horizontal.setVisibility(View.VISIBLE);
                    initNv(0, 0, 0, 1, 0, 0, 0, 0);
                } else if (sum(binding.line55.getTop()) < scrollY && scrollY < sum(binding.line66.getTop())) {
                    binding.horizontal.setVisibility(View.VISIBLE);
                    binding.horizontal.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.horizontal.fullScroll(View.FOCUS_RIGHT);
                        }
                    }, 300);
                    initNv(0, 0, 0, 0, 1, 0, 0, 0);
                } else if (sum(binding.line66.getTop()) < scrollY && scrollY < sum(binding.line77.getTop())) {
                    binding.horizontal.setVisibility(View.VISIBLE);
                    initNv(0, 0, 0, 0, 0, 1, 0, 0);
                } else if (sum(binding.line77.getTop()) < scrollY && scrollY < sum(binding.line88.getTop())) {
                    binding.horizontal.setVisibility(View.VISIBLE);
                    initNv(0, 0, 0, 0, 0, 0, 1, 0);
                } else if (sum(binding.line88.getTop()) < scrollY && scrollY < binding.txt9.getTop()) {
                    binding.horizontal.setVisibility(View.VISIBLE);
                    initNv(0, 0, 0, 0, 0, 0, 0, 1);
                } else if (scrollY > binding.txt9.getTop()) {
                    binding.horizontal.setVisibility(View.GONE);
                }

            }
        });

        binding.gxjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress editing needs the ifProgress permission, then an approved referral,
                // then an approved visit. They are checked in that order, so the toast names the
                // first missing step. The whole detail travels to LzBbProgressActivity as the
                // "data" extra, which requires LzBbDetail.Data to be Serializable or Parcelable.
                if (data.buttons.ifProgress) {
                    if (!data.report_status) {
                        AlertToast("当前报备未审核，请操作审核后再重试");
                        return;
                    }
                    if (!data.visitor_status) {
                        AlertToast("必须录入带看并审核后,才能操作其他业务进度");
                        return;
                    }
                    Intent intent = new Intent(mContext, LzBbProgressActivity.class);
                    intent.putExtra("data", data);
                    startActivityForResult(intent, 16);
                } else {
                    AlertToast("暂无权限");
                }
            }
        });

        binding.cjgjbb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sCategory is set before launching because onActivityResult reads it to know
                // which stage list to refresh. The same pattern repeats for every add-record
                // button below.
                sCategory = "新房报备";
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", "新房报备");
                intent.putExtra("nid", id);
                startActivityForResult(intent, 1);
            }
        });

        binding.cjgjdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCategory = "新房带看";
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", "新房带看");
                // The visit record is attached to the visit at dkpos, the tab the user currently
                // has selected, not always the first visit.
                intent.putExtra("nid", data.visitor_info.get(dkpos).id);
                startActivityForResult(intent, 1);
            }
        });

        binding.cjgjrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCategory = "新房认筹";
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", "新房认筹");
                // Stage buttons pass the stage object's own id as "nid". The referral button above
                // passes the referral id instead.
                intent.putExtra("nid", data.reward_info.id);
                startActivityForResult(intent, 1);
            }
        });

        binding.cjgjrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCategory = "新房认购";
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", "新房认购");
                intent.putExtra("nid", data.offer_info.id);
                startActivityForResult(intent, 1);
            }
        });

        binding.cjgjcq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCategory = "新房草签";
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", "新房草签");
                intent.putExtra("nid", data.simpleSign_info.id);
                startActivityForResult(intent, 1);
            }
        });

        binding.cjgjwq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCategory = "新房网签";
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", "新房网签");
                intent.putExtra("nid", data.onlineSign_info.id);
                startActivityForResult(intent, 1);
            }
        });

        binding.cjgjjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCategory = "新房结佣";
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", "新房结佣");
                intent.putExtra("nid", data.commission_info.id);
                startActivityForResult(intent, 1);
            }
        });

        binding.cjgjjp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCategory = "新房结盘";
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", "新房结盘");
                intent.putExtra("nid", data.knot_info.id);
                startActivityForResult(intent, 1);
            }
        });

        binding.cjgjtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCategory = "新房退单";
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", "新房退单");
                intent.putExtra("nid", data.back_info.id);
                startActivityForResult(intent, 1);
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> optionsValue, View view, int id) {
                // Joins the chosen values with no separator into the TextView the dialog was
                // opened for. For example, ["A","B"] becomes "AB", and an empty selection clears
                // the text.
                if (view instanceof TextView) {
                    String res = "";
                    if (optionsValue.size() > 0) {
                        for (String s : optionsValue) {
                            res += s;
                        }
                        ((TextView) view).setText(res);
                    } else if (optionsValue.size() == 0) {
                        ((TextView) view).setText("");
                    }
                    //进度
                    if (view.getId() == R.id.jindu) {
                        // For the progress field, a first choice of "报备" or "到访" hides the
                        // unit-count row and anything else shows it. This mirrors the initial
                        // check in gxjdOperate, so the row follows whatever progress is currently
                        // shown.
                        if ("报备".equals(optionsValue.get(0)) || "到访".equals(optionsValue.get(0))) {
                            linets.setVisibility(View.GONE);
                        } else {
                            linets.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        binding.fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying needs the ifCopy permission. Without it only a no-permission toast
                // appears.
                if (data.buttons.ifCopy) {
                    fzOperate2();
                } else {
                    AlertToast("暂无权限");
                }
            }
        });

        binding.lrdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visit editor receives the whole detail as "bbdata". It uses request 16, so
                // saving there reloads the detail here.
                Intent intent = new Intent(LzBbDetailActivity.this, LzEditDkActivity.class);
                intent.putExtra("bbdata", data);
                startActivityForResult(intent, 16);
            }
        });


        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referral editor also uses request 16, so a successful edit triggers
                // getBbDetail on return.
                Intent intent = new Intent(LzBbDetailActivity.this, LzEditBbActivity.class);
                intent.putExtra("data", data);
                startActivityForResult(intent, 16);
            }
        });

        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bottom popup of referral actions. Which actions appear depends on
                // data.buttons.
                moreOperate();
            }
        });

    }

    /**
     * Takes one flag per tab, where 1 means selected. Selected tabs get the highlight colour and
     * their underline view, and the others get the normal colour. Unselected underlines become
     * INVISIBLE rather than GONE, so each tab keeps its height and the strip does not shift when
     * the highlight moves.
     */
    private void initNv(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        if (i == 1) {
            binding.name1.setTextColor(getResources().getColor(R.color.dhzjcolor));
            binding.view1.setVisibility(View.VISIBLE);
        } else {
            binding.name1.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.view1.setVisibility(View.INVISIBLE);
        }

        if (i1 == 1) {
            binding.name2.setTextColor(getResources().getColor(R.color.dhzjcolor));
            binding.view2.setVisibility(View.VISIBLE);
        } else {
            binding.name2.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.view2.setVisibility(View.INVISIBLE);
        }

        if (i2 == 1) {
            binding.name3.setTextColor(getResources().getColor(R.color.dhzjcolor));
            binding.view3.setVisibility(View.VISIBLE);
        } else {
            binding.name3.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.view3.setVisibility(View.INVISIBLE);
        }

        if (i3 == 1) {
            binding.name4.setTextColor(getResources().getColor(R.color.dhzjcolor));
            binding.view4.setVisibility(View.VISIBLE);
        } else {
            binding.name4.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.view4.setVisibility(View.INVISIBLE);
        }

        if (i4 == 1) {
            binding.name5.setTextColor(getResources().getColor(R.color.dhzjcolor));
            binding.view5.setVisibility(View.VISIBLE);
        } else {
            binding.name5.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.view5.setVisibility(View.INVISIBLE);
        }

        if (i5 == 1) {
            binding.name6.setTextColor(getResources().getColor(R.color.dhzjcolor));
            binding.view6.setVisibility(View.VISIBLE);
        } else {
            binding.name6.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.view6.setVisibility(View.INVISIBLE);
        }

        if (i6 == 1) {
            binding.name7.setTextColor(getResources().getColor(R.color.dhzjcolor));
            binding.view7.setVisibility(View.VISIBLE);
        } else {
            binding.name7.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.view7.setVisibility(View.INVISIBLE);
        }

        if (i7 == 1) {
            binding.name8.setTextColor(getResources().getColor(R.color.dhzjcolor));
            binding.view8.setVisibility(View.VISIBLE);
        } else {
            binding.name8.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.view8.setVisibility(View.INVISIBLE);
        }
    }


    ////工作记录
    private void getGjjl(String type2, String id2) {
        // Loads one page of work records for one stage and shows them in that stage's list, chosen
        // by the category text. A non-empty result gets a new GjAdapter and hides the empty label.
        // An empty or missing list hides the list and shows the empty label. A category matching
        // no branch changes nothing.
        newHouseRequest.getLzGjjl(page, type2, id2, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    GjAdapter adapter;
                    if (httpResponse.result.data != null && httpResponse.result.data.size() > 0) {
                        if ("新房报备".equals(type2)) {
                            // GjAdapter keeps type2 and id2 so its "see more" link opens the full
                            // record list for the same stage and id.
                            adapter = new GjAdapter(mContext, httpResponse.result.data, type2, id2);
                            binding.bblistview.setAdapter(adapter);
                            binding.bblistview.setVisibility(View.VISIBLE);
                            binding.txtbb.setVisibility(View.GONE);
                        } else if ("新房带看".equals(type2)) {
                            adapter = new GjAdapter(mContext, httpResponse.result.data, type2, id2);
                            binding.dklistview.setAdapter(adapter);
                            binding.dklistview.setVisibility(View.VISIBLE);
                            binding.txtdk.setVisibility(View.GONE);
                        } else if ("新房认筹".equals(type2)) {
                            adapter = new GjAdapter(mContext, httpResponse.result.data, type2, id2);
                            binding.rclistview.setAdapter(adapter);
                            binding.rclistview.setVisibility(View.VISIBLE);
                            binding.txtrc.setVisibility(View.GONE);
                        } else if ("新房认购".equals(type2)) {
                            adapter = new GjAdapter(mContext, httpResponse.result.data, type2, id2);
                            binding.rglistview.setAdapter(adapter);
                            binding.rglistview.setVisibility(View.VISIBLE);
                            binding.txtrg.setVisibility(View.GONE);
                        } else if ("新房草签".equals(type2)) {
                            adapter = new GjAdapter(mContext, httpResponse.result.data, type2, id2);
                            binding.cqlistview.setAdapter(adapter);
                            binding.cqlistview.setVisibility(View.VISIBLE);
                            binding.txtcq.setVisibility(View.GONE);
                        } else if ("新房网签".equals(type2)) {
                            adapter = new GjAdapter(mContext, httpResponse.result.data, type2, id2);
                            binding.wqlistview.setAdapter(adapter);
                            binding.wqlistview.setVisibility(View.VISIBLE);
                            binding.txtwq.setVisibility(View.GONE);
                        } else if ("新房结佣".equals(type2)) {
                            adapter = new GjAdapter(mContext, httpResponse.result.data, type2, id2);
                            binding.jylistview.setAdapter(adapter);
                            binding.jylistview.setVisibility(View.VISIBLE);
                            binding.txtjy.setVisibility(View.GONE);
                        } else if ("新房结盘".equals(type2)) {
                            adapter = new GjAdapter(mContext, httpResponse.result.data, type2, id2);
                            binding.jplistview.setAdapter(adapter);
                            binding.jplistview.setVisibility(View.VISIBLE);
                            binding.txtjp.setVisibility(View.GONE);
                        } else if ("新房退单".equals(type2)) {
                            adapter = new GjAdapter(mContext, httpResponse.result.data, type2, id2);
                            binding.tdlistview.setAdapter(adapter);
                            binding.tdlistview.setVisibility(View.VISIBLE);
                            binding.txttd.setVisibility(View.GONE);
                        }
                    } else {
                        if ("新房报备".equals(type2)) {
                            binding.bblistview.setVisibility(View.GONE);
                            binding.txtbb.setVisibility(View.VISIBLE);
                        } else if ("新房带看".equals(type2)) {
                            binding.dklistview.setVisibility(View.GONE);
                            binding.txtdk.setVisibility(View.VISIBLE);

                        } else if ("新房认筹".equals(type2)) {
                            binding.rclistview.setVisibility(View.GONE);
                            binding.txtrc.setVisibility(View.VISIBLE);
                        } else if ("新房认购".equals(type2)) {
                            binding.rglistview.setVisibility(View.GONE);
                            binding.txtrg.setVisibility(View.VISIBLE);
                        } else if ("新房草签".equals(type2)) {
                            binding.cqlistview.setVisibility(View.GONE);
                            binding.txtcq.setVisibility(View.VISIBLE);
                        } else if ("新房网签".equals(type2)) {
                            binding.wqlistview.setVisibility(View.GONE);
                            binding.txtwq.setVisibility(View.VISIBLE);
                        } else if ("新房结佣".equals(type2)) {
                            binding.jylistview.setVisibility(View.GONE);
                            binding.txtjy.setVisibility(View.VISIBLE);
                        } else if ("新房结盘".equals(type2)) {
                            binding.jplistview.setVisibility(View.GONE);
                            binding.txtjp.setVisibility(View.VISIBLE);
                        } else if ("新房退单".equals(type2)) {
                            binding.tdlistview.setVisibility(View.GONE);
                            binding.txttd.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged, so the list or empty label from an earlier load stays
                // on screen.
                LogUtil.i("zhangsan", "sdscs");
            }
        });
    }

    private void sures() {
        // Confirms the referral with only its id. On HTTP 200 the server message is always shown.
        // Only code 1000 sets the result and reloads the detail, so a refused confirm leaves the
        // screen unchanged.
        showProgressDialog();
        newHouseRequest.lzqrBb(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        getBbDetail();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }


    private void getBbDetail() {
        // Any HTTP 200 response whose code is not 1001 replaces data and redraws every section. A
        // 1001 code or a network failure keeps the previous data on screen. msgid is sent with the
        // request together with the referral id.
        showProgressDialog();
        newHouseRequest.getLzBbDetail(id, msgid, LzBbDetail.class, new OkHttpCallback<LzBbDetail>() {
            @Override
            public void onResponse(HttpResponse<LzBbDetail> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200 && httpResponse.result.code != 1001) {
                    data = httpResponse.result.data;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void initData() {
        // Nothing is drawn before the first detail arrives. The click handlers still read data
        // directly.
        if (data == null) return;

        // Blank project name or address shows "暂无" instead of an empty field.
        if (!TextUtils.isEmpty(data.community_name)) {
            binding.lp.setText(data.community_name);
        } else {
            binding.lp.setText("暂无");
        }

        if (!TextUtils.isEmpty(data.community_address)) {
            binding.dizhi.setText(data.community_address);
        } else {
            binding.dizhi.setText("暂无");
        }

        // The client rows are rebuilt only when client_info has entries. Otherwise the earlier
        // adapter and rows stay, and getPhone keeps writing through that adapter.
        if (data.client_info != null && data.client_info.size() > 0) {
            clientListAdapter = new ZdyDetailListAdapter(mContext, data.client_info);
            binding.clientlistview.setAdapter(clientListAdapter);
        }

        // Basic-info rows are report_info entries followed by custom_info entries. custom_info is
        // appended only when report_info is non-empty. When report_info is empty the list view is
        // not touched at all.
        List<BaseObject> array = new ArrayList<>();
        if (data.report_info != null && data.report_info.size() > 0) {
            for (Param1 param : data.report_info) {
                BaseObject objectss = new BaseObject(1, param.display_name, param.txt);
                array.add(objectss);
            }
            if (data.custom_info != null && data.custom_info.size() > 0) {
                for (int i = 0; i < data.custom_info.size(); i++) {
                    BaseObject object = new BaseObject(1, data.custom_info.get(i).display_name, data.custom_info.get(i).txt);
                    array.add(object);
                }
            }
            TypeAdapter adapter = new TypeAdapter(mContext, array);
            binding.listview.setAdapter(adapter);
        }

        ///报备人信息
        if (data.n_report_info == null) {
            // With no referral the status reads "暂未报备" in the normal grey and the arrow is hidden.
            // The header click returns early for the same condition.
            binding.zwbb.setVisibility(View.VISIBLE);
            binding.linebb.setVisibility(View.GONE);
            binding.bbjt.setVisibility(View.GONE);
            binding.zwbb.setText("暂未报备");
            binding.zwbb.setTextColor(getResources().getColor(R.color.txtcolor2));
        } else {
            // Each present stage is drawn collapsed with a down arrow, so reloading the detail
            // after an edit closes any section the user had open.
            binding.zwbb.setVisibility(View.VISIBLE);
            binding.linebb.setVisibility(View.GONE);
            binding.bbjt.setVisibility(View.VISIBLE);
            binding.bbjt.setImageResource(R.mipmap.down);
            binding.zwbb.setText(data.n_report_info.status_zh);

            // A status of "待确认" is displayed as "未确认" in orange. Every other status is shown as
            // sent, in the accent colour.
            if ("待确认".equals(data.n_report_info.status_zh)) {
                binding.zwbb.setText("未确认");
                binding.zwbb.setTextColor(getResources().getColor(R.color.orange));
                binding.zwbb.setText("未确认");
            } else {
                binding.zwbb.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            List<BaseObject> arraybb = new ArrayList<>();
            BaseObject object;
            // The referral body has three fixed rows: creation time, status text and confirmation
            // time.
            object = new BaseObject(1, "报备时间", data.n_report_info.create_at);
            BaseObject object2 = new BaseObject(1, "报备状态", data.n_report_info.status_zh);
            BaseObject object3 = new BaseObject(1, "确认时间", data.n_report_info.checked_at);
            arraybb.add(object);
            arraybb.add(object2);
            arraybb.add(object3);
            TypeAdapter adapter = new TypeAdapter(mContext, arraybb);
            binding.listviewbb.setAdapter(adapter);

            // The attachment grid gets an adapter only when links exist. Otherwise the grid keeps
            // whatever adapter it had from an earlier draw.
            if (data.n_report_info.links != null && data.n_report_info.links.size() > 0) {
                FjAdapterc fjAdapter = new FjAdapterc(this, data.n_report_info.links);
                binding.grid.setAdapter(fjAdapter);
                fjAdapter.setEventCallBack(LzBbDetailActivity.this);
            }
        }

        ///带看
        if (data.visitor_info == null || data.visitor_info != null && data.visitor_info.size() == 0) {
            // A null or empty visit list shows "暂未带看" and hides the arrow. The header click
            // ignores the same condition.
            binding.zwdk.setVisibility(View.VISIBLE);
            binding.linedk.setVisibility(View.GONE);
            binding.dkjt.setVisibility(View.GONE);
            binding.zwdk.setText("暂未带看");
            binding.zwdk.setTextColor(getResources().getColor(R.color.txtcolor2));
        } else {
            binding.zwdk.setVisibility(View.VISIBLE);
            binding.linedk.setVisibility(View.GONE);
            binding.dkjt.setVisibility(View.VISIBLE);
            binding.dkjt.setImageResource(R.mipmap.down);

            ArrayList<Param2> arraydk = new ArrayList<>();
            if (data.visitor_info != null && data.visitor_info.size() > 0) {
                // The status label follows the first visit. "待审核" is shown as "未审核" in orange.
                binding.zwdk.setText(data.visitor_info.get(0).approve_status_zh);
                if ("待审核".equals(data.visitor_info.get(0).approve_status_zh)) {
                    binding.zwdk.setTextColor(getResources().getColor(R.color.orange));
                    binding.zwdk.setText("未审核");
                } else {
                    binding.zwdk.setTextColor(getResources().getColor(R.color.colorAccent));
                }


                // Tabs are numbered in reverse. With three visits, index 0 is "带看3", index 1 "带看2"
                // and index 2 "带看1". Only index 0 starts checked, because len - i equals len only
                // when i is 0. This matches the fields below, which show visit 0 by default.
                int len = data.visitor_info.size();
                Param2 param;
                for (int i = 0; i < data.visitor_info.size(); i++) {
                    param = new Param2();
                    param.display_name = "带看" + (len - i);
                    if (len - i == len) {
                        param.ischecked = true;
                    } else {
                        param.ischecked = false;
                    }
                    arraydk.add(param);
                }

                //默认展示最近一个带看
                binding.dksj.setText(data.visitor_info.get(0).signed_at);
                binding.dkr.setText(data.visitor_info.get(0).agent_name);
                binding.shztdk.setText(data.visitor_info.get(0).approve_status_zh);
                binding.dkfh.setText(data.visitor_info.get(0).room_number);
                binding.dkrs.setText(data.visitor_info.get(0).num);
                binding.dknr.setText(data.visitor_info.get(0).content);

                // The visit grid is shared by all visit tabs, so it is cleared with a null adapter
                // when the visit has no links. Otherwise another visit's attachments would stay
                // visible.
                if (data.visitor_info.get(0).links != null && data.visitor_info.get(0).links.size() > 0) {
                    FjAdapterc fjAdapter = new FjAdapterc(this, data.visitor_info.get(0).links);
                    binding.griddk.setAdapter(fjAdapter);
                    fjAdapter.setEventCallBack(LzBbDetailActivity.this);
                } else {
                    binding.griddk.setAdapter(null);
                }
            }

            // dkpos is reset to 0 to match the tab checked above. A later add-record or refresh
            // then targets the visit that is on screen.
            dkpos = 0;
            recyclerViewAdapterDk = new RecyclerViewAdapterDk(arraydk);
            binding.recyclerviewdk.setAdapter(recyclerViewAdapterDk);
        }

        ///认筹
        if (data.reward_info == null) {
            binding.zwrc.setVisibility(View.VISIBLE);
            binding.linerc.setVisibility(View.GONE);
            binding.rcjt.setVisibility(View.GONE);
            binding.zwrc.setText("暂未认筹");
            binding.zwrc.setTextColor(getResources().getColor(R.color.txtcolor2));
        } else {
            // An "已无效" pledge is drawn exactly like a missing one: grey "暂未认筹", body collapsed and
            // no arrow.
            if ("已无效".equals(data.reward_info.approve_status_zh)) {
                binding.zwrc.setVisibility(View.VISIBLE);
                binding.zwrc.setText("暂未认筹");
                binding.zwrc.setTextColor(getResources().getColor(R.color.txtcolor2));
                binding.linerc.setVisibility(View.GONE);
                binding.rcjt.setVisibility(View.GONE);
            } else {
                binding.zwrc.setVisibility(View.VISIBLE);
                binding.linerc.setVisibility(View.GONE);
                binding.rcjt.setVisibility(View.VISIBLE);
                binding.rcjt.setImageResource(R.mipmap.down);


                // The label first takes the raw status. "待审核" is then replaced with orange "未审核",
                // and other statuses keep the accent colour.
                binding.zwrc.setText(data.reward_info.approve_status_zh);
                if ("待审核".equals(data.reward_info.approve_status_zh)) {
                    binding.zwrc.setTextColor(getResources().getColor(R.color.orange));
                    binding.zwrc.setText("未审核");
                } else {
                    binding.zwrc.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                List<BaseObject> arrayrc = new ArrayList<>();
                BaseObject object = new BaseObject(1, "认筹时间", data.reward_info.signed_at);
                BaseObject object2 = new BaseObject(1, "认筹人", data.reward_info.report_client_name);
                BaseObject object3 = new BaseObject(1, "审核状态", data.reward_info.approve_status_zh);
                BaseObject object4 = new BaseObject(1, "认筹房号", data.reward_info.room);
                BaseObject object5;
                // A price gets the "元" suffix. An empty price gives an empty value rather than a
                // bare "元".
                if (!TextUtils.isEmpty(data.reward_info.price)) {
                    object5 = new BaseObject(1, "认筹金额", data.reward_info.price + "元");
                } else {
                    object5 = new BaseObject(1, "认筹金额", "");
                }
                BaseObject object6 = new BaseObject(1, "认筹内容", data.reward_info.content);
                arrayrc.add(object);
                arrayrc.add(object2);
                arrayrc.add(object3);
                arrayrc.add(object4);
                arrayrc.add(object5);
                arrayrc.add(object6);

                TypeAdapter adapter = new TypeAdapter(mContext, arrayrc);
                binding.listviewrc.setAdapter(adapter);

                if (data.reward_info.links != null && data.reward_info.links.size() > 0) {
                    FjAdapterc fjAdapter = new FjAdapterc(this, data.reward_info.links);
                    binding.gridrc.setAdapter(fjAdapter);
                    fjAdapter.setEventCallBack(LzBbDetailActivity.this);
                }
            }
        }

        ///认购
        if (data.offer_info == null) {
            binding.zwrg.setVisibility(View.VISIBLE);
            binding.zwrg.setText("暂未认购");
            binding.zwrg.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.linerg.setVisibility(View.GONE);
            binding.rgjt.setVisibility(View.GONE);
        } else {
            if ("已无效".equals(data.offer_info.approve_status_zh)) {
                binding.zwrg.setVisibility(View.VISIBLE);
                binding.zwrg.setText("暂未认购");
                binding.zwrg.setTextColor(getResources().getColor(R.color.txtcolor2));
                binding.linerg.setVisibility(View.GONE);
                binding.rgjt.setVisibility(View.GONE);
            } else {

                binding.zwrg.setVisibility(View.VISIBLE);
                binding.linerg.setVisibility(View.GONE);
                binding.rgjt.setVisibility(View.VISIBLE);
                binding.rgjt.setImageResource(R.mipmap.down);

                // The subscription section repeats the pledge layout with its own fields: six rows
                // of time, client name, status, room, price and content.
                binding.zwrg.setText(data.offer_info.approve_status_zh);
                if ("待审核".equals(data.offer_info.approve_status_zh)) {
                    binding.zwrg.setTextColor(getResources().getColor(R.color.orange));
                    binding.zwrg.setText("未审核");
                } else {
                    binding.zwrg.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                List<BaseObject> arrayrg = new ArrayList<>();
                BaseObject object = new BaseObject(1, "认购时间", data.offer_info.signed_at);
                BaseObject object2 = new BaseObject(1, "认购人", data.offer_info.report_client_name);
                BaseObject object3 = new BaseObject(1, "审核状态", data.offer_info.approve_status_zh);
                BaseObject object4 = new BaseObject(1, "认购房号", data.offer_info.room);
                BaseObject object5;
                if (!TextUtils.isEmpty(data.offer_info.price)) {
                    object5 = new BaseObject(1, "认购金额", data.offer_info.price + "元");
                } else {
                    object5 = new BaseObject(1, "认购金额", "");
                }
                BaseObject object6 = new BaseObject(1, "认购内容", data.offer_info.content);
                arrayrg.add(object);
                arrayrg.add(object2);
                arrayrg.add(object3);
                arrayrg.add(object4);
                arrayrg.add(object5);
                arrayrg.add(object6);

                TypeAdapter adapter = new TypeAdapter(mContext, arrayrg);
                binding.listviewrg.setAdapter(adapter);

                if (data.offer_info.links != null && data.offer_info.links.size() > 0) {
                    FjAdapterc fjAdapter = new FjAdapterc(this, data.offer_info.links);
                    binding.gridrg.setAdapter(fjAdapter);
                    fjAdapter.setEventCallBack(LzBbDetailActivity.this);
                }
            }
        }

        ///草签
        if (data.simpleSign_info == null) {
            binding.zwcq.setVisibility(View.VISIBLE);
            binding.linecq.setVisibility(View.GONE);
            binding.cqjt.setVisibility(View.GONE);
            binding.zwcq.setText("暂未草签");
            binding.zwcq.setTextColor(getResources().getColor(R.color.txtcolor2));
        } else {
            if ("已无效".equals(data.simpleSign_info.approve_status_zh)) {
                binding.zwcq.setVisibility(View.VISIBLE);
                binding.zwcq.setText("暂未草签");
                binding.zwcq.setTextColor(getResources().getColor(R.color.txtcolor2));
                binding.linecq.setVisibility(View.GONE);
                binding.cqjt.setVisibility(View.GONE);
            } else {

                binding.zwcq.setVisibility(View.VISIBLE);
                binding.linecq.setVisibility(View.GONE);
                binding.cqjt.setVisibility(View.VISIBLE);
                binding.cqjt.setImageResource(R.mipmap.down);

                binding.zwcq.setText(data.simpleSign_info.approve_status_zh);
                if ("待审核".equals(data.simpleSign_info.approve_status_zh)) {
                    binding.zwcq.setTextColor(getResources().getColor(R.color.orange));
                    binding.zwcq.setText("未审核");
                } else {
                    binding.zwcq.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // The draft-signing rows use the same six-row shape. The status row label differs
                // from the pledge one, but it shows the same approve_status_zh.
                List<BaseObject> arraycq = new ArrayList<>();
                BaseObject object = new BaseObject(1, "草签时间", data.simpleSign_info.signed_at);
                BaseObject object2 = new BaseObject(1, "草签人", data.simpleSign_info.report_client_name);
                BaseObject object3 = new BaseObject(1, "草签状态", data.simpleSign_info.approve_status_zh);
                BaseObject object4 = new BaseObject(1, "草签房号", data.simpleSign_info.room);
                BaseObject object5;
                if (!TextUtils.isEmpty(data.simpleSign_info.price)) {
                    object5 = new BaseObject(1, "草签金额", data.simpleSign_info.price + "元");
                } else {
                    object5 = new BaseObject(1, "草签金额", "");
                }
                BaseObject object6 = new BaseObject(1, "草签内容", data.simpleSign_info.content);
                arraycq.add(object);
                arraycq.add(object2);
                arraycq.add(object3);
                arraycq.add(object4);
                arraycq.add(object5);
                arraycq.add(object6);

                TypeAdapter adapter = new TypeAdapter(mContext, arraycq);
                binding.listviewcq.setAdapter(adapter);


                if (data.simpleSign_info.links != null && data.simpleSign_info.links.size() > 0) {
                    FjAdapterc fjAdapter = new FjAdapterc(this, data.simpleSign_info.links);
                    binding.gridcq.setAdapter(fjAdapter);
                    fjAdapter.setEventCallBack(LzBbDetailActivity.this);
                }
            }
        }

        ///网签
        if (data.onlineSign_info == null) {
            binding.zwwq.setVisibility(View.VISIBLE);
            binding.zwwq.setText("暂未网签");
            binding.zwwq.setTextColor(getResources().getColor(R.color.txtcolor2));
            binding.linewq.setVisibility(View.GONE);
            binding.wqjt.setVisibility(View.GONE);
        } else {
            if ("已无效".equals(data.onlineSign_info.approve_status_zh)) {
                binding.zwwq.setVisibility(View.VISIBLE);
                binding.zwwq.setText("暂未网签");
                binding.zwwq.setTextColor(getResources().getColor(R.color.txtcolor2));
                binding.linewq.setVisibility(View.GONE);
                binding.wqjt.setVisibility(View.GONE);
            } else {

                binding.zwwq.setVisibility(View.VISIBLE);
                binding.linewq.setVisibility(View.GONE);
                binding.wqjt.setVisibility(View.VISIBLE);
                binding.wqjt.setImageResource(R.mipmap.down);

                // The online-signing section follows the same rules. "已无效" is treated as absent,
                // and "待审核" is relabelled "未审核".
                binding.zwwq.setText(data.onlineSign_info.approve_status_zh);
                if ("待审核".equals(data.onlineSign_info.approve_status_zh)) {
                    binding.zwwq.setTextColor(getResources().getColor(R.color.orange));
                    binding.zwwq.setText("未审核");
                } else {
                    binding.zwwq.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                List<BaseObject> arraywq = new ArrayList<>();
                BaseObject object = new BaseObject(1, "网签时间", data.onlineSign_info.signed_at);
                BaseObject object2 = new BaseObject(1, "网签人", data.onlineSign_info.report_client_name);
                BaseObject object3 = new BaseObject(1, "网签状态", data.onlineSign_info.approve_status_zh);
                BaseObject object4 = new BaseObject(1, "网签房号", data.onlineSign_info.room);
                BaseObject object5;
                if (!TextUtils.isEmpty(data.onlineSign_info.price)) {
                    object5 = new BaseObject(1, "网签金额", data.onlineSign_info.price + "元");
                } else {
                    object5 = new BaseObject(1, "网签金额", "");
                }
                BaseObject object6 = new BaseObject(1, "网签内容", data.onlineSign_info.content);
                arraywq.add(object);
                arraywq.add(object2);
                arraywq.add(object3);
                arraywq.add(object4);
                arraywq.add(object5);
                arraywq.add(object6);

                TypeAdapter adapter = new TypeAdapter(mContext, arraywq);
                binding.listviewwq.setAdapter(adapter);

                if (data.onlineSign_info.links != null && data.onlineSign_info.links.size() > 0) {
                    FjAdapterc fjAdapter = new FjAdapterc(this, data.onlineSign_info.links);
                    binding.gridwq.setAdapter(fjAdapter);
                    fjAdapter.setEventCallBack(LzBbDetailActivity.this);
                }
            }
        }

        ///结佣
        if (data.commission_info == null) {
            binding.zwjy.setVisibility(View.VISIBLE);
            binding.linejy.setVisibility(View.GONE);
            binding.jyjt.setVisibility(View.GONE);
            binding.zwjy.setText("暂未结佣");
            binding.zwjy.setTextColor(getResources().getColor(R.color.txtcolor2));
        } else {
            if ("已无效".equals(data.commission_info.approve_status_zh)) {
                binding.zwjy.setVisibility(View.VISIBLE);
                binding.linejy.setVisibility(View.GONE);
                binding.jyjt.setVisibility(View.GONE);
                binding.zwjy.setText("暂未结佣");
                binding.zwjy.setTextColor(getResources().getColor(R.color.txtcolor2));
            } else {
                binding.zwjy.setVisibility(View.VISIBLE);
                binding.linejy.setVisibility(View.GONE);
                binding.jyjt.setVisibility(View.VISIBLE);
                binding.jyjt.setImageResource(R.mipmap.down);

                binding.zwjy.setText(data.commission_info.approve_status_zh);
                if ("待审核".equals(data.commission_info.approve_status_zh)) {
                    binding.zwjy.setTextColor(getResources().getColor(R.color.orange));
                    binding.zwjy.setText("未审核");
                } else {
                    binding.zwjy.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                List<BaseObject> arrayjy = new ArrayList<>();
                BaseObject object = new BaseObject(1, "结佣时间", data.commission_info.signed_at);
                // In the commission section the person row comes from agent_name, not
                // report_client_name as in the earlier stages.
                BaseObject object2 = new BaseObject(1, "结佣人", data.commission_info.agent_name);
                BaseObject object3 = new BaseObject(1, "结佣状态", data.commission_info.approve_status_zh);
                BaseObject object4 = new BaseObject(1, "结佣房号", data.commission_info.room);
                BaseObject object5;
                if (!TextUtils.isEmpty(data.commission_info.price)) {
                    object5 = new BaseObject(1, "结佣金额", data.commission_info.price + "元");
                } else {
                    object5 = new BaseObject(1, "结佣金额", "");
                }
                BaseObject object6 = new BaseObject(1, "结佣内容", data.commission_info.content);
                arrayjy.add(object);
                arrayjy.add(object2);
                arrayjy.add(object3);
                arrayjy.add(object4);
                arrayjy.add(object5);
                arrayjy.add(object6);

                TypeAdapter adapter = new TypeAdapter(mContext, arrayjy);
                binding.listviewjy.setAdapter(adapter);

                if (data.commission_info.links != null && data.commission_info.links.size() > 0) {
                    FjAdapterc fjAdapter = new FjAdapterc(this, data.commission_info.links);
                    binding.gridjy.setAdapter(fjAdapter);
                    fjAdapter.setEventCallBack(LzBbDetailActivity.this);
                }
            }
        }

        ///结盘
        if (data.knot_info == null) {
            binding.zwjp.setVisibility(View.VISIBLE);
            binding.linejp.setVisibility(View.GONE);
            binding.jpjt.setVisibility(View.GONE);
            binding.zwjp.setText("暂未结盘");
            binding.zwjp.setTextColor(getResources().getColor(R.color.txtcolor2));
        } else {
            if ("已无效".equals(data.knot_info.approve_status_zh)) {
                binding.zwjp.setVisibility(View.VISIBLE);
                binding.linejp.setVisibility(View.GONE);
                binding.jpjt.setVisibility(View.GONE);
                binding.zwjp.setText("暂未结盘");
                binding.zwjp.setTextColor(getResources().getColor(R.color.txtcolor2));
            } else {

                binding.zwjp.setVisibility(View.VISIBLE);
                binding.linejp.setVisibility(View.GONE);
                binding.jpjt.setVisibility(View.VISIBLE);
                binding.jpjt.setImageResource(R.mipmap.down);

                binding.zwjp.setText(data.knot_info.approve_status_zh);
                if ("待审核".equals(data.knot_info.approve_status_zh)) {
                    binding.zwjp.setTextColor(getResources().getColor(R.color.orange));
                    binding.zwjp.setText("未审核");
                } else {
                    binding.zwjp.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // Closing has only four rows, with no room or price. The cancellation section
                // below has the same four-row shape.
                List<BaseObject> arrayjp = new ArrayList<>();
                BaseObject object = new BaseObject(1, "结盘时间", data.knot_info.signed_at);
                BaseObject object2 = new BaseObject(1, "结盘人", data.knot_info.agent_name);
                BaseObject object3 = new BaseObject(1, "结盘状态", data.knot_info.approve_status_zh);
                BaseObject object6 = new BaseObject(1, "结盘内容", data.knot_info.content);
                arrayjp.add(object);
                arrayjp.add(object2);
                arrayjp.add(object3);
                arrayjp.add(object6);

                TypeAdapter adapter = new TypeAdapter(mContext, arrayjp);
                binding.listviewjp.setAdapter(adapter);

                if (data.knot_info.links != null && data.knot_info.links.size() > 0) {
                    FjAdapterc fjAdapter = new FjAdapterc(this, data.knot_info.links);
                    binding.gridjp.setAdapter(fjAdapter);
                    fjAdapter.setEventCallBack(LzBbDetailActivity.this);
                }
            }
        }

        ///退单
        if (data.back_info == null) {
            binding.zwtd.setVisibility(View.VISIBLE);
            binding.linetd.setVisibility(View.GONE);
            binding.tdjt.setVisibility(View.GONE);
            binding.zwtd.setText("暂未退单");
            binding.zwtd.setTextColor(getResources().getColor(R.color.txtcolor2));
        } else {
            if ("已无效".equals(data.back_info.approve_status_zh)) {
                binding.zwtd.setVisibility(View.VISIBLE);
                binding.linetd.setVisibility(View.GONE);
                binding.tdjt.setVisibility(View.GONE);
                binding.zwtd.setText("暂未退单");
                binding.zwtd.setTextColor(getResources().getColor(R.color.txtcolor2));
            } else {

                binding.zwtd.setVisibility(View.VISIBLE);
                binding.linetd.setVisibility(View.GONE);
                binding.tdjt.setVisibility(View.VISIBLE);
                binding.tdjt.setImageResource(R.mipmap.down);

                // The cancellation status follows the same colour rule as the other stages: orange
                // "未审核" for "待审核", the accent colour otherwise.
                binding.zwtd.setText(data.back_info.approve_status_zh);
                if ("待审核".equals(data.back_info.approve_status_zh)) {
                    binding.zwtd.setTextColor(getResources().getColor(R.color.orange));
                    binding.zwtd.setText("未审核");
                } else {
                    binding.zwtd.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                List<BaseObject> arraytd = new ArrayList<>();
                BaseObject object = new BaseObject(1, "退单时间", data.back_info.signed_at);
                BaseObject object2 = new BaseObject(1, "退单人", data.back_info.agent_name);
                BaseObject object3 = new BaseObject(1, "退单状态", data.back_info.approve_status_zh);
                BaseObject object6 = new BaseObject(1, "退单内容", data.back_info.content);
                arraytd.add(object);
                arraytd.add(object2);
                arraytd.add(object3);
                arraytd.add(object6);

                TypeAdapter adapter = new TypeAdapter(mContext, arraytd);
                binding.listviewtd.setAdapter(adapter);

                if (data.back_info.links != null && data.back_info.links.size() > 0) {
                    FjAdapterc fjAdapter = new FjAdapterc(this, data.back_info.links);
                    binding.gridtd.setAdapter(fjAdapter);
                    fjAdapter.setEventCallBack(LzBbDetailActivity.this);
                }
            }
        }

        // The edit button is updated only when buttons is present. If it is null, the button keeps
        // its previous visibility, which starts as visible from init.
        if (data.buttons != null) {
            if (data.buttons.ifEdit) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }
        }

        // The log list gets a new adapter on every redraw, so it always reflects the latest
        // data.logs.
        bbLogAdapter = new BbLogAdapter(mContext, data.logs);
        binding.loglistview.setAdapter(bbLogAdapter);
    }


    private void moreOperate() {
        // Any open action popup is closed before a new one is built, so repeated taps do not stack
        // popups.
        dissmissOperWindow();
        View rootView = View.inflate(this, R.layout.dialog_nhbb_op, null);
        TextView queren = (TextView) rootView.findViewById(R.id.queren);
        TextView wuxiao = (TextView) rootView.findViewById(R.id.wuxiao);
        TextView qxqr = (TextView) rootView.findViewById(R.id.qxqr);
        TextView hf = (TextView) rootView.findViewById(R.id.hf);
        TextView cancle = (TextView) rootView.findViewById(R.id.cancle);
        View view_black = rootView.findViewById(R.id.blank);

        rootView.measure(0, 0);

        // Each action is shown only when its flag in data.buttons is true, so the popup can open
        // with just the cancel entry.
        if (data.buttons.ifConfirm) {
            queren.setVisibility(View.VISIBLE);
        } else {
            queren.setVisibility(View.GONE);
        }
        if (data.buttons.ifInvalid) {
            wuxiao.setVisibility(View.VISIBLE);
        } else {
            wuxiao.setVisibility(View.GONE);
        }
        if (data.buttons.if_recovery) {
            hf.setVisibility(View.VISIBLE);
        } else {
            hf.setVisibility(View.GONE);
        }
        if (data.buttons.if_cancel) {
            qxqr.setVisibility(View.VISIBLE);
        } else {
            qxqr.setVisibility(View.GONE);
        }

        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog calls sures only from its positive button. The action popup
                // is closed as soon as the dialog is shown, leaving the dialog in front.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("报备确认后，如有问题，支持取消后重新处理。");
                builder.setTitle("是否确认报备为有效");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sures();
                    }
                });

                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                dissmissOperWindow();
            }
        });

        qxqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling a confirmation uses the same dialog shape. Its positive button runs
                // cancels, which sends the "cancel" variant of the confirm request.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("取消确认报备后，如有问题，支持重新处理。");
                builder.setTitle("是否取消确认报备");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancels();
                    }
                });

                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                dissmissOperWindow();
            }
        });

        wuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first callback checks the reason and sends it. The second opens CygjActivity
                // for request 66, whose returned text onActivityResult writes into et_reason.
                showEdittextCustomDialog1("无效报备", "无效理由", "请输入处理原因", "报备无效后，如有问题，支持恢复后重新审核。",
                        LzBbDetailActivity.this, new DialogCallBack() {
                            @Override
                            public void callBack(String content, Dialog dialog) {
                                // An empty reason only shows a toast and returns before
                                // dialog.dismiss, so the dialog stays open for another try.
                                if (TextUtils.isEmpty(content)) {
                                    AlertToast("请输入原因");
                                    return;
                                }
                                wxhhf(content);
                                dialog.dismiss();
                            }
                        }, new DialogCallBack() {
                            @Override
                            public void callBack(String content, Dialog dialog) {
                                Intent intent = new Intent(LzBbDetailActivity.this, CygjActivity.class);
                                intent.putExtra("category", "new-sources");
                                intent.putExtra("type", "新房审核");
                                startActivityForResult(intent, 66);
                            }
                        });
                dissmissOperWindow();

            }
        });

        hf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restoring uses the same wxhhf request as invalidation. Only the dialog texts
                // differ; both send the referral id and the typed reason.
                showEdittextCustomDialog1("恢复报备", "恢复报备", "请输入处理原因", "", LzBbDetailActivity.this, new DialogCallBack() {
                    @Override
                    public void callBack(String content, Dialog dialog) {
                        if (TextUtils.isEmpty(content)) {
                            AlertToast("请输入原因");
                            return;
                        }
                        wxhhf(content);
                        dialog.dismiss();
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String content, Dialog dialog) {
                        Intent intent = new Intent(LzBbDetailActivity.this, CygjActivity.class);
                        intent.putExtra("category", "new-sources");
                        intent.putExtra("type", "新房审核");
                        startActivityForResult(intent, 66);
                    }
                });
                dissmissOperWindow();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        view_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        // Full width and wrap-content height, anchored at the bottom of the decor view. The popup
        // is focusable and has a background drawable, so it can be closed by touches outside it
        // and by the back key.
        popWindowOper = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);

        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void wxhhf(final String txt) {
        // Shows no progress dialog. Any HTTP 200 shows the server message, reloads the detail and
        // sets result 1, whatever the body's code is. Failures are ignored silently.
        newHouseRequest.wxhhf(id, txt, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    getBbDetail();
                    setResult(1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 取消Popup
     */
    private void dissmissOperWindow() {
        // The field is cleared after dismissing, so later calls do nothing until moreOperate
        // builds a new popup. A popup that is not showing is left untouched.
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }


    @Override
    public void callback(String str) {
        // Tap on an attachment in a stage section; the tapped string goes straight to showFj.
        showFj(str);
    }

    @Override
    public void callbacklink(String str) {
        // Tap on an attachment inside a work-record row; it is handled the same way as stage
        // attachments.
        showFj(str);
    }

    /**
     * Label/value rows for the info lists. Each row shows obj.name and obj.alias, and an empty
     * alias shows "暂无".
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        ViewHolder viewHolder;

        public TypeAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        /**
         * -1 means no row has been picked through updateUI. getSelect returns null in that state
         * and otherwise the stored row.
         */
        private int mUpdatePos = -1;

        @Override
        public void updateUI(int pos) {
            this.mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1)
                return null;

            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles rows through the view tag. A reused view gets its holder back instead of
            // being inflated again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_common, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BaseObject obj = mDatas.get(position);

            viewHolder.type.setText(obj.name);

            if (!TextUtils.isEmpty(obj.alias)) {
                viewHolder.value.setText(obj.alias);
            } else {
                viewHolder.value.setText("暂无");
            }

            if ("客户电话".equals(obj.alias)) {

            }


            viewHolder.eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            TextView value;
            @ViewInject(R.id.eye)
            ImageView eye;
        }
    }


    /**
     * Client info rows. A value containing "***" gets an eye icon when data.buttons.if_mobile is
     * true, and tapping the icon fetches the full number for that row.
     */
    class ZdyDetailListAdapter extends BaseListAdapter<Param1> {
        ViewHolder viewHolder;
        private Drawable checkedDrawable;
        private boolean isSure = true;

        public ZdyDetailListAdapter(Context context, List<Param1> datas) {
            super(context, datas);

        }

        @Override
        public Param1 getItem(int position) {
            return (Param1) super.getItem(position);
        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh row and holder are inflated on every call, so convertView is not reused
                // here.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_common, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
               convertView.setTag(viewHolder);

            viewHolder.type.setText(mDatas.get(position).display_name+":");
            viewHolder.value.setText(mDatas.get(position).txt);

            // The eye shows only for a non-empty value that contains "***" while the mobile
            // permission is set. Every other case hides it, so a recycled layout cannot keep a
            // stale icon.
            if (!TextUtils.isEmpty(mDatas.get(position).txt)) {
                if (mDatas.get(position).txt.contains("***")) {
                    if (data.buttons != null && data.buttons.if_mobile) {
                        viewHolder.eye.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.eye.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.eye.setVisibility(View.GONE);
                }
            } else {
                viewHolder.eye.setVisibility(View.GONE);
            }
            viewHolder.eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row index is captured at bind time and later used by getPhone to write
                    // the revealed number back into data.client_info.
                    getPhone(position);
                }
            });

            return convertView;
        }


        @Override
        public void updateUI(int position) {
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            TextView value;
            @ViewInject(R.id.eye)
            ImageView eye;
        }

    }

    /**
     * Rows of the copy popup, backed directly by nhBbCopy.data. Each row's CheckBox shows the
     * label and mirrors Param2.ischecked, which the copy button reads.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

        private ArrayList<Param2> lists;


        public RecyclerViewAdapter(ArrayList<Param2> lists) {
            this.lists = lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nhbbfz, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.type.setText(lists.get(position).display_name);
            // The old listener is removed before setChecked, so rebinding a recycled holder does
            // not fire the previous row's listener and overwrite its flag.
            holder.type.setOnCheckedChangeListener(null);
            holder.type.setChecked(lists.get(position).ischecked);
            holder.data.setText(lists.get(position).txt);
            // Masked values, those containing "***", show the reveal icon. Empty or plain values
            // hide it.
            if (!TextUtils.isEmpty(lists.get(position).txt)) {
                if (lists.get(position).txt.contains("***")) {
                    holder.imgmm.setVisibility(View.VISIBLE);
                } else {
                    holder.imgmm.setVisibility(View.GONE);
                }
            } else {
                holder.imgmm.setVisibility(View.GONE);
            }

            holder.imgmm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after drags and swipes. NO_POSITION, reported while a row is
                    // being removed, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    getPhone1(pos);
                }
            });

            holder.type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    // The check state is written back into the shared list, so the copy button and
                    // later popups see the user's choice.
                    if (isChecked) {
                        lists.get(pos).ischecked = true;
                    } else {
                        lists.get(pos).ischecked = false;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }


        //数据删除
        public final void delData(int position) {
            // The row is removed from nhBbCopy.data itself. nhBbCopy is not reloaded after init,
            // so a swiped row stays gone the next time the popup opens.
            lists.remove(position);
            notifyItemRemoved(position);
        }

        //数据移动
        public final void move(int fromPosition, int toPosition) {
            // Swaps two adjacent entries. ItemTouchHelper calls onMove each time the dragged row
            // passes a neighbour, so dragging row 0 to row 2 swaps 0 with 1 and then 1 with 2.
            Collections.swap(lists, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

        }


        class MyViewHolder extends RecyclerView.ViewHolder {

            CheckBox type;
            TextView data;

            ImageView imgmm;
            LinearLayout line;

            private MyViewHolder(View itemView) {
                super(itemView);
                type = (CheckBox) itemView.findViewById(R.id.type);
                data = (TextView) itemView.findViewById(R.id.data);
                imgmm = (ImageView) itemView.findViewById(R.id.imgmm);
                line = (LinearLayout) itemView.findViewById(R.id.line);
            }
        }
    }

    //文字复制的弹窗
    private void fzOperate2() {
        // Any open copy popup is closed first, so reopening replaces it rather than stacking a
        // second one.
        dissmissOperfzWindow();
        View rootView = View.inflate(this, R.layout.pop_nhbb_fz1, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);

        TextView tvCommit = (TextView) rootView.findViewById(R.id.fz);
        ImageView cancle = (ImageView) rootView.findViewById(R.id.cancle);
        View view_black = rootView.findViewById(R.id.view_blank);

        // fzDatas is cleared before the emptiness check. When the popup is refused, fzDatas is
        // left empty.
        fzDatas.clear();

        if (nhBbCopy == null || nhBbCopy.data == null || nhBbCopy.data.size() <= 0) {
            AlertToast("没有要复制的内容");
            return;
        }
        // Builds eleven labelled FzData rows from the detail, all initially checked. Reading
        // data.client assumes the detail carries a client object.
        FzData data0 = new FzData();
        data0.type = "楼盘名称";
        data0.ischecked = true;
        data0.data = data.community_name;

        FzData data1 = new FzData();
        data1.type = "客户姓名";
        data1.ischecked = true;
        data1.data = data.client.name;

        FzData data2 = new FzData();
        data2.type = "客户电话";
        data2.ischecked = true;
        data2.data = data.client.mobile;
        data2.data1 = data.client.mobile_text;
        // The hidden-mobile rule is copied only when data.rule exists. Otherwise the FzData keeps
        // its default.
        if (data.rule!=null)
        {
            data2.is_hidden_mobile = data.rule.is_hidden_mobile;
        }

        data2.if_mobile = data.if_mobile;

        FzData data3 = new FzData();
        data3.type = "备用电话";
        data3.ischecked = true;
        data3.data = data.client.standby_mobile;

        FzData data4 = new FzData();
        data4.type = "客户性别";
        data4.ischecked = true;
        // The client's form of address decides the gender text: "先生" gives "男", "女士" gives "女",
        // and anything else, null included, gives an empty string.
        if ("先生".equals(data.client.named)) {
            data4.data = "男";
        } else if ("女士".equals(data.client.named)) {
            data4.data = "女";
        } else {
            data4.data = "";
        }
        FzData data5 = new FzData();
        data5.type = "报备公司";
        data5.ischecked = true;
        data5.data = data.company_name;

        FzData data6 = new FzData();
        data6.type = "报备人姓名";
        data6.ischecked = true;
        data6.data = data.create_agent_name;

        FzData data7 = new FzData();
        data7.type = "报备人电话";
        data7.ischecked = true;
        data7.data = data.create_agent_phone;

        FzData data8 = new FzData();
        data8.type = "预算";
        data8.ischecked = true;
        data8.data = data.client.price_type;

        FzData data9 = new FzData();
        data9.type = "户型";
        data9.ischecked = true;
        data9.data = data.client.house_type;

        FzData data10 = new FzData();
        data10.type = "预看时间";
        data10.ischecked = true;
        data10.data = data.previewed_at;

        fzDatas.add(data0);
        fzDatas.add(data1);
        fzDatas.add(data2);
        fzDatas.add(data3);
        fzDatas.add(data4);
        fzDatas.add(data5);
        fzDatas.add(data6);
        fzDatas.add(data7);
        fzDatas.add(data8);
        fzDatas.add(data9);
        fzDatas.add(data10);

        // The cast does not copy, so the adapter works on nhBbCopy.data itself. The popup lists,
        // reorders and copies the server template rows, not fzDatas.
        recyclerViewAdapter = new RecyclerViewAdapter((ArrayList<Param2>) nhBbCopy.data);

        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);


        //初始化ItemTouchHelper  长按拖动
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView
                                                recyclerView, RecyclerView.ViewHolder viewHolder) {
                //允许上下左右拖动，左右滑动删除
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The row being dragged or swiped gets a highlight background. clearView resets it
                // to 0, a transparent colour, when the gesture ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.font1));
                    if (viewHolder instanceof RecyclerViewAdapter.MyViewHolder) {
                        RecyclerViewAdapter.MyViewHolder myViewHolder =
                                (RecyclerViewAdapter.MyViewHolder) viewHolder;
                    }
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                viewHolder.itemView.setBackgroundColor(0);
                if (viewHolder instanceof RecyclerViewAdapter.MyViewHolder) {
                    RecyclerViewAdapter.MyViewHolder myViewHolder =
                            (RecyclerViewAdapter.MyViewHolder) viewHolder;
                }
                super.clearView(recyclerView, viewHolder);
            }

            //交换位置
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder
                    viewHolder, RecyclerView.ViewHolder target) {
                // Returning true accepts every move. The list swap in move keeps the data order in
                // step with what the user sees.
                recyclerViewAdapter.move(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            //滑动删除
            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int i) {
                // The holder's current adapter position is used, so the removed entry is the one
                // actually swiped.
                recyclerViewAdapter.delData(viewHolder.getAdapterPosition());
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);


        rootView.measure(0, 0);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the checked rows, in their current order, one "label：value" line
                // each, with a full-width colon. For example, a checked "楼盘名称" with value X and a
                // checked empty row give "楼盘名称：X\n" followed by that row's label and "：\n".
                // Unchecked rows are skipped entirely.
                String copytxt = "";

                for (Param2 param : nhBbCopy.data) {
                    if (param.ischecked) {
                        copytxt += param.display_name + "：";
                        if (!TextUtils.isEmpty(param.txt)) {
                            copytxt += param.txt + "\n";
                        } else {
                            copytxt += "\n";
                        }
                    }
                }

                // The text goes to the system clipboard as plain text under the label "Label",
                // replacing whatever was there. The popup closes after the toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", copytxt);
                cm.setPrimaryClip(mClipData);
                AlertToast("复制成功");

                dissmissOperfzWindow();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperfzWindow();
            }
        });
        view_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperfzWindow();
            }
        });

        popWindowfzOper = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowfzOper.setAnimationStyle(R.style.AnimationPop);
        popWindowfzOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowfzOper.setFocusable(true);

        popWindowfzOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 取消Popup
     */
    private void dissmissOperfzWindow() {
        // Clearing the field after dismissal makes repeated calls harmless until fzOperate2 builds
        // the next popup.
        if (popWindowfzOper != null && popWindowfzOper.isShowing()) {
            popWindowfzOper.dismiss();
            popWindowfzOper = null;
        }
    }

    //楼盘进度设置
    private void gxjdOperate() {
        // Builds the progress popup. The current progress text goes into jindu, and the unit-count
        // row is hidden for "报备" or "到访", the same rule the options listener applies when a new
        // progress is chosen.
        dissmissOpergxjdWindow();
        View rootView = View.inflate(this, R.layout.pop_nhbb_gxjd, null);
        TextView jindu = rootView.findViewById(R.id.jindu);
        // linets is kept in a field, not a local, because the options-dialog listener in
        // registerEvents has to toggle this row.
        linets = rootView.findViewById(R.id.linets);
        EditText ets = rootView.findViewById(R.id.ets);
        EditText beizhu = rootView.findViewById(R.id.beizhu);
        TextView save = rootView.findViewById(R.id.save);
        TextView cancle = rootView.findViewById(R.id.cancle);
        View view_black = rootView.findViewById(R.id.view_blank);

        jindu.setText(data.progress_zh);
        if ("报备".equals(data.progress_zh) || "到访".equals(data.progress_zh)) {
            linets.setVisibility(View.GONE);
        } else {
            linets.setVisibility(View.VISIBLE);
        }

        rootView.measure(0, 0);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Progress is required. The unit count is required only while its row is visible
                // and is sent as null when the row is hidden. The remark may be empty.
                String strjd = jindu.getText().toString().trim();
                if (TextUtils.isEmpty(strjd)) {
                    AlertToast("请填写进度");
                    return;
                }

                String strtaotu = null;
                if (linets.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(ets.getText().toString().trim())) {
                        AlertToast("请填写套数");
                        return;
                    }
                    strtaotu = ets.getText().toString().trim();
                }
                String strremark = beizhu.getText().toString().trim();


                gxjd(strjd, strtaotu, strremark);
                // The popup is closed right after the request starts. The result arrives through
                // gxjd's callback, which reloads the detail.
                dissmissOpergxjdWindow();
            }
        });


        jindu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOptionsDialog.setTitle("请选择进度");
                mOptionsDialog.setChoiceMode(2);
                // jindu is passed as the target view. The select listener in registerEvents
                // receives it, writes the choice into it and recognises it by R.id.jindu.
                mOptionsDialog.setOptionData(data.progress_list, jindu);


            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOpergxjdWindow();
            }
        });
        view_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOpergxjdWindow();
            }
        });

        // The progress popup uses the same bottom-anchored, focusable setup as the other two
        // popups.
        popWindowgxjdOper = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowgxjdOper.setAnimationStyle(R.style.AnimationPop);
        popWindowgxjdOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowgxjdOper.setFocusable(true);

        popWindowgxjdOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void gxjd(String strjd, String strtaotu, String strremark) {
        showProgressDialog();
        // Any HTTP 200 reloads the detail and sets result 1 without checking the body's code or
        // showing a message. A failure only hides the progress dialog.
        newHouseRequest.postGxjd(id, strjd, strtaotu, strremark, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    getBbDetail();
                    setResult(1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    /**
     * 取消
     */
    private void dissmissOpergxjdWindow() {
        // Clears the field after dismissing, like the other two popup helpers.
        if (popWindowgxjdOper != null && popWindowgxjdOper.isShowing()) {
            popWindowgxjdOper.dismiss();
            popWindowgxjdOper = null;
        }
    }

    private String initDate(String date) {
        // Cuts a string longer than ten characters to its first ten; a 19-character timestamp
        // keeps only its first 10. Null, empty or shorter strings are returned unchanged.
        if (!TextUtils.isEmpty(date)) {
            if (date.length() > 10) {
                return date.substring(0, 10);
            }
        }
        return date;
    }

    //取消确认报备
    private void cancels() {
        showProgressDialog();
        // The same confirm request with the "cancel" argument. Only code 1000 reloads the detail
        // and sets the result, while the server message is shown on any HTTP 200.
        newHouseRequest.lzqrBb(id, "cancel", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        getBbDetail();
                        setResult(1);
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
     * Activity log rows showing time, type text and the agent's organisation.
     */
    class BbLogAdapter extends BaseListAdapter<LzBbDetail.Data.Log> {
        ViewHolder viewHolder;

        public BbLogAdapter(Context context, List<LzBbDetail.Data.Log> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bblog, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            LzBbDetail.Data.Log log = mDatas.get(position);

            // line1 is hidden on the first row only. Rows are recycled, so every other row sets it
            // visible explicitly.
            if (position == 0) {
                viewHolder.line1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.VISIBLE);
            }

            // Empty fields are set to "" rather than skipped, so a recycled row never keeps the
            // previous entry's text.
            if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
                viewHolder.time.setText(mDatas.get(position).created_at);
            } else {
                viewHolder.time.setText("");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).type_zh)) {
                viewHolder.type.setText(mDatas.get(position).type_zh);
            } else {
                viewHolder.type.setText("");
            }

            if (!TextUtils.isEmpty(mDatas.get(position).agent_org)) {
                viewHolder.czr.setText(mDatas.get(position).agent_org);
            } else {
                viewHolder.czr.setText("");
            }
            return convertView;
        }

        private String initDate(String date) {
            // Same ten-character cut as the activity's initDate, kept inside the adapter.
            if (!TextUtils.isEmpty(date)) {
                if (date.length() > 10) {
                    return date.substring(0, 10);
                }
            }
            return date;
        }

        @Override
        public void updateUI(int position) {
        }

        class ViewHolder {
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.czr)
            TextView czr;
            @ViewInject(R.id.line1)
            View line1;
        }
    }

    //电话显示问题
    @Override
    public String setXingMobile(String s) {
        // Keeps the first three and last four characters and replaces the rest with '*'. For
        // example, "abcdefghijk" has 11 characters and becomes "abc****hijk". Strings of seven
        // characters or fewer come back unchanged, and null or empty input returns null.
        String str = "";
        if (!TextUtils.isEmpty(s)) {
            StringBuilder sb = new StringBuilder();
            char str1;
            for (int i = 0; i < s.length(); i++) {
                str1 = s.charAt(i);
                if (i > 2 && i < s.length() - 4) {
                    sb.append('*');
                } else {
                    sb.append(str1);
                }
            }
            str = sb.toString();
            return str;
        } else {
            return null;
        }
    }


    //  客户   真实手机号
    private void getPhone(int position) {
        // Fetches the full client number by referral id. Code 1001 shows the server message and
        // stops. Otherwise the number replaces the masked text at position, and because the new
        // text has no "***", the eye icon hides on redraw.
        showProgressDialog();
        newHouseRequest.getPhone(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
            @Override
            public void onResponse(HttpResponse<Mobile1> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1001) {
                        AlertToast(httpResponse.result.message);
                        return;
                    }
                    data.client_info.get(position).txt = httpResponse.result.mobile;
                    clientListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    //  复制弹窗
    private void getPhone1(int position) {
        // Same request as getPhone, but the number is written into nhBbCopy.data at the row's
        // current adapter position. The copy popup then redraws, and a later copy includes the
        // full number.
        showProgressDialog();
        newHouseRequest.getPhone(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
            @Override
            public void onResponse(HttpResponse<Mobile1> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1001) {
                        AlertToast(httpResponse.result.message);
                        return;
                    }
                    nhBbCopy.data.get(position).txt = httpResponse.result.mobile;
                    recyclerViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    //dk的每个item带看的的Recyclerview
    class RecyclerViewAdapterDk extends RecyclerView.Adapter<RecyclerViewAdapterDk.DkViewHolder> {

        /**
         * Tab models built by initData, one per visit, in the same order as data.visitor_info.
         * That shared order is what lets a tab's position index visitor_info.
         */
        private ArrayList<Param2> lists;


        public RecyclerViewAdapterDk(ArrayList<Param2> lists) {
            this.lists = lists;
        }

        @Override
        public DkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lz_dktext_item, parent, false);
            return new DkViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DkViewHolder holder, final int position) {
            // param2 is captured for the click handler below, which checks this tab after
            // unchecking all the others.
            final Param2 param2 = lists.get(position);
            holder.text.setText(param2.display_name);
            // Same highlight rule as initNv: a checked tab gets the highlight colour and a visible
            // underline, and the others get grey text and an INVISIBLE underline.
            if (param2.ischecked) {
                holder.view.setVisibility(View.VISIBLE);
                holder.text.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                holder.view.setVisibility(View.INVISIBLE);
                holder.text.setTextColor(getResources().getColor(R.color.txtcolor2));
            }

            // Makes this visit the only checked one and stores it in dkpos for later record
            // additions. It then shows the visit's fields and reloads its records. The attachment
            // grid shows this visit's links, and is cleared when it has none.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (Param2 param21 : lists) {
                        param21.ischecked = false;
                    }

                    dkpos = position;
                    param2.ischecked = true;

                    binding.dksj.setText(data.visitor_info.get(position).signed_at);
                    binding.dkr.setText(data.visitor_info.get(position).agent_name);
                    binding.shztdk.setText(data.visitor_info.get(position).approve_status_zh);
                    binding.dkfh.setText(data.visitor_info.get(position).room_number);
                    binding.dkrs.setText(data.visitor_info.get(position).num);
                    binding.dknr.setText(data.visitor_info.get(position).content);

                    getGjjl("新房带看", data.visitor_info.get(position).id);
                    if (data.visitor_info.get(position).links != null && data.visitor_info.get(position).links.size() > 0) {
                        FjAdapterc fjAdapter = new FjAdapterc(LzBbDetailActivity.this, data.visitor_info.get(position).links);
                        binding.griddk.setAdapter(fjAdapter);
                        fjAdapter.setEventCallBack(LzBbDetailActivity.this);
                    } else {
                        binding.griddk.setAdapter(null);
                    }
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }


        //数据删除
        public final void delData(int position) {
            // Removes a tab and notifies only that position. data.visitor_info is not changed, so
            // later positions would no longer line up with it.
            lists.remove(position);
            notifyItemRemoved(position);
        }

        class DkViewHolder extends RecyclerView.ViewHolder {
            View view;
            TextView text;
            LinearLayout line;

            private DkViewHolder(View itemView) {
                super(itemView);
                view =  itemView.findViewById(R.id.view);
                text = (TextView) itemView.findViewById(R.id.text);
                line = (LinearLayout) itemView.findViewById(R.id.line);
            }
        }
    }


    //每个工作记录的适配器
    public class GjAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {
        /**
         * Stage category and id the records were loaded for. They are passed on to LzGjActivity
         * when "see more" is tapped.
         */
        private String category;
        private String id;

        public GjAdapter(Context context, List<NewHouseRgListEntity.Data> datas, String category, String id) {
            super(context, datas);
            this.category = category;
            this.id = id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_gj, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            NewHouseRgListEntity.Data rgData = mDatas.get(position);
            // The agent's gender chooses the avatar. "男" gets the male image, and anything else,
            // missing values included, gets the other one.
            if ("男".equals(rgData.agent_gender)) {
                viewHolder.avator.setImageResource(R.mipmap.avator);
            } else {
                viewHolder.avator.setImageResource(R.mipmap.avatorf);
            }

            viewHolder.time.setText(rgData.create_at);
            viewHolder.name.setText(rgData.agent_name);
            viewHolder.des.setText(rgData.content);

            // The "see more" link appears only on the third row, and only when there are more than
            // three records. It is hidden on every other row, so recycled views stay consistent.
            if (mDatas.size() > 3) {
                if (position == 2) {
                    viewHolder.see.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.see.setVisibility(View.GONE);
                }
            } else {
                viewHolder.see.setVisibility(View.GONE);
            }


            // A record with links gets a new attachment grid wired to callbacklink. Without links
            // the grid is hidden instead of cleared.
            if (rgData.links != null && rgData.links.size() > 0) {
                viewHolder.fjAdapter1 = new FjAdapter1(mContext, rgData.links);
                viewHolder.gridview.setAdapter(viewHolder.fjAdapter1);
                viewHolder.fjAdapter1.setEventCallBack(LzBbDetailActivity.this);
                viewHolder.gridview.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gridview.setVisibility(View.GONE);
            }

            viewHolder.see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full record list with plain startActivity, not for a result, so
                    // returning from it does not refresh this page.
                    Intent intent = new Intent(mContext, LzGjActivity.class);
                    intent.putExtra("category", category);
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                }
            });

            return convertView;
        }

        @Override
        public void updateUI(int position) {
        }

        public class ViewHolder {
            public View rootView;
            public TextView see;
            public CircleImageView avator;
            public TextView name;
            public TextView time;
            public NoScrollGridView gridview;
            public TextView des;
            public FjAdapter1 fjAdapter1;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.see = (TextView) rootView.findViewById(R.id.see);
                this.avator = (CircleImageView) rootView.findViewById(R.id.avator);
                this.name = (TextView) rootView.findViewById(R.id.name);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.gridview = (NoScrollGridView) rootView.findViewById(R.id.grid);
                this.des = (TextView) rootView.findViewById(R.id.des);

            }
        }

        @Override
        public int getCount() {
            // At most three rows are shown. With five records getCount returns 3, and the third
            // row, index 2, carries the "see more" link.
            if (mDatas.size() > 3) {
                return 3;
            } else {
                return mDatas.size();
            }
        }
    }
}
