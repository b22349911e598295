/*
 * Shows a community's buildings, units and rooms as three lists and loads the buildings through an
 * MVI view model. onCreate reads the title and id extras, binds the layout and view model, wires
 * adapters and clicks, starts collecting state and only then sends the building request.
 * IntensiveCultivationMapStateCollector receives the results and calls back into
 * mBuildingNumberAdapter and getRidgepoleDoors, so both stay public. Tapping a building selects it
 * and requests its doors; tapping a room opens IntensiveCultivationMapDialog.
 */
package com.melmerio.agent.mvi.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.databinding.ActivityIntensiveCultivationMapBinding
import com.melmerio.agent.mvi.intent.IntensiveCultivationMapIntent
import com.melmerio.agent.mvi.model.GetAppRidgepoleByCommunityModel
import com.melmerio.agent.mvi.ui.adapter.BuildingNumberAdapter
import com.melmerio.agent.mvi.ui.adapter.RoomNumberAdapter
import com.melmerio.agent.mvi.ui.adapter.UnitNumberAdapter
import com.melmerio.agent.mvi.ui.dialog.IntensiveCultivationMapDialog
import com.melmerio.agent.mvi.viewModel.IntensiveCultivationMapViewModel
import com.melmerio.agent.utils.MyLinearLayoutManager
import kotlinx.coroutines.launch

class IntensiveCultivationMapActivity : BaseActivity() {
    private lateinit var mBinding: ActivityIntensiveCultivationMapBinding
    private lateinit var mViewModel: IntensiveCultivationMapViewModel
    private var mTitle = ""
    private var mId = ""
    /**
     * Public because IntensiveCultivationMapStateCollector submits the loaded building list into
     * it.
     */
    val mBuildingNumberAdapter = BuildingNumberAdapter()
    private val mUnitNumberAdapter = UnitNumberAdapter()
    /**
     * Created in initAdapter because its click callback needs supportFragmentManager from this
     * activity.
     */
    private lateinit var mRoomNumberAdapter: RoomNumberAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityIntensiveCultivationMapBinding.inflate(layoutInflater)
        // Missing extras become empty strings; an empty id is still sent by
        // getAppRidgepoleByCommunity.
        mTitle = intent.getStringExtra("title") ?: ""
        mId = intent.getStringExtra("id") ?: ""
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this)[IntensiveCultivationMapViewModel::class.java]
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
        getAppRidgepoleByCommunity(mId)

    }

    private fun initData() {
        mBinding.apply {
            // A title extra of "A" gives the header "A-精耕图".
            commonTitle.title.text = "$mTitle-精耕图"
        }
    }


    private fun initAdapter() {
        val uuu = mutableListOf<String>()
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")
        uuu.add("asdf")

        val manager = MyLinearLayoutManager(this)
        manager.orientation = RecyclerView.HORIZONTAL
        mBinding.recyclerViewBuildingNumber.layoutManager = manager
        mBinding.recyclerViewBuildingNumber.adapter = mBuildingNumberAdapter


        val manager1 = MyLinearLayoutManager(this)
        manager1.orientation = RecyclerView.HORIZONTAL
        mBinding.recyclerViewUnitNumber.layoutManager = manager1
        mBinding.recyclerViewUnitNumber.adapter = mUnitNumberAdapter
        // The unit and room lists are both filled from this local list; only the building list
        // comes from view-model state.
        mUnitNumberAdapter.submitList(uuu)

        mRoomNumberAdapter = RoomNumberAdapter {
            // Each room tap shows a new dialog, tagged in the fragment manager with the dialog's
            // class name.
            IntensiveCultivationMapDialog().show(
                supportFragmentManager,
                IntensiveCultivationMapDialog::class.java.name
            )
        }
        mBinding.recyclerViewRoomNumber.layoutManager = MyLinearLayoutManager(this)
        // BaseQuickAdapter plays a scale-in animation as room items appear.
        mRoomNumberAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        mBinding.recyclerViewRoomNumber.adapter = mRoomNumberAdapter
        mRoomNumberAdapter.submitList(uuu)


    }

    private fun initOnClick() {
        mBinding.apply {
            commonTitle.back.setOnClickListener {
                finish()
            }
        }
        // The cast holds because the collector submits GetAppRidgepoleByCommunityModelDataDTO
        // items; the tapped row is marked selected before its doors are requested.
        mBuildingNumberAdapter.setOnItemClickListener { adapter, view, position ->
            mBuildingNumberAdapter.updateSelectType(position)
            val dataDTO =
                mBuildingNumberAdapter.items[position] as GetAppRidgepoleByCommunityModel.GetAppRidgepoleByCommunityModelDataDTO
            getRidgepoleDoors(dataDTO.id)
        }


    }

    private fun getAppRidgepoleByCommunity(id: String) {
        // send suspends, so it runs in a coroutine bound to the activity's lifecycle and is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.intent.send(IntensiveCultivationMapIntent.GetAppRidgepoleByCommunity(id))
        }
    }

    fun getRidgepoleDoors(id: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(IntensiveCultivationMapIntent.GetRidgepoleDoors(id))
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // collect suspends for as long as the flow emits; each state goes to the collector,
            // which calls back into this activity.
            mViewModel.state.collect(IntensiveCultivationMapStateCollector(this@IntensiveCultivationMapActivity))
        }
    }
}
