/*
 * Holds state for CRM screens and sends each fetch or update through a CrmRequest that initRequest
 * creates. Read methods pass the expected entity class and a callback built from an optional
 * listener plus this model, so that callback can reach the public MutableLiveData fields below.
 * Write methods pass BaseEntity and a callback that wraps a (Boolean, String) listener and is not
 * given this model. initRequest must run before any other call, because every request goes through
 * the nullable mRequest.
 */
package com.melmerio.agent.activity.hkbn.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmerio.agent.activity.hkbn.entity.AddAutoRely
import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.activity.hkbn.entity.AddHouseParam
import com.melmerio.agent.activity.hkbn.entity.ClientBjParam
import com.melmerio.agent.activity.hkbn.entity.LaheiParam
import com.melmerio.agent.activity.hkbn.entity.MyHListParam
import com.melmerio.agent.activity.hkbn.entity.NetClientParam
import com.melmerio.agent.activity.hkbn.entity.SetHouseParam
import com.melmerio.agent.activity.hkbn.entity.TopParam
import com.melmerio.agent.activity.hkbn.entity.WdParam
import com.melmerio.agent.entity.AutoRelyList
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.CrmAgentInfo
import com.melmerio.agent.entity.CrmNumEntity
import com.melmerio.agent.entity.CrmRelation
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.entity.GetKeyDetails
import com.melmerio.agent.entity.HkbBlackList
import com.melmerio.agent.entity.HkbClientAnalyze
import com.melmerio.agent.entity.HkbClientHistory
import com.melmerio.agent.entity.HkbClientInfo
import com.melmerio.agent.entity.HkbClientRecent
import com.melmerio.agent.entity.HkbMatchHouse
import com.melmerio.agent.entity.HkbNetClientList
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.utils.LogUtil

class CrmModel : ViewModel() {

    /**
     * Stays null until initRequest runs. Every method calls it through a safe call, so until then
     * each request is skipped without error, no callback is built and no listener is invoked.
     */
    private var mRequest: CrmRequest? = null

    var mCrmRelation = MutableLiveData<CrmRelation>()

    var mAgentInfo = MutableLiveData<CrmAgentInfo>()

    var mClientInfo = MutableLiveData<HkbClientInfo>()

    var mClientHistory = MutableLiveData<HkbClientHistory>()

    var mClientAnalyze = MutableLiveData<HkbClientAnalyze>()

    var mMatchHouse = MutableLiveData<HkbMatchHouse>()

    var mAutoReply = MutableLiveData<AutoRelyList>()

    /**
     * Has the same CrmAgentInfo type as mAgentInfo. Both getAgentInfo and getAgentStoreSetting ask
     * for CrmAgentInfo, so the type alone does not decide which of the two fields a response
     * belongs to.
     */
    var mNetInfo = MutableLiveData<CrmAgentInfo>()

    var mBlackList = MutableLiveData<HkbBlackList>()

    var mSourceNum = MutableLiveData<CrmNumEntity>()

    var mHouseList = MutableLiveData<GetHkbHouseListResult>()

    var mNetClientList = MutableLiveData<HkbNetClientList>()

    /**
     * Has the same GetHkbHouseListResult type as mHouseList. getHouseList, getAddHouseList and
     * getMyHouseList all ask for that class, so only their distinct callbacks tell the lists
     * apart.
     */
    var mMyHouseList = MutableLiveData<GetHkbHouseListResult>()

    var mClientRecent = MutableLiveData<HkbClientRecent>()

    var mStatus = MutableLiveData<Boolean>()

    var mKeyDetail = MutableLiveData<GetKeyDetails.Data>()

    /**
     * Each call replaces the previous helper, and later requests use the new one. The context may
     * be null and is passed on unchanged.
     */
    fun initRequest(context: Context?) {
        mRequest = CrmRequest(context)
    }

    /**
     * The listener defaults to null and goes to the callback together with this model. The log
     * line runs even when mRequest is still null and nothing is sent.
     */
    fun getSourceNum(listener: (() -> Unit)? = null) {
        LogUtil.i("devlog","getsou")
        mRequest?.getSourceNum(CrmNumEntity::class.java, SourceNumCallback(listener, this))
    }

    fun getAutoReply(id: String, listener: (() -> Unit)? = null) {
        LogUtil.i("devlog", "getsou")
        mRequest?.getAutoReply(id, AutoRelyList::class.java, GetAutoReplyCallback(listener, this))
    }

    /**
     * page and category are forwarded to getSourceList unchecked, so any paging or category limits
     * are left to the request layer.
     */
    fun getHouseList(page: Int, category: String, listener: (() -> Unit)? = null) {
        mRequest?.getSourceList(page,category, GetHkbHouseListResult::class.java, HouseListCallback(listener, this))
    }

    fun getClientRecent(page: Int, listener: (() -> Unit)? = null) {
        mRequest?.getClientRecent(page, HkbClientRecent::class.java, ClientRecentCallback(listener, this))
    }

    /**
     * This follows the same pattern as the other paged reads: page number, then a filter parameter
     * object, then the result class, then a callback that knows this model.
     */
    fun getNetClientList(page: Int, netClientParam: NetClientParam, listener: (() -> Unit)? = null) {
        mRequest?.getNetClientList(
            page,
            netClientParam,
            HkbNetClientList::class.java,
            NetClientListCallback(listener, this)
        )
    }

