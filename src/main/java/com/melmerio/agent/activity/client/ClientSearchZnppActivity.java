/*
 * Lets the user pick matching conditions for one client and then opens a detail screen with them.
 * init reads the client id from the launching Intent, and getZnpp fetches the available options.
 * The response fills three grids: a single-choice time-limit grid, a multi-choice grid of demand
 * options across several categories, and a grid of districts that is only displayed. Taps update
 * the adapters' selections, and initparam turns the selected demand names back into the category
 * fields of the shared ClientZnppParam. Reset and confirm both rebuild that parameter from the
 * current selection, and confirm then sends it with the id to ClientZnppDetailActivity.
 */
package com.melmerio.agent.activity.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.entity.ClientZnppParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BaseObject2;
import com.melmerio.agent.entity.ClientZnpp;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 智能匹配条件
 */
public class ClientSearchZnppActivity extends BaseActivity {

    /**
     * Single-choice grid of time-limit options; its selection is copied into
     * clientZnppParam.source_time_limit.
     */
    @ViewInject(R.id.gvyear)
    private NoScrollGridView gvyear;

    /**
     * Multi-choice grid of demand options from every category except district.
     */
    @ViewInject(R.id.gvkhxq)
    private NoScrollGridView gvkhxq;

    @ViewInject(R.id.txt_reset)
    private TextView txt_reset;

    @ViewInject(R.id.txt_confirm)
    private TextView txt_confirm;

    /**
     * Grid of districts; no click listener is attached to it in this class, so it only displays
     * them.
     */
    @ViewInject(R.id.gvmrxx)
    private NoScrollGridView gvmrxx;

    /**
     * Client id taken from the launching Intent's "id" extra; it is sent with the options request
     * and forwarded to the detail screen.
     */
    private String clientid;

    /**
     * Payload of the last response that came back with HTTP 200.
     */
    private ClientZnpp.Data clientZnpp;

    /**
     * This adapter and the two below stay null until the first successful response, which is what
     * the reset and confirm guards test.
     */
    private ObjectSingleListAdapter1 mYearAdapter;

    private ObjectMutiListAdapter mKhxqListAdapter;

    private ObjectQxListAdapter mMrxxAdapter;

    private ClientRequest clientRequest;

    /**
     * Created in init and changed in place by selections and rebuilds; the same object is put into
     * the Intent on confirm.
     */
    private ClientZnppParam clientZnppParam;

    /**
     * Time-limit options rebuilt from each successful response.
     */
    List<BaseObject> yearObjects = new ArrayList<BaseObject>();
    /**
     * 客户需求信息数据
     */
    private List<BaseObject2> khxqObjects = new ArrayList<BaseObject2>();

