/*
 * Shows a month or week calendar above a list of the records stored for the selected day, with
 * LitePal as the store. initData sets up the top bar, registers with EventBus, builds the
 * calendar, then the list, then loads the records. currentDate, markData and the two adapters are
 * shared across these steps. Selecting a day re-queries records by a date key built from
 * currentDate. The add dialog and the top bar button only leave work in saveModel and requestCode
 * for performAction to carry out, and a confirmed deletion is announced on EventBus so the
 * subscriber can clear that day's mark before the list is re-queried.
 */
package com.gallatro.shi.foc.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ldf.calendar.Utils
import com.ldf.calendar.component.CalendarAttr
import com.ldf.calendar.component.CalendarViewAdapter
import com.ldf.calendar.interf.OnSelectDateListener
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.Calendar
import com.ldf.calendar.view.MonthPager
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.gallatro.shi.foc.R
import com.gallatro.shi.foc.activity.SettingActivity
import com.gallatro.shi.foc.base.BaseFragment
import com.gallatro.shi.foc.adapter.RecordAdapter
import com.gallatro.shi.foc.entity.MessageEvent
import com.gallatro.shi.foc.entity.RecordModel
import com.gallatro.shi.foc.view.CustomDayView
import com.gallatro.shi.foc.view.DialogRecordAdd

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 *  日记主页
 */

class CalendarRecordFragment : BaseFragment() {

    /**
     * The day the fragment treats as selected. It is read to build the "year-month-day" query key
     * and to seed the add dialog. Being lateinit, it must be set by initCalendar before
     * loadRecords or any click reads it.
     */
    private lateinit var currentDate: CalendarDate
    private lateinit var headerView: View

    /**
     * Created in initRecordList; loadRecordsForDate replaces its data on each day change, save and
     * delete.
     */
    private lateinit var adapter: RecordAdapter

    /**
     * Created in initCalendar; it receives markData whenever a date gains or loses records,
     * followed by notifyDataChanged to redraw.
     */
    private lateinit var calendarAdapter: CalendarViewAdapter

