/*
 * Hosts a Compose screen that lists building projects and keeps the search filters behind it.
 * onCreate calls getData before setContent, so the search parameters, filter lists and option
 * observer exist before the UI first composes. getData gives lpSearchParam a default time type and
 * the stored city, puts a "全部" entry at the start of each filter list, then asks LpModel for
 * filter options and appends them as they arrive. Three result launchers copy values picked on
 * other screens into lpSearchParam and the Compose-backed fields. Two of them also set
 * isrefreshing to true.
 */
package com.melmerio.agent.activity.loupan

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.navigation.NavController
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.loupan.entity.FylmBusiness
import com.melmerio.agent.activity.loupan.entity.FylmDistrict
import com.melmerio.agent.activity.loupan.entity.LpSearchParam
import com.melmerio.agent.activity.loupan.model.LpModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.LpListEntity
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.utils.PreferenceUtils

/**
 * Most fields are delegated to mutableStateOf or are snapshot lists, so composables that read them
 * recompose when they change; the plain MutableLists and Ints are not observed.
 */
class LoupanListNewCpActivity : BaseCpActivity() {

    private var cityId: String? = null

    private var cityname: String? = null

    internal var lpSearchParam: LpSearchParam? = null

    private var mCommonRequest: CommonRequest? = null


    private var navController: NavController? = null


    private var selIndex = 0


    private var selposdistrict by mutableStateOf(0)

    private var selposStaus by mutableStateOf(0)

    private var mDistrictID by mutableStateOf("")

    /**
     * Label fields start with their default caption and hold display text only; the filter values
     * themselves go into lpSearchParam.
     */
    private var mTypeString by mutableStateOf("类型")

    private var mQuyuString: String by mutableStateOf("区域")

    private var mTypes: MutableList<BaseObject> = ArrayList()

    private var mPaixuString by mutableStateOf("排序")

    private var mLevels: MutableList<BaseObject> = ArrayList()
    private var selposLevel by mutableStateOf( 0)

    private var mLevelString by mutableStateOf("等级")

    /**
     * Nullable and starts as true; launcher6 and launcher7 set it back to true after they change
     * the keywords or the city.
     */
    internal var isrefreshing: Boolean? by mutableStateOf<Boolean?>(true)

    private var timeTypeString by mutableStateOf("创建时间")

    private var cityString: String? by mutableStateOf<String?>("")

    private var startTimeString by mutableStateOf("")

    private var endTimeString by mutableStateOf("")

    private var operPersonTypeString by mutableStateOf("受理人")

    private var operBaString: String? by mutableStateOf<String?>("")

    private var houseKeyTypeString by mutableStateOf("")

    private var operAgentString by mutableStateOf("")

    private var searchTypeString by mutableStateOf("房源编号")

    private var description by mutableStateOf(TextFieldValue(""))

    private var isloading by mutableStateOf(false)

    /**
     * Page counter starting at 1, used together with isEnd and listItems.
     */
    internal var currentPage = 1

    private var keyLoupanH: String? by mutableStateOf<String?>("")

    internal var listItems: SnapshotStateList<LpListEntity.Data> = mutableStateListOf()

    private var mYwfbs: MutableList<BaseObject> = ArrayList()

    private val numTypeList: MutableList<BaseObject> = ArrayList()

    private var mYwdts: MutableList<BaseObject> = ArrayList()

    private var mShzts: MutableList<BaseObject> = ArrayList()

    private var mDistcrcts: SnapshotStateList<FylmDistrict> = mutableStateListOf()

    private var mBssniess: SnapshotStateList<FylmBusiness> = mutableStateListOf()

    private var selposYwfb by mutableStateOf(0)

    private var selposType by mutableStateOf(0)

    private var selposYwdt by mutableStateOf(0)

    private var selposShzt by mutableStateOf(0)


    internal var isEnd = false

