package com.melmerio.agent.activity.bargain;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CommonTrackActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.BargainHouseEntity;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.BargainCallMobileDialog;
import com.melmerio.agent.utils.CallMobileDialog;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import java.io.IOException;

import okhttp3.Call;

public class AddBargainActivity extends BaseActivity {

    private ActivityAddBargainBinding binding;

    private int index=0;

    private  String selectname;
    private GetHouseListResult.HouseInfo houseInfo;
    private BargainHouseEntity.Data searchData;

    private AddBargainParam addBargainParam;
    private ClientDetail.Data  clientDetail=null;

    private ClientRequest clientRequest;
    private BarginRequest bargainRequest;



    private BarginDetail barginDetail;
    private PopupWindow popWindowOper;

    private HouseRequest houseRequest;

    private CustomDialog.Builder builder;

    /**
     * Reveals the phone number tied to this bargain, for either its source or its client depending
     * on type. The server message is toasted on any HTTP 200, but the number dialog opens only
     * when the body code is 1000. A non-200 status or a network failure just closes the progress
     * dialog, with no message.
     */
    private void lookMoblilehb(final String type) {
        showProgressDialog();
        bargainRequest.viewPhone(barginDetail.data.id, type, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code== 1000){
                        showMobileDialogb(response.result,type);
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
     * The dialog cannot be cancelled, so its only button is the single way out, and it always
     * moves on to the track screen for the same type.
     */
    public void showMobileDialogb(LookMobileResponse call, final String type) {
        final BargainCallMobileDialog.Builder builder = new BargainCallMobileDialog.Builder(this);

        builder.setTimes(null);
        builder.setName(call.name);
        builder.setMobile(call.mobile);
        builder.setCancelable(false);

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                jump(type);
            }
        });
        builder.create().show();
    }

    /**
     * Any type other than exactly "source" is treated as the client side. This needs
     * barginDetail.data to be loaded, with its source or client present.
     */
    private void jump(String type){
        Bundle bundle = new Bundle();
        bundle.putString("bargain_id",barginDetail.data.id);
        if ("source".equals(type)) {
            bundle.putString("source_id",barginDetail.data.source.id);
        }else {
            // The empty-string prefix turns the client id into a String whatever its declared
            // type.
            bundle.putString("client_id",""+barginDetail.data.client.id);
        }

        bundle.putString("trace_type","查看电话");
        bundle.putString("tag", "2");

        Intent intent=new Intent(AddBargainActivity.this,BargainTrackActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void showAlernDialog(String message){

        builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示")
                .setMessage(message)

                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

        return;

    }




    /**
     * Only a body code of 1000 opens the number dialog. Any other code shows the server message in
     * a dialog the user must confirm.
     */
    private void lookMobileh(){
        showProgressDialog();
        houseRequest.lookMobileS( addBargainParam.source_id, "",LookMobileResponse.class,new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if(response.result.code== 1000){
                        showMobileDialogh(response.result);
                    }else {
                        showAlernDialog(response.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it is exactly the offline message. Every
                // other failure falls back to the generic network-error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));

            }
        });
    }


    /**
     * Holds the if_trace flag from the last dial. It starts at 1 until a number is actually
     * dialled.
     */
    private int calltrace=1;

    private void lookMobile() {
        showProgressDialog();
        clientRequest = new ClientRequest(mContext);
        // parseInt throws NumberFormatException if client_id is empty or not numeric, and this
        // happens before any request is sent.
        clientRequest.lookMobile1( Integer.parseInt(addBargainParam.client_id),  LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if(response.result.code== 1000){
                        showMobileDialog(response.result);
                    }else {
                        showAlernDialog(response.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }



    /**
     * Opens the follow-up screen for the selected house. index 1 reads houseInfo and index 2 reads
     * searchData. Any other index sends no house fields at all.
     */
    private void goToTrackh() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        if(index==1){
            bundle.putString("category",houseInfo.category);
            bundle.putString("houseId",houseInfo.getId() + "");
            bundle.putString("houseUuid",houseInfo.getUuid());
            bundle.putString("name1",houseInfo.communityName);
        }else if(index==2){
            bundle.putString("category",searchData.category);
            bundle.putString("houseId",searchData.id);
            bundle.putString("houseUuid",searchData.uuid);
            bundle.putString("name1",searchData.title);
        }



        bundle.putString("from", "house");
        bundle.putString("index","1");
        startActivity(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle",bundle));
        LogUtil.d("agentdev","start录跟进Activity");
    }

    /**
     * 查看客户电话后去录跟进
     */
    private void goToTrack(String name) {
        Bundle bundle = new Bundle();

        bundle.putString("clientId", addBargainParam.client_id);
        // Without a loaded client detail, the uuid is read from whichever number field is on
        // screen. "新房" uses the new-home field, every other selection uses the shared one.
        if(clientDetail!=null) {
            bundle.putString("clientUuid", clientDetail.uuid);
        }else {
            if("新房".equals(selectname)){
                bundle.putString("clientUuid", binding.clientnumhtxf.getText().toString());
            }else {
                bundle.putString("clientUuid", binding.layoutqt1.clientnumht.getText().toString());
            }

        }

        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        bundle.putString("from", "client");
        bundle.putString("name1", name);
        bundle.putString("index","1");

        startActivity(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle",bundle));

    }


    /**
     * Dialling and cancelling are handled differently. Dialling only records if_trace. Cancelling
     * opens the follow-up screen right away, but only when if_trace is 0.
     */
    public void showMobileDialogh(final LookMobileResponse call) {
        CallMobileDialog.Builder builder = new CallMobileDialog.Builder(mContext);

        builder.setTimes(call.view_times+"");
        builder.setName(call.username);
        builder.setMobile(call.mobile);
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                // ACTION_DIAL only fills in the dialer. The user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + call.mobile));
                startActivity(intent);
                calltrace = call.if_trace;


            }
        });


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (call.if_trace == 0) {
                    goToTrackh();
                }
            }
        });

        builder.create().show();

    }


    /**
     * Unlike the house dialog, the client follow-up here is decided by is_need_trace, not
     * if_trace.
     */
    public void showMobileDialog(final LookMobileResponse httpResponse) {
        CallMobileDialog.Builder builder = new CallMobileDialog.Builder(mContext);
        builder.setTimes(httpResponse.view_times + "");
        builder.setName(httpResponse.name);
        builder.setMobile(httpResponse.mobile);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("toable_type", "clients");
                bundle.putString("toable_id", clientDetail != null ? "" + clientDetail.id : "");
                bundle.putString("orderId", "");
                bundle.putString("callId", "");

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + httpResponse.mobile));
                mContext.startActivity(intent);
                calltrace = httpResponse.if_trace;
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                if (httpResponse.is_need_trace) {
                    goToTrack(httpResponse.name);
                }
            }
        });

        builder.create().show();
    }





    /**
     * The field is cleared only when the window is actually showing. A window that was dismissed
     * some other way keeps its reference until the next call.
     */
    private void dissmissOperWindow() {
        if (null != popWindowOper && popWindowOper.isShowing()) {

            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }


    /**
     * Any open picker is closed first, so at most one of these windows is on screen.
     */
    private void showHouseDialog() {

        dissmissOperWindow();

        View view1 = View.inflate(this, R.layout.popwindow_house_select, null);
        TextView cs = view1.findViewById(R.id.cs);
        TextView fyb = view1.findViewById(R.id.fyb);
        TextView xzl = view1.findViewById(R.id.xzl);
        LinearLayout linexzl = view1.findViewById(R.id.linexzl);
        View blank = view1.findViewById(R.id.blank);
        LinearLayout linefxt = view1.findViewById(R.id.linefxt);
        // This row is always hidden on this screen.
        linefxt.setVisibility(View.GONE);
        TextView cancle = view1.findViewById(R.id.cancle);
        // The 写字楼 row appears only when the "if_open_sx" setting is true. A missing setting counts
        // as false.
        if(!PreferenceUtils.readBoolConfig("if_open_sx",mContext,false)){
            linexzl.setVisibility(View.GONE);
        }
        view1.measure(0, 0);

        view1.getMeasuredWidth();
        view1.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(AddBargainActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);

                intent.putExtra("is_single_select", "true");

                intent.putExtra("fyb",false);

                // All three choices use request code 111, so the result cannot tell them apart by
                // code. The "fyb" extra is the only thing that separates the two HouseActivity1
                // entries.
                startActivityForResult(intent, 111);


            }
        });

        xzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(AddBargainActivity.this, SxActivity.class);
                intent.putExtra("from", 4);

                intent.putExtra("is_single_select", "true");

                intent.putExtra("fyb",false);

                startActivityForResult(intent, 111);

            }
        });

        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(AddBargainActivity.this, HouseActivity1.class);

                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");

                intent.putExtra("fyb",true);

                startActivityForResult(intent, 111);


            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        // The blank area above the options acts as the tap-outside target that closes the window.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();

            }
        });


        // The constructor passes focusable true, but setFocusable(false) below overrides it. It
        // takes effect because it is set before the window is shown.
        popWindowOper = new PopupWindow(view1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(false);

        // The window is anchored to the bottom of the whole decor view, so it does not depend on
        // any particular child view being laid out.
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,
                0);


    }


}
