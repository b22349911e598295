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

class AddHouseFragment1 : BaseFragment() {
    companion object {
        /**
         * scene and index go into the arguments bundle so the fragment can read them again after
         * the system recreates it.
         */
        fun getInstance(scene: String, index: String): AddHouseFragment1 {
            val mAddHouseFragment1 = AddHouseFragment1()
            val mArguments = Bundle()
            mArguments.putString("scene", scene)
            mArguments.putString("index", index)
            mAddHouseFragment1.arguments = mArguments
            return mAddHouseFragment1
        }
    }

    private var add: TextView? = null
    private var mBusinessList: ListView? = null
    private var mDistrictList: ListView? = null
    private var mRentDistrictList: ListView? = null
    private var mRentBusinessList: ListView? = null
    private var mNewDistrictList: ListView? = null
    private var mNewBusinessList: ListView? = null
    private var index: String = ""
    private var mDistricts: MutableList<HkbDistrict>? = ArrayList()
    private var mBusinesss: MutableList<HkbBusiness>? = ArrayList()
    var mCommonOptions: CommonOptions? = null
    private var mCommonRequest: CommonRequest? = null

    private var mDistrictAdapter: AreaFilterDistrictAdapter2? = null

    private var mBusinessAdapter: AreaFilterBusinessAdapter2? = null

    fun setMBusinessAdapter(mBusinessAdapter: AreaFilterBusinessAdapter2?) {
        this.mBusinessAdapter = mBusinessAdapter
    }

    private fun getBusinessList(id: String) {
        mCommonRequest!!.getBusinessList1(id, "",
                HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList>() {
            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mBusinessList!!.visibility = View.VISIBLE
                    // mBusinesss is shared with getNBusinessList and getRBusinessList, so its
                    // contents last only until the next successful response from any of them.
                    mBusinesss!!.clear()
                    // Position 0 always holds a synthetic entry with id -1, placed ahead of the
                    // server data. District lists start with the same kind of entry.
                    val business = HkbBusiness()
                    business.id = -1
                    business.name = "不限"
                    mBusinesss!!.add(business)
                    mBusinesss!!.addAll(response.result!!.data)
                    // The fetched businesses are copied into a fresh list on the district item
                    // because mBusinesss is cleared and reused by all three loaders. The adapter
                    // built next holds this copy, so a later load for another list does not empty
                    // it.
                    getMDistrictAdapter()!!.getPositionItem().businesses = ArrayList()
                    getMDistrictAdapter()!!.getPositionItem().businesses.addAll(mBusinesss!!)
                    setMBusinessAdapter(AreaFilterBusinessAdapter2(getContext(), getMDistrictAdapter()!!.getPositionItem().businesses))
                    mBusinessList!!.setAdapter(getMBusinessAdapter())
                } else {
                    // A non-200 status only shows a toast; the list keeps its previous contents
                    // and visibility.
                    Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    private var mRentDistrictAdapter: AreaFilterDistrictAdapter2? = null

    private var mNewDistrictAdapter: AreaFilterDistrictAdapter2? = null

    /**
     * This runs the same steps as getBusinessList, but fills mNewBusinessList from the item of
     * mNewDistrictAdapter.
     */
    private fun getNBusinessList(id: String) {
        mCommonRequest!!.getBusinessList1(id, "",
                HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList>() {
            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mNewBusinessList!!.visibility = View.VISIBLE
                    mBusinesss!!.clear()
                    val business = HkbBusiness()
                    business.id = -1
                    business.name = "不限"
                    mBusinesss!!.add(business)
                    mBusinesss!!.addAll(response.result!!.data)
                    getMNewDistrictAdapter()!!.getPositionItem().businesses = ArrayList()
                    getMNewDistrictAdapter()!!.getPositionItem().businesses.addAll(mBusinesss!!)
                    setMNewBusinessAdapter(AreaFilterBusinessAdapter2(getContext(), getMNewDistrictAdapter()!!.getPositionItem().businesses))
                    mNewBusinessList!!.setAdapter(getMNewBusinessAdapter())
                } else {
                    Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * This runs the same steps as getBusinessList, but fills mRentBusinessList from the item of
     * mRentDistrictAdapter.
     */
    private fun getRBusinessList(id: String) {
        mCommonRequest!!.getBusinessList1(id, "",
                HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList>() {
            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mRentBusinessList!!.visibility = View.VISIBLE
                    mBusinesss!!.clear()
                    val business = HkbBusiness()
                    business.id = -1
                    business.name = "不限"
                    mBusinesss!!.add(business)
                    mBusinesss!!.addAll(response.result!!.data)
                    getMRentDistrictAdapter()!!.getPositionItem().businesses = ArrayList()
                    getMRentDistrictAdapter()!!.getPositionItem().businesses.addAll(mBusinesss!!)
                    setMRentBusinessAdapter(AreaFilterBusinessAdapter2(getContext(), getMRentDistrictAdapter()!!.getPositionItem().businesses))
                    mRentBusinessList!!.setAdapter(getMRentBusinessAdapter())
                } else {
                    Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The index parameter shadows the field of the same name; only this argument decides whether
     * the adapters are filled.
     */
    private fun getDistrictList(index: String) {
        val token = PreferenceUtils.readStrConfig("token", this.getContext(), "")
        // cityid falls back to 159 when no value is stored, and the token falls back to an empty
        // string.
        mCommonRequest!!.getDistrictList1(
                (PreferenceUtils.readIntConfig("cityid", getContext(), 159)).toString() + "",
                token, HkbDistrictList::class.java, object : OkHttpCallback<HkbDistrictList>() {
            override fun onResponse(response: HttpResponse<HkbDistrictList>) {
                if (response.response.code() == 200) {
                    mDistricts!!.clear()
                    val district = HkbDistrict()
                    district.id = -1
                    district.name = "不限"
                    mDistricts!!.add(district)
                    mDistricts!!.addAll(response.result!!.data)
                    // With an empty index, mDistricts is still refilled, but no adapter is created
                    // or given the data.
                    if (!TextUtils.isEmpty(index)) {
                        if (getMDistrictAdapter() != null) {
                            // All three district adapters are handed the same mDistricts instance,
                            // which is cleared and refilled on each successful response.
                            getMDistrictAdapter()!!.setDataSource(mDistricts)

                        } else {
                            // Each district adapter is created on the first filled response and
                            // reused afterwards through setDataSource.
                            setMDistrictAdapter(AreaFilterDistrictAdapter2(getContext(), mDistricts))
                            mDistrictList!!.setAdapter(getMDistrictAdapter())

                        }
                        if (getMRentDistrictAdapter() != null) {
                            getMRentDistrictAdapter()!!.setDataSource(mDistricts)

                        } else {
                            setMRentDistrictAdapter(AreaFilterDistrictAdapter2(getContext(), mDistricts))
                            mRentDistrictList!!.setAdapter(getMRentDistrictAdapter())

                        }
                        if (getMNewDistrictAdapter() != null) {
                            getMNewDistrictAdapter()!!.setDataSource(mDistricts)

                        } else {
                            setMNewDistrictAdapter(AreaFilterDistrictAdapter2(getContext(), mDistricts))
                            mNewDistrictList!!.setAdapter(getMNewDistrictAdapter())
                        }
                    }

                } else {
                    AlertToast(R.string.network_error)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                AlertToast(R.string.network_error)
            }
        })
    }


    private fun initListener() {


    }

}
