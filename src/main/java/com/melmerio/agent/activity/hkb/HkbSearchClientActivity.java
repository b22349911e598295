/*
 * Collects a client name. init prefills the search field from the "name" extra and hides the
 * result list. The title-bar confirm button returns the field's text under "name" with result code
 * 1 and closes the screen.
 */
package com.melmerio.agent.activity.hkb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.NewHouseParam1;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.widget.ClearEditText;

import org.xutils.view.annotation.ViewInject;

public class HkbSearchClientActivity extends BaseActivity {

    @ViewInject(R.id.edsearch)
    private ClearEditText edSearch;
    @ViewInject(R.id.slistview)
    private ListView listView;
    private boolean ishas = false;
    private NewHouseParam1 newHouseParam;
    private NewHouseRequest newHouseRequest;
    private String index;
    private String cityId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_newhouse);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("搜索");
        index = getIntent().getStringExtra("index");
        cityId = getIntent().getStringExtra("cityid");
        edSearch.setHint("请输入客户姓名");
        // The base activity's right title button serves as the confirm action.
        right.setVisibility(View.VISIBLE);
        right.setText("确定");
        newHouseParam = new NewHouseParam1();
        newHouseRequest = new NewHouseRequest(mContext);
        name = getIntent().getStringExtra("name");
        // A missing extra leaves the field empty, because TextView treats null text as an empty
        // string.
        edSearch.setText(name);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns whatever is typed, including an empty string; no search runs here.
                Intent intent=new Intent();
                intent.putExtra("name",edSearch.getText().toString());
                setResult(1,intent);
                finish();
                // Hides the soft keyboard as the screen closes.
                dismissInputMethod();
            }
        });
    }

}
