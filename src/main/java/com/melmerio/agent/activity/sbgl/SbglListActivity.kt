/*
 * Hosts a three-page swipe pager (pages 0, 1 and 2, built from SjdFragment "sjd", PcdFragment and
 * SjdFragment "hmd"). It keeps one filter object per page and lets the user edit those filters
 * through popups anchored under the bar above the pager. Each popup writes straight into the
 * matching filter object, then posts MoreRefreshEvent (pages 0 and 2) or MoreRefreshEvent1 (page
 * 1) on the EventBus. The field select mirrors the visible page, and every shared button reads it
 * to decide which page's popup and filter it works on. Organisation and agent pickers are separate
 * activities, and their results come back through onActivityResult into the filters of the current
 * page.
 */
package com.melmerio.agent.activity.sbgl

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.DepartmentActivity
import com.melmerio.agent.activity.DepartmentAgentActivity
import com.melmerio.agent.activity.approval.model.SbglListModel
import com.melmerio.agent.activity.sbgl.entity.SbglParam
import com.melmerio.agent.adapter.TimeFilterStatusAdapter
import com.melmerio.agent.databinding.ActivitySbglListBinding
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.BaseParam
import com.melmerio.agent.entity.MoreRefreshEvent
import com.melmerio.agent.entity.MoreRefreshEvent1
import com.melmerio.agent.entity.OrgPermission
import com.melmerio.agent.utils.DisplayUtil
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.reflect.Field
import org.greenrobot.eventbus.EventBus

class SbglListActivity : BaseActivity() {

    // ========================================
    // 1. Properties / State Variables
    // ========================================
    private var select = 0
    /**
     * Set only through setSqm. It decides whether the bdsqm button shows when page 1 is selected;
     * the other pages always hide that button.
     */
    private var isbd = false

    // UI Components
    private lateinit var binding: ActivitySbglListBinding
    /**
     * Tab titles indexed by pager position. getViewAtI reads them, so they must be assigned before
     * the TabLayoutMediator is attached.
     */
    private lateinit var labels: Array<String>
    /**
     * Looked up by id after setContentView rather than through the binding.
     */
    private lateinit var back: ImageView

    // Adapters
    private var mPageAdapter: SimplePagerAdapter? = null
    /**
     * Both status adapters and their lists are created on the first opening of their popup and
     * reused afterwards, so the selection survives closing and reopening.
     */
    private var mStatusSjdAdapter: TimeFilterStatusAdapter? = null
    private var mStatusPcdAdapter: TimeFilterStatusAdapter? = null

    // Popups & Dialogs
    private var mPopupSjdDepartment: PopupWindow? = null
    /**
     * Every popup field stays null until its show method first runs. After that the same instance,
     * with its content and height, is shown again on each tap.
     */
    private var mPopupPcdDepartment: PopupWindow? = null

    /**
     * Status popups exist only for pages 0 and 1, because tvStatus is hidden on page 2.
     */
    private var mStatusSjdPopup: PopupWindow? = null
    private var mStatusPcdPopup: PopupWindow? = null

    /**
     * One "more" popup per page. All three inflate the same layout but write to different filter
     * objects.
     */
    private var mMoreSjdPopup: PopupWindow? = null
    private var mMorePcdPopup: PopupWindow? = null
    private var mMoreHmdPopup: PopupWindow? = null

    // List views in popups
    private var mStatusSjdList: ListView? = null
    /**
     * Kept as fields because the item click handlers read the adapter selection after the list is
     * built.
     */
    private var mStatusPcdList: ListView? = null

    // Popup UI Elements (Inputs & TextViews)
    private var mEditText: EditText? = null

    /**
     * These text views belong to popup content and stay null until that popup is first built. That
     * is why onActivityResult and the reset handlers update them with safe calls.
     */
    private var mOrgNameSjdView: TextView? = null
    private var mAgentNameSjdView: TextView? = null
    private var mOrgNamePcdView: TextView? = null
    private var mAgentNamePcdView: TextView? = null
    private var mNumTypeNameSjdView: TextView? = null
    private var mNumTypeNamePcdView: TextView? = null
    private var mNumTypeNameHmdView: TextView? = null

    private var tracePermission: OrgPermission.TracePermission? = null


    // ========================================
    // 2. Constants / Request Codes
    // ========================================
    private val RESULT_FOR_ORG: Int = 1
    /**
     * Request codes for the organisation and agent pickers. The bdsqm screen uses the literal 101,
     * and onActivityResult tells the three apart by these values.
     */
    private val RESULT_FOR_AGENT: Int = 2


