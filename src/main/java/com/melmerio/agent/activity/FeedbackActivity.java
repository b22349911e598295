/*
 * Collects a user's feedback text and sends it to the server together with a phone number and a
 * location value. init pre-fills the text box with a #...# tag followed by the app's version name.
 * A TextWatcher then calls zhengze whenever the text length changes, and zhengze colours every
 * #...# tag blue. submit checks the inputs, shows a progress dialog and posts through
 * CommonRequest, closing the screen on success.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.feedback)
    private EditText feedback;

    @ViewInject(R.id.tele)
    private EditText tele;

    @ViewInject(R.id.submit)
    private TextView submit;

    private CommonRequest commonRequest;

    private String mobile;
    private String des;
    private String contentStr;
    /**
     * Length of the text that zhengze last wrote back. The watcher skips changes that leave the
     * length equal, which stops the setText calls inside zhengze from re-entering it.
     */
    private int contentSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        try {
            // Any exception from getTxLocation is only logged, so the screen still opens.
            getTxLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy match from one # to the next. For example, "#a#b#c#" yields "#a#" and then "#c#".
     */
    private String regEx = "\\#(.*?)\\#";

    /**
     * 正则表达式匹配#标签#,并赋予Color
     */
    private void zhengze(int position, EditText editText, String text) {
        //正则表达式编译对象
        Pattern pattern = Pattern.compile(regEx);
        //真实的内容与正则表达式的匹配对象
        boolean isEquals = pattern.matcher(text).find();
        // With no tag left, the text is written back plain to drop old colour spans, and the
        // cursor goes back to where it was.
        if (!isEquals) {
            contentSize = contentStr.length();
            editText.setText(contentStr);
            editText.setSelection(position);
        }

        //真实的内容与正则表达式的匹配对象
        Matcher matcher = pattern.matcher(contentStr = feedback.getText().toString());
        //创建一个ForegroundColorSpan，并将目标字符串的颜色设置为蓝色
        SpannableString spannableString = new SpannableString(contentStr);

        while (true) {
            boolean isFind = matcher.find();
            if (!isFind) {
                break;
            }
            //搜索到的子串对应的起始位置
            int start = matcher.start();
            //搜索到的子串对应的结束位置
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // contentSize is set before setText, so the watcher call that setText triggers sees an
            // equal length and returns.
            contentSize = contentStr.length();
            //输入框里面添加过滤后的字符串
            editText.setText(spannableString);
            editText.setSelection(position);
        }
    }

    private String getAppVisionCode(Context context) {
        PackageManager packageManager;
        PackageInfo packageInfo = null;
        packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Appends versionName after a fixed prefix, and init adds this string after the pre-filled
        // tag.
        return " 当前版本号是V" + packageInfo.versionName;
    }

    @Override
    public void init() {
        super.init();
        setTitleText("用户反馈");

        feedback.addTextChangedListener(new EditorTextChangeListenr());

        // Setting the text fires the watcher added just above, so the tag is coloured at once.
        feedback.setText("#android客户端反馈#" + getAppVisionCode(mContext));

        if (getIntent() != null) {
            // The phone number comes from the intent extra, and submit sends this value rather
            // than the current content of the tele field.
            mobile = getIntent().getStringExtra("mobile");
            tele.setText(mobile);
        }

        commonRequest = new CommonRequest(mContext);
    }

    class EditorTextChangeListenr implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.d("-------------", "afterTextChanged: " + editable);
            contentStr = feedback.getText().toString();
            if (contentSize != contentStr.length()) {
                // The cursor end is saved before zhengze rewrites the text, so it can be put back
                // afterwards.
                int position = feedback.getSelectionEnd();
                zhengze(position, feedback, contentStr);
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        des = feedback.getText().toString();

        // Validation stops at the first failing rule and shows a toast before any dialog appears.
        if (mobile == null || mobile.length() == 0) {
            AlertToast("手机号码为空");
            return;
        }
        if (des.length() == 0) {
            AlertToast("请填写您的宝贵意见或建议");
            return;
        }
        showProgressDialog();
        commonRequest.feedBack(mobile, des, myTxLocation, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                // If OkHttpUtil.checkCode returns false, the handler ends here without a toast of
                // its own.
                if (!OkHttpUtil.checkCode(response.result, mContext)) return;
                if (response.response.code() == 200) {
                    AlertToast("提交成功,感谢您的反馈");
                    finish();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("devuser", response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception message is shown only when it is exactly the network-unavailable
                // text; any other failure shows the generic error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("devuser", e.getMessage());
            }
        });
    }
}
