/*
 * Edits one non-system listing (FxtHouse) and returns it to the caller. If a "data" extra is
 * present, init copies its fields into the form; if not, init starts a blank FxtHouse. Tapping the
 * layout field opens HouseTypeDialog1, and the picked counts go straight into the shared fxtHouse.
 * The submit button copies the text fields into that same object and returns it under "data" with
 * result code 1. HouseFxtActivity launches this screen with request 16 to add and 17 to edit.
 */
package com.melmerio.agent.activity.genjin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.entity.FxtHouse;
import com.melmerio.agent.widget.wheel.HouseTypeDialog1;

import org.xutils.view.annotation.ViewInject;

//非系统房源
public class AddFxtHouseActivity extends BaseActivity {

    @ViewInject(R.id.house)
    private EditText house;

    @ViewInject(R.id.address)
    private EditText address;

    @ViewInject(R.id.submit)
    private TextView submit;
    /**
     * Created once in init and reused on every tap of the layout field; initIndex runs before each
     * showDialog so the wheels start at the stored counts.
     */
    private HouseTypeDialog1 mHouseTypeDialog;
    @ViewInject(R.id.houseType)
    private TextView houseType;

    @ViewInject(R.id.area)
    private EditText area;

    @ViewInject(R.id.floor)
    private EditText floor;

    @ViewInject(R.id.tfloor)
    private EditText tfloor;

    /**
     * The listing being built or edited; it is non-null once init has run, and both the dialog
     * callback and the submit handler write into it.
     */
    private FxtHouse fxtHouse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fxtfy);
    }


    @Override
    public void init() {
        super.init();
        mHouseTypeDialog = new HouseTypeDialog1(mContext);
        // With no "data" extra this is an add: a blank FxtHouse is made and the form stays empty.
        fxtHouse = (FxtHouse)getIntent().getSerializableExtra("data");
        if(fxtHouse==null){
            fxtHouse = new FxtHouse();
            return;
        }
        if(!TextUtils.isEmpty(fxtHouse.community_name)){
            house.setText(fxtHouse.community_name);
        }

        if(!TextUtils.isEmpty(fxtHouse.address)){
            address.setText(fxtHouse.address);
        }

        // The layout label is rebuilt only when a room count is stored, e.g. room 3, hall 2,
        // toilet 1, kitchen 1, balcony 1 shows 3室2厅1卫1厨1阳.
        if(!TextUtils.isEmpty(fxtHouse.room)){
            houseType.setText(fxtHouse.room+"室"+fxtHouse.hall+"厅"+fxtHouse.toilet+"卫"+fxtHouse.kitchen+"厨"+fxtHouse.balcony+"阳");
        }

        if(!TextUtils.isEmpty(fxtHouse.arch_square)){
            area.setText(fxtHouse.arch_square);
        }

        if(!TextUtils.isEmpty(fxtHouse.floor)){
            floor.setText(fxtHouse.floor);
        }

        if(!TextUtils.isEmpty(fxtHouse.total_floor)){
            tfloor.setText(fxtHouse.total_floor);
        }


    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        houseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHouseTypeDialog.setTitle("请选择户型");
                mHouseTypeDialog
                        .setSelectListener(new HouseTypeDialog1.OnSelectListener() {

                            @Override
                            public void onClick(int shi, int ting, int chu,
                                                int wei, int yang) {
                                houseType.setText(shi + "室" + ting + "厅"
                                        + chu + "厨" + wei + "卫" +yang + "阳");

                                // Counts are kept as strings so initIndex can parse them back the
                                // next time the dialog opens.
                                fxtHouse.room = shi+"";
                                fxtHouse.hall = ting+"";
                                fxtHouse.kitchen = chu+"";
                                fxtHouse.toilet = wei+"";
                                fxtHouse.balcony = yang + "";

                            }
                        });

                initIndex();
                mHouseTypeDialog.showDialog();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text fields are read only at submit, while the five layout counts were already
                // set by the dialog callback; a blank field is stored as an empty string, not
                // null.
                fxtHouse.community_name = house.getText().toString();
                fxtHouse.address = address.getText().toString();
                fxtHouse.arch_square = area.getText().toString();
                fxtHouse.floor = floor.getText().toString();
                fxtHouse.total_floor = tfloor.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("data",fxtHouse);
                // Result code 1 is what HouseFxtActivity checks before it reads the "data" extra.
                setResult(1,intent);
                finish();
            }
        });
    }

    /**
     * Turns the stored counts back into wheel positions; blank counts become 0, and a non-numeric
     * string makes parseInt throw NumberFormatException.
     */
    private void initIndex() {

        int shi = 0;
        int ting = 0;
        int wei = 0;
        int chu = 0;
        int yang = 0;
        if (!TextUtils.isEmpty(fxtHouse.room)) {
            shi = Integer.parseInt(fxtHouse.room);
        }
        if (!TextUtils.isEmpty(fxtHouse.hall)) {
            ting = Integer.parseInt(fxtHouse.hall);
        }
        if (!TextUtils.isEmpty(fxtHouse.toilet)) {
            wei = Integer.parseInt(fxtHouse.toilet);
        }
        if (!TextUtils.isEmpty(fxtHouse.kitchen)) {
            chu = Integer.parseInt(fxtHouse.kitchen);
        }
        if (!TextUtils.isEmpty(fxtHouse.balcony)) {
            yang = Integer.parseInt(fxtHouse.balcony);
        }
        // Only the room wheel is shifted: room "3" selects index 2, while hall "2" selects index 2
        // unchanged; a room of 0 stays at index 0.
        if (shi >= 1) {
            shi = shi - 1;// 下标是从0开始的
        }
        // Arguments go in the order room, hall, toilet, balcony, kitchen.
        mHouseTypeDialog.setCurrentIndex(shi, ting, wei, yang, chu);

    }
}