    // ========================================
    // 3. Data Params / Complex Objects
    // ========================================
    // Filter Parameters
    private val mParams: SbglParam = SbglParam()
    /**
     * Filter for page 1. It holds org, agent, status, search type and the free-text value stored
     * in mac_params.
     */
    private val mPcdParams = PcdParam()
    /**
     * Filter for page 2. It shares its type with mParams but is separated by is_black = true,
     * which initView sets.
     */
    private val mHmdParams = SbglParam()

    // Temporary helper lists for Department logic
    private var orgIdForAgentSjd = ArrayList<String?>()
    /**
     * Holds at most one organisation id, the last one picked for that page. It is passed to the
     * agent picker under "org_id" to narrow its choices. Reset replaces it with an empty list.
     */
    private var orgIdForAgentPcd = ArrayList<String?>()


    // ========================================
    // 4. Active/State Flags
    // ========================================
    private var mIsInit = true

    // ========================================
    // 5. Models / Helpers
    // ========================================
    private val mModel by lazy { SbglListModel() }

    /**
     * Parameters for the PC tab
     */
    class PcdParam : BaseParam() {
        /**
         * All five fields start null and are filled only by the popups and onActivityResult in
         * this activity.
         */
        var agent_id: String? = null
        var org_id: String? = null
        var status: String? = null
        var search_type: String? = null
        var mac_params: String? = null
    }

    // ========================================
    // 6. Lifecycle Methods
    // ========================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated and set as content before bindingData and initView run,
        // because both touch the inflated views.
        super.onCreate(savedInstanceState)

