package com.melmerio.agent.activity.zhuangxiu

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.house.entity.HouseTjParam
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.zhuangxiu.entity.EditZxParam
import com.melmerio.agent.activity.zhuangxiu.model.ZxModel
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.ZxDetailEntity
import com.melmerio.agent.utils.safe

class ZxEditCpActivity : BaseCpActivity() {
    private var category: String? = null
    private var clientid = 0
    private var shoujia: String? = null
    private var sjunjia: String? = null
    private var zujin: String? = null
    var bbys: String? = null
    var qbys: String? = null
    private var fmianji = 0.0

    private var skp = false
    private var zkp = false

    private var zqx = false

    private var sqx = false

    private var zxDetailEntity: ZxDetailEntity? = null


    //基础参数
    var id: String? = null
    var name: String? = null
    var phone: String? = null
    var xiaoqu: String? = null
    var huxing: String? = null
    var mianji: String? = null
    private var dec: String? = null
    var editZxParam: EditZxParam? = null


    private var houseTjParam: HouseTjParam? = null
    private val mModel by lazy {
        ZxModel()
    }

    private var isSale by mutableStateOf(true)

    private var isvname by mutableStateOf(false)
    private var isvphone by mutableStateOf(false)
    private var isvhx by mutableStateOf(false)
    private var isvmj by mutableStateOf(false)


    /**
     * dec is still null when this initializer runs, so the field starts empty; getData replaces it
     * with the remark.
     */
    var description by mutableStateOf(
        TextFieldValue(
            dec.safe(
                ""
            )
        )
    )

    private val mGoufangItems = mutableStateListOf<BaseObject>()
    private val mStyleItems = mutableStateListOf<BaseObject>()


    /**
     * Registered as a property initializer because registration must happen before the activity
     * reaches STARTED.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 1 counts, not RESULT_OK (-1), so the picker must set 1 explicitly.
            if (it.resultCode == 1) {
                val data = it.data
                if (data != null) {
                    val id = data.getStringExtra("agent_id")
                    agentName = data.getStringExtra("name")
                    // editZxParam is created in getData during onCreate, before any launch can
                    // return here.
                    editZxParam!!.agent_id = id
                }
            }
        }


    private var sfgf by mutableStateOf<String?>("请选择")
    private var zxfg by mutableStateOf<String?>("请选择")
    private var agentName by mutableStateOf<String?>("请选择")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the first composition already shows the values from the
        // intent.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {

                    getInfo()
                }
            }
        }
    }


    private fun getData() {
        editZxParam = EditZxParam()
        // The "id" extra is required; the activity throws if it is missing.
        id = intent.getStringExtra("id")!!
        zxDetailEntity = intent.getSerializableExtra("data") as ZxDetailEntity?

        name = zxDetailEntity?.basic?.name
        phone = zxDetailEntity?.basic?.mobile

        sfgf = zxDetailEntity?.basic?.type
        // Empty type is shown as the "请选择" placeholder, but editZxParam keeps the raw value, so
        // the placeholder is never sent.
        if (TextUtils.isEmpty(sfgf)) {
            sfgf = "请选择"
        }
        editZxParam!!.type = zxDetailEntity?.basic?.type
        xiaoqu = zxDetailEntity?.basic?.community

        zxfg = zxDetailEntity?.basic?.style
        if (TextUtils.isEmpty(zxfg)) {
            zxfg = "请选择"
        }
        editZxParam!!.style = zxDetailEntity?.basic?.style

        huxing = zxDetailEntity?.basic?.room
        mianji = zxDetailEntity?.basic?.area

        bbys = zxDetailEntity?.basic?.part_budget
        qbys = zxDetailEntity?.basic?.all_budget

        dec = zxDetailEntity?.basic?.remark
        description = TextFieldValue(dec.safe(""))
        // Unlike type and style, a missing agent name replaces the placeholder with null.
        agentName = zxDetailEntity?.basic?.agent_zh
        editZxParam!!.agent_id = zxDetailEntity?.basic?.agent?.id
        mModel.initRequest(baseContext)
        // Observed before getOption so the option reply is received.
        mModel.mZxOptionEntity.observe(this) {
            // Both lists are cleared first, so a repeated emission replaces the options instead of
            // duplicating them.
            mGoufangItems.clear()
            mStyleItems.clear()
            it.type?.forEach { data ->
                mGoufangItems.add(BaseObject(1, data.name, data.id))
            }
            it.style?.forEach { data ->
                mStyleItems.add(BaseObject(1, data.name, data.id))
            }
        }
        mModel.getOption()
    }
}
