/*
 * Shows one approval request and lets the current user act on it. init reads the approval id and
 * message info from the launching Intent and starts the detail fetch. Each successful fetch stores
 * the response in attendanceDetails, and initData redraws every section from it, choosing which
 * blocks to show by approve.type. The action labels sent by the server become two bottom buttons
 * plus an optional bottom popup, and every label ends in caozuo, which asks for a reason or a
 * confirmation before posting through approve, or opens the edit screen. After a successful action
 * or edit, setResult(1) marks the change and the details are fetched again; the inner adapters
 * read attendanceDetails directly to draw attachments, steps, commission rows and pictures.
 */
package com.melmerio.agent.activity.shenpi;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.bargain.DealDetailActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.weituo.WtDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityShenpiDetailBinding;
import com.melmerio.agent.entity.AttendanceDetails;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SpDetailActivity extends BaseActivity {
    public TextView title;
    public ImageView back;
    /**
     * Built in init and used for three calls: the detail fetch, the approve post and the delete.
     * It must exist before any of them run.
     */
    private AttendanceRequest attendanceRequest;
    /**
     * Approval id taken from the Intent extra "id". It is used for the detail fetch and for
     * approve, while deleteAttendence sends approve.apply_id from the response instead.
     */
    private String id;
    /**
     * Holds the latest successful detail response. It stays null until the first fetch returns,
     * which is why every click handler checks the whole chain of fields before reading it. The
     * inner adapters read their data straight from this field.
     */
    private AttendanceDetails attendanceDetails;
    /**
     * Read once in init from stored preferences. ImagAdapter loads an image URL unchanged when
     * this is true, and with a suffix appended when it is false.
     */
    private boolean isTp = false;//是否开图片后缀
    private int agentid;
    private ActivityShenpiDetailBinding binding;
    private NoticeProcessAdapter mAdapter;
    /**
     * Created on the first initData and then cleared and refilled on each later redraw.
     * NoticeProcessAdapter therefore keeps working on this same list object across reloads.
     */
    private List<AttendanceDetails.Data.Steps> listSteps;//审批流程
    /**
     * Both come from the Intent extras "msg_id" and "if_read". A successful fetch calls theMsgRead
     * with msgId only when hasRead equals 未读.
     */
    private String msgId,hasRead;
    private MsgRequest msgRequest;//跳转后查看审批详情同时消息未读，自动已读接口
    /**
     * The popup of extra actions. moreOperate1 sets it, and dissmissOperWindow dismisses it and
     * sets it back to null.
     */
    private PopupWindow popWindowOper;
    private TypeAdapter typeAdapter;
    private ImagAdapter imagAdapter;//文件
    /**
     * htGridAdapter and photoGridAdapter take no list of their own. They read their picture lists
     * straight from attendanceDetails, so that field must already be filled when initData attaches
     * them.
     */
    private HtGridAdapter htGridAdapter;//合同图片
    private PhotoGridAdapter photoGridAdapter;//补卡图片
    private ListAdapter1 listAdapter1;//提成信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before setContentView and bindingData, because every later use of
        // binding reads this one inflated layout.
        binding = ActivityShenpiDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        // title and back are looked up by id instead of through binding. The null check on title
        // means the header text is only set when that view is present.
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        if (title != null) {
            title.setText("审批详情");
        }
        // The default is false. Without a stored value, ImagAdapter therefore appends its suffix
        // to image URLs.
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", this, false);
        attendanceRequest = new AttendanceRequest(mContext);
        msgRequest = new MsgRequest(mContext);
        // Any of the three extras may be null. id goes straight into the fetch, and a missing
        // if_read only means the mark-as-read call is skipped.
        id = getIntent().getStringExtra("id");
        msgId = getIntent().getStringExtra("msg_id");
        hasRead = getIntent().getStringExtra("if_read");
        // Starts the detail request. The views stay empty until its response reaches initData.
        getAttendaceDetails(id);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Back finishes without setting a result itself. The caller only sees result 1 if an
        // action, edit or read call has already set it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // The contract row opens the deal detail by bargain_id, but only when agreement_no is
        // non-empty. This matches initData, which shows the arrow icon on this row only in that
        // case.
        binding.htbhyw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //合同编号
                if (attendanceDetails != null && attendanceDetails.data != null && attendanceDetails.data.approve != null && attendanceDetails.data.approve.bargainData != null) {
                    if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.agreement_no)) {
                        Intent intent = new Intent(mContext, DealDetailActivity.class);
                        intent.putExtra("id", attendanceDetails.data.approve.bargainData.bargain_id);
                        startActivity(intent);
                    }
                }
            }
        });
        // The house number row opens HouseDetailActivity2 with source_id parsed as an int. A
        // non-numeric source_id throws inside the try, and the tap then does nothing.
        binding.fybhyw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendanceDetails != null && attendanceDetails.data != null && attendanceDetails.data.approve != null && attendanceDetails.data.approve.bargainData != null) {
                    try {
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.source_id)) {
                            Intent intent = new Intent(mContext, HouseDetailActivity2.class);
                            intent.putExtra("id", Integer.parseInt(attendanceDetails.data.approve.bargainData.source_id));
                            startActivity(intent);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
        // Same pattern for the client number row. client_id must parse as an int, otherwise the
        // tap is ignored.
        binding.kybhyw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendanceDetails != null && attendanceDetails.data != null && attendanceDetails.data.approve != null && attendanceDetails.data.approve.bargainData != null) {
                    try {
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.client_id)) {
                            Intent intent = new Intent(mContext, ClientDetailActivity1.class);
                            intent.putExtra("id", Integer.parseInt(attendanceDetails.data.approve.bargainData.client_id));
                            startActivity(intent);
                        }
                    } catch (Exception e) {

                    }

                }
            }
        });
        // The source row of a 委托审批 opens the same house screen as fybhyw, built from the same
        // source_id.
        binding.wtly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendanceDetails != null && attendanceDetails.data != null && attendanceDetails.data.approve != null && attendanceDetails.data.approve.bargainData != null) {
                    try {
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.source_id)) {
                            Intent intent = new Intent(mContext, HouseDetailActivity2.class);
                            intent.putExtra("id", Integer.parseInt(attendanceDetails.data.approve.bargainData.source_id));
                            startActivity(intent);
                        }
                    } catch (Exception e) {

                    }

                }
            }
        });
        // The entrust number row displays only_number but navigates with only_id. only_id is
        // passed as a String extra rather than parsed.
        binding.wtbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendanceDetails != null && attendanceDetails.data != null && attendanceDetails.data.approve != null && attendanceDetails.data.approve.bargainData != null) {
                    try {
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.only_id)) {
                            Intent intent = new Intent(mContext, WtDetailActivity.class);
                            intent.putExtra("id", attendanceDetails.data.approve.bargainData.only_id);
                            startActivity(intent);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
        // initData makes txtOperate visible only when there are more than two actions. It opens
        // the popup that lists the remaining ones.
        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate1();
            }
        });
        // Both bottom buttons pass their displayed label to caozuo. The label text copied from
        // data.button is therefore what selects the action, and a label caozuo does not list has
        // no effect.
        binding.op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caozuo(binding.op1.getText().toString().trim());
            }
        });
        binding.op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caozuo(binding.op2.getText().toString().trim());
            }
        });
        // The deal number row opens DealDetailActivity with whatever bargain_id holds, without the
        // empty check the contract row uses.
        binding.cjbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //成交详情
                if (attendanceDetails != null && attendanceDetails.data != null && attendanceDetails.data.approve != null && attendanceDetails.data.approve.bargainData != null) {
                    Intent intent = new Intent(mContext, DealDetailActivity.class);
                    intent.putExtra("id", attendanceDetails.data.approve.bargainData.bargain_id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Maps an action label to its flow by exact string match. 拒绝, 完结, 同意, 终止 and 跳过 open a reason
     * dialog whose first callback posts the typed reason through approve. 返回 and 取消 show a confirm
     * dialog and post an empty reason. 编辑 opens SpFaqiActivity. It is called from op1, op2 and the
     * popup cells.
     */
    private void caozuo(String op) {
        if ("拒绝".equals(op)) {
            // The second callback opens CygjActivity with request code 66 so a stored phrase can
            // be picked. onActivityResult writes the returned text into et_reason.
            showEdittextCustomDialog1("拒绝", "拒绝理由", "请输入拒绝原因", "", SpDetailActivity.this, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    approve("拒绝", str);
                    dialog.dismiss();

                }
            }, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    Intent intent = new Intent(SpDetailActivity.this, CygjActivity.class);
                    intent.putExtra("category", "approves");
                    intent.putExtra("type", "通用审批");
                    startActivityForResult(intent, 66);
                }
            });
        } else if ("完结".equals(op)) {
            // Same two-callback dialog as 拒绝, with only the status sent and the prompt texts
            // changed.
            showEdittextCustomDialog1("完结", "完结理由", "请输入完结原因", "", SpDetailActivity.this, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    approve("完结", str);
                    dialog.dismiss();
                }
            }, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    Intent intent = new Intent(SpDetailActivity.this, CygjActivity.class);
                    intent.putExtra("category", "approves");
                    intent.putExtra("type", "通用审批");
                    startActivityForResult(intent, 66);
                }
            });
        } else if ("同意".equals(op)) {
            showEdittextCustomDialog1("同意", "同意理由", "请输入同意原因", "", SpDetailActivity.this, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    approve("同意", str);
                    dialog.dismiss();
                }
            }, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    Intent intent = new Intent(SpDetailActivity.this, CygjActivity.class);
                    intent.putExtra("category", "approves");
                    intent.putExtra("type", "通用审批");
                    startActivityForResult(intent, 66);
                }
            });
        } else if ("返回".equals(op)) {
            // 返回 needs no reason, so a plain confirm dialog is used and approve receives an empty
            // string.
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage("确认操作后无法恢复");
            builder.setTitle("确认要返回吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    approve("返回", "");
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if ("取消".equals(op)) {
            // The negative button is also labelled 取消, but it only closes the dialog. Only the
            // positive button posts the 取消 action.
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage("确认操作后无法恢复");
            builder.setTitle("确认要取消吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    approve("取消", "");
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if ("终止".equals(op)) {
            // 终止 and 跳过 close the dialog before calling approve, while the others call approve
            // first. In both orders, approve receives the same status and reason.
            showEdittextCustomDialog1("终止", "终止理由", "请输入终止原因", "", SpDetailActivity.this, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    dialog.dismiss();
                    approve("终止", str);
                }
            }, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    Intent intent = new Intent(SpDetailActivity.this, CygjActivity.class);
                    intent.putExtra("category", "approves");
                    intent.putExtra("type", "通用审批");
                    startActivityForResult(intent, 66);
                }
            });
        } else if ("跳过".equals(op)) {
            showEdittextCustomDialog1("跳过", "跳过理由", "请输入跳过原因", "", SpDetailActivity.this, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    dialog.dismiss();
                    approve("跳过", str);
                }
            }, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    Intent intent = new Intent(SpDetailActivity.this, CygjActivity.class);
                    intent.putExtra("category", "approves");
                    intent.putExtra("type", "通用审批");
                    startActivityForResult(intent, 66);
                }
            });

        } else if ("编辑".equals(op)) {
            // The whole details object goes to SpFaqiActivity as the "data" extra. A result of 1
            // under request 77 triggers a reload in onActivityResult.
            Intent intent = new Intent(mContext, SpFaqiActivity.class);
            intent.putExtra("data", attendanceDetails);
            startActivityForResult(intent, 77);

        }
    }

    //提交审批操作
    private void approve(String status, String reason) {
        // Posts status and reason for id. The server message is toasted for any parsed body, but
        // only code 1000 sets result 1 and reloads the details. An HTTP code other than 200 shows
        // network_error. A null response, or a null response.response, only hides the progress
        // dialog.
        showProgressDialog();
        attendanceRequest.approve(id, reason, status, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response != null && response.response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                setResult(1);
                                getAttendaceDetails(id);
                            }
                        }
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Only the exact text 网络不可用,请检查网络 is shown as it is. Any other IOException message
                // is replaced by the network_error string. The fetch and delete callbacks use the
                // same rule.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private void dissmissOperWindow() {
        // The field is set to null only after a showing window is dismissed. A window that is
        // already closed keeps its reference until the next moreOperate1 call replaces it.
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }


    //更多操作
    private void moreOperate1() {
        // Any popup still open is closed first, so at most one popup is shown at a time.
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.dialog_bargain_op, null);
        GridView gridview = view.findViewById(R.id.gridview);
        ImageView cancle = view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        List<BaseObject> list = new ArrayList<>();
        // The last two actions already sit on op1 and op2, so the popup lists only the first
        // size-2. With five actions, indexes 0 to 2 go here, and 3 and 4 stay on the buttons. With
        // two or fewer actions the bound is zero or below, and the loop adds nothing.
        int i = attendanceDetails.data.button.size() - 2;
        for (int a = 0; a < i; a++) {
            // Each label becomes a BaseObject whose name TypeAdapter displays and later passes
            // back to caozuo.
            BaseObject baseObject = new BaseObject(0, attendanceDetails.data.button.get(a), "");
            list.add(baseObject);
        }
        view.measure(0, 0);
        typeAdapter = new TypeAdapter(this, list);
        gridview.setAdapter(typeAdapter);
        // Tapping the close icon or the blank area closes the popup.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // Full width, content height; the last argument makes the window focusable.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        // Gives the popup a background drawable. Older platform versions need one before touches
        // outside the window or the back key will close it.
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        // Anchored to the decor view at the bottom, centered horizontally, with no offset.
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 77 is the edit screen. Only result 1 marks this screen's result and refetches,
        // so the edited values are redrawn.
        if (requestCode == 77) {//编辑完成
            if (resultCode == 1) {
                setResult(1);
                getAttendaceDetails(id);
            }
        } else if (requestCode == 3000) {
            // Request 3000 passes downloadfj to downLoadFj whatever resultCode or data are.
            downLoadFj(downloadfj);
        } else if (requestCode == 66) {
            // Request 66 is the phrase picker opened from the reason dialogs. Only resultCode 1
            // with non-null data writes its "str" extra into et_reason.
            if (resultCode == 1) {
                if (data != null) {
                    String str = data.getStringExtra("str");
                    et_reason.setText(str);
                }
            }
        }
    }

    private void getAttendaceDetails(String id) {
        // Fetches the details for the given id. A null response or null result returns silently.
        // HTTP 200 replaces attendanceDetails and redraws through initData. Any other code toasts
        // network_error. The read call comes after initData, so the screen is drawn first.
        attendanceRequest.getAttendanceDetails(id, AttendanceDetails.class, new OkHttpCallback<AttendanceDetails>() {
            @Override
            public void onResponse(HttpResponse<AttendanceDetails> response) {
                if (response.response == null || response.result == null) {
                    return;
                }
                if (response.response.code() == 200) {
                    attendanceDetails = response.result;
                    initData();
                    // hasRead is set once in init and never changed here. Every successful reload,
                    // including those after approve or edit, sends the read call again while it
                    // equals 未读.
                    if (!TextUtils.isEmpty(hasRead) && "未读".equals(hasRead)) {//未读消息，查看详情后消息状态改成已读
                        theMsgRead();
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                // The exception message is also logged under the tag SpDetailActivity.
                LogUtil.i("SpDetailActivity", "e=" + e.getMessage());
            }
        });

    }

    //未读消息第一次点击跳转进入详情就已读
    private void theMsgRead() {
        // Marks msgId as read. On HTTP 200 only setResult(1) is applied, which tells the caller
        // that the message's unread state changed. Other codes toast 读取数据失败 with the code and
        // message.
        msgRequest.readMsg(msgId, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> response) {
                if (response.response.code() == 200) {
                    ReadErrorMsg errorMsg = response.result;
                    setResult(1);
                } else {
                    AlertToast("读取数据失败" + response.response.code() + " " + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failure with no exception or no message shows nothing. Otherwise the network
                // text is shown, or 读取数据失败.
                if (e != null && e.getMessage() != null) {
                    AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "读取数据失败");
                }
            }
        });
    }

    private void initData() {
        // Draws everything from attendanceDetails and does nothing unless both data and approve
        // are present. The blocks line1 to line5, linefj, linecj and linewt are toggled per
        // approve.type. After that the step list and the bottom actions are rebuilt. It runs on
        // every successful fetch, so each branch sets both the text and the empty fallback 暂无.
        if (attendanceDetails != null && attendanceDetails.data != null && attendanceDetails.data.approve != null) {
            binding.splx.setText(attendanceDetails.data.approve.type);//头部审批类型
            binding.splc.setText(attendanceDetails.data.approve.approve_setting_name);
            //发起人
            if (!TextUtils.isEmpty(attendanceDetails.data.approve.agent_org)) {
                binding.fqr.setText(attendanceDetails.data.approve.agent_org);
            } else {
                binding.fqr.setText("暂无");
            }
            // Both business blocks start hidden on every redraw. Only the 业务审批 branch can show one
            // of them again.
            binding.linecj.setVisibility(View.GONE);
            binding.linewt.setVisibility(View.GONE);
            //审批内容
            if ("请假审批".equals(attendanceDetails.data.approve.type)) {
                binding.line1.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.GONE);
                binding.linefj.setVisibility(View.VISIBLE);
                binding.line5.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.start_at)) {
                    binding.kssj.setText(initTime(attendanceDetails.data.approve.start_at));
                } else {
                    binding.kssj.setText("暂无");
                }
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.end_at)) {
                    binding.jssj.setText(initTime1(attendanceDetails.data.approve.end_at));
                } else {
                    binding.jssj.setText("暂无");
                }
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.apply_content)) {
                    binding.shiyou.setText(attendanceDetails.data.approve.apply_content);
                } else {
                    binding.shiyou.setText("暂无");
                }
                if (attendanceDetails.data.approve.file_links != null && attendanceDetails.data.approve.file_links.size() != 0) {
                    binding.gridview.setVisibility(View.VISIBLE);
                    binding.notxt.setVisibility(View.GONE);
                    imagAdapter = new ImagAdapter(mContext, attendanceDetails.data.approve.file_links);
                    binding.gridview.setAdapter(imagAdapter);
                } else {
                    binding.gridview.setVisibility(View.GONE);
                    binding.notxt.setVisibility(View.VISIBLE);
                }

            } else if ("通用".equals(attendanceDetails.data.approve.type) || "其他".equals(attendanceDetails.data.approve.type)) {
                binding.line1.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.VISIBLE);
                binding.linefj.setVisibility(View.VISIBLE);
                binding.line5.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.data_params.started_at)) {
                    binding.kssj.setText(attendanceDetails.data.approve.data_params.started_at);
                } else {
                    binding.kssj.setText("暂无");
                }
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.data_params.ended_at)) {
                    binding.jssj.setText(attendanceDetails.data.approve.data_params.ended_at);
                } else {
                    binding.jssj.setText("暂无");
                }
                if ("通用".equals(attendanceDetails.data.approve.type)) {
                    if (!TextUtils.isEmpty(attendanceDetails.data.approve.data_params.reason)) {
                        binding.shiyou.setText(attendanceDetails.data.approve.data_params.reason);
                    } else {
                        binding.shiyou.setText("暂无");
                    }
                } else {
                    if (!TextUtils.isEmpty(attendanceDetails.data.approve.apply_content)) {
                        binding.shiyou.setText(attendanceDetails.data.approve.apply_content);
                    } else {
                        binding.shiyou.setText("暂无");
                    }
                }
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.note)) {
                    binding.bz.setText(attendanceDetails.data.approve.note);
                } else {
                    binding.bz.setText("暂无");
                }
                if (attendanceDetails.data.approve.data_params.files != null && attendanceDetails.data.approve.data_params.files.size() != 0) {
                    binding.gridview.setVisibility(View.VISIBLE);
                    binding.notxt.setVisibility(View.GONE);
                    imagAdapter = new ImagAdapter(mContext, attendanceDetails.data.approve.data_params.files);
                    binding.gridview.setAdapter(imagAdapter);
                } else {
                    binding.gridview.setVisibility(View.GONE);
                    binding.notxt.setVisibility(View.VISIBLE);
                }

            } else if ("合同审批".equals(attendanceDetails.data.approve.type)) {
                binding.line1.setVisibility(View.GONE);
                binding.line2.setVisibility(View.VISIBLE);
                binding.line3.setVisibility(View.VISIBLE);
                binding.linefj.setVisibility(View.VISIBLE);
                binding.line5.setVisibility(View.GONE);
                if (attendanceDetails.data.approve.bargainData != null) {
                    binding.htbh.setText(attendanceDetails.data.approve.bargainData.bargain_no);
                    binding.cjbh.setText(attendanceDetails.data.approve.bargainData.bargain_id);
                    binding.yjje.setText(attendanceDetails.data.approve.bargainData.total_commission);
                    binding.tyje.setText(attendanceDetails.data.approve.bargainData.commission_amount);
                    listAdapter1 = new ListAdapter1(mContext, attendanceDetails.data.approve.bargainData.details);
                    binding.tymxlist.setAdapter(listAdapter1);
                    if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.remark)) {
                        binding.bz.setText(attendanceDetails.data.approve.bargainData.remark);
                    } else {
                        binding.bz.setText("暂无");
                    }
                }
                if (attendanceDetails.data.approve.bargainData != null && attendanceDetails.data.approve.bargainData.pics != null && attendanceDetails.data.approve.bargainData.pics.size() != 0) {
                    binding.gridview.setVisibility(View.VISIBLE);
                    binding.notxt.setVisibility(View.GONE);
                    htGridAdapter = new HtGridAdapter();
                    binding.gridview.setAdapter(htGridAdapter);
                } else {
                    binding.gridview.setVisibility(View.GONE);
                    binding.notxt.setVisibility(View.VISIBLE);
                }


            } else if ("补卡审批".equals(attendanceDetails.data.approve.type)) {
                binding.line1.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.VISIBLE);
                binding.linefj.setVisibility(View.VISIBLE);
                binding.line4.setVisibility(View.GONE);
                binding.line5.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.start_at)) {
                    binding.bksj.setText(attendanceDetails.data.approve.start_at);//补卡时间取start_at
                } else {
                    binding.bksj.setText("暂无");
                }
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.apply_content)) {
                    binding.shiyou.setText(attendanceDetails.data.approve.apply_content);
                } else {
                    binding.shiyou.setText("暂无");
                }
                if (attendanceDetails.data.apply_pics != null && attendanceDetails.data.apply_pics.size() != 0) {
                    binding.gridview.setVisibility(View.VISIBLE);
                    binding.notxt.setVisibility(View.GONE);
                    photoGridAdapter = new PhotoGridAdapter();
                    binding.gridview.setAdapter(photoGridAdapter);
                } else {
                    binding.gridview.setVisibility(View.GONE);
                    binding.notxt.setVisibility(View.VISIBLE);
                }

            } else if ("业务审批".equals(attendanceDetails.data.approve.type)) {
                binding.line1.setVisibility(View.GONE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.GONE);
                binding.linefj.setVisibility(View.GONE);
                //成交审批-委托审批
                if ("成交审批".equals(attendanceDetails.data.approve.approve_setting_name)) {
                    binding.linecj.setVisibility(View.VISIBLE);
                    binding.linewt.setVisibility(View.GONE);
                    if (attendanceDetails.data.approve.bargainData != null) {
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.bargain_id)) {
                            binding.cjbhyw.setText(attendanceDetails.data.approve.bargainData.bargain_id);
                        } else {
                            binding.cjbhyw.setText("暂无");
                        }
                        //合同编号
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.agreement_no)) {
                            binding.htbhyw.setText(attendanceDetails.data.approve.bargainData.agreement_no);
                            // The trailing arrow icon appears only when the contract number is
                            // present, which matches the htbhyw click handler. Passing zeros
                            // removes the icon.
                            binding.htbhyw.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                        } else {
                            binding.htbhyw.setText("暂无");
                            binding.htbhyw.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.type)) {
                            binding.jylxyw.setText(attendanceDetails.data.approve.bargainData.type);
                        } else {
                            binding.jylxyw.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.agent_name)) {
                            binding.qyryw.setText(attendanceDetails.data.approve.bargainData.agent_name);
                        } else {
                            binding.qyryw.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.price)) {
                            binding.cjjeyw.setText(attendanceDetails.data.approve.bargainData.price);
                        } else {
                            binding.cjjeyw.setText("暂无");
                        }
                        //房源
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.source_uuid)) {
                            binding.fybhyw.setText(attendanceDetails.data.approve.bargainData.source_uuid);
                        } else {
                            binding.fybhyw.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.owner_name)) {
                            binding.yzxmyw.setText(attendanceDetails.data.approve.bargainData.owner_name);
                        } else {
                            binding.yzxmyw.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.property_address)) {
                            binding.wydzyw.setText(attendanceDetails.data.approve.bargainData.property_address);
                        } else {
                            binding.wydzyw.setText("暂无");
                        }
                        //客源
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.client_uuid)) {
                            binding.kybhyw.setText(attendanceDetails.data.approve.bargainData.client_uuid);
                        } else {
                            binding.kybhyw.setText("暂无");
                        }

                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.client_name)) {
                            binding.khxmyw.setText(attendanceDetails.data.approve.bargainData.client_name);
                        } else {
                            binding.khxmyw.setText("暂无");
                        }

                    }

                } else if ("委托审批".equals(attendanceDetails.data.approve.approve_setting_name)) {
                    binding.linecj.setVisibility(View.GONE);
                    binding.linewt.setVisibility(View.VISIBLE);
                    if (attendanceDetails.data.approve.bargainData != null) {
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.source_uuid)) {
                            binding.wtly.setText(attendanceDetails.data.approve.bargainData.source_uuid);
                        } else {
                            binding.wtly.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.only_number)) {
                            binding.wtbh.setText(attendanceDetails.data.approve.bargainData.only_number);
                        } else {
                            binding.wtbh.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.type)) {
                            binding.jylx.setText(attendanceDetails.data.approve.bargainData.type);
                        } else {
                            binding.jylx.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.only_name)) {
                            binding.wtr.setText(attendanceDetails.data.approve.bargainData.only_name);
                        } else {
                            binding.wtr.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.agent_name)) {
                            binding.str.setText(attendanceDetails.data.approve.bargainData.agent_name);
                        } else {
                            binding.str.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.only_type)) {
                            binding.wtlx.setText(attendanceDetails.data.approve.bargainData.only_type);
                        } else {
                            binding.wtlx.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(attendanceDetails.data.approve.bargainData.period)) {
                            binding.wtzq.setText(attendanceDetails.data.approve.bargainData.period);
                        } else {
                            binding.wtzq.setText("暂无");
                        }
                    }
                }


            } else if ("提成工资".equals(attendanceDetails.data.approve.type)) {
                // Commission salary approvals hide the four general blocks and fill no fields
                // here. line5 keeps whatever visibility it already had.
                binding.line1.setVisibility(View.GONE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.GONE);
                binding.linefj.setVisibility(View.GONE);

            } else {//其他类型
                // Any other type is drawn like 通用. data_params supplies times, reason and files,
                // and approve.note supplies the remark.
                binding.line1.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.VISIBLE);
                binding.linefj.setVisibility(View.VISIBLE);
                binding.line5.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.data_params.started_at)) {
                    binding.kssj.setText(attendanceDetails.data.approve.data_params.started_at);
                } else {
                    binding.kssj.setText("暂无");
                }
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.data_params.ended_at)) {
                    binding.jssj.setText(attendanceDetails.data.approve.data_params.ended_at);
                } else {
                    binding.jssj.setText("暂无");
                }
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.data_params.reason)) {
                    binding.shiyou.setText(attendanceDetails.data.approve.data_params.reason);
                } else {
                    binding.shiyou.setText("暂无");
                }
                if (!TextUtils.isEmpty(attendanceDetails.data.approve.note)) {
                    binding.bz.setText(attendanceDetails.data.approve.note);
                } else {
                    binding.bz.setText("暂无");
                }
                if (attendanceDetails.data.approve.data_params.files != null && attendanceDetails.data.approve.data_params.files.size() != 0) {
                    binding.gridview.setVisibility(View.VISIBLE);
                    binding.notxt.setVisibility(View.GONE);
                    imagAdapter = new ImagAdapter(mContext, attendanceDetails.data.approve.data_params.files);
                    binding.gridview.setAdapter(imagAdapter);
                } else {
                    binding.gridview.setVisibility(View.GONE);
                    binding.notxt.setVisibility(View.VISIBLE);
                }
            }
            // This check runs after the per-type branch. A 合同审批 without bargainData therefore ends
            // with line2 hidden, even though its branch showed it.
            if (attendanceDetails.data.approve.bargainData == null) {
                binding.line2.setVisibility(View.GONE);
            }
            //审批流程
            AttendanceDetails.Data.Steps steps = new AttendanceDetails.Data.Steps();
            steps.operator_name = attendanceDetails.data.approve.agent_name;
            steps.node_name = "发起申请";
            steps.created_at = attendanceDetails.data.approve.created_at;
            // The steps are copied into listSteps rather than used directly, so the placeholder
            // row appended below does not change data.steps.
            if (listSteps == null) {
                listSteps = new ArrayList<>();
                listSteps.addAll(attendanceDetails.data.steps);

            } else {
                listSteps.clear();
                listSteps.addAll(attendanceDetails.data.steps);

            }
            // NoticeProcessAdapter draws the last row of any type but 业务审批 as the cc summary,
            // not as a step. This placeholder, with only node_name set, fills that slot.
            if (!"业务审批".equals(attendanceDetails.data.approve.type)) {//业务审批不需要抄送人
                AttendanceDetails.Data.Steps steps1 = new AttendanceDetails.Data.Steps();
                steps1.node_name = "抄送人";
                listSteps.add(steps1);
            }

            // The adapter is created and attached once. Later redraws pass it the same refilled
            // list through setDataSource.
            if (mAdapter == null) {
                mAdapter = new NoticeProcessAdapter(mContext, listSteps);
                binding.listview.setAdapter(mAdapter);
            } else {
                mAdapter.setDataSource(listSteps);
            }

            //底部操作
            if (attendanceDetails.data.button != null) {
                if (attendanceDetails.data.button.size() == 0) {
                    binding.linebottom.setVisibility(View.GONE);
                    return;
                }
                binding.linebottom.setVisibility(View.VISIBLE);
                if (attendanceDetails.data.button.size() == 1) {//只有一个操作按钮
                    binding.op1.setText(attendanceDetails.data.button.get(0));
                    binding.op1.setVisibility(View.VISIBLE);
                    binding.op2.setVisibility(View.GONE);
                    binding.txtOperate.setVisibility(View.GONE);
                }
                if (attendanceDetails.data.button.size() == 2) {//两个直接显示
                    binding.op1.setText(attendanceDetails.data.button.get(0));
                    binding.op1.setVisibility(View.VISIBLE);
                    binding.op2.setText(attendanceDetails.data.button.get(1));
                    binding.op2.setVisibility(View.VISIBLE);
                    binding.txtOperate.setVisibility(View.GONE);
                }
                // With four actions, op1 shows button[2] and op2 shows button[3], while button[0]
                // and button[1] go to the popup built by moreOperate1.
                if (attendanceDetails.data.button.size() > 2) {//多于两个，显示最后两个，其余放入更多操作
                    binding.op1.setText(attendanceDetails.data.button.get(attendanceDetails.data.button.size() - 2));
                    binding.op1.setVisibility(View.VISIBLE);
                    binding.op2.setText(attendanceDetails.data.button.get(attendanceDetails.data.button.size() - 1));
                    binding.op2.setVisibility(View.VISIBLE);
                    binding.txtOperate.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    /**
     * Turns a leave start into a date plus a half day. A value containing 00:00:00 becomes its
     * first ten characters plus 上午, and one containing 12:00:00 becomes its first ten characters
     * plus 下午. Values under ten characters are returned unchanged. Empty values, and longer values
     * with neither time, return an empty string.
     */
    private String initTime(String start_at) {//请假开始时间
        if (!TextUtils.isEmpty(start_at)) {
            if (start_at.length() < 10) {
                return start_at;
            } else {
                if (start_at.contains("00:00:00")) {
                    return start_at.substring(0, 10) + " 上午";
                } else if (start_at.contains("12:00:00")) {
                    return start_at.substring(0, 10) + " 下午";
                }
            }
        }
        return "";
    }

    /**
     * For a leave end, 12:00:00 marks the morning half and 23:59:59 the afternoon half. The first
     * ten characters followed by 12:00:00 therefore display as that day plus 上午. Values under ten
     * characters pass through; empty values and other times return an empty string.
     */
    private String initTime1(String end_at) {//请假结束时间
        if (!TextUtils.isEmpty(end_at)) {
            if (end_at.length() < 10) {
                return end_at;
            } else {
                if (end_at.contains("12:00:00")) {
                    return end_at.substring(0, 10) + " 上午";
                } else if (end_at.contains("23:59:59")) {
                    return end_at.substring(0, 10) + " 下午";
                }
            }
        }
        return "";
    }

    /**
     * Asks for confirmation. Only the positive button calls deleteAttendence, and it closes the
     * dialog first.
     */
    private void showDeleteDialog() {
        showDialog("温馨提示", "确定删除吗？", "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteAttendence();
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }, true);
    }

    /**
     * Deletes by approve.apply_id rather than id, so attendanceDetails must already be loaded.
     * Code 1000 sets result 1 and closes the screen. Other codes only toast the server message,
     * and a non-200 HTTP code toasts network_error.
     */
    private void deleteAttendence() {
        showProgressDialog();
        attendanceRequest.delete(attendanceDetails.data.approve.apply_id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response != null) {
                    if (response.response.code() != 200) {
                        AlertToast(getString(R.string.network_error));
                        return;
                    }
                    if (response.result != null) {
                        AlertToast(response.result.message);
                        if (response.result.code == 1000) {
                            setResult(1);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Grid of attachments. Each file's ext picks a type icon, images load as thumbnails, and a tap
     * previews or opens the file. The download label passes the file URL to showFj.
     */
    class ImagAdapter extends BaseListAdapter<AttendanceDetails.Data.files> {

        public ImagAdapter(Context context, List<AttendanceDetails.Data.files> files) {
            super(context, files);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the passed view is ignored, so no state
            // carries over between positions.
            view = getLayoutInflater()
                    .inflate(R.layout.item_house_img_edit_grid_fdl, null);
            final ViewHolder holder = new ViewHolder(view);
            holder.deleteImg.setVisibility(View.GONE);
            holder.xiazai.setVisibility(View.VISIBLE);
            //加载图片
            String fileType = mDatas.get(i).ext;
            if (TextUtils.equals(fileType, "doc")) {
                Glide.with(mContext).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(fileType, "docx")) {
                Glide.with(mContext).load(R.mipmap.docx).into(holder.imgPhoto);
            } else if (TextUtils.equals(fileType, "pdf")) {
                Glide.with(mContext).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(fileType, "ppt")) {
                Glide.with(mContext).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(fileType, "rar")) {
                Glide.with(mContext).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(fileType, "txt")) {
                Glide.with(mContext).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(fileType, "xls")) {
                Glide.with(mContext).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(fileType, "xlsx")) {
                Glide.with(mContext).load(R.mipmap.xlsx).into(holder.imgPhoto);
            } else if (TextUtils.equals(fileType, "zip")) {
                Glide.with(mContext).load(R.mipmap.zip).into(holder.imgPhoto);
            } else if (TextUtils.equals(fileType, "jpeg") || TextUtils.equals(fileType, "png") || TextUtils.equals(fileType, "jpg")) {
                if (isTp) {
                    //开图片后缀的
                    Glide.with(mContext)
                            .load(PictureUtils.buildGlideUrl(mDatas.get(i).url))
                            .error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
                } else {
                    //不开图片后缀的
                    Glide.with(mContext)
                            .load(PictureUtils.buildGlideUrl(mDatas.get(i).url + "!t400"))
                            .error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
                }
                holder.xiazai.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(R.mipmap.wendang).into(holder.imgPhoto);

            }
            // zip and rar only show a toast. Images, including ext photo, open KeyImgActivty with
            // a one-item list at position 0. Every other type goes to startFileBrowser with the
            // URL.
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = mDatas.get(i).url;
                    String fileType = mDatas.get(i).ext;
                    if (TextUtils.equals(fileType, "zip") || TextUtils.equals(fileType, "rar")) {
                        AlertToast("该文件不支持在线预览");
                    } else if (TextUtils.equals(fileType, "photo") || TextUtils.equals(fileType, "jpeg") || TextUtils.equals(fileType, "jpg") || TextUtils.equals(fileType, "png")) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(mDatas.get(i).url);
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", list);
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    } else {
                        startFileBrowser(mDatas.get(i).url);
                    }
                }
            });
            holder.xiazai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFj(mDatas.get(i).url);
                }
            });
            return view;
        }

        /**
         * Holds the three views found by id in each inflated row. getView always hides deleteImg.
         */
        class ViewHolder {

            public ViewHolder(View view) {
                this.deleteImg = view
                        .findViewById(R.id.delete);
                this.imgPhoto = view.findViewById(R.id.imgView_photo);
                this.xiazai = view.findViewById(R.id.xiazai);
            }

            ImageView deleteImg;
            ImageView imgPhoto;
            TextView xiazai;
        }

        /**
         * Left empty. The grid changes only when initData attaches a new adapter.
         */
        @Override
        public void updateUI(int i) {

        }
    }


    //审批流程及抄送人
    class NoticeProcessAdapter extends BaseListAdapter<AttendanceDetails.Data.Steps> {
        /**
         * One holder field is shared by all calls and points at the holder of the row currently
         * being drawn. It is only valid within a single getView.
         */
        ViewHolder viewHolder;
        private LayoutInflater inflater;
        private int id;

        public NoticeProcessAdapter(Context context, List<AttendanceDetails.Data.Steps> dataSource) {
            super(context, dataSource);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            // Rows are recycled through the view tag, so a view changed by one branch must be
            // reset by the other. That is why both branches set linem, nodename and data1.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_sp_log, null);
                viewHolder = new ViewHolder();
                org.xutils.x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            AttendanceDetails.Data.Steps map = mDatas.get(position);
            // line1 is hidden only on the first row and shown on every later row.
            if (position == 0) {
                viewHolder.line1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.VISIBLE);
            }
            // This row is drawn from approve.remindAgent, not from its own step fields, which is
            // why initData appends a "抄送人" placeholder. A 业务审批 gets no placeholder, so its last
            // row is a real step.
            if (position == mDatas.size() - 1 && !"业务审批".equals(attendanceDetails.data.approve.type)) {//最后一项
                viewHolder.linem.setVisibility(View.VISIBLE);
                viewHolder.nodename.setText(map.node_name);
                if (attendanceDetails.data.approve.remindAgent != null && attendanceDetails.data.approve.remindAgent.size() != 0) {
                    // With one cc person, the name is shown with 抄送1人, and the tappable list and
                    // the plus sign are hidden. With more people, the count reads like 抄送3人 for
                    // three, the first name is shown, and the list and plus become visible.
                    if (attendanceDetails.data.approve.remindAgent.size() == 1) {
                        viewHolder.lineimg1.setVisibility(View.GONE);
                        viewHolder.jia.setVisibility(View.GONE);
                        viewHolder.lineimg2.setVisibility(View.VISIBLE);
                        viewHolder.data1.setText("抄送1人");
                        viewHolder.name1.setText(attendanceDetails.data.approve.remindAgent.get(0).agentName);


                    } else {
                        viewHolder.lineimg1.setVisibility(View.VISIBLE);
                        viewHolder.jia.setVisibility(View.VISIBLE);
                        viewHolder.lineimg2.setVisibility(View.VISIBLE);
                        viewHolder.data1.setText("抄送" + attendanceDetails.data.approve.remindAgent.size() + "人");
                        viewHolder.name1.setText(attendanceDetails.data.approve.remindAgent.get(0).agentName);

                    }
                } else {
                    // With no cc people, the name group and both image groups are hidden and 暂无抄送
                    // is shown.
                    viewHolder.lineimg1.setVisibility(View.GONE);
                    viewHolder.jia.setVisibility(View.GONE);
                    viewHolder.lineimg2.setVisibility(View.GONE);
                    viewHolder.data1.setText("暂无抄送");
                }

            } else {
                viewHolder.linem.setVisibility(View.GONE);

                viewHolder.nodename.setText(map.node_name);
                // A step with a status shows as operator(status), so operator A with status 同意
                // reads A(同意). Without a status, the operator name stands alone.
                if (!TextUtils.isEmpty(map.status)) {
                    viewHolder.data1.setText(map.operator_name + "(" + map.status + ")");
                } else {
                    viewHolder.data1.setText(map.operator_name);
                }
                // An empty opinion hides its row and resets the text, so a recycled row does not
                // show the previous step's opinion.
                if (!TextUtils.isEmpty(map.content)) {
                    viewHolder.linecotent.setVisibility(View.VISIBLE);
                    viewHolder.data2.setText("审批意见：" + map.content);
                } else {
                    viewHolder.linecotent.setVisibility(View.GONE);
                    viewHolder.data2.setText("审批意见：");
                }
                // An empty time is set to an empty string for the same reason: recycled rows would
                // otherwise keep old text.
                if (!TextUtils.isEmpty(map.created_at)) {
                    viewHolder.time.setText(map.created_at);
                } else {
                    viewHolder.time.setText("");
                }
            }
            // Opens SpCsActivity with the whole data object. lineimg1 is made visible in this
            // method only on the cc row when there are two or more people.
            viewHolder.lineimg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SpCsActivity.class);
                    intent.putExtra("data", attendanceDetails.data);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Joins role with data, or with name when data is empty, using a dash. Role R with data D
         * gives R-D. An empty role and empty data with name N give N. When everything is empty,
         * the result is an empty string.
         */
        private String initStr(String data, String name, String role) {
            String str = "";
            if (!TextUtils.isEmpty(role)) {
                str = str + role;
            }
            if (!TextUtils.isEmpty(data)) {
                if (!TextUtils.isEmpty(str)) {
                    str = str + "-" + data;
                } else {
                    str = data;
                }
                return str;
            } else if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(str)) {
                    str = str + "-" + name;
                } else {
                    str = name;
                }
            }
            return str;
        }

        class ViewHolder {
            /**
             * x.view().inject fills these fields from the ids in the annotations, so each id must
             * exist in item_sp_log.
             */
            @ViewInject(R.id.line1)
            View line1;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.nodename)
            TextView nodename;
            @ViewInject(R.id.data1)
            TextView data1;
            @ViewInject(R.id.linecotent)
            LinearLayout linecotent;
            @ViewInject(R.id.data2)
            TextView data2;
            @ViewInject(R.id.seeall)
            TextView seeall;
            @ViewInject(R.id.linem)
            LinearLayout linem;
            @ViewInject(R.id.name1)
            TextView name1;
            @ViewInject(R.id.jia)
            TextView jia;
            @ViewInject(R.id.lineimg1)
            LinearLayout lineimg1;
            @ViewInject(R.id.lineimg2)
            LinearLayout lineimg2;
        }

        @Override
        public void updateUI(int i) {

        }
    }

    /**
     * Popup grid of extra actions. Each cell shows a label with its icon, and a tap runs that
     * label through caozuo and then closes the popup.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {

        public TypeAdapter(Context context, List<BaseObject> dataSource) {
            super(context, dataSource);

        }

        /**
         * -1 means nothing is selected, and getSelect returns null in that case.
         */
        private int mUpdatePos = -1;

        @Override
        public void updateUI(int position) {
            // Stores the position and redraws the grid, so getSelect returns that item afterwards.
            mUpdatePos = position;
            notifyDataSetChanged();
        }


        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        ViewHolder viewHolder;

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
                viewHolder = new ViewHolder();
                org.xutils.x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            BaseObject b = mDatas.get(position);
            viewHolder.type.setText(b.name);
            // Each of the eight action labels caozuo handles has its own icon. A tap below passes
            // the same label back to caozuo.
            if ("拒绝".equals(b.name)) {
                viewHolder.img.setImageResource(R.mipmap.jujue);
            } else if ("完结".equals(b.name)) {
                viewHolder.img.setImageResource(R.mipmap.wanjie);
            } else if ("终止".equals(b.name)) {
                viewHolder.img.setImageResource(R.mipmap.zhongzhi);
            } else if ("编辑".equals(b.name)) {
                viewHolder.img.setImageResource(R.mipmap.opbianji);
            } else if ("取消".equals(b.name)) {
                viewHolder.img.setImageResource(R.mipmap.bohui);
            } else if ("返回".equals(b.name)) {
                viewHolder.img.setImageResource(R.mipmap.fanhui);
            } else if ("跳过".equals(b.name)) {
                viewHolder.img.setImageResource(R.mipmap.tiaoguo);
            } else if ("同意".equals(b.name)) {
                viewHolder.img.setImageResource(R.mipmap.tongyi);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action starts first and the popup closes afterwards. Actions that open a
                    // dialog or a screen still show it after the popup is gone.
                    caozuo(b.name);
                    dissmissOperWindow();
                }
            });

            return view;
        }


        class ViewHolder {
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
        }
    }

    //合同图片列表
    class HtGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads bargainData.pics on every call. initData attaches this adapter only when that
            // list is non-null and non-empty.
            return attendanceDetails.data.approve.bargainData.pics.size();
        }

        @Override
        public Object getItem(int position) {
            return attendanceDetails.data.approve.bargainData.pics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View arg1, ViewGroup arg2) {
            final ViewHolder holder = new ViewHolder();
            View view = getLayoutInflater()
                    .inflate(R.layout.item_house_img_edit_grid, null);
            org.xutils.x.view().inject(holder, view);
            holder.imgPhoto.setEnabled(true);
            // Glide loads each picture URL as it is, with no suffix, and shows icon_placeholder if
            // loading fails.
            Glide.with(mContext).load(attendanceDetails.data.approve.bargainData.pics.get(i)).error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    // The whole picture list and the tapped index go to KeyImgActivty, so the
                    // viewer opens on that picture. The list is cast to ArrayList because
                    // putStringArrayListExtra takes that type.
                    intent.putStringArrayListExtra("url", (ArrayList<String>) attendanceDetails.data.approve.bargainData.pics);
                    intent.putExtra("pos", i);
                    startActivity(intent);
                }
            });
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;

        }
    }

    /**
     * Same grid as HtGridAdapter, but built over data.apply_pics, the pictures attached to a punch
     * correction.
     */
    class PhotoGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // initData attaches this adapter only after checking that apply_pics is non-null and
            // non-empty.
            return attendanceDetails.data.apply_pics.size();
        }

        @Override
        public Object getItem(int position) {
            return attendanceDetails.data.apply_pics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View arg1, ViewGroup arg2) {
            final ViewHolder holder = new ViewHolder();
            View view = getLayoutInflater()
                    .inflate(R.layout.item_house_img_edit_grid, null);
            org.xutils.x.view().inject(holder, view);
            holder.imgPhoto.setEnabled(true);
            Glide.with(mContext).load(attendanceDetails.data.apply_pics.get(i)).error(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", (ArrayList<String>) attendanceDetails.data.apply_pics);
                    intent.putExtra("pos", i);
                    startActivity(intent);
                }
            });
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;

        }
    }

    //提成明细
    class ListAdapter1 extends BaseListAdapter<AttendanceDetails.Data.Detail> {
        ViewHolder viewHolder;

        public ListAdapter1(Context context, List<AttendanceDetails.Data.Detail> dataSource) {
            super(context, dataSource);
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_bargin_verify2, null);
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // A missing org name clears the cell, so a recycled row does not keep the previous
            // row's text.
            if (!TextUtils.isEmpty(mDatas.get(position).org_name)) {
                viewHolder.type.setText(mDatas.get(position).org_name);
            } else {
                viewHolder.type.setText("");
            }
            viewHolder.price1.setText(mDatas.get(position).agent_name);
            viewHolder.price2.setText(mDatas.get(position).category);
            // The amount gets 元 appended, so an amount of 300 shows as 300元.
            viewHolder.price3.setText(mDatas.get(position).reject_commission + "元");
            // The bottom view is shown only on the last commission row and hidden on all the
            // others.
            if (position == mDatas.size() - 1) {
                viewHolder.view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view.setVisibility(View.GONE);
            }

            return view;
        }


        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.price1)
            TextView price1;
            @ViewInject(R.id.price2)
            TextView price2;
            @ViewInject(R.id.price3)
            TextView price3;
            @ViewInject(R.id.view)
            View view;

        }

        @Override
        public void updateUI(int i) {

        }
    }
}
