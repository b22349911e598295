/*
 * Displays the intel hub in Compose from three LiveData streams of a QbModel: statistics, market
 * dynamics and the lower house list. Each stream is copied into Compose state, so the screen
 * recomposes when it arrives. When the "open" extra is false, nothing is requested and only a
 * notice is drawn. The lower list is filled only by the mChangeHlEntity observer, and listTitle
 * records whether the change list or one community's dynamic detail was asked for last. Screens
 * started with request code 1 that return result code 1 cause the statistics and the change list
 * to reload.
 */
package com.melmerio.agent.activity.qbzx

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.qbzx.entity.ChangeTxParam
import com.melmerio.agent.activity.qbzx.model.QbModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.QbChlEntity
import com.melmerio.agent.entity.QbDynamics
import com.melmerio.agent.entity.QbStatistics

/**
 * 情报中心 hub (tile 情报中心). Extra "open" is the company's is_open_reflection switch: when it is
 * off the hub only says so. Otherwise it shows the intel statistics, the latest market dynamics per
 * community (a tap lists that community's intel houses of that date) and the change list; 情报房源
 * opens QbzxListCpActivity and a house opens QbzxDetailActivity.
 */
class QbzxMainCpActivity : BaseCpActivity() {
    /**
     * Read once in onCreate, before setContent. It decides both whether getData runs and which
     * content is composed, and it is not changed afterwards.
     */
    private var open = false
    private val mModel: QbModel by lazy { QbModel() }
    /**
     * Null until the model's first statistics emission. Until then Main shows "0" for the counts
     * and an empty string for the two ratios.
     */
    private var statistics by mutableStateOf<QbStatistics.Data?>(null)
    /**
     * Supplies the section date, one clickable row per statistics entry, and the real_date sent
     * with a community's detail request. While it is null the section shows an empty date and no
     * rows.
     */
    private var dynamics by mutableStateOf<QbDynamics.Data?>(null)
    /**
     * "改盘动态" marks the change list. Any other value is the community whose dynamic detail was last
     * requested, and only then is the link back to the change list drawn.
     */
    private var listTitle by mutableStateOf("改盘动态")
    /**
     * A snapshot list, so clear and addAll in the observer recompose the lazy rows directly.
     */
    private val listItems = mutableStateListOf<QbChlEntity.Data>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        open = intent.getBooleanExtra("open", false)
        // Observers and requests are set up only for an open hub, so a closed hub makes no
        // requests.
        if (open) getData()
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.white)) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        createTileRow("情报中心")
                        if (open) Main() else {
                            Text("情报中心暂未开通", fontSize = 15.sp, color = Color(0xFF999999), modifier = Modifier.padding(16.dp))
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is used for both the intel list and a house detail. Only a result code of
        // exactly 1 triggers a reload. A cancelled return or RESULT_OK (-1) leaves the screen as
        // it was.
        if (requestCode == 1 && resultCode == 1) {
            mModel.getQb()
            // The lower list goes back to the change list even if a community's detail was
            // showing. Market dynamics are not requested again.
            changeList()
        }
    }

    private fun getData() {
        // initRequest is called before any observer or request, since every later call goes
        // through mModel.
        mModel.initRequest(this)
        // Each observer is bound to this activity's lifecycle, so emissions reach the Compose
        // state only while the activity is active.
        mModel.mQbStatistics.observe(this) { statistics = it }
        mModel.mMarketDynamics.observe(this) { dynamics = it }
        // Each emission replaces the whole list. A null entity or null data leaves the list empty,
        // which brings up "暂无数据".
        mModel.mChangeHlEntity.observe(this) { entity: QbChlEntity? ->
            listItems.clear()
            entity?.data?.let { listItems.addAll(it) }
        }
        // The three requests are sent after the observers are registered. Their responses may
        // arrive in any order, because each fills its own state.
        mModel.getQb()
        mModel.getMarketDynamics(1, "")
        changeList()
    }

    private fun changeList() {
        // The title is set before the request, so the header switches back and the link disappears
        // at once. The old rows stay until the response replaces them.
        listTitle = "改盘动态"
        // A new ChangeTxParam with its default fields is sent each time.
        mModel.getChangeHlList(ChangeTxParam())
    }

    @Composable
    private fun Main() {
        // One LazyColumn holds, in order: the statistics header, one row per market-dynamics
        // entry, the lower-list header, the lower-list rows and an empty-state footer. The whole
        // hub therefore scrolls as one.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                // Read once, so the three statistics lines come from the same value within one
                // composition.
                val s = statistics
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text("情报房源 ${s?.total ?: "0"}", fontSize = 16.sp)
                    Text("出售 ${s?.sale_count ?: "0"}  已关联 ${s?.relation_sale_source ?: "0"}  关联率 ${s?.sale_radio ?: ""}", fontSize = 13.sp, color = Color(0xFF666666))
                    Text("出租 ${s?.lease_count ?: "0"}  已关联 ${s?.relation_lease_source ?: "0"}  关联率 ${s?.lease_radio ?: ""}", fontSize = 13.sp, color = Color(0xFF666666))
                }
                Text(
                    "情报房源", color = Color.White, fontSize = 15.sp,
                    modifier = Modifier.padding(horizontal = 16.dp).background(Color(0xFF3E7BFA)).clickable {
                        // Launched with request code 1, so a result code of 1 from the list
                        // reloads this hub.
                        startActivityForResult(Intent(mContext, QbzxListCpActivity::class.java), 1)
                    }.padding(horizontal = 16.dp, vertical = 8.dp)
                )
                createDivider(modifier = Modifier.fillMaxWidth().padding(top = 12.dp))
                Text("行情动态 ${dynamics?.date ?: ""}", fontSize = 16.sp, modifier = Modifier.padding(16.dp))
            }
            // A null dynamics or null statistics yields no rows rather than an error.
            items(dynamics?.statistics ?: emptyList()) { row ->
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth().clickable {
                        // A null community name gives an empty title. That still differs from
                        // "改盘动态", so the link back is shown.
                        listTitle = row.community ?: ""
                        // Sends the row's community with real_date, not the displayed date.
                        // listItems is not cleared here; it changes only when the mChangeHlEntity
                        // observer fires.
                        mModel.getMarketDyDetail(row.community ?: "", dynamics?.real_date ?: "")
                    }.padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(row.community ?: "", fontSize = 14.sp)
                    Text("新增 ${row.new_count ?: "0"}  降价 ${row.reduce_count ?: "0"}  下架 ${row.down_count ?: "0"}", fontSize = 13.sp, color = Color(0xFF666666))
                }
            }
            item {
                createDivider(modifier = Modifier.fillMaxWidth().padding(top = 12.dp))
                Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(listTitle, fontSize = 16.sp)
                    // The link calls changeList, which resets the title and requests the change
                    // list again.
                    if (listTitle != "改盘动态") Text("改盘动态", fontSize = 14.sp, color = Color(0xFF3E7BFA), modifier = Modifier.clickable { changeList() })
                }
            }
            items(listItems) { item ->
                Column(
                    modifier = Modifier.fillMaxWidth().clickable {
                        val intent = Intent(mContext, QbzxDetailActivity::class.java)
                        // The detail screen receives only the item's id, under "id". Request code
                        // 1 lets a result code of 1 reload this hub.
                        intent.putExtra("id", item.id)
                        startActivityForResult(intent, 1)
                    }.padding(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    Text("${item.community ?: ""}  ${item.house_type ?: ""}", fontSize = 15.sp)
                    Text("${item.arch_square ?: ""}㎡  ${item.district ?: ""}", fontSize = 13.sp, color = Color(0xFF666666))
                    Text("${item.price ?: ""}  ${item.avg_price ?: ""}", fontSize = 13.sp, color = Color(0xFFFF5A36))
                    // The change line appears only when change is non-null. A null title or null
                    // change value prints as an empty part.
                    item.change?.let { Text("${it.title ?: ""} ${it.change ?: ""}", fontSize = 13.sp, color = Color(0xFF3E7BFA)) }
                }
            }
            item {
                // Shown whenever listItems is empty, including before the first response arrives.
                if (listItems.isEmpty()) Text("暂无数据", fontSize = 12.sp, color = Color(0xFF999999), modifier = Modifier.fillMaxWidth().padding(12.dp))
            }
        }
    }
}