    /**
     * Accepts only result code 1, which is not Activity.RESULT_OK (-1), so a result returned with
     * RESULT_OK is ignored here.
     */
    private val launcher1: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                val agentName = data.getStringExtra("name")
                val agentId = data.getStringExtra("agent_id")
                val orgs = data.getStringArrayListExtra("org_id")
                // Only the first org id is kept; a missing or empty list leaves org_id as it was.
                if (orgs != null && orgs.size > 0) {
                    // The !! depends on getData having created lpSearchParam in onCreate before
                    // any result can arrive.
                    lpSearchParam!!.org_id = orgs[0]
                }
                // Unlike launcher6 and launcher7, this launcher does not set isrefreshing, so
                // choosing an agent only changes the parameters.
                lpSearchParam!!.agent_id = agentId
                operBaString = agentName
            }
        }
    }

    private val launcher6: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                data.getStringExtra("type")
                data.getStringExtra("typev")
                keyLoupanH = data.getStringExtra("word")
                // An empty or missing "word" sets keywords to null rather than "", so "" is never
                // stored as a keyword.
                if (!TextUtils.isEmpty(keyLoupanH)) {
                    lpSearchParam!!.keywords = keyLoupanH
                } else {
                    lpSearchParam!!.keywords = null
                }
                isrefreshing = true
            }
        }
    }

    private val launcher7: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val data = result.data
            if (data != null) {
                // The city label and city_id are updated together, so the shown name and the query
                // stay in step.
                cityString = data.getStringExtra("name")
                cityId = data.getStringExtra("id")
                lpSearchParam!!.city_id = cityId
                isrefreshing = true
            }
        }
    }

    private var textClickCount2s by mutableIntStateOf(0)

    private var categorie1s: SnapshotStateList<String> = mutableStateListOf()

    private var selectedCategory by mutableStateOf(-1)

    /**
     * Created on first access, which is the initRequest call in getData.
     */
    internal val mModel: LpModel by lazy { LpModel() }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent so ListScreen never reads a null lpSearchParam or empty
        // defaults set up later.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    ListScreen()
                }
            }
        }
    }

    private fun getData() {
        // initRequest runs before getOption at the end of this method.
        mModel.initRequest(mContext)
        mCommonRequest = CommonRequest(mContext)
        lpSearchParam = LpSearchParam()
        lpSearchParam!!.time_type = "创建时间" //设置默认创建时间
        // The city id is stored as an int and turned into a string by concatenation; for example,
        // a stored 12 becomes "12", and the default is used when nothing is stored.
        cityId = "" + PreferenceUtils.readIntConfig("cityid", this, 159);
        cityname = PreferenceUtils.readStrConfig("city_name", mContext, "郑州")
        lpSearchParam?.city_id = cityId
        cityString = cityname
        // Each list is cleared and then seeded with "全部". Server options are added after it, so
        // the first server option sits at index 1.
        mTypes.clear()
        mTypes.add(BaseObject(1, "全部", null))
        mLevels.clear()
        mLevels.add(BaseObject(1, "全部", null))
        mYwfbs.clear()
        mYwfbs.add(BaseObject(1, "全部", null))
        mYwdts.clear()
        mYwdts.add(BaseObject(1, "全部", null))
        mShzts.clear()
        mShzts.add(BaseObject(1, "全部", null))
        // Clears any previous results so a new load starts from an empty list.
        listItems.clear()
        // Bound to this activity's lifecycle. Each emission appends to the lists without clearing
        // them, so if mOptions emits twice the options appear twice.
        mModel.mOptions.observe(this) {
            // A null emission is skipped and leaves the lists as they are.
            if (it == null) {
                return@observe
            }
            if (it.community_type != null) {
                for (common in it.community_type) {
                    mTypes.add(BaseObject(1, common.name, common.id))
                }
            }
            if (it.level != null) {
                for (common in it.level) {
                    mLevels.add(BaseObject(1, common.name, common.id))
                }
            }
            if (it.has_cert != null) {
                for (common in it.has_cert) {
                    mYwfbs.add(BaseObject(1, common.name, common.id))
                }
            }
            if (it.has_map != null) {
                for (common in it.has_map) {
                    mYwdts.add(BaseObject(1, common.name, common.id))
                }
            }
            if (it.approve_status != null) {
                for (common in it.approve_status) {
                    mShzts.add(BaseObject(1, common.name, common.id))
                }
            }
            // numTypeList gets no "全部" entry, so its first server option is at index 0, unlike the
            // other filter lists.
            if (it.time_type != null) {
                for (common in it.time_type) {
                    numTypeList.add(BaseObject(1, common.name, common.id))
                }
            }
            // Only the names are kept here, unlike the other lists, which also keep each option's
            // id.
            if (it.quick_select!=null){
                for (common in it.quick_select) {
                    categorie1s.add(common.name)
                }
            }

        }
        // 开始请求
        mModel.getOption()
    }





}
