package com.melmerio.agent.activity.hkbn.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.melmerio.agent.R
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter2
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter2
import com.melmerio.agent.entity.CommonOptions
import com.melmerio.agent.entity.HkbBusiness
import com.melmerio.agent.entity.HkbBusinessList
import com.melmerio.agent.entity.HkbDistrict
import com.melmerio.agent.entity.HkbDistrictList
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.PreferenceUtils
import java.io.IOException
import okhttp3.Call

/**
 * Holds three district-and-business filter pairs (plain, mNew*, mRent*); all three district lists
 * are filled from one district request.
 */
class MyHouseFragment : BaseFragment() {
    private var add: TextView? = null

    private var mCommonRequest: CommonRequest? = null

    private var index = ""
    private var mDistricts: MutableList<HkbDistrict> = ArrayList()
    private var mDistrictList: ListView? = null
    var mDistrictAdapter: AreaFilterDistrictAdapter2? = null

    private var mBusinessList: ListView? = null
    var mBusinessAdapter: AreaFilterBusinessAdapter2? = null
    private var mNewBusinessList: ListView? = null
    private var mRentBusinessList: ListView? = null

    private var mBusinesss: MutableList<HkbBusiness> = ArrayList()
    var mCommonOptions: CommonOptions? = null

    /**
     * Loads the businesses for district id and attaches them to the district currently at
     * positionItem in mDistrictAdapter.
     */
    private fun getBusinessList(id: String) {
        mCommonRequest!!.getBusinessList1(id, "", HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList>() {
            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            }

            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                // Only a 200 reply changes the list; any other code or an IOException leaves it as
                // it was and shows the network error toast.
                if (response.response.code() == 200) {
                    mBusinessList!!.visibility = View.VISIBLE
                    // mBusinesss is a scratch list shared by all three business loaders, so it is
                    // cleared before each fill.
                    mBusinesss.clear()
                    // leading "any" entry with id -1
                    val all = HkbBusiness()
                    all.id = -1
                    all.name = "不限"
                    mBusinesss.add(all)
                    // A 200 reply whose result is null throws here instead of showing the toast.
                    mBusinesss.addAll(response.result!!.data)
                    // The district gets a fresh list and a copy of the entries, because mBusinesss
                    // is cleared by the next response from any loader.
                    mDistrictAdapter!!.positionItem.businesses = ArrayList()
                    mDistrictAdapter!!.positionItem.businesses.addAll(mBusinesss)
                    mBusinessAdapter = AreaFilterBusinessAdapter2(context, mDistrictAdapter!!.positionItem.businesses)
                    mBusinessList!!.adapter = mBusinessAdapter

                } else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()

                }
            }
        })
    }

    private var mNewDistrictList: ListView? = null
    var mNewDistrictAdapter: AreaFilterDistrictAdapter2? = null
    /**
     * Same flow as getBusinessList, writing into the district at positionItem in
     * mNewDistrictAdapter and showing mNewBusinessList.
     */
    private fun getNBusinessList(id: String) {
        mCommonRequest!!.getBusinessList1(id, "", HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList>() {
            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            }

            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mNewBusinessList!!.visibility = View.VISIBLE
                    mBusinesss.clear()
                    val all = HkbBusiness()
                    all.id = -1
                    all.name = "不限"
                    mBusinesss.add(all)
                    mBusinesss.addAll(response.result!!.data)
                    mNewDistrictAdapter!!.positionItem.businesses = ArrayList()
                    mNewDistrictAdapter!!.positionItem.businesses.addAll(mBusinesss)
                    mNewBusinessAdapter = AreaFilterBusinessAdapter2(context, mNewDistrictAdapter!!.positionItem.businesses)
                    mNewBusinessList!!.adapter = mNewBusinessAdapter

                } else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()

                }
            }
        })
    }

    private var mRentDistrictList: ListView? = null
    var mRentDistrictAdapter: AreaFilterDistrictAdapter2? = null
    /**
     * Same flow as getBusinessList, writing into the district at positionItem in
     * mRentDistrictAdapter and showing mRentBusinessList.
     */
    private fun getRBusinessList(id: String) {
        mCommonRequest!!.getBusinessList1(id, "", HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList>() {
            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            }

            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mRentBusinessList!!.visibility = View.VISIBLE
                    mBusinesss.clear()
                    val all = HkbBusiness()
                    all.id = -1
                    all.name = "不限"
                    mBusinesss.add(all)
                    mBusinesss.addAll(response.result!!.data)
                    mRentDistrictAdapter!!.positionItem.businesses = ArrayList()
                    mRentDistrictAdapter!!.positionItem.businesses.addAll(mBusinesss)
                    mRentBusinessAdapter = AreaFilterBusinessAdapter2(context, mRentDistrictAdapter!!.positionItem.businesses)
                    mRentBusinessList!!.adapter = mRentBusinessAdapter

                } else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()

                }
            }
        })
    }

    private fun getDistrictList(index: String) {
        val token = PreferenceUtils.readStrConfig("token", context, "")
        // The city id falls back to 159 when none is stored; appending "" turns the Int into the
        // String the request takes.
        mCommonRequest!!.getDistrictList1(PreferenceUtils.readIntConfig("cityid", context, 159).toString() + "", token, HkbDistrictList::class.java, object : OkHttpCallback<HkbDistrictList>() {
            override fun onFailure(call: Call, e: IOException) {
                AlertToast(R.string.network_error)
            }

            override fun onResponse(response: HttpResponse<HkbDistrictList>) {
                if (response.response.code() == 200) {
                    // Clearing first means a repeat load replaces the districts instead of
                    // appending, so the "不限" entry stays at position 0.
                    mDistricts.clear()
                    // leading "any" entry with id -1
                    val district = HkbDistrict()
                    district.id = -1
                    district.name = "不限"
                    mDistricts.add(district)
                    mDistricts.addAll(response.result!!.data)
                    // This index is the parameter, not the field; when it is empty, mDistricts is
                    // refilled but no adapter is created or updated.
                    if (!TextUtils.isEmpty(index)) {
                        // The first load creates and attaches each adapter; later loads only set
                        // dataSource on the existing one.
                        if (mDistrictAdapter == null) {
                            mDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                            mDistrictList!!.adapter = mDistrictAdapter
                        } else {
                            mDistrictAdapter!!.dataSource = mDistricts
                        }

                        if (mRentDistrictAdapter == null) {
                            mRentDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                            mRentDistrictList!!.adapter = mRentDistrictAdapter
                        } else {
                            mRentDistrictAdapter!!.dataSource = mDistricts
                        }

                        if (mNewDistrictAdapter == null) {
                            mNewDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                            mNewDistrictList!!.adapter = mNewDistrictAdapter
                        } else {
                            mNewDistrictAdapter!!.dataSource = mDistricts
                        }
                    }
                } else {
                    AlertToast(R.string.network_error)
                }
            }
        })
    }

    private fun initListener() {

    }

    fun autoRrefresh() {

    }

    companion object {

        /**
         * Passing scene and index through arguments rather than fields keeps them when the system
         * recreates the fragment.
         */
        fun getInstance(scene: String, index: String): MyHouseFragment {
            val sf = MyHouseFragment()
            val b = Bundle()
            b.putString("scene", scene)
            b.putString("index", index)
            sf.arguments = b
            return sf
        }
    }


}