        binding = ActivitySbglListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindingData()
        back = findViewById<ImageView>(R.id.back)
        initView()
    }

    /**
     * These getters return the live filter objects, not copies. Any holder of the reference sees
     * every later change the popups make.
     */
    fun getRealParams(): SbglParam {
        return mParams
    }

    fun getPcdParams(): PcdParam {
        return mPcdParams
    }

    fun getHmdParams(): SbglParam {
        return mHmdParams
    }

    /**
     * Changes bdsqm visibility at once, whatever page is showing. On later page changes the page
     * callback reapplies the rule, showing the button only on page 1 when isbd is true.
     */
    fun setSqm(isbd: Boolean) {
        this.isbd = isbd
        if (isbd) {
            binding.bdsqm.visibility = View.VISIBLE
        } else {
            binding.bdsqm.visibility = View.INVISIBLE
        }
    }

    /**
     * Wires the whole screen in a fixed order. It raises the pager's swipe threshold, builds the
     * pages and tabs, styles the first tab, and then attaches the click handlers for the shared
     * filter buttons.
     */
    private fun initView() {
        try {
            // 获取 mRecyclerView 字段
            val field: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            // 设置对于属性可访问性
            field.isAccessible = true
            // Reads the RecyclerView held in a private field of ViewPager2 by reflection, since
            // ViewPager2 does not expose it.
            val recyclerView = field.get(binding.viewpager) as RecyclerView
            // 获取 mTouchSlop 字段
            val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            // Scales the touch slop by 20. For example, a slop of 8 px becomes 160 px, so a drag
            // must move that far before the pager treats it as a page swipe.
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField.set(recyclerView, touchSlop * 20)
        } catch (e: NoSuchFieldException) {
            // If either field lookup fails, the trace is printed and setup continues with the
            // default slop.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Hides the soft keyboard before closing so it does not stay on screen over the previous
        // activity.
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissInputMethod()
                finish()
            }
        })
        // Set before the pages are created, so page 2 never sees its filter without this flag.
        mHmdParams.is_black = true
        val list: MutableList<Fragment> = ArrayList<Fragment>()
        // Order here must match the fragment order below: index 0, 1 and 2 give both the tab title
        // and the page.
        labels = arrayOf("手机端", "PC端", "黑名单")
        // Page 0 and page 2 reuse SjdFragment and differ only in the string passed in. Page 1 uses
        // PcdFragment.
        list.add(SjdFragment.getInstance("sjd"))
        list.add(PcdFragment.getInstance())
        list.add(SjdFragment.getInstance("hmd"))

        // The adapter gets the ready-made fragment instances rather than creating new ones per
        // position.
        mPageAdapter = SimplePagerAdapter(mContext as FragmentActivity, list)
        binding.viewpager.adapter = mPageAdapter
        val tabLayout = binding.tabLayout

        // attach runs the strategy for every tab right away, so each tab has its custom view
        // before updateTabTextView dereferences customView!! further down.
        TabLayoutMediator(tabLayout, binding.viewpager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.customView = getViewAtI(position)
        }).attach()

        // Keeps select and the filter bar in step with the visible page. Every later button
        // handler reads select instead of asking the pager.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages 0 and 1 show all three buttons and let tvMore share the row by weight.
                // Page 2 hides department and status and gives tvMore a fixed width.
                when (position) {
                    0 -> {
                        select = 0
                        binding.bdsqm.visibility = View.INVISIBLE
                        binding.tvDepartment.visibility = View.VISIBLE
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.tvMore.visibility = View.VISIBLE
                        // A width of 0 with weight 1 makes tvMore take an equal share of the
                        // LinearLayout row with the other visible buttons.
                        val params = binding.tvMore.layoutParams as LinearLayout.LayoutParams
                        params.width = 0
                        params.weight = 1f
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.tvMore.layoutParams = params
                    }

                    1 -> {
                        select = 1
                        binding.tvDepartment.visibility = View.VISIBLE
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.tvMore.visibility = View.VISIBLE
                        val params = binding.tvMore.layoutParams as LinearLayout.LayoutParams
                        params.width = 0
                        params.weight = 1f
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.tvMore.layoutParams = params
                        // Only page 1 can show bdsqm, and only after setSqm(true).
                        if (isbd) {
                            binding.bdsqm.visibility = View.VISIBLE
                        } else {
                            binding.bdsqm.visibility = View.INVISIBLE
                        }
                    }

                    2 -> {
                        select = 2
                        binding.bdsqm.visibility = View.INVISIBLE
                        binding.tvDepartment.visibility = View.GONE
                        binding.tvStatus.visibility = View.GONE
                        binding.tvMore.visibility = View.VISIBLE
                        // Weight must go back to 0 here, otherwise the weight from pages 0 and 1
                        // would override the fixed width from dpTpPxc(100f).
                        val params = binding.tvMore.layoutParams as LinearLayout.LayoutParams
                        params.weight = 0f
                        params.width = dpTpPxc(100f)
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.tvMore.layoutParams = params
                    }
                }
            }
        })

        // Style the initial tab as selected
        binding.tabLayout.getTabAt(0)?.let { updateTabTextView(it, true) }
        // Setup tabLayout listener for dynamic updates
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only the custom view's text and underline are restyled; the page change itself is
            // handled by the pager callback.
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // 设置默认选中第一个Tab
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        // Opens SbglSqmActivity with request code 101. On return, onActivityResult posts
        // MoreRefreshEvent1 whether or not data came back.
        binding.bdsqm.clickWithTrigger({
            startActivityForResult(Intent(this@SbglListActivity, SbglSqmActivity::class.java), 101)
        })
        // select 0 opens the page 0 department popup and any other value opens the page 1 one. The
        // button is hidden on page 2, so in practice only 0 and 1 reach here.
        binding.tvDepartment.clickWithTrigger({
            if (select == 0) {
                showPopupSjdView(it)
            } else {
                showPopupPcdView(it)
            }
            tracePermission
        })

        // Same split as the department button: page 0 edits mParams.status, any other page edits
        // mPcdParams.status.
        binding.tvStatus.clickWithTrigger({
            if (select == 0) {
                // 手机端Tab
                showStautsPopupSjdView(it)
            } else {
                // PC端Tab
                showStautsPopupPcdView(it)
            }
        })

        // Each page has its own "more" popup and filter, chosen from select.
        binding.tvMore.clickWithTrigger({
            if (select == 0) {
                // 手机端Tab
                showMoreSjdPopupView(it)
            } else if (select == 1) {
                // PC端Tab
                showMorePcdPopupView(it)
            } else if (select == 2) {
                // 黑名单Tab
                showMoreHmdPopupView(it)
            }
        })
    }

    /**
     * Inflates a fresh tab view for one position and sets its title from labels. The view must
     * contain the ids type and view1 that updateTabTextView looks up.
     */
    private fun getViewAtI(currentPosition: Int): View {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tab_sbgl, null)
        val type = inflate.findViewById<TextView>(R.id.type)
        type.setText(labels.get(currentPosition))
        return inflate
    }

    /**
     * Updates the custom view of a tab: text color, font style and indicator visibility.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // Assumes the tab's custom view came from getViewAtI. The !! calls throw if a tab has no
        // custom view.
        if (isSelect) {
            val textView = tab.customView!!.findViewById<TextView>(R.id.type)
            val view = tab.customView!!.findViewById<View>(R.id.view1)
            // 设置选中标签的字体加粗
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            textView.setTextColor(resources.getColor(R.color.dhzjcolor))  // 选中状态颜色
            view.visibility = View.VISIBLE
        } else {
            val textView = tab.customView!!.findViewById<TextView>(R.id.type)
            val view = tab.customView!!.findViewById<View>(R.id.view1)
            // 取消选中标签的字体加粗
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            textView.setTextColor(resources.getColor(R.color.textc3))
            view.visibility = View.INVISIBLE
        }
    }


    /**
     * Builds the page 1 status popup on first use, then shows it under the tapped button. Choosing
     * a row stores the adapter's selection into mPcdParams.status and refreshes page 1.
     */
    private fun showStautsPopupPcdView(view: View) {
        if (mStatusPcdPopup == null) {
            mStatusPcdPopup = PopupWindow(mContext)

            val mView = View.inflate(mContext, R.layout.bargaintransfer_layout, null)
            mStatusPcdPopup?.setContentView(mView)
            mStatusPcdList = mView.findViewById<ListView>(R.id.bargaintransferList)


            // The first entry passes null as its third argument, unlike the other two, which
            // repeat their label.
            val list: MutableList<BaseObject> = ArrayList<BaseObject>()
            list.add(BaseObject(0, "不限", null))
            list.add(BaseObject(0, "已审核", "已审核"))
            list.add(BaseObject(1, "禁用中", "禁用中"))
            mStatusPcdAdapter = TimeFilterStatusAdapter(this@SbglListActivity, list)
            mStatusPcdList?.setAdapter(mStatusPcdAdapter)
            // Row click order matters. The adapter is updated first so that select holds the new
            // choice before it is copied into the filter and the refresh event goes out.
            mStatusPcdList?.setOnItemClickListener({ parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                mStatusPcdAdapter!!.updateUI(position)
                mPcdParams.status = mStatusPcdAdapter!!.select
                EventBus.getDefault().post(MoreRefreshEvent1())
                mStatusPcdPopup?.dismiss()
            })

            val position = IntArray(2)
            view.getLocationOnScreen(position)
            mStatusPcdPopup?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            // Height fills the space below the anchor: for example, screen 2000 px, anchor top 300
            // px and anchor height 120 px give 1580 px. It is measured only when the popup is
            // first built and reused after that.
            mStatusPcdPopup?.setHeight(DisplayUtil.getScreenHeight(mContext) - position[1] - view.measuredHeight)
            mStatusPcdPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mStatusPcdPopup?.setOutsideTouchable(true)
            mStatusPcdPopup?.setFocusable(true)
            mStatusPcdPopup?.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            mStatusPcdPopup?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Shown on every call, including the first, after the one-time setup above.
        mStatusPcdPopup?.showAsDropDown(view)
    }

    /**
     * Page 0 twin of showStautsPopupPcdView, with its own options. It writes mParams.status and
     * posts MoreRefreshEvent instead of MoreRefreshEvent1.
     */
    private fun showStautsPopupSjdView(view: View) {
        if (mStatusSjdPopup == null) {
            mStatusSjdPopup = PopupWindow(mContext)

            val mView = View.inflate(mContext, R.layout.bargaintransfer_layout, null)
            mStatusSjdPopup?.setContentView(mView)
            mStatusSjdList = mView.findViewById<ListView>(R.id.bargaintransferList)


            val list: MutableList<BaseObject> = ArrayList<BaseObject>()
            list.add(BaseObject(0, "不限", null))
            list.add(BaseObject(0, "启用", "启用"))
            list.add(BaseObject(1, "禁用", "禁用"))
            mStatusSjdAdapter = TimeFilterStatusAdapter(this@SbglListActivity, list)
            mStatusSjdList?.setAdapter(mStatusSjdAdapter)
            mStatusSjdList?.setOnItemClickListener({ parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                mStatusSjdAdapter!!.updateUI(position)
                // Copies whatever the adapter currently holds as select, so the filter follows the
                // last row tapped.
                mParams.status = mStatusSjdAdapter?.select
                EventBus.getDefault().post(MoreRefreshEvent())
                mStatusSjdPopup?.dismiss()
            })

            val position = IntArray(2)
            view.getLocationOnScreen(position)
            mStatusSjdPopup?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mStatusSjdPopup?.setHeight(DisplayUtil.getScreenHeight(mContext) - position[1] - view.measuredHeight)
            mStatusSjdPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mStatusSjdPopup?.setOutsideTouchable(true)
            mStatusSjdPopup?.setFocusable(true)
            mStatusSjdPopup?.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            mStatusSjdPopup?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        mStatusSjdPopup?.showAsDropDown(view)
    }

    /**
     * Builds the page 2 "more" popup once. It holds a number-type picker, a keyword field with
     * paste on long press, reset and confirm.
     */
    private fun showMoreHmdPopupView(view: View) {
        if (mMoreHmdPopup == null) {
            mMoreHmdPopup = PopupWindow(mContext)

            val mView = View.inflate(mContext, R.layout.sbgl_more_layout, null)
            mMoreHmdPopup?.setContentView(mView)

            // Tapping the blank area closes the popup without applying anything.
            mView.findViewById<View>(R.id.view_blank).clickWithTrigger({ mMoreHmdPopup?.dismiss() })

            // Opens the shared selector; because select is 2 on this page, the choice lands in
            // mHmdParams.search_type.
            mNumTypeNameHmdView = mView.findViewById<TextView>(R.id.bhtype)
            if (mNumTypeNameHmdView != null) {
                mNumTypeNameHmdView!!.clickWithTrigger({
                    showSelectorDialog(it)
                })
            }
            val word = mView.findViewById<EditText>(R.id.numword)
            // Offers paste only when the clipboard holds at least one item. Returning true
            // consumes the long press, so the field's default long-press handling does not run.
            word.setOnLongClickListener { // 剪切板有内容时弹出粘贴选项
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboard.primaryClip
                if (clipData != null && clipData.getItemCount() > 0) {
                    showPasteOptionPopup(word)
                }
                true // 返回 true，表示事件已被消耗
            }

            // Reset clears the filter and the fields but posts no event, so the list changes only
            // on the next confirm.
            mView.findViewById<View>(R.id.txt_reset).clickWithTrigger({
                mNumTypeNameHmdView?.setText(null)
                mHmdParams.search_type = null
                mHmdParams.keywords = null
                word.setText(null)
                AlertToast("已重置条件")
            })

            mView.findViewById<View>(R.id.txt_confirm).clickWithTrigger({
                // The trimmed text becomes the keyword. For example, "  abc " is stored as "abc",
                // while an all-blank entry is stored as null so no keyword is sent.
                if (!TextUtils.isEmpty(word.getText().toString().trim())) {
                    mHmdParams.keywords = word.getText().toString().trim()
                } else {
                    mHmdParams.keywords = null
                }
                EventBus.getDefault().post(MoreRefreshEvent())
                mMoreHmdPopup?.dismiss()
            })

            val position = IntArray(2)
            view.getLocationOnScreen(position)
            mMoreHmdPopup?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mMoreHmdPopup?.setHeight(DisplayUtil.getScreenHeight(mContext) - position[1] - view.measuredHeight)
            mMoreHmdPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mMoreHmdPopup?.setOutsideTouchable(true)
            mMoreHmdPopup?.setFocusable(true)
            mMoreHmdPopup?.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            mMoreHmdPopup?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        mMoreHmdPopup?.showAsDropDown(view)
    }

    /**
     * Page 0 version of the "more" popup. It writes search_type and keywords into mParams and
     * posts MoreRefreshEvent on confirm.
     */
    private fun showMoreSjdPopupView(view: View) {
        if (mMoreSjdPopup == null) {
            mMoreSjdPopup = PopupWindow(mContext)

            val mView = View.inflate(mContext, R.layout.sbgl_more_layout, null)
            mMoreSjdPopup?.setContentView(mView)

            mView.findViewById<View>(R.id.view_blank).clickWithTrigger({ mMoreSjdPopup?.dismiss() })

            mNumTypeNameSjdView = mView.findViewById<TextView>(R.id.bhtype)
            if (mNumTypeNameSjdView != null) {
                mNumTypeNameSjdView!!.clickWithTrigger({
                    showSelectorDialog(it)
                })
            }
            val word = mView.findViewById<EditText>(R.id.numword)
            word.setOnLongClickListener { // 剪切板有内容时弹出粘贴选项
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboard.primaryClip
                if (clipData != null && clipData.getItemCount() > 0) {
                    showPasteOptionPopup(word)
                }
                true // 返回 true，表示事件已被消耗
            }

            mView.findViewById<View>(R.id.txt_reset).clickWithTrigger({
                mNumTypeNameSjdView?.setText(null)
                mParams.search_type = null
                mParams.keywords = null
                word.setText(null)
                AlertToast("已重置条件")
            })

            mView.findViewById<View>(R.id.txt_confirm).clickWithTrigger({
                if (!TextUtils.isEmpty(word.getText().toString().trim())) {
                    mParams.keywords = word.getText().toString().trim()
                } else {
                    mParams.keywords = null
                }
                EventBus.getDefault().post(MoreRefreshEvent())
                mMoreSjdPopup?.dismiss()
            })

            val position = IntArray(2)
            view.getLocationOnScreen(position)
            mMoreSjdPopup?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mMoreSjdPopup?.setHeight(DisplayUtil.getScreenHeight(mContext) - position[1] - view.measuredHeight)
            mMoreSjdPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mMoreSjdPopup?.setOutsideTouchable(true)
            mMoreSjdPopup?.setFocusable(true)
            // Unlike the other popups, this one uses INPUT_METHOD_FROM_FOCUSABLE with
            // SOFT_INPUT_ADJUST_NOTHING, so the keyboard does not resize it.
            mMoreSjdPopup?.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE)
            mMoreSjdPopup?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        mMoreSjdPopup?.showAsDropDown(view)
    }

    /**
     * Page 1 version of the "more" popup. The typed text is stored in mPcdParams.mac_params rather
     * than keywords, and confirm posts MoreRefreshEvent1.
     */
    private fun showMorePcdPopupView(view: View) {
        if (mMorePcdPopup == null) {
            mMorePcdPopup = PopupWindow(mContext)

            val mView = View.inflate(mContext, R.layout.sbgl_more_layout, null)
            mMorePcdPopup?.setContentView(mView)

            mView.findViewById<View>(R.id.view_blank).clickWithTrigger({ mMorePcdPopup?.dismiss() })

            mNumTypeNamePcdView = mView.findViewById<TextView>(R.id.bhtype)
            if (mNumTypeNamePcdView != null) {
                mNumTypeNamePcdView!!.clickWithTrigger({
                    showSelectorDialog(it)
                })
            }
            val word = mView.findViewById<EditText>(R.id.numword)
            word.setOnLongClickListener { // 剪切板有内容时弹出粘贴选项
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboard.primaryClip
                if (clipData != null && clipData.getItemCount() > 0) {
                    showPasteOptionPopup(word)
                }
                true // 返回 true，表示事件已被消耗
            }

            mView.findViewById<View>(R.id.txt_reset).clickWithTrigger({
                mNumTypeNamePcdView?.setText(null)
                // Reset clears mac_params and search_type but leaves org, agent and status alone;
                // those belong to the other popups.
                mPcdParams.mac_params = null
                mPcdParams.search_type = null
                word.setText(null)
                AlertToast("已重置条件")
            })

            mView.findViewById<View>(R.id.txt_confirm).clickWithTrigger({
                if (!TextUtils.isEmpty(word.getText().toString().trim())) {
                    // Same trimming rule as the other pages: blank input becomes null.
                    mPcdParams.mac_params = word.getText().toString().trim()
                } else {
                    mPcdParams.mac_params = null
                }
                EventBus.getDefault().post(MoreRefreshEvent1())
                mMorePcdPopup?.dismiss()
            })

            val position = IntArray(2)
            view.getLocationOnScreen(position)
            mMorePcdPopup?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mMorePcdPopup?.setHeight(DisplayUtil.getScreenHeight(mContext) - position[1] - view.measuredHeight)
            mMorePcdPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mMorePcdPopup?.setOutsideTouchable(true)
            mMorePcdPopup?.setFocusable(true)
            mMorePcdPopup?.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            mMorePcdPopup?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        mMorePcdPopup?.showAsDropDown(view)
    }

    /**
     * Shows a small one-button balloon under the given field. A new PopupWindow is created on
     * every long press rather than reused.
     */
    private fun showPasteOptionPopup(anchorView: EditText) {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_niantie, null)
        val balloon = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        balloon.elevation = 10f
        balloon.isOutsideTouchable = true
        balloon.isFocusable = true

        val btnPaste = view.findViewById<TextView>(R.id.btn_popup_paste)
        btnPaste.setOnClickListener(View.OnClickListener { v: View? ->
            performPasteAction(anchorView)
            balloon.dismiss() // 关闭PopupWindow
        })

        val xOffset = 0
        val yOffset = 10
        // Drops the balloon 10 px below the field, with no horizontal shift.
        balloon.showAsDropDown(anchorView, xOffset, yOffset)
    }

    /**
     * Perform the paste action. This method pastes the text from clipboard into the EditText.
     *
     * @param anchorView The view to paste the text into.
     */
    private fun performPasteAction(anchorView: EditText) {
        // 获取剪切板中的文本并设置到EditText中
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Re-reads the clipboard at paste time instead of using what the long-press check saw.
        val clipData = clipboard.primaryClip
        // Only the first clip item is used.
        val item = clipData!!.getItemAt(0)
        val pasteText = item.text.toString()
        // Replaces the whole field text rather than inserting at the cursor.
        anchorView.setText(pasteText)
    }


    /**
     * Builds the page 1 organisation/agent popup once. The org and agent rows open picker
     * activities, whose results arrive in onActivityResult while select is 1.
     */
    private fun showPopupPcdView(view: View) {
        if (mPopupPcdDepartment == null) {
            mPopupPcdDepartment = PopupWindow(mContext)

            val mView = View.inflate(mContext, R.layout.deapartment_sbgl_layout, null)
            mPopupPcdDepartment?.setContentView(mView)

            mView.findViewById<View>(R.id.view_blank).clickWithTrigger({ mPopupPcdDepartment?.dismiss() })

            mOrgNamePcdView = mView.findViewById<TextView>(R.id.txt_org)
            if (mOrgNamePcdView != null) {
                mOrgNamePcdView!!.clickWithTrigger({
                    startActivityForResult(
                        Intent(this@SbglListActivity, DepartmentActivity::class.java),
                        RESULT_FOR_ORG
                    )
                })
            }
            mAgentNamePcdView = mView.findViewById<TextView>(R.id.txt_agent)
            if (mAgentNamePcdView != null) {
                mAgentNamePcdView!!.clickWithTrigger({
                    val intent = Intent(
                        this@SbglListActivity,
                        DepartmentAgentActivity::class.java
                    )
                    // Copies the stored org ids into a new list for the intent, so the picker gets
                    // a separate list object each time. An empty list is sent when no organisation
                    // has been picked.
                    val mList = ArrayList<String?>()
                    if (orgIdForAgentPcd.size > 0) {
                        mList.addAll(orgIdForAgentPcd)
                    }
                    intent.putStringArrayListExtra("org_id", mList)
                    startActivityForResult(intent, RESULT_FOR_AGENT)
                })
            }

            // Reset replaces orgIdForAgentPcd with a new list, so later agent picks are no longer
            // narrowed by organisation. Like the other resets, it posts no refresh.
            mView.findViewById<View>(R.id.txt_reset).clickWithTrigger({
                mPcdParams.org_id = null
                mPcdParams.agent_id = null
                mOrgNamePcdView?.setText(null)
                mAgentNamePcdView?.setText(null)
                orgIdForAgentPcd = ArrayList()
                AlertToast("已重置条件")
            })

            // Confirm only posts the refresh; the org and agent values were already written into
            // mPcdParams when the pickers returned.
            mView.findViewById<View>(R.id.txt_confirm).clickWithTrigger({
                EventBus.getDefault().post(MoreRefreshEvent1())
                mPopupPcdDepartment?.dismiss()
            })

            val position = IntArray(2)
            view.getLocationOnScreen(position)
            mPopupPcdDepartment?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mPopupPcdDepartment?.setHeight(DisplayUtil.getScreenHeight(mContext) - position[1] - view.measuredHeight)
            mPopupPcdDepartment?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopupPcdDepartment?.setOutsideTouchable(true)
            mPopupPcdDepartment?.setFocusable(true)
            mPopupPcdDepartment?.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            mPopupPcdDepartment?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        mPopupPcdDepartment?.showAsDropDown(view)
    }

    /**
     * Page 0 twin of showPopupPcdView. It uses mParams and orgIdForAgentSjd and posts
     * MoreRefreshEvent.
     */
    private fun showPopupSjdView(view: View) {
        if (mPopupSjdDepartment == null) {
            mPopupSjdDepartment = PopupWindow(mContext)

            val mView = View.inflate(mContext, R.layout.deapartment_sbgl_layout, null)
            mPopupSjdDepartment?.setContentView(mView)

            mView.findViewById<View>(R.id.view_blank).clickWithTrigger({ mPopupSjdDepartment?.dismiss() })

            mOrgNameSjdView = mView.findViewById<TextView>(R.id.txt_org)
            if (mOrgNameSjdView != null) {
                mOrgNameSjdView!!.clickWithTrigger({
                    startActivityForResult(
                        Intent(this@SbglListActivity, DepartmentActivity::class.java),
                        RESULT_FOR_ORG
                    )
                })
            }
            mAgentNameSjdView = mView.findViewById<TextView>(R.id.txt_agent)
            if (mAgentNameSjdView != null) {
                mAgentNameSjdView!!.clickWithTrigger({
                    val intent = Intent(
                        this@SbglListActivity,
                        DepartmentAgentActivity::class.java
                    )
                    val mList = ArrayList<String?>()
                    if (orgIdForAgentSjd.size > 0) {
                        mList.addAll(orgIdForAgentSjd)
                    }
                    intent.putStringArrayListExtra("org_id", mList)
                    startActivityForResult(intent, RESULT_FOR_AGENT)
                })
            }

            mView.findViewById<View>(R.id.txt_reset).clickWithTrigger({
                mParams.org_id = null
                mParams.agent_id = null
                mOrgNameSjdView?.setText(null)
                mAgentNameSjdView?.setText(null)
                orgIdForAgentSjd = ArrayList()
                AlertToast("已重置条件")
            })

            mView.findViewById<View>(R.id.txt_confirm).clickWithTrigger({
                EventBus.getDefault().post(MoreRefreshEvent())
                mPopupSjdDepartment?.dismiss()
            })

            val position = IntArray(2)
            view.getLocationOnScreen(position)
            mPopupSjdDepartment?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mPopupSjdDepartment?.setHeight(DisplayUtil.getScreenHeight(mContext) - position[1] - view.measuredHeight)
            mPopupSjdDepartment?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopupSjdDepartment?.setOutsideTouchable(true)
            mPopupSjdDepartment?.setFocusable(true)
            mPopupSjdDepartment?.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            mPopupSjdDepartment?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        mPopupSjdDepartment?.showAsDropDown(view)
    }

    /**
     * Builds the number-type options for the current page and opens ValuePairSelectorDialog on the
     * tapped text view. Pages 0 and 2 offer the same two options; page 1 offers three.
     */
    private fun showSelectorDialog(v: View) {
        val list: MutableList<BaseObject?> = ArrayList<BaseObject?>()

        // select is read when the dialog opens and read again inside the listener. The stored
        // search type always goes to whichever page is current when the choice is made.
        when (select) {
            0 -> {
                list.add(BaseObject(1, "手机号", "手机号"))
                list.add(BaseObject(1, "设备号", "设备号"))
            }

            1 -> {
                list.add(BaseObject(0, "授权码", "授权码"))
                list.add(BaseObject(1, "备注信息", "备注信息"))
                list.add(BaseObject(1, "申请人", "申请人"))
            }

            2 -> {
                list.add(BaseObject(1, "手机号", "手机号"))
                list.add(BaseObject(1, "设备号", "设备号"))
            }
        }
        val dialog = ValuePairSelectorDialog(mContext)
        dialog.setChoiceMode(2)
        dialog.setTitle("编号类型")
        dialog.setOptionData(list, v)
        // Only the first entry of the returned list is used: its alias goes into search_type and
        // its name is shown on the tapped view. mList!! assumes the dialog never passes null.
        dialog.setSelectListener { mList: MutableList<BaseObject?>?, view: View?, position: Int ->
            when (select) {
                0 -> mParams.search_type = mList!!.firstOrNull()?.alias.safe(
                    ""

                )
                1 -> mPcdParams.search_type = mList!!.firstOrNull()?.alias.safe("")
                2 -> mHmdParams.search_type = mList!!.firstOrNull()?.alias.safe("")
            }
            (view as TextView?)?.setText(mList!!.firstOrNull()?.name)
        }
    }


    ////////////////////////////////////////onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 101 is checked before the null-data test, so a return from the bdsqm screen
        // always refreshes page 1, even when no data came back.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            LogUtil.i("sbgl_debug", "10111")
            EventBus.getDefault().post(MoreRefreshEvent1())
        }
        // Picker results without data are ignored, leaving the filters unchanged.
        if (data != null) {
            LogUtil.i("sbgl_debug", "resue=" + requestCode)
            // The target page is taken from select at return time: 0 means page 0 and anything
            // else means page 1.
            if (requestCode == RESULT_FOR_ORG) {
                if (select == 0) {
                    mParams.org_id = data.getStringExtra("org_id")
                    val orgName = data.getStringExtra("org_name")
                    // Picking an organisation replaces the single stored id and clears the agent.
                    // This keeps an agent from another organisation out of the filter.
                    orgIdForAgentSjd.clear()
                    orgIdForAgentSjd.add(mParams.org_id.safe())
                    mOrgNameSjdView?.setText(orgName)
                    mAgentNameSjdView?.setText(null)
                    mParams.agent_id = null
                } else {
                    mPcdParams.org_id = data.getStringExtra("org_id")
                    val orgName = data.getStringExtra("org_name")
                    orgIdForAgentPcd.clear()
                    orgIdForAgentPcd.add(mPcdParams.org_id.safe())
                    mOrgNamePcdView?.setText(orgName)
                    mAgentNamePcdView?.setText(null)
                    mPcdParams.agent_id = null
                }
            } else if (requestCode == RESULT_FOR_AGENT) {
                // An agent result carries its own org_id and org_name, so both the org and the
                // agent fields of the filter are overwritten together.
                if (select == 0) {
                    mParams.agent_id = data.getStringExtra("id")
                    mParams.org_id = data.getStringExtra("org_id")
                    val agentName = data.getStringExtra("name")
                    val orgName = data.getStringExtra("org_name")
                    mAgentNameSjdView?.setText(agentName)
                    mOrgNameSjdView?.setText(orgName)
                } else {
                    mPcdParams.agent_id = data.getStringExtra("id")
                    mPcdParams.org_id = data.getStringExtra("org_id")
                    val agentName = data.getStringExtra("name")
                    val orgName = data.getStringExtra("org_name")
                    mAgentNamePcdView?.setText(agentName)
                    mOrgNamePcdView?.setText(orgName)
                }
            }
        }
    }

    /**********************************************SimplePagerAdapter */
    class SimplePagerAdapter(
        fragmentActivity: FragmentActivity,
        private val data: List<Fragment>

    ) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Returns the same pre-built fragment for a position every time it is asked, rather than
         * creating a new one.
         */
        override fun createFragment(position: Int): Fragment {
            return data[position]
        }

        /**
         * The page count is the size of the list handed in, three in this activity.
         */
        override fun getItemCount(): Int {
            return data.size
        }
    }
}
