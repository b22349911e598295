/*
 * Shows a searchable list of supplier companies and returns the one the user taps to the activity
 * that started it. Each search is sent to the view model as a GetSupplierSimpleData intent
 * carrying the company name. The view model's state flow is collected here: Loading shows a
 * progress dialog, a success result fills the adapter, and Error hides the dialog and shows the
 * message. Tapping an item finishes the activity with RESULT_OK and the company's name and code as
 * extras.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.databinding.ActivityQueryEnterpriseInformationBinding
import com.melmerio.agent.mvi.intent.QueryEnterpriseInformationIntent
import com.melmerio.agent.mvi.state.QueryEnterpriseInformationState
import com.melmerio.agent.mvi.ui.adapter.QueryEnterpriseInformationAdapter
import com.melmerio.agent.mvi.viewModel.QueryEnterpriseInformationViewModel
import com.melmerio.agent.utils.MyLinearLayoutManager
import kotlinx.coroutines.launch

class QueryEnterpriseInformationActivity : BaseActivity() {

    private lateinit var mBinding: ActivityQueryEnterpriseInformationBinding
    private lateinit var mViewModel: QueryEnterpriseInformationViewModel
    /**
     * Created with the activity and shared by the RecyclerView setup, the item click listener and
     * the state observer.
     */
    private val mQueryEnterpriseInformationAdapter = QueryEnterpriseInformationAdapter() // 企业信息查询适配器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQueryEnterpriseInformationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this)[QueryEnterpriseInformationViewModel::class.java]
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        // State collection starts before the first request below is sent.
        observeViewModel()
        // The first request uses an empty company name, which is the same value afterTextChanged
        // sends when the search box is cleared.
        getSupplierSimpleData("")
    }

    /**
     * 数据初始化
     */
    private fun initData(){
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_query_enterprise_info)
    }

    /**
     * RecyclerView初始化
     */
    private fun initAdapter(){
        mBinding.recyclerView.layoutManager = MyLinearLayoutManager(this)
        mQueryEnterpriseInformationAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        mBinding.recyclerView.adapter = mQueryEnterpriseInformationAdapter
    }

    /**
     * 设置点击事件
     */
    private fun initOnClick(){
        mBinding.commonTitle.back.setOnClickListener { finish() }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本改变之前调用
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本改变时调用
            }

            // Every edit sends its own request with the trimmed text, so typing "  abc " sends
            // "abc", and a null Editable sends "".
            override fun afterTextChanged(s: Editable?) {
                // 在文本改变之后调用
                getSupplierSimpleData(s?.toString()?.trim() ?: "")
            }
        })
        mQueryEnterpriseInformationAdapter.setOnItemClickListener{ _, _, position ->
            val intent = Intent()
            // The extras use the keys "name" and "code". They come from the tapped item, and the
            // caller reads them from the result Intent.
            intent.putExtra("name",mQueryEnterpriseInformationAdapter.getItem(position)!!.name)
            intent.putExtra("code",mQueryEnterpriseInformationAdapter.getItem(position)!!.code)
            setResult(RESULT_OK,intent)
            finish()
        }
    }

    /**
     * 获取供应商简要信息
     */
    private fun getSupplierSimpleData(companyName:String){
        // send is a suspending call, so it runs in lifecycleScope, which cancels it when the
        // activity is destroyed.
        lifecycleScope.launch {
            mViewModel.intent.send(
                QueryEnterpriseInformationIntent.GetSupplierSimpleData(companyName)
            )
        }
    }

    /**
     * 观察ViewModel状态
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            // This collector stays active for the activity's lifetime and handles every state the
            // view model emits, in the order they are emitted.
            mViewModel.state.collect { state ->
                when (state) {
                    is QueryEnterpriseInformationState.Idle -> {

                    }
                    is QueryEnterpriseInformationState.Loading -> {
                        showProgressDialog() // 显示进度弹窗
                    }
                    is QueryEnterpriseInformationState.GetSupplierSimpleDataSuccess -> {
                        // 保存显示的查询条件
                        mQueryEnterpriseInformationAdapter.setQueryCondition(state.companyName)
                        // submitList replaces the whole list with the returned data, and the query
                        // condition is set just before it.
                        mQueryEnterpriseInformationAdapter.submitList(state.getSupplierSimpleDataModel.data)
                    }
                    is QueryEnterpriseInformationState.Error -> {
                        hideProgressDialog() // 隐藏进度弹窗
                        AlertToast(state.error) // 显示错误信息
                    }
                }
            }
        }
    }
}
