/*
 * Shows a house's current price next to its 情报 (intelligence) price, using rent or sale wording
 * chosen by the "type" intent extra. initData reads the extras, sets labels and units, shows a
 * progress dialog and calls getPriceRemind. The observers registered before that call close the
 * dialog and fill in the numbers. category is set in initData and read again in the price observer
 * to choose between the lease_* and sale_* fields, so both places use the same "出租" (rent) test.
 */
package com.melmerio.agent.activity.house

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.approval.model.HouseModel
import com.melmerio.agent.utils.safe
import org.xutils.view.annotation.ViewInject

class HousePriceRemindActivity : BaseActivity() {

    @ViewInject(R.id.txt1)
    private var txt1: TextView? = null

    @ViewInject(R.id.price1)
    private var price1: TextView? = null

    @ViewInject(R.id.unit1)
    private var unit1: TextView? = null

    @ViewInject(R.id.data1)
    private var data1: TextView? = null

    @ViewInject(R.id.txt2)
    private var txt2: TextView? = null

    @ViewInject(R.id.price2)
    private var price2: TextView? = null

    @ViewInject(R.id.unit2)
    private var unit2: TextView? = null

    private val mModel: HouseModel by lazy {
        HouseModel()
    }
    private var mFrom: String? = null
    private var mId: String? = null
    private var mStatus: Int? = null

    /**
     * Holds the "type" extra. Only the exact value "出租" selects rent; any other value, including
     * null, selects sale.
     */
    private var category: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_priceremind)
        setTitleText("价格提醒")
        initView()
        initViewCallback()
        initListener()
        initData()
    }

    private fun initViewCallback() {
        mModel.mStatus.observe(this) {
            hideProgressDialog()
        }
        mModel.mHousePriceBean.observe(this) {
            it?.let {
                // This repeats the test in initData so the values match the labels and units
                // already shown.
                if ("出租" == category) {
                    price1!!.text = it.lease_price
                    data1!!.text = it.lease_title
                    price2!!.text = it.spider_lease_price
                } else {
                    price1!!.text = it.sale_price
                    data1!!.text = it.sale_title
                    price2!!.text = it.spider_sale_price
                }
                // Red when the title reports a higher price, green otherwise
                if (!TextUtils.isEmpty(data1!!.text.toString())) {
                    if (data1!!.text.toString().contains("高于")) {
                        data1!!.setTextColor(resources.getColor(R.color.wb_red5))
                    } else {
                        data1!!.setTextColor(resources.getColor(R.color.wbgreencolor1))
                    }
                }
            }
        }
    }

    private fun initData() {
        category = intent.getStringExtra("type")
        mId = intent.getStringExtra("id")

        // Rent prices are labelled in 元 and sale prices in 万元 (ten thousand yuan). For example, a
        // sale_price of 350 reads as 350 万元.
        if ("出租" == category) {
            txt1!!.text = "当前租价"
            unit1!!.text = "元"
            txt2!!.text = "情报租价"
            unit2!!.text = "元"
        } else {
            txt1!!.text = "当前售价"
            unit1!!.text = "万元"
            txt2!!.text = "情报售价"
            unit2!!.text = "万元"
        }
        // The dialog is closed by the mStatus observer registered in initViewCallback.
        showProgressDialog()
        mModel.initRequest(mContext)
        mModel.getPriceRemind(safe(mId))
    }

    private fun initListener() {

    }

    private fun initView() {

    }
}
