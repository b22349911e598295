/*
 * Asks for one search term (a listing number, an owner name or an owner phone number) and returns
 * it to the calling screen. The "type" extra chooses the hint and the title, and any value other
 * than the first two selects the phone prompt. Tapping the right-hand title button returns the
 * text under "word" with result code 1, or shows a toast if the text is empty.
 */
package com.melmerio.agent.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.widget.ClearEditText;

import org.xutils.view.annotation.ViewInject;

//搜索房源
public class SearchHouseNumActivity2 extends BaseActivity {
    @ViewInject(R.id.edt_search_word)
    private ClearEditText mWordEdt;
    private String mWord;
    private String type;
    CommonOptions mCommonOptions;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_num1);
    }

    @Override
    public void init() {
        super.init();
        // right is an inherited title-bar view, shown here as the confirm button.
        right.setVisibility(View.VISIBLE);
        right.setText("确定");
        type = getIntent().getStringExtra("type");
        if ("房源编号".equals(type)) {
            mWordEdt.setHint("请输入房源编号");
            setTitleText("房源编号");

        }else if ("业主姓名".equals(type)) {
            mWordEdt.setHint("请输入业主姓名");
            setTitleText("业主姓名");
        } else {
            mWordEdt.setHint("请输入业主手机号");
            setTitleText("业主手机号");
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so input of only spaces passes the empty check and is
                // returned as it is.
                mWord = mWordEdt.getText().toString();
                if (TextUtils.isEmpty(mWord)) {
                    AlertToast("请输入相关内容");
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("word", mWord);
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }

}
