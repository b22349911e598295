/*
 * Implements a screen for registering a new key against a house record, collecting the lock type,
 * key details, the receiving agent, a store, a date, remarks and receipt photos into one
 * AddKeyParam. init fills that object with defaults from the intent and the stored user, then
 * requests the required-field settings and a key number. The listeners set up in registerEvents
 * edit the same object, and results from child screens come back through onActivityResult under
 * their request codes. Uploaded photos are appended to pic_links, which the grid adapter holds as
 * the same list. Submitting runs checkInput against the required names in btx and then tijiao
 * sends everything through KeyModel.
 */
package com.melmerio.agent.activity.key

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.SelectHouseOrgActivity
import com.melmerio.agent.activity.genjin.CygjActivity
import com.melmerio.agent.activity.key.entity.AddKeyParam
import com.melmerio.agent.activity.key.model.KeyModel
import com.melmerio.agent.databinding.ActivityAddKeyBinding
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.KeySetting
import com.melmerio.agent.entity.SourceImageResult
import com.melmerio.agent.entity.StartContract
import com.melmerio.agent.entity.UserInfo
import com.melmerio.agent.http.CommissionRequest
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.SettingNetRequest
import com.melmerio.agent.utils.safe
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.PictureUtils
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.widget.timedialog.TimePickerDialog
import com.melmerio.agent.widget.timedialog.data.Type
import com.melmerio.agent.widget.wheel.OptionsDialog

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import okhttp3.Call

import org.xutils.view.annotation.ViewInject
import org.xutils.x

/**
 * registerEvents reads back1 and mOptionsDialog, which are lateinit and assigned only in init, so
 * init has to run before registerEvents.
 */
class KeyAeKtActivity : BaseActivity() {

    /**
     * When true, tapping keyr does nothing, so the receiving agent stays the logged-in user set in
     * init.
     */
    private var is_agent = false
    private lateinit var binding: ActivityAddKeyBinding
    /**
     * Falls back to 0 when the intent has no "id" extra, and that value goes out both as source_id
     * and in the addKey call.
     */
    private var houseId = 0
    private var uuid: String? = null
    private var location: String? = null
    private lateinit var title1: TextView
    private lateinit var back1: ImageView
    private var keySetting: KeySetting? = null
    private lateinit var keyPhotoAdapter: KeyPhotoAdapter
    private lateinit var addKeyParam: AddKeyParam
    /**
     * These four constants and the literal 66 are the request codes that onActivityResult switches
     * on, so they have to stay distinct from one another.
     */
    private val MOTIFY_KEY_STORE = 4
    private val MOTIFY_KEY_AGENY = 1
    /**
     * Caps the receipt photos: the add cell refuses taps at this count, and the picker is asked
     * only for the slots still free.
     */
    private val MAX_TABLE_PHOTO_NUM = 5
    private val PHOTO_CAMARE = 3
    private val IMAGE_SELECTOR = 5
    /**
     * Option strings for the keyType dialog, refilled from each key-settings response; it stays
     * empty until one arrives.
     */
    private val types: MutableList<String> = java.util.ArrayList()
    /**
     * Holds the paths of the latest camera shot or picker selection; a failed upload clears it.
     */
    private var paths: MutableList<String> = java.util.ArrayList()
    private lateinit var mOptionsDialog: OptionsDialog
    private lateinit var userInfo: UserInfo

    private var settingNetRequest: SettingNetRequest? = null
    private lateinit var commissionRequest: CommissionRequest
    private var mCommentRequest: CommonRequest? = null
    /**
     * Request code for the permission prompt started from the add-photo cell and handled in
     * onRequestPermissionsResult.
     */
    private val BAIDU_READ_P = 102
    /**
     * Created on first access, which is the initRequest call in init, so that call has to come
     * before addKey in tijiao.
     */
    private val mModel by lazy {
        KeyModel()
    }

