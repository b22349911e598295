package com.melmerio.agent.activity.zhuangxiu

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Observer
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.zhuangxiu.entity.AddZxParam
import com.melmerio.agent.activity.zhuangxiu.model.ZxModel
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.ZxOptionEntity
import com.melmerio.agent.utils.safe

class ZxAddCpActivity : BaseCpActivity() {

    internal val mModel: ZxModel by lazy { ZxModel() }
    var addZx: AddZxParam? = null;
    private var houseid = 0;
    private var clientid = 0;

    internal var isvname by mutableStateOf<Boolean?>(false)
    internal var isvphone by mutableStateOf<Boolean?>(false)
    internal var isvhx by mutableStateOf<Boolean?>(false)
    internal var isvmj by mutableStateOf<Boolean?>(false)
    var name: String? = null
    var phone: String? = null
    var xiaoqu: String? = null
    var huxing: String? = null
    var mianji: String? = null
    var qbys: String? = null
    var bbys: String? = null
    private var dec: String? = null
    /**
     * dec is still null when this initialiser runs, so the description field starts as empty text.
     */
    var description by mutableStateOf(TextFieldValue(safe(dec,"")))

    private var mGoufangItems = mutableStateListOf<BaseObject>()
    private var mStyleItems = mutableStateListOf<BaseObject>()
    /**
     * Both pickers show this placeholder label until an option is chosen.
     */
    private var sfgf by mutableStateOf<String>("请选择")
    private var zxfg by mutableStateOf<String>("请选择")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    getData()
                    getInfo()
                }

            }

        }
    }

    private fun getData() {
        addZx = AddZxParam()
        houseid = intent.getIntExtra("hid", 0)
        clientid = intent.getIntExtra("cid", 0)
        // A missing "hid" or "cid" extra reads as 0, so 0 means the key was not passed. If both
        // are present, the client branch runs second and overwrites name, room and area, while the
        // community set here is kept.
        if (houseid != 0) {
            addZx!!.source_id = houseid.toString()
            name = intent.getStringExtra("name")
            // The phone is always set to a masked placeholder and never read from the intent.
            phone = "******"
            xiaoqu = intent.getStringExtra("community")
            huxing = intent.getStringExtra("room")
            mianji = intent.getStringExtra("mianji")
        }
        if (clientid != 0) {
            addZx!!.client_id = clientid.toString()
            name = intent.getStringExtra("name")
            phone = "******"
            huxing = intent.getStringExtra("room")
            mianji = intent.getStringExtra("mianji")
        }

        // The model is initialised before the observer is attached and before getOption() sends
        // the request.
        mModel.initRequest(baseContext)
        mModel.mZxOptionEntity
            .observe(this, Observer { zxOptionEntity: ZxOptionEntity ->
                mGoufangItems.clear()
                mStyleItems.clear()
                val mZxOptionEntity = zxOptionEntity
                mZxOptionEntity.type?.forEach {
                    val mtype: BaseObject = BaseObject(1, it.name, it.id)
                    mGoufangItems.add(mtype)

                }
                mZxOptionEntity.style?.forEach {
                    val mstyle: BaseObject = BaseObject(1, it.name, it.id)
                    mStyleItems.add(mstyle)
                }
            })
        mModel.getOption()
    }


}
