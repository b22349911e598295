/*
 * Lets the user pick a new-house project by name and hands the choice back to the caller. The
 * search box starts with the caller's "name" extra. Every edit that leaves non-blank text sends
 * one server search, and each successful reply replaces the list's adapter. The activity finishes
 * with result code 1 in one of two ways: the confirm button returns only the typed "name", while
 * tapping a row returns that row's "id" and "name".
 */
package com.melmerio.agent.activity.newhouse.daikanguanli

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.adapter.CommunityPickerAdapter3
import com.melmerio.agent.entity.CommonOptions
import com.melmerio.agent.entity.SearchCommunityResult
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.NewHouseRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.ClearEditText

import java.io.IOException

import okhttp3.Call

import org.xutils.view.annotation.ViewInject

class DkLoupanActivity : BaseActivity() {
    @ViewInject(R.id.list)
    private var list: ListView? = null

    @ViewInject(R.id.edt_search_word)
    private var edt_search_word: ClearEditText? = null
    /**
     * Created in init, then used by every searchCommunity call.
     */
    private var newHouseRequest: NewHouseRequest? = null
    /**
     * Stays null until the first successful search, and is rebuilt on each later one.
     */
    private var mSearchCommunityAdapter: CommunityPickerAdapter3? = null

    var mCommonOptions: CommonOptions? = null

    private var mWord: String? = null
    private var name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_num2)
    }

    override fun init() {
        super.init()
        setTitleText("搜索楼盘")
        right.visibility = View.VISIBLE
        right.text = "确定"
        name = intent.getStringExtra("name")
        edt_search_word!!.setText(name)
        newHouseRequest = NewHouseRequest(mContext)
    }

    override fun registerEvents() {
        super.registerEvents()
        // This path puts only "name" in the result and no "id", so the caller receives free text
        // rather than a picked project.
        right.setOnClickListener {
            mWord = edt_search_word!!.text.toString()
            val i = Intent()
            i.putExtra("name", mWord)
            setResult(1, i)
            finish()
        }
        edt_search_word!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                LogUtil.i("tester", "2345667")
                // Text is trimmed first, so whitespace-only input sends no request and the list
                // keeps its last results.
                val word = editable.toString().trim()
                if (!TextUtils.isEmpty(word)) {
                    searchCommunity(word)
                }
            }
        })
        list!!.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            mSearchCommunityAdapter!!.updateUI(position)
            // select is read right after updateUI(position) and is taken to be the row at
            // position. The id is sent as a string, for example 42 becomes "42".
            val community = mSearchCommunityAdapter!!.select
            val communityId = community.id.toString() + ""
            val communityName = community.title
            val i = Intent()
            i.putExtra("id", communityId)
            i.putExtra("name", communityName)
            setResult(1, i)
            finish()
        }
    }

    /**
     * The search term is passed through unchanged, already trimmed by the caller.
     */
    private fun searchCommunity(words: String) {
        newHouseRequest!!.searchNhlp(
            words,
            SearchCommunityResult::class.java,
            object : OkHttpCallback<SearchCommunityResult> {
                override fun onResponse(httpResponse: HttpResponse<SearchCommunityResult>?) {
                    val response = httpResponse?.response
                    // Only HTTP 200 fills the list. Other codes are just logged and leave the
                    // current list as it is. A null result passes null communities to the adapter.
                    if (httpResponse != null && response != null && response.code() == 200) {
                        mSearchCommunityAdapter = CommunityPickerAdapter3(this@DkLoupanActivity, httpResponse.result?.communities)
                        list!!.adapter = mSearchCommunityAdapter
                        return
                    }
                    LogUtil.i("onResponse", response?.message() + "---http_code=" + response?.code())
                }

                // On a network failure the message is logged and the list keeps its previous
                // contents.
                override fun onFailure(call: Call, e: IOException) {
                    LogUtil.i("onFailure", e.message)
                }
            })
    }
}
