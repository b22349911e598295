/*
 * Lets the user pick one of two VR shooting modes, which are stored as the boolean preferences
 * "vrliguang" and "vr360". init copies both stored flags onto the two check boxes. A click on
 * either row flips the pair, leaving one box checked and the other cleared, and writes both
 * preferences to match.
 */
package com.melmerio.agent.activity.vr;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.utils.PreferenceUtils;

import org.xutils.view.annotation.ViewInject;

/**
 *
 * @Description vr拍摄模式设置（平行光 / 360）
 */
public class CameraSettingActivity extends BaseActivity {

    /**
     * These fields are filled by xUtils view injection from the layout ids.
     */
    @ViewInject(R.id.in360)
    private CheckBox in360;
    @ViewInject(R.id.liguang)
    private CheckBox liguang;

    @ViewInject(R.id.rliguang)
    private RelativeLayout rliguang;
    @ViewInject(R.id.r360)
    private RelativeLayout r360;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_setting);
    }

    @Override
    public void init() {
        super.init();

        // Each box is set from its own key on its own, so the pair shows exactly what is stored,
        // even when both flags hold the same value.
        if (PreferenceUtils.readBoolConfig("vrliguang",mContext)){
            liguang.setChecked(true);
        }else{
            liguang.setChecked(false);
        }

        if (PreferenceUtils.readBoolConfig("vr360",mContext)){
            in360.setChecked(true);
        }else{
            in360.setChecked(false);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        rliguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice reads the stored flag, not the box, so each click toggles the mode.
                // If vrliguang is stored true, it becomes false and vr360 becomes true; if it is
                // false, the reverse happens. Both keys are written every time, so they stay
                // opposite.
                if (PreferenceUtils.readBoolConfig("vrliguang",mContext)){    //已经选择了平行光模式，这次选择就是让它为false
                    liguang.setChecked(false);
                    in360.setChecked(true);

                    PreferenceUtils.writeBoolConfig("vrliguang",false,mContext);
                    PreferenceUtils.writeBoolConfig("vr360",true,mContext);
                }else{      //原来是选择的360模式，这次选择平行光模式
                    liguang.setChecked(true);
                    in360.setChecked(false);

                    PreferenceUtils.writeBoolConfig("vrliguang",true,mContext);
                    PreferenceUtils.writeBoolConfig("vr360",false,mContext);
                }
            }
        });

        r360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the liguang row with the keys swapped. Clicking the row of the mode
                // already chosen switches to the other mode instead of leaving it selected.
                if (PreferenceUtils.readBoolConfig("vr360",mContext)){  //已经选择了360模式，这次选择就是让它为false
                    in360.setChecked(false);
                    liguang.setChecked(true);

                    PreferenceUtils.writeBoolConfig("vr360",false,mContext);
                    PreferenceUtils.writeBoolConfig("vrliguang",true,mContext);
                }else{      //原来是选择的平行光模式，这次选择360模式
                    in360.setChecked(true);
                    liguang.setChecked(false);

                    PreferenceUtils.writeBoolConfig("vr360",true,mContext);
                    PreferenceUtils.writeBoolConfig("vrliguang",false,mContext);
                }
            }
        });
    }
}