    /**
     * Record whose delete button was tapped last, kept so the confirm action can read it when the
     * dialog's button is pressed.
     */
    private var selectRecord: RecordModel? = null
    /**
     * Record returned by the add dialog and waiting to be written in performAction; null when
     * nothing is pending.
     */
    private var saveModel: RecordModel? = null
    /**
     * -1 means no request; 10 means performAction should open the settings screen.
     */
    private var requestCode = -1
    /**
     * Used as a set of marked dates: keys are record date strings, and every value written is "0",
     * so only the presence of a key matters.
     */
    private val markData = HashMap<String, String>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_record
    }

    override fun initData() {
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("备忘录")
        // The click only records the request and calls triggerAction; the navigation itself
        // happens in performAction.
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).addRightImageButton(R.mipmap.ic_mine, R.id.top_bar_right_image).setOnClickListener { view ->
            requestCode = 10
            triggerAction()
        }

        // EventBus throws if the same subscriber registers twice, so a repeated initData is
        // guarded; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Order matters: loadRecords reads calendarAdapter and currentDate from initCalendar and
        // adapter from initRecordList, and reading a lateinit field before it is set throws.
        initCalendar()
        initRecordList()
        loadRecords()
    }

    override fun performAction() {
        // Posting to the top bar runs this block later on the main thread's queue, after the
        // current call returns.
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).post {
            // A record saved from the add dialog is written to the database here, once, after
            // performAction, and then the calendar marks and the list for that date are refreshed.
            if (null != saveModel) {
                saveModel?.save()
                markData[saveModel!!.date] = "0"
                calendarAdapter.setMarkData(markData)
                calendarAdapter.notifyDataChanged()

                loadRecordsForDate(saveModel!!.date)
                saveModel = null
            }
            // requestCode is set to 10 only by the top bar's right button, so reaching here with
            // 10 opens the settings screen, once.
            if (requestCode == 10) {
                requestCode = -1
                startActivity(Intent(context, SettingActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventBusMessage(messageEvent: MessageEvent) {
        // A deletion clears the mark for that date once no other record is left on it. The event
        // comes before the database delete, so the deleted one is skipped.
        when (messageEvent.type) {
            MessageEvent.RECORD_DELETE -> {
                // The query returns the rows for that date still in the database. all is also true
                // on an empty list, so the mark is removed when no rows remain as well.
                if (LitePal.where("date=?", messageEvent.recordModel!!.date).find(RecordModel::class.java).all { it.id == messageEvent.recordModel!!.id }) {
                    markData.remove(messageEvent.recordModel!!.date)
                }
                calendarAdapter.setMarkData(markData)
                calendarAdapter.notifyDataChanged()
                loadRecordsForDate(messageEvent.recordModel!!.date)
            }
        }
    }

    /**
     * 初始化日历
     */
    private fun initCalendar() {
        val monthPager = requireView().findViewById<MonthPager>(R.id.calendar_view)
        // 270 is in dp and is converted to pixels for the pager's full height.
        monthPager.setViewHeight(Utils.dpi2px(context, 270f))

        val onSelectDateListener = object : OnSelectDateListener {
            override fun onSelectDate(date: CalendarDate) {
                showCurrentDate(date)
                // The key has no zero padding: month 3 and day 7 give a key ending in "-3-7", so
                // it matches only record dates stored in that same unpadded form.
                val selectDate = "${currentDate.year}-${currentDate.month}-${currentDate.day}"
                loadRecordsForDate(selectDate)
            }

            // Tapping a day that belongs to a neighbouring month moves the pager by offset pages.
            override fun onSelectOtherMonth(offset: Int) {
                requireView().findViewById<MonthPager>(R.id.calendar_view).selectOtherMonth(offset)
            }
        }

        val customDayView = CustomDayView(context)
        calendarAdapter = CalendarViewAdapter(
                context,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView)

        // Fires when the adapter switches between month and week view; the list jumps to the top
        // and the header toggle icon is kept in step. headerView is set by initRecordList, which
        // runs before the user can cause any such change.
        calendarAdapter.setOnCalendarTypeChangedListener(object : CalendarViewAdapter.OnCalendarTypeChanged {
            override fun onCalendarTypeChanged(type: CalendarAttr.CalendarType?) {
                requireView().findViewById<RecyclerView>(R.id.recycler_record).scrollToPosition(0)
                if (type == CalendarAttr.CalendarType.WEEK) {
                    headerView.findViewById<QMUIAlphaImageButton>(R.id.iv_add).setBackgroundResource(R.mipmap.ic_calendar_open)
                } else {
                    headerView.findViewById<QMUIAlphaImageButton>(R.id.iv_add).setBackgroundResource(R.mipmap.ic_calendar_shrink)
                }
            }
        })
        requireView().findViewById<MonthPager>(R.id.calendar_view).adapter = calendarAdapter
        requireView().findViewById<MonthPager>(R.id.calendar_view).currentItem = MonthPager.CURRENT_DAY_INDEX
        // The transformer fades neighbouring months as they slide; false keeps the default drawing
        // order.
        requireView().findViewById<MonthPager>(R.id.calendar_view).setPageTransformer(false, AlphaPageTransformer)
        requireView().findViewById<MonthPager>(R.id.calendar_view).addOnPageChangeListener(object : MonthPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The adapter holds a fixed set of Calendar pages shared across positions, so the
                // position is taken modulo their count: with 3 pages, position 7 maps to slot 1.
                // currentDate becomes the page's seed date, but the list is not re-queried here.
                val calendar: Calendar? = calendarAdapter.pagers!![position % calendarAdapter.pagers!!.size]
                if (calendar != null) {
                    val date: CalendarDate = calendar.seedDate
                    showCurrentDate(date)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Moves one page back from the current position; the next-month button mirrors this with
        // +1.
        requireView().findViewById<ImageView>(R.id.tv_pre_month).setOnClickListener {
            requireView().findViewById<MonthPager>(R.id.calendar_view).currentItem =
                    requireView().findViewById<MonthPager>(R.id.calendar_view).currentPosition - 1
        }

        requireView().findViewById<ImageView>(R.id.tv_next_month).setOnClickListener {
            requireView().findViewById<MonthPager>(R.id.calendar_view).currentItem =
                    requireView().findViewById<MonthPager>(R.id.calendar_view).currentPosition + 1
        }
        // A default CalendarDate fills the header and currentDate, and the adapter is refreshed
        // around it before any selection happens.
        val date = CalendarDate()
        showCurrentDate(date)
        calendarAdapter.notifyDataChanged(date)
    }

    /**
     * 加载数据
     */
    private fun loadRecords() {
        // Marks are rebuilt from scratch, so dates whose records are gone lose their mark.
        markData.clear()
        //日记列表
        val model = LitePal.findAll(RecordModel::class.java)
        // With no records, the cleared map is not passed to the calendar adapter here.
        if (model.size > 0) {
            for (item in model) {
                markData[item.date] = "0"
            }
            calendarAdapter.setMarkData(markData)
            calendarAdapter.notifyDataChanged()
        }

        adapter.setList(model)
        val selectDate = "${currentDate.year}-${currentDate.month}-${currentDate.day}"
        loadRecordsForDate(selectDate)
    }

    /**
     * 初始化日记列表
     */
    private fun initRecordList() {
        adapter = RecordAdapter(arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.recycler_record).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_record).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_record).adapter = adapter

        // Inflated with the RecyclerView as parent for its layout params but not attached (false);
        // addHeaderView below attaches it.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_record, requireView().findViewById<RecyclerView>(R.id.recycler_record), false)
        headerView.findViewById<QMUIAlphaImageButton>(R.id.iv_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // In week view, scrolling by the full calendar height and switching to month
                // expands the calendar. Otherwise, scrolling by one cell height and switching to
                // week at the selected row collapses it. The icon is set here as well as in the
                // type-changed listener.
                if (calendarAdapter.calendarType == CalendarAttr.CalendarType.WEEK) {
                    Utils.scrollTo(requireView().findViewById<CoordinatorLayout>(R.id.coordinatorlayout),
                            requireView().findViewById<RecyclerView>(R.id.recycler_record),
                            requireView().findViewById<MonthPager>(R.id.calendar_view).viewHeight, 200)
                    calendarAdapter.switchToMonth()
                    headerView.findViewById<QMUIAlphaImageButton>(R.id.iv_add).setBackgroundResource(R.mipmap.ic_calendar_shrink)
                } else {
                    Utils.scrollTo(requireView().findViewById<CoordinatorLayout>(R.id.coordinatorlayout),
                            requireView().findViewById<RecyclerView>(R.id.recycler_record),
                            requireView().findViewById<MonthPager>(R.id.calendar_view).cellHeight, 200)
                    calendarAdapter.switchToWeek(requireView().findViewById<MonthPager>(R.id.calendar_view).rowIndex)
                    headerView.findViewById<QMUIAlphaImageButton>(R.id.iv_add).setBackgroundResource(R.mipmap.ic_calendar_open)
                }
            }
        })

        headerView.findViewById<ImageView>(R.id.iv_add_record).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is seeded with currentDate's year, month and day.
                val dialog = DialogRecordAdd(context, currentDate.year, currentDate.month, currentDate.day)
                dialog.setSaveListener(object : DialogRecordAdd.SaveListener {
                    override fun onSave(model: RecordModel) {
                        // Saving is deferred: the record is only held here and is written to the
                        // database in performAction.
                        saveModel = model
                        triggerAction()
                    }
                })
                dialog.show()
            }
        })
        adapter.addHeaderView(headerView)
        // Only the delete view inside each item reports child clicks.
        adapter.addChildClickViewIds(R.id.tv_item_record_delete)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int) {
                selectRecord = adapter.getItem(position) as RecordModel?
                val listener = QMUIDialogAction.ActionListener { dialog, i ->
                    dialog.dismiss()
                }
                // On confirm, the event is posted first, then the row is deleted by id and the
                // day's list is re-queried from the database.
                val delListener = QMUIDialogAction.ActionListener { dialog, i ->
                    dialog.dismiss()
                    EventBus.getDefault().post(MessageEvent(MessageEvent.RECORD_DELETE, selectRecord))
                    selectRecord?.let { LitePal.delete(RecordModel::class.java, it.id) }
                    val recordList = selectRecord?.let { LitePal.where("date=?", it.date).find(RecordModel::class.java) }
                    (adapter as RecordAdapter).setList(recordList)
                }
                val builder = QMUIDialog.MessageDialogBuilder(context)
                builder.setTitle("确定删除此条记录吗？")
                builder.addAction("取消", listener)
                builder.addAction("确定", delListener)
                builder.show()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showCurrentDate(date: CalendarDate) {
        // showCurrentDate is the only place that sets currentDate, so paging to another month also
        // changes the date used by the add dialog.
        currentDate = date
        requireView().findViewById<TextView>(R.id.tv_record_year).text = "${currentDate.year}年"
        requireView().findViewById<TextView>(R.id.tv_record_month).text = "${currentDate.month}月"
    }

    private fun loadRecordsForDate(date: String) {
        // Records for the day come from a fresh database query by date, so every record on that
        // date is shown.
        val recordList = LitePal.where("date=?", date).find(RecordModel::class.java)
        adapter.setNewInstance(recordList)
    }

    /**
     * It holds no state, so one shared instance can serve every page.
     */
    internal object AlphaPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // position is 0 for the centred page and ±1 for a page fully off screen, so factor
            // runs from 1 down to 0, and stays 0 for pages further out. The square root keeps
            // neighbours visible longer: at position 0.75, factor is 0.25 and alpha is 0.5.
            val factor = Math.max(0f, 1 - Math.abs(position))
            page.alpha = (Math.sqrt(factor.toDouble())).toFloat()
        }
    }
}