    // names of the fields the key settings mark as required
    private val btx: MutableList<String> = ArrayList()
    /**
     * binding must be assigned before bindingData runs, because everything that follows reads
     * views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddKeyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindingData()
    }

    /**
     * Sets up the screen state in dependency order: request helpers and user data first, then
     * addKeyParam, and only then the two network requests that read from it.
     */
    override fun init() {
        super.init()
        title1 = findViewById(R.id.title)
        back1 = findViewById(R.id.back)
        title1.text = "新增钥匙"


        val stringExtra = intent.getStringExtra("name")
        binding.communityname.text = stringExtra
        val info = intent.getStringExtra("info")
        binding.communityinfo.text = info
        commissionRequest = CommissionRequest(mContext)
        mModel.initRequest(mContext)
        // The stored user provides the default receiver: name, id and org_id all come from it.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo::class.java)
        binding.keyr.text = userInfo.name
        location = PreferenceUtils.readStrConfig("location", mContext)
        is_agent = PreferenceUtils.readBoolConfig("is_agent", mContext, false)
        // Read after the intent texts but before addKeyParam is built, because source_id copies
        // it.
        houseId = intent.getIntExtra("id", 0)
        uuid = intent.getStringExtra("uuid")
        binding!!.communitynum.text = uuid
        mOptionsDialog = OptionsDialog(mContext)

        // A fresh parameter object per screen; every field shown on screen is mirrored into it,
        // and tijiao sends it.
        addKeyParam = AddKeyParam()
        val instance = Calendar.getInstance()
        val year = instance[Calendar.YEAR]
        val month = instance[Calendar.MONTH]
        val day = instance[Calendar.DAY_OF_MONTH]
        val date = instance.time
        // Gives a zero-padded year-month-day string, the same format that showTimePicker writes
        // later, so the label and key_date always agree.
        val timeString = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        binding!!.keytime.text = timeString
        // Concatenating with an empty string turns the numeric id into the String that agent_id
        // holds.
        addKeyParam.agent_id = "" + userInfo.id
        addKeyParam.agent_name = userInfo.name
        addKeyParam.org_id = userInfo.org_id

        addKeyParam.source_id = houseId
        addKeyParam.key_date = timeString
        // The default type matches the visible line1 block; line2 holds the password inputs and
        // stays hidden until the password type is chosen.
        addKeyParam.key_type = "机械锁"
        binding.line1.visibility = View.VISIBLE
        binding!!.line2.visibility = View.GONE

        // This exact list instance is handed to the adapter, so later additions and removals on
        // pic_links show in the grid after notifyDataSetChanged.
        addKeyParam.pic_links = java.util.ArrayList<AddKeyParam.PicLinks>()
        keyPhotoAdapter = KeyPhotoAdapter(addKeyParam.pic_links)
        binding!!.gridview.adapter = keyPhotoAdapter

        // Both requests show the progress dialog, and each callback hides it when it finishes.
        getKeySetting()
        // Must come after org_id is set above; with an empty org_id, getBillNo only shows a toast
        // and sends nothing.
        getBillNo("")

    }