    /**
     * 区县数据
     */
    private List<BaseObject2> mrxxObjects = new ArrayList<BaseObject2>();
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_client_searchznpp);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("匹配条件");
        // The param must exist before getZnpp runs, because the response handler writes into it.
        clientZnppParam=new ClientZnppParam();
        clientRequest = new ClientRequest(mContext);
        clientid = getIntent().getStringExtra("id");
        getZnpp();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Copies the newly selected option's alias into the param right away, so confirm needs no
        // extra step for the time limit.
        gvyear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mYearAdapter.updateStatusUI(position);
                clientZnppParam.source_time_limit=mYearAdapter.getSelectedObject().alias;
            }
        });

        // Only toggles the adapter's name set. The param is rebuilt from that set later, in reset
        // or confirm, so between those calls the param can differ from the grid.
        gvkhxq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mKhxqListAdapter.updateUI(position);

            }
        });

        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adapters stay null until a successful response arrives, so before that, or after
                // a failed request, reset does nothing.
                if (mYearAdapter == null || mKhxqListAdapter == null) {
                    return;
                }
                // Restores the state the screen shows after loading: the first time-limit option,
                // and every non-district demand option selected.
                mYearAdapter.updateStatusUI(0);
                clientZnppParam.source_time_limit=mYearAdapter.getSelectedObject().alias;
                mKhxqListAdapter.reset();
                List<String> slect = mKhxqListAdapter.getSlect();
                // Rebuilds the demand fields from the full selection so the param matches what the
                // grid now shows.
                initparam(slect);

            }
        });

        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the demand adapter is checked; the response handler assigns the year
                // adapter earlier, so once this one is set the other is as well.
                if (mKhxqListAdapter == null) {
                    return;
                }
                List<String> slect = mKhxqListAdapter.getSlect();

                // Rebuild right before sending, since taps on the demand grid never update the
                // param by themselves.
                initparam(slect);
                Intent intent=new Intent(mContext,ClientZnppDetailActivity.class);
                // Passing the param object as an extra requires ClientZnppParam to be Serializable
                // or Parcelable for this overload to compile.
                intent.putExtra("data",clientZnppParam);
                intent.putExtra("id",""+clientid);
                startActivity(intent);
            }
        });



    }

    /**
     * Turns selected demand names into param fields. Every demand field is nulled first so
     * deselected options disappear; source_time_limit is left alone because the year grid keeps it
     * current. Each name is compared with every option, and a matching option's category tag picks
     * the field: business and community collect aliases in lists, while the other categories hold
     * one alias, so a later match overwrites an earlier one. Example: names [A, B], where A is a
     * business option with alias b1 and B a room option with alias r2, give business=[b1],
     * room=r2, and the rest null.
     */
    private void initparam(List<String> list){
        clientZnppParam.business=null;
        clientZnppParam.community=null;
        clientZnppParam.room=null;
        clientZnppParam.hall=null;
        clientZnppParam.toilet=null;
        clientZnppParam.square=null;
        clientZnppParam.price_range=null;
        clientZnppParam.rent_price_range=null;
        clientZnppParam.floor_range=null;
        clientZnppParam.direction=null;
        clientZnppParam.arch_type=null;
        clientZnppParam.decoration_level=null;
        clientZnppParam.ownership_type=null;
        clientZnppParam.age_range=null;
        // An empty list leaves every demand field null. A name that matches no option is skipped,
        // and a name shared by two options sets both.
        for (String name : list) {
            for(BaseObject2 entity:khxqObjects) {
                if (name.equals(entity.name)) {

                    if ("business".equals(entity.alias1)) {
                        if (clientZnppParam.business == null) {
                            clientZnppParam.business = new ArrayList<String>();
                            clientZnppParam.business.add(entity.alias);
                        } else {
                            clientZnppParam.business.add(entity.alias);
                        }
                    }else if("community".equals(entity.alias1)) {
                        if (clientZnppParam.community == null) {
                            clientZnppParam.community = new ArrayList<String>();
                            clientZnppParam.community.add(entity.alias);
                        } else {
                            clientZnppParam.community.add(entity.alias);
                        }
                    }else if("room".equals(entity.alias1)) {
                        clientZnppParam.room = entity.alias;
                    }else if("toilet".equals(entity.alias1)) {
                        clientZnppParam.toilet = entity.alias;
                    }else if("hall".equals(entity.alias1)) {
                        clientZnppParam.hall = entity.alias;
                    }else if("square".equals(entity.alias1)) {
                        clientZnppParam.square = entity.alias;
                    }else if("price_range".equals(entity.alias1)) {
                        clientZnppParam.price_range = entity.alias;
                    }else if("rent_price_range".equals(entity.alias1)) {
                        clientZnppParam.rent_price_range = entity.alias;
                    }else if("floor_range".equals(entity.alias1)) {
                        clientZnppParam.floor_range = entity.alias;
                    }else if("direction".equals(entity.alias1)) {
                        clientZnppParam.direction = entity.alias;
                    }else if("decoration_level".equals(entity.alias1)) {
                        clientZnppParam.decoration_level = entity.alias;
                    }else if("arch_type".equals(entity.alias1)) {
                        clientZnppParam.arch_type = entity.alias;
                    }else if("ownership_type".equals(entity.alias1)) {
                        clientZnppParam.ownership_type = entity.alias;
                    }else if("age_range".equals(entity.alias1)) {
                        clientZnppParam.age_range = entity.alias;
                    }

                }
            }

        }
    }

    /**
     * 获取匹配条件
     */
    private void getZnpp() {

        clientRequest.getClientZnpp(clientid, ClientZnpp.class, new OkHttpCallback<ClientZnpp>() {
            @Override
            public void onResponse(HttpResponse<ClientZnpp> response) throws IOException {
                // Only HTTP 200 is handled; any other status, like onFailure, leaves the grids and
                // adapters as they were.
                if(response.response.code()==200){
                    clientZnpp=response.result.data;
                    // Clearing before refilling lets a repeated response replace the options
                    // instead of appending to them.
                    yearObjects.clear();

                    for (ClientZnpp.Data.Comm ent: clientZnpp.source_time_limit) {
                        BaseObject entity=new BaseObject(1, ent.key,ent.value);
                        yearObjects.add(entity);
                    }
                    mYearAdapter=new ObjectSingleListAdapter1(mContext,yearObjects);
                    gvyear.setAdapter(mYearAdapter);

                    // Selects the first time-limit option by default and copies its alias, so the
                    // param has a time limit even if the user never taps that grid.
                    mYearAdapter.updateStatusUI(0);
                    clientZnppParam.source_time_limit=mYearAdapter.getSelectedObject().alias;

                    // Collects the options of every category into one flat list. Business and
                    // community are lists and may add several entries each; the other categories
                    // add one entry or none. The fourth constructor argument is the category tag
                    // that initparam and the loop below compare with alias1.
                    khxqObjects.clear();
                    if(clientZnpp.business!=null) {
                        if(clientZnpp.business.size()>0) {
                            for (ClientZnpp.Data.Comm ent : clientZnpp.business) {
                                BaseObject2 entity = new BaseObject2(1, ent.key, ent.value, "business");
                                khxqObjects.add(entity);
                            }
                        }
                    }
                    if(clientZnpp.community!=null) {
                        if(clientZnpp.community.size()>0) {
                            for (ClientZnpp.Data.Comm ent : clientZnpp.community) {
                                BaseObject2 entity = new BaseObject2(1, ent.key, ent.value, "community");
                                khxqObjects.add(entity);
                            }
                        }
                    }
                    if(clientZnpp.room!=null) {
                            BaseObject2 entity = new BaseObject2(1, clientZnpp.room.key, clientZnpp.room.value,"room");
                            khxqObjects.add(entity);

                    }
                    if(clientZnpp.toilet!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.toilet.key, clientZnpp.toilet.value,"toilet");
                        khxqObjects.add(entity);

                    }
                    if(clientZnpp.hall!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.hall.key, clientZnpp.hall.value,"hall");
                        khxqObjects.add(entity);
                    }
                    if(clientZnpp.square!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.square.key, clientZnpp.square.value,"square");
                        khxqObjects.add(entity);
                    }
                    if(clientZnpp.price_range!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.price_range.key, clientZnpp.price_range.value,"price_range");
                        khxqObjects.add(entity);
                    }
                    if(clientZnpp.rent_price_range!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.rent_price_range.key, clientZnpp.rent_price_range.value,"rent_price_range");
                        khxqObjects.add(entity);
                    }
                    if(clientZnpp.floor_range!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.floor_range.key, clientZnpp.floor_range.value,"floor_range");
                        khxqObjects.add(entity);
                    }
                    if(clientZnpp.direction!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.direction.key, clientZnpp.direction.value,"direction");
                        khxqObjects.add(entity);
                    }
                    if(clientZnpp.decoration_level!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.decoration_level.key, clientZnpp.decoration_level.value,"decoration_level");
                        khxqObjects.add(entity);
                    }
                    if(clientZnpp.arch_type!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.arch_type.key, clientZnpp.arch_type.value,"arch_type");
                        khxqObjects.add(entity);
                    }
                    if(clientZnpp.ownership_type!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.ownership_type.key, clientZnpp.ownership_type.value,"ownership_type");
                        khxqObjects.add(entity);
                    }
                    if(clientZnpp.age_range!=null) {
                        BaseObject2 entity = new BaseObject2(1, clientZnpp.age_range.key, clientZnpp.age_range.value,"age_range");
                        khxqObjects.add(entity);
                    }
                    // A new adapter is built for each response, so any earlier multi-selection is
                    // discarded.
                    mKhxqListAdapter = new ObjectMutiListAdapter(mContext, khxqObjects);
                    gvkhxq.setAdapter(mKhxqListAdapter);
                    // reset selects every option that is not a district. Districts never enter
                    // this list, so every option shown starts selected.
                    mKhxqListAdapter.reset();

                    // This is the adapter's own list, not a copy, so later toggles change it.
                    List<String> slect = mKhxqListAdapter.getSlect();

                    // Same matching as initparam, but without nulling the fields first. It relies
                    // on the demand fields still being empty, as they are when no earlier
                    // selection has filled them.
                    for (String name : slect) {
                        for(BaseObject2 entity:khxqObjects) {
                            if (name.equals(entity.name)) {

                                if ("business".equals(entity.alias1)) {
                                    if (clientZnppParam.business == null) {
                                        clientZnppParam.business = new ArrayList<String>();
                                        clientZnppParam.business.add(entity.alias);
                                    } else {
                                        clientZnppParam.business.add(entity.alias);
                                    }
                                }else if("community".equals(entity.alias1)) {
                                    if (clientZnppParam.community == null) {
                                        clientZnppParam.community = new ArrayList<String>();
                                        clientZnppParam.community.add(entity.alias);
                                    } else {
                                        clientZnppParam.community.add(entity.alias);
                                    }
                                }else if("room".equals(entity.alias1)) {
                                    clientZnppParam.room = entity.alias;
                                }else if("toilet".equals(entity.alias1)) {
                                    clientZnppParam.toilet = entity.alias;
                                }else if("hall".equals(entity.alias1)) {
                                    clientZnppParam.hall = entity.alias;
                                }else if("square".equals(entity.alias1)) {
                                    clientZnppParam.square = entity.alias;
                                }else if("price_range".equals(entity.alias1)) {
                                    clientZnppParam.price_range = entity.alias;
                                }else if("rent_price_range".equals(entity.alias1)) {
                                    clientZnppParam.rent_price_range = entity.alias;
                                }else if("floor_range".equals(entity.alias1)) {
                                    clientZnppParam.floor_range = entity.alias;
                                }else if("direction".equals(entity.alias1)) {
                                    clientZnppParam.direction = entity.alias;
                                }else if("decoration_level".equals(entity.alias1)) {
                                    clientZnppParam.decoration_level = entity.alias;
                                }else if("arch_type".equals(entity.alias1)) {
                                    clientZnppParam.arch_type = entity.alias;
                                }else if("ownership_type".equals(entity.alias1)) {
                                    clientZnppParam.ownership_type = entity.alias;
                                }else if("age_range".equals(entity.alias1)) {
                                    clientZnppParam.age_range = entity.alias;
                                }

                            }
                        }

                    }

                    // Districts go into a separate list with their own adapter and are never added
                    // to the demand list.
                    mrxxObjects.clear();
                    if(clientZnpp.district!=null) {
                        if(clientZnpp.district.size()>0) {
                            for (ClientZnpp.Data.Comm ent : clientZnpp.district) {
                                BaseObject2 entity = new BaseObject2(1, ent.key, ent.value, "district");
                                mrxxObjects.add(entity);
                            }
                        }
                    }

                    mMrxxAdapter = new ObjectQxListAdapter(mContext, mrxxObjects);
                    gvmrxx.setAdapter(mMrxxAdapter);

                }
            }

            // Failures are ignored: the adapters stay null, so reset and confirm do nothing and
            // the grids stay empty.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 区县数据适配
     */
    class ObjectQxListAdapter extends BaseListAdapter<BaseObject2> {

        /**
         * Selected index, or -1 for none.
         */
        private int mPosition = -1;

        public ObjectQxListAdapter(Context context, List<BaseObject2> selectedOptions) {
            super(context, selectedOptions);
        }

        /**
         * Returns null when nothing is selected or the list is empty.
         */
        public BaseObject2 getSelectedObject(){
            if(mPosition>=0 && mDatas!=null && mDatas.size()!=0){
                return mDatas.get(mPosition);
            }
            return null;
        }

        @Override
        public void updateUI(int position){
            if(mPosition==position){
                mPosition = -1;
            }else{
                mPosition = position;
            }
            notifyDataSetChanged();
        }

        /**
         * Sets the position without toggling; no range check is made here.
         */
        public void updateStatusUI(int position){
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject2> objects){
            // Cleared before the data is swapped so an index from the old list is not applied to
            // the new one.
            mPosition = -1;
            super.setDataSource(objects);
        }

        public void setDataSources(List<BaseObject> objects) {
            // Ignores its argument and only redraws.
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are plain TextViews built once and reused through convertView; only the text
            // and colors are set on every call.
            if(convertView==null){
                TextView textView = new TextView(mContext);
                convertView = textView;
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                textView.setMaxLines(1);
                int padding = DisplayUtil.dip2px(mContext, 10);
                textView.setPadding(0,padding,0,padding);
            }
            TextView textView = (TextView) convertView;
            textView.setText(mDatas.get(position).name);
            // Every cell gets the same color and background; the selected position does not change
            // how a cell looks.
            textView.setTextColor(mContext.getResources().getColor(R.color.txtcolor2));
            textView.setBackgroundResource(R.drawable.bg_blue1);
            return convertView;
        }
    }

    /**
     * 客户需求数据适配
     */
    class ObjectMutiListAdapter extends BaseListAdapter<BaseObject2> {

        /**
         * Last position passed to updateUI; it is not read when drawing.
         */
        private int mPosition = -1;
        /**
         * Selection is kept by name, not position, so options that share a name are selected or
         * cleared together.
         */
        private List<String> mSelectedOptions = new ArrayList<String>();

        public ObjectMutiListAdapter(Context context, List<BaseObject2> selectedOptions) {
            super(context, selectedOptions);
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<String> getSlect() {
            return mSelectedOptions;
        }

        public void putSelect(String name) {
            mSelectedOptions.add(name);
        }

        /**
         * Selects everything except district entries and redraws. Clearing first keeps repeated
         * calls from stacking names.
         */
        public void reset() {
            mSelectedOptions.clear();
            for (BaseObject2 baseObject : mDatas) {
                if(!"district".equals(baseObject.alias1)) {
                    putSelect(baseObject.name);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {

            mPosition = position;

            if (position <= mDatas.size() - 1) {
                if (position == -1) {
                    mSelectedOptions.clear();
                    return;
                }

                final String selectedName = mDatas.get(mPosition).name;
                // district entries cannot be toggled
                for (BaseObject2 baseObject : mDatas) {
                    if (selectedName.equals(baseObject.name)) {
                        if("district".equals(baseObject.alias1)){
                            return;
                        }
                    }
                }

                boolean isSelected = false;
                // Removes every copy of the name; i-- keeps the index on the element that slid
                // into the removed slot.
                for (int i = 0; i < mSelectedOptions.size(); i++) {
                    if (mSelectedOptions.get(i).equals(selectedName)) {
                        mSelectedOptions.remove(i);
                        i--;
                        isSelected = true;
                    }
                }

                // Adds the name only if nothing was removed, which is what makes a tap a toggle.
                if (!isSelected) {
                    mSelectedOptions.add(mDatas.get(mPosition).name);
                }

                notifyDataSetChanged();
            }
        }

        public void setDataSources(List<BaseObject> objects) {
            // Ignores its argument and only redraws.
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                TextView textView = new TextView(mContext);
                convertView = textView;
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                textView.setMaxLines(1);
                int padding = DisplayUtil.dip2px(mContext, 10);
                textView.setPadding(0, padding, 0, padding);
            }
            TextView textView = (TextView) convertView;
            BaseObject2 baseObject = mDatas.get(position);
            textView.setText(baseObject.name);
            // Selected names draw with a green fill and the rest with a gray border; membership is
            // tested by name, so the look follows mSelectedOptions rather than mPosition.
            if (mSelectedOptions.contains(baseObject.name)) {
                textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                textView.setBackgroundResource(R.drawable.rect_green_border_fill1);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.textc));
                textView.setBackgroundResource(R.drawable.rect_gray_border2);
            }

            return convertView;
        }
    }
}