    fun getAddHouseList(page: Int, addHListParam: AddHListParam, listener: (() -> Unit)? = null) {
        mRequest?.getAddHouseList(
            page,
            addHListParam,
            GetHkbHouseListResult::class.java,
            GetAddHouseListCallback(listener, this)
        )
    }

    fun getMyHouseList(page: Int, maHListParam: MyHListParam, listener: (() -> Unit)? = null) {
        mRequest?.getMyHouseList(
            page,
            maHListParam,
            GetHkbHouseListResult::class.java,
            MyHouseListCallback(listener, this)
        )
    }

    fun getAgentInfo(listener: (() -> Unit)? = null) {
        mRequest?.firstPageAgentInfo(CrmAgentInfo::class.java, GetAgentInfoCallback(listener, this))
    }

    fun getClientDetail(id: String, listener: (() -> Unit)? = null) {
        mRequest?.getClientDetail(id, HkbClientInfo::class.java, ClientDetailCallback(listener, this))
    }

    fun getRelation(id: String, listener: (() -> Unit)? = null) {
        mRequest?.getRelation(id, CrmRelation::class.java, RelationCallback(listener, this))
    }

    fun getClientHistory(id: String, listener: (() -> Unit)? = null) {
        mRequest?.getClientHistory(id, HkbClientHistory::class.java, ClientHistoryCallback(listener, this))
    }

    fun getClientAnalyze(id: String, cityid: String, listener: (() -> Unit)? = null) {
        mRequest?.getClientAnalyze(id, cityid, HkbClientAnalyze::class.java, ClientAnalyzeCallback(listener, this))
    }

    /**
     * id, num and cityid are all strings and are forwarded in this order. num is not parsed or
     * validated here.
     */
    fun getMatchSource(id: String, num: String, cityid: String, listener: (() -> Unit)? = null) {
        mRequest?.getMatchSource(id, num, cityid, HkbMatchHouse::class.java, MatchSourceCallback(listener, this))
    }

    fun getAgentStoreSetting(listener: (() -> Unit)? = null) {
        mRequest?.getAgentStoreSetting(CrmAgentInfo::class.java, GetAgentStoreSettingCallback(listener, this))
    }

    fun getBlackList(listener: (() -> Unit)? = null) {
        mRequest?.getBlackList(HkbBlackList::class.java, GetBlackListCallback(listener, this))
    }

    /**
     * From here on, writes report back through a (Boolean, String) listener that has no default
     * value but may be null. The callback is not given this model, so callers that need fresh data
     * afterwards must call the matching read method themselves.
     */
    fun biaoji(id: String, clientBjParam: ClientBjParam, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.biaoji(id, clientBjParam, BaseEntity::class.java,
            BiaojiCallback(listener))
    }

    fun lahei(id: String, laheiParam: LaheiParam, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.lahei(id, laheiParam, BaseEntity::class.java,
            LaheiCallback(listener))
    }

    fun zhiding(id: String, topParam: TopParam, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.zhiding(id, topParam, BaseEntity::class.java,
            ZhidingCallback(listener))
    }

    fun saveNetInfo(wdParam: WdParam, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.saveNetInfo(wdParam, BaseEntity::class.java,
            SaveNetInfoCallback(listener))
    }

    fun addHouse(addHouseParam: AddHouseParam, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.addHouse(addHouseParam, BaseEntity::class.java,
            AddHouseCallback(listener))
    }

    /**
     * Only an id is sent. This method stays separate from setDefaultAutoAnswer because the two use
     * different request methods and callbacks.
     */
    fun setAutoReplyDefault(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.setAutoReplyDefault(id, BaseEntity::class.java,
            SetAutoReplyDefaultCallback(listener))
    }

    /**
     * This takes the same AddHouseParam type as addHouse, so one parameter object can describe a
     * house for both adding and deleting.
     */
    fun delHouse(addHouseParam: AddHouseParam, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.delHouse(addHouseParam, BaseEntity::class.java,
            DelHouseCallback(listener))
    }

    fun setHouse(setHouseParam: SetHouseParam, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.setHouse(setHouseParam, BaseEntity::class.java,
            SetHouseCallback(listener))
    }

    /**
     * Both this and setAutoReplyDefault take just an id, but they reach different request methods,
     * so the two are not interchangeable.
     */
    fun setDefaultAutoAnswer(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.setDefaultAutoAnswer(id, BaseEntity::class.java,
            SetDefaultAutoAnswerCallback(listener))
    }

    fun deleteAutoAnswer(id: String, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.deleteAutoAnswer(id, BaseEntity::class.java,
            DeleteAutoAnswerCallback(listener))
    }

    fun addAutoAnswer(addAutoRely: AddAutoRely, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.addAutoAnswer(addAutoRely, BaseEntity::class.java,
            AddAutoAnswerCallback(listener))
    }

    /**
     * This sends an existing AutoRelyList.Data item as it is, unlike addAutoAnswer, which takes an
     * AddAutoRely.
     */
    fun editAutoAnswer(reply: AutoRelyList.Data, listener: ((Boolean, String) -> Unit)?) {
        mRequest?.editAutoAnswer(reply, BaseEntity::class.java,
            EditAutoAnswerCallback(listener))
    }

}