    /**
     * Wires every control to addKeyParam or to a child screen, and depends on init having run
     * first.
     */
    override fun registerEvents() {
        super.registerEvents()
        back1.setOnClickListener { v: View? ->
            onBackPressed()
        }
        binding!!.cyy.setOnClickListener { view ->
            val intent = Intent(this, CygjActivity::class.java)
            intent.putExtra("category", "sources")
            intent.putExtra("type", "录入钥匙")
            // Request code 66 is matched in onActivityResult, which accepts only resultCode 1 and
            // puts the returned "str" extra into bz.
            startActivityForResult(intent, 66)
        }
        binding!!.shengcheng.setOnClickListener {
            // Passes "1" as iserror, whereas the first request in init passes "", so the server
            // can tell a regenerate request from the initial one.
            getBillNo("1")
        }
        binding!!.copy.setOnClickListener { copy(uuid) }
        // Shows the length of the remark out of 60; typing 12 characters shows "12/60", and
        // clearing it shows "0/60".
        binding!!.bz.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding!!.bznum.text = "" + s.length + "/60"
                } else {
                    binding!!.bznum.text = "0/60"
                }
            }
        })
        // The two checkboxes behave like a radio pair: checking one unchecks the other, and the
        // resulting false callback is ignored, so the two listeners do not call each other in a
        // loop.
        binding!!.jixiesuo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.line1.visibility = View.VISIBLE
                binding!!.line2.visibility = View.GONE
                addKeyParam.key_type = "机械锁"
                binding.mimasuo.isChecked = false
            }
        }
        binding!!.mimasuo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.line1.visibility = View.GONE
                binding!!.line2.visibility = View.VISIBLE
                addKeyParam.key_type = "密码锁"
                binding.jixiesuo.isChecked = false
            }
        }
        // Without loaded settings the dialog would have no options, so a tap retries the settings
        // request instead.
        binding!!.keyType.setOnClickListener { view ->
            if (keySetting != null) {
                mOptionsDialog.setTitle("请选择用途")
                mOptionsDialog.setChoiceMode(2)
                val list: List<String>? = types
                mOptionsDialog.setOptionData(list, binding!!.keyType)
            } else {
                getKeySetting()
            }
        }
        // Selected strings are joined with no separator, so ["A","B"] shows as "AB", while
        // setOptionsValues stores only the first entry.
        mOptionsDialog.setSelectListener { list, view, selectTime ->
            if (view is TextView) {
                if (list.size > 0) {
                    var location = ""
                    for (ss in list) {
                        location = location + ss
                    }
                    view.text = location
                } else if (list.size == 0) {
                    view.text = ""
                }
                setOptionsValues(view, list)
            }
        }
        // The chosen agent comes back under MOTIFY_KEY_AGENY with "name" and "agent_id" extras.
        binding!!.keyr.setOnClickListener { view ->
            if (is_agent) {
                return@setOnClickListener
            }
            startActivityForResult(Intent(this, SelectHouseOrgActivity::class.java).putExtra("houseId", houseId).putExtra("from", "钥匙"), MOTIFY_KEY_AGENY)
        }
        binding!!.keytime.setOnClickListener { view -> showTimePicker(view) }
        binding!!.store.setOnClickListener { view ->
            startActivityForResult(Intent(this, SelectStoreActivity::class.java), MOTIFY_KEY_STORE)
        }
        // tijiao runs only after every checkInput rule passes.
        binding!!.submit.setOnClickListener { view ->
            val isFinish = checkInput()
            if (isFinish) {
                tijiao()
            }
        }
    }

    /**
     * Requests a key number of kind "key" for the current org_id and writes it into ekeybh;
     * iserror is passed through unchanged.
     */
    private fun getBillNo(iserror: String) {
        if (TextUtils.isEmpty(addKeyParam.org_id)) {
            AlertToast("请先选择收钥匙人")
            return
        }
        showProgressDialog()
        commissionRequest.getBillNo("key", addKeyParam.org_id, "", iserror, StartContract::class.java, object : OkHttpCallback<StartContract> {
            override fun onResponse(httpResponse: HttpResponse<StartContract>) {
                hideProgressDialog()
                val code = httpResponse.response.code()
                if (code == 200) {
                    val result = httpResponse.result
                    // HTTP 200 alone is not success: only result code 1000 fills the number, and
                    // any other code shows the server message.
                    if (result.code == 1000) {
                        binding.ekeybh.setText(httpResponse.result.data)
                    } else {
                        AlertToastCenter(safe(httpResponse.result.message, ""))
                    }
                }
            }

            // A network failure only closes the dialog, so ekeybh keeps whatever it held before.
            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
            }
        })
    }

    /**
     * When a key number has been issued, jlnum reports it before the screen closes; the request is
     * sent without waiting for its reply.
     */
    override fun onBackPressed() {
        if (!TextUtils.isEmpty(binding.ekeybh.text.toString())) {
            jlnum()
        }
        super.onBackPressed()
    }

    /**
     * Sends the current ekeybh value through jlbh with kind "key", and both callbacks ignore the
     * outcome.
     */
    private fun jlnum() {

        commissionRequest.jlbh("key", binding.ekeybh.text.toString(), BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }

    /**
     * Copies the lock-specific fields into addKeyParam, then submits through mModel.addKey with
     * houseId as a string.
     */
    private fun tijiao() {
        addKeyParam.key_number = binding.ekeybh.text.toString()
        // Mechanical locks send the key count as key_info together with the cupboard number;
        // password locks send the confirmed password as key_info.
        if ("机械锁" == addKeyParam.key_type) {
            addKeyParam.key_info = binding.ekeynum.text.toString()
            addKeyParam.cupboard_number = binding.ekeygbh.text.toString()
        } else {
            val s1 = binding.ekeymm.text.toString()
            val s2 = binding.ekeymms.text.toString()
            // This check returns before showProgressDialog, so a mismatch leaves no dialog open.
            if (s1 != s2) {
                AlertToast("两次密码输入不一致")
                return
            }
            addKeyParam.key_info = binding.ekeymms.text.toString()
        }
        showProgressDialog()
        addKeyParam.remark = binding.bz.text.toString()
        addKeyParam.source_uuid = uuid
        // The callback always closes the dialog and shows msg; only on success does the screen
        // finish with result code 0.
        mModel.addKey("" + houseId, addKeyParam) { isSuccess: Boolean, msg: String ->
            hideProgressDialog()

            AlertToast(safe(msg, ""))
            if (isSuccess) {
                setResult(0, Intent())
                finish()
            }
        }

    }

    /**
     * Dispatches on the request code; the agent, store and selector branches return early when
     * data is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MOTIFY_KEY_AGENY) {
            if (data == null) return
            val name = data.getStringExtra("name")
            if (!TextUtils.isEmpty(name)) {
                setStoreTxt(name, binding.keyr)
            }
            // agent_name is read back from keyr, so it picks up the hyphen-to-slash change that
            // setStoreTxt made.
            addKeyParam.agent_id = data.getStringExtra("agent_id")
            addKeyParam.agent_name = binding.keyr.text.toString()
        } else if (requestCode == MOTIFY_KEY_STORE) {
            if (data == null) return
            val department = data.getStringExtra("department")
            val key_store_id = data.getStringExtra("key_store_id")
            addKeyParam.key_store_id = key_store_id
            setStoreTxt(department, binding.store)
        } else if (requestCode == PHOTO_CAMARE) {
            // The camera branch ignores resultCode and data; it relies only on camerePath pointing
            // to an existing file.
            if (camerePath != "" && File(camerePath).exists()) {
                paths.clear()
                paths.add(camerePath)
                showProgressDialog("上传图片中")
                upLoadKeyImgs(camerePath)
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            if (data == null) return
            // The returned list replaces paths, and each entry starts its own upload; whichever
            // response arrives first hides the dialog.
            paths = data.getStringArrayListExtra("select_result")!!
            if (paths.size > 0) {
                showProgressDialog("上传图片中")
                for (url in paths) {
                    upLoadKeyImgs(url)
                }
            }
        } else if (requestCode == 66) {
            // Only resultCode 1 is accepted; any other code leaves the remark untouched.
            if (resultCode != 1) return
            if (data != null) {
                val stringExtra = data.getStringExtra("str")
                binding.bz.setText(stringExtra)

            }
        }
    }

    /**
     * Returns false on the first failing rule, after showing a toast and in most cases turning the
     * matching marker red.
     */
    private fun checkInput(): Boolean {
        // All markers are reset to their normal colours first, so a field flagged on an earlier
        // attempt does not stay red once it is filled.
        binding.vysbh.setBackgroundColor(resources.getColor(R.color.textc7))
        binding.vysnum.setBackgroundColor(resources.getColor(R.color.textc7))
        binding.vysgbh.setBackgroundColor(resources.getColor(R.color.textc7))

        binding.vmendian.setBackgroundColor(resources.getColor(R.color.textc7))
        binding.vmima1.setBackgroundColor(resources.getColor(R.color.textc7))
        binding.vmima2.setBackgroundColor(resources.getColor(R.color.textc7))

        binding.txtbz.setTextColor(resources.getColor(R.color.textc))
        binding.txtyssj.setTextColor(resources.getColor(R.color.textc))

        // key_type is null only when the keyType dialog returned an empty selection in
        // setOptionsValues.
        if (TextUtils.isEmpty(addKeyParam.key_type)) {
            AlertToast("请选择钥匙类型")
            return false
        }

        // Checked for both lock types, and only when the settings list this name.
        if (btx.contains("钥匙编号")) {
            if (TextUtils.isEmpty(binding.ekeybh.text.toString())) {
                AlertToast("请填写钥匙编号")
                binding.vysbh.setBackgroundColor(resources.getColor(R.color.red))
                return false
            }
        }

        if ("机械锁" == addKeyParam.key_type) {


            // The key count is always required for mechanical locks, whatever btx says.
            if (TextUtils.isEmpty(binding.ekeynum.text.toString())) {
                AlertToast("请填写钥匙数量")
                binding.vysnum.setBackgroundColor(resources.getColor(R.color.red))
                return false
            }
            if (btx.contains("钥匙柜编号")) {
                if (TextUtils.isEmpty(binding.ekeygbh.text.toString())) {

                    AlertToast("请填写钥匙柜编号")
                    binding.vysgbh.setBackgroundColor(resources.getColor(R.color.red))
                    return false
                }
            }
        } else {
            if (TextUtils.isEmpty(binding.ekeymm.text.toString())) {
                AlertToast("请填写钥匙密码")
                binding.vmima1.setBackgroundColor(resources.getColor(R.color.red))
                return false
            }
            if (TextUtils.isEmpty(binding.ekeymms.text.toString())) {
                AlertToast("请填写确认钥匙密码")
                binding.vmima2.setBackgroundColor(resources.getColor(R.color.red))
                return false
            }
        }

        // The receiver, the date and the store are always required, whatever the settings say.
        if (TextUtils.isEmpty(addKeyParam.agent_id)) {
            AlertToast("请填写收钥匙人")
            return false
        }
        if (TextUtils.isEmpty(addKeyParam.key_date)) {
            AlertToast("请填写收取时间")
            return false
        }
        if (TextUtils.isEmpty(addKeyParam.key_store_id)) {
            AlertToast("请选择店铺")
            binding.vmendian.setBackgroundColor(resources.getColor(R.color.red))
            return false
        }



        if (btx.contains("备注")) {
            if (TextUtils.isEmpty(binding.bz.text.toString())) {
                AlertToast("请填写备注")
                binding.txtbz.setTextColor(resources.getColor(R.color.red))
                return false
            }
        }
        // Needs at least one uploaded photo in pic_links when receipts are marked required.
        if (btx.contains("钥匙收据")) {
            if (addKeyParam.pic_links == null || addKeyParam.pic_links.size == 0) {
                AlertToast("请上传钥匙收据")
                binding.txtyssj.setTextColor(resources.getColor(R.color.red))
                return false
            }
        }
        return true
    }

    /**
     * Opens a date-only picker and writes the chosen day to both the keytime label and key_date.
     */
    private fun showTimePicker(v: View) {

        val instanceMin = Calendar.getInstance()
        // The selectable range runs from 70 years before now to 10 years after, measured from the
        // current moment.
        instanceMin.add(Calendar.YEAR, -70)
        val instanceMax = Calendar.getInstance()
        instanceMax.add(Calendar.YEAR, 10)
        TimePickerDialog.Builder().setCallBack { timePickerView, millseconds ->
            val timeString = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millseconds))
            LogUtil.i("timeString", timeString)
            if (!TextUtils.isEmpty(timeString)) {
                binding!!.keytime.text = timeString
                addKeyParam.key_date = timeString
            }
        }.setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年").setMonthText("月").setDayText("日")
                .setHourText("时").setMinuteText("分").setCyclic(false).setMinMillseconds(instanceMin.timeInMillis).setMaxMillseconds(instanceMax.timeInMillis)
                .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(resources.getColor(R.color.apptheme)).setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(resources.getColor(R.color.black2))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.timepicker_toolbar_bg)).setWheelItemTextSize(16)
                .build().show(supportFragmentManager, "mDialogAll")
    }

    /**
     * Only the keyType view changes state: an empty result clears key_type, and otherwise the
     * first entry becomes the type and chooses which input block is shown.
     */
    private fun setOptionsValues(v: View, result: List<String>) {
        if (v.id == R.id.keyType && result.isEmpty()) addKeyParam.key_type = null
        if (v.id == R.id.keyType && result.isNotEmpty()) {
            addKeyParam.key_type = result[0]
            if ("机械锁" == result[0]) {
                binding.line1.visibility = View.VISIBLE
                binding.line2.visibility = View.GONE
            } else {
                binding.line1.visibility = View.GONE
                binding.line2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * btx and types are cleared and rebuilt on every response. The options
     * dialog on keyType stays unusable until this has succeeded once.
     */
    private fun getKeySetting() {
        // The request helper is created once and then reused for the retry from the keyType tap.
        if (settingNetRequest == null) {
            settingNetRequest = SettingNetRequest(mContext)
        }
        showProgressDialog()
        settingNetRequest!!.getKeySetting(KeySetting::class.java, object : OkHttpCallback<KeySetting> {
            override fun onResponse(httpResponse: HttpResponse<KeySetting>) {
                hideProgressDialog()
                val code = httpResponse.response.code()
                // A 200 response whose result is null is ignored, leaving any earlier settings and
                // lists as they were.
                if (code == 200 && httpResponse.result != null) {
                    keySetting = httpResponse.result
                    types.clear()
                    types.addAll(httpResponse.result.type)
                    btx.clear()
                    for (i in httpResponse.result.data) {
                        btx.add(i.name)
                    }
                    initXing()
                }
            }

            // After a failure keySetting stays null, so the next keyType tap asks again.
            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
            }
        })
    }

    // shows the required-field markers
    private fun initXing() {
        // INVISIBLE keeps each marker's space in the layout, so the labels do not move when the
        // settings change.
        if (btx.contains("钥匙编号")) {
            binding.keynumxing.visibility = View.VISIBLE
        } else {
            binding!!.keynumxing.visibility = View.INVISIBLE
        }
        if (btx.contains("钥匙柜编号")) {
            binding.keygnumxing.visibility = View.VISIBLE
        } else {
            binding!!.keygnumxing.visibility = View.INVISIBLE
        }
        if (btx.contains("备注")) {
            binding.bzxing.visibility = View.VISIBLE
        } else {
            binding!!.bzxing.visibility = View.INVISIBLE
        }
        if (btx.contains("钥匙收据")) {
            binding.fjxing.visibility = View.VISIBLE
        } else {
            binding!!.fjxing.visibility = View.INVISIBLE
        }

    }

    /**
     * Writes a name into storeTv with null shown as empty; it is used both for the store and for
     * the receiving agent.
     */
    private fun setStoreTxt(stroe: String?, storeTv: TextView) {
        var stroe = stroe
        if (stroe == null) {
            stroe = ""
        }
        if (binding.store != null) {
            // replace "-" with "/"
            var regEx = "\\-"
            var p: Pattern
            var m: Matcher
            p = Pattern.compile(regEx)
            // Every hyphen is replaced, so "A-B-C" becomes "A/B/C".
            m = p.matcher(stroe)
            stroe = m.replaceAll("/")
            if (stroe != null) {
                storeTv.text = stroe
            }
        }
    }

    /**
     * Uploads one image file and appends every image the server returns to pic_links, then
     * refreshes the grid.
     */
    private fun upLoadKeyImgs(imgPath: String) {
        if (mCommentRequest == null) {
            mCommentRequest = CommonRequest(mContext)
        }
        // The stored user id is sent as text, and a missing value becomes "0".
        val user_id = "" + PreferenceUtils.readIntConfig("userid", mContext, 0)
        mCommentRequest!!.upLoadKeyImgs(user_id, File(imgPath), SourceImageResult::class.java, object : OkHttpCallback<SourceImageResult> {
            override fun onResponse(httpResponse: HttpResponse<SourceImageResult>) {
                hideProgressDialog()
                val code = httpResponse.response.code()
                if (code == 200) {
                    // The success toast needs code 1000, but the returned images are appended
                    // under any code once HTTP is 200.
                    if (httpResponse.result.code == 1000) {
                        AlertToast("图片上传成功")
                    }
                    val images = httpResponse.result.sourceImages
                    if (addKeyParam.pic_links == null) {
                        addKeyParam.pic_links = ArrayList<AddKeyParam.PicLinks>()
                    }

                    if (images != null && images.size > 0) {
                        for (image in images) {
                            val photoItem = AddKeyParam.PicLinks()
                            photoItem.name = image.name
                            photoItem.url = image.url
                            addKeyParam.pic_links.add(photoItem)
                        }
                        keyPhotoAdapter.notifyDataSetChanged()
                    }
                    // Clearing camerePath stops a later camera result from uploading the same file
                    // again.
                    camerePath = ""
                } else {
                    hideProgressDialog()
                    AlertToast(getString(R.string.network_error))
                }
            }

            // A failure also clears paths, so the next selection starts from an empty list.
            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast(getString(R.string.network_error))
                paths.clear()
            }
        })
    }

    /**
     * When the photo permission is granted, the image window opens with only the free slots; with
     * 2 photos it allows 3 more.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BAIDU_READ_P) {
            dissmissTssWindow()
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImageWindow(PHOTO_CAMARE, IMAGE_SELECTOR, MAX_TABLE_PHOTO_NUM - addKeyParam.pic_links.size)
            }
        }
    }

    /**
     * Grid adapter for the receipt photos: one cell per PicLinks entry plus a trailing add cell.
     */
    inner class KeyPhotoAdapter constructor(keyImgUrl: List<AddKeyParam.PicLinks>) : BaseAdapter() {
        private val keyImgUrl: ArrayList<AddKeyParam.PicLinks>
        var viewHolder: ViewHolder? = null
        /**
         * One extra cell for the add button, so 2 photos give 3 cells, with positions 0 and 1 as
         * photos and 2 as the add cell.
         */
        override fun getCount(): Int {
            return keyImgUrl.size + 1
        }

        override fun getItem(position: Int): Any {
            return (if (position > keyImgUrl.size - 1) {
                null
            } else keyImgUrl[position])!!
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a new cell for every call, so each cell gets listeners bound to its own
         * position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            viewHolder = ViewHolder()
            convertView = layoutInflater.inflate(R.layout.item_house_img_edit_grid, null)
            x.view().inject(viewHolder, convertView)
            // the last cell is the add-photo button
            if (position == keyImgUrl.size) {
                viewHolder!!.imgDelete.visibility = View.GONE
                viewHolder!!.imgPhoto.setImageResource(R.mipmap.upload3)
                viewHolder!!.imgPhoto.setOnClickListener {
                    // keyImgUrl and pic_links are the same list, so this count is the number of
                    // uploaded photos.
                    if (keyImgUrl.size == MAX_TABLE_PHOTO_NUM) {
                        AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM))
                        return@setOnClickListener
                    }
                    // Asks for the permission under BAIDU_READ_P and passes the free slots, for
                    // example 5 minus 4 gives 1.
                    showTpCommonP(PHOTO_CAMARE, IMAGE_SELECTOR, MAX_TABLE_PHOTO_NUM - addKeyParam.pic_links.size,
                            BAIDU_READ_P)
                }
            } else {
                viewHolder!!.imgPhoto.setOnClickListener {
                    LogUtil.i("view", "" + position)
                    // Gathers every photo URL so the viewer opens on the tapped position and can
                    // page through the rest.
                    val urls = ArrayList<String>()
                    var url: String
                    for (photoItem in keyImgUrl) {
                        url = photoItem.url
                        urls.add(url)
                    }
                    startActivity(Intent(mContext, KeyImgActivty::class.java).putStringArrayListExtra("url",
                            urls).putExtra("pos", position))
                }
                viewHolder!!.imgDelete.setOnClickListener {
                    // Removing from pic_links also removes from keyImgUrl, because both names
                    // refer to the same list, and the refresh then redraws the shorter grid.
                    addKeyParam.pic_links.removeAt(position)
                    notifyDataSetChanged()
                }
                Glide.with(this@KeyAeKtActivity)
                        .load(PictureUtils.buildGlideUrl(keyImgUrl[position].url))
                        .error(R.mipmap.icon_placeholder).into(viewHolder!!.imgPhoto)
            }
            return convertView!!
        }

        /**
         * Each field is filled from the view id given in its ViewInject annotation inside
         * item_house_img_edit_grid.
         */
        inner class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            lateinit var imgPhoto: ImageView

            @ViewInject(R.id.txt_cover)
            lateinit var txtCover: TextView

            @ViewInject(R.id.delete)
            lateinit var imgDelete: ImageView

        }

        /**
         * The cast keeps the caller's own list instead of copying it, which is what lets changes
         * to pic_links reach the grid; init passes a java.util.ArrayList, so the cast holds.
         */
        init {
            this.keyImgUrl = keyImgUrl as java.util.ArrayList<AddKeyParam.PicLinks>
        }
    }
}
