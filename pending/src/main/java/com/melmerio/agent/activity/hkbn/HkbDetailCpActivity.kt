package com.melmerio.agent.activity.hkbn

import android.os.Bundle
import android.widget.PopupWindow
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.HkbClientInfo
import com.melmerio.agent.utils.LogUtil

class HkbDetailCpActivity : BaseCpActivity() {
    internal val topAppBarHeight = 54.dp
    private var clientInfo: HkbClientInfo? = null
    var id: String? = null
    private var txtlh by mutableStateOf("")
    private var popWindowOper: PopupWindow? = null
    /**
     * Built on first access, which is the first composition.
     */
    internal val mModel by lazy {
        CrmModel()
    }
    var categorys: MutableList<String> = arrayListOf()
    private var dataState by mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                // Full-screen container with a white background
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // Called from composable content, so this runs at first composition and again
                    // on every recomposition of the Surface, not once per onCreate.
                    getData()
                    getDetail()
                }
            }
        }
    }

    private fun getData(){
        // Null when the launching intent carries no "id" extra.
        id = intent.getStringExtra("id")

        LogUtil.i("wangbo","id=${id}")
        // Cleared first so repeated calls leave exactly three entries instead of appending
        // duplicates.
        categorys.clear()
        categorys.add("访客")
        categorys.add("未留电")
        categorys.add("看房5套")
        mModel.mClientInfo.observe(this@HkbDetailCpActivity) {
            clientInfo = it
        }
    }
}
