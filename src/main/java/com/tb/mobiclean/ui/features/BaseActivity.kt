/*
 * Runs the main screen: a toolbar, a side drawer of share, feedback and privacy items, a tabbed
 * ViewPager whose pages supply their own titles, a banner ad for non-subscribers, and a hint
 * balloon. onCreate wires these in a fixed order and then reads the launching intent, so a
 * notification action can jump to a page and start its optimization. Static companion LiveData
 * carries the title, paging state, tab visibility and page selection, and is observed against this
 * activity's lifecycle. A broadcast receiver finishes the activity, and onData records an
 * optimization request that the next onResume turns into a rating prompt.
 */
package com.tb.mobiclean.ui.features

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.noads.NoAdsActivity
import app.state.TitledItem
import com.tb.mobiclean.view.widgets.NotificAction
import app.ads.AdManager
import app.itemlist.ItemListAdapter
import app.base.BaseFragment
import app.main.DataReceiver
import app.main.TabsAdapter
import app.model.ItemDrawerModel
import app.model.ItemDrawerModel.ItemDrawerAction
import paywall.PaywallFragment
import app.permission.ShareHelper
import app.rating.RatingManager
import com.tb.mobiclean.R
import app.resources.ResourceIds
import app.ui.binding.MainActivityBinding
import app.update.InAppUpdateHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BaseActivity: ViewBindingActivity<MainActivityBinding>(R.layout.main_activity, MainActivityBinding::inflate),
    DataReceiver {

    private val tag = BaseActivity::class.java.simpleName

    /**
     * Built on first access, so the binding's ad container already exists by then; for a
     * subscriber, who never loads a banner, the first access is in onPause.
     */
    private val adManager by lazy {
        AdManager(this, lifecycleScope, binding.lAdContainer.adContainer)
    }
    private val repository = App.requireInstance().appContainer.appRepository
    /**
     * Finishes the activity when the close action arrives; it is registered at the end of onCreate
     * and unregistered in onDestroy.
     */
    private val closeReceiver2: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    private lateinit var shareHelper: ShareHelper
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    private lateinit var drawerRecyclerViewAdapter: ItemListAdapter

    lateinit var ratingManager: RatingManager

    lateinit var adapter: TabsAdapter

    /**
     * Set by onData and read once by onResume, which clears it before showing the rating prompt.
     */
    private var optimizeRequested: Boolean = false

    private lateinit var updateManager: InAppUpdateHandler

    companion object {

        /**
         * These LiveData live in the companion, so they are shared by every instance and outlive
         * the activity; each observer is bound to one activity's lifecycle. updateTitle uses
         * setValue, so it must be called on the main thread.
         */
        private val titleResLiveData = MutableLiveData<Int>()

        private val pagerEnabledLiveData = MutableLiveData<Boolean>()
        private val tabsVisibleLiveData = MutableLiveData<Boolean>()
        private var pageSelectLiveData = MutableLiveData<Class<*>?>()

        fun updateTitle(title: Int) {
            titleResLiveData.value = title
        }
    }

    /**
     * Each handled action builds its own ShareHelper; any other action does nothing.
     */
    private fun handleDrawerItem(action: ItemDrawerAction) {
        when (action) {
            ItemDrawerAction.SHARE -> ShareHelper(this).share()
            ItemDrawerAction.FEEDBACK -> ShareHelper(this).sendFeedback()
            ItemDrawerAction.PRIVACY_POLICY -> ShareHelper(this).openPrivacyPolicy()
            else -> {

            }
        }
    }

    /**
     * Clears the notifications posted under ids 2, 3 and 4; openPage calls this as soon as it has
     * switched page, without waiting for the optimization.
     */
    private fun cancelNotifications() {
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(2)
        notificationManager.cancel(3)
        notificationManager.cancel(4)
    }

    /**
     * Reads the subscription state on each call; only non-subscribers get a banner, loaded in a
     * coroutine tied to this activity's lifecycle.
     */
    private fun loadBanner() {
        val isSubscribed = App.requireInstance().appContainer.appRepository.isSubscribed()

        if (!isSubscribed) {
            Log.d(tag, "User doesn't have a subscription. A banner will load")
            lifecycleScope.launch {
                adManager.loadBanner("banner_id")
            }
        } else {
            Log.d(tag, "User has a subscription. A banner won't load")
        }
    }

    private fun setupDrawer() {
        shareHelper = ShareHelper(this)

        drawerLayout = binding.drawerLayout
        // Both description resources are 0, so the toggle has no accessibility strings.
        actionBarDrawerToggle = ActionBarDrawerToggle(this, drawerLayout, 0, 0)
        drawerLayout.addDrawerListener(actionBarDrawerToggle)

        // Aligns the toggle's icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState()

        val navigationView: NavigationView = binding.navView

        drawerRecyclerViewAdapter = ItemListAdapter()
        drawerRecyclerViewAdapter.setItems(ItemDrawerModel.getItems())
        // Clicks are cast to ItemDrawerAction, so an item of any other type in the list throws
        // ClassCastException.
        drawerRecyclerViewAdapter.setClick { handleDrawerItem(it as ItemDrawerAction) }

        val header: View = navigationView.getHeaderView(0)
        // The header must contain ivClose and rvNavItems, or the non-null assertions throw during
        // onCreate.
        header.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener{ closeDrawer(it) }

        val navRecyclerView: RecyclerView = header.findViewById(R.id.rvNavItems)!!
        setupNavRecycler(navRecyclerView)
    }

    private fun closeDrawer(view: View){
        drawerLayout.closeDrawer(Gravity.LEFT)
    }

    private fun setupNavRecycler(recyclerView: RecyclerView) {
        val manager = LinearLayoutManager(recyclerView.context)

        recyclerView.apply {
            layoutManager = manager
            setHasFixedSize(true)
        }

        recyclerView.adapter = drawerRecyclerViewAdapter
    }

    private fun setupViewPager() {

        val toolbarTitle = binding.toolbar.findViewById<TextView>(R.id.toolbarTitle)

        val fragmentManager = supportFragmentManager
        adapter = TabsAdapter(fragmentManager)

        binding.viewPager.adapter = adapter
        // Keeps up to five pages on each side alive, so their fragments stay attached while the
        // user moves between tabs.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //Nothing here
            }

            override fun onPageSelected(position: Int) {
                // Every adapter item must implement TitledItem, or this cast throws.
                updateTitle((adapter.getItem(position) as TitledItem).getTitle())

                // The hint icon shows only on page 3; INVISIBLE keeps its layout space so the
                // toolbar does not shift.
                binding.navIconView.visibility = if (position == 3) View.VISIBLE else View.INVISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {
                //Nothing here
            }
        })

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val tabCount = binding.tabLayout.tabCount

        // Labels only tabs that have a matching page; tabs beyond the adapter's count keep their
        // default text.
        for (i in 0 until tabCount) {
            if (i < adapter.count) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.setText((adapter.getItem(i) as TitledItem).getTitle())
            }
        }

        // Seeds the title from page 0, so the adapter must hold at least one page.
        updateTitle((adapter.getItem(0) as TitledItem).getTitle())
        toolbarTitle?.text = getString((adapter.getItem(0) as TitledItem).getTitle())

        // Picks the first page whose class equals pageClass exactly, so a subclass does not match.
        // With pages [A, B, C] and pageClass B the index is 1; with no match it falls back to page
        // 0. A null value is ignored.
        pageSelectLiveData.observe(this) { pageClass ->
            if (pageClass != null) {
                var index = 0
                for (position in 0 until adapter.count) {
                    val frag = adapter.getItem(position)
                    if (frag.javaClass == pageClass) {
                        index = position
                        break
                    }
                }
                binding.viewPager.currentItem = index
            }
        }

        // LiveData delivers its latest value once the activity becomes active, so a title set
        // before this observer attached still shows.
        titleResLiveData.observe(this, { titleRes ->
            toolbarTitle?.text = getString(titleRes)
        })

    }

    private fun setupTabObservers() {
        // Enabling shows the tabs and restores swiping, with any exception from enablePaging
        // swallowed; disabling hides the tabs and locks the pager.
        pagerEnabledLiveData.observe(this) { enabled ->
            if (enabled) {
                binding.tabLayout.visibility = View.VISIBLE
                try {
                    binding.viewPager.enablePaging()
                } catch (ignored: Exception) {
                }
            } else {
                binding.tabLayout.visibility = View.INVISIBLE
                binding.viewPager.disablePaging()
            }
        }

        // Changes tab visibility only, not paging; whichever of this and the paging observer emits
        // last decides what shows.
        tabsVisibleLiveData.observe(this) { show ->
            if (show) {
                binding.tabLayout.visibility = View.VISIBLE
            } else {
                binding.tabLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The extra must be a NotificAction if present, or the cast throws. RAM, JUNK, CPU and BATTERY
     * map to pages 0 to 3; any other action opens nothing. It runs after setupViewPager, because
     * openPage reads the adapter.
     */
    private fun processIntent(intent: Intent) {
        val action = intent.getSerializableExtra("ACTION_NOTIFICATION_KEY")
        Log.d("DEV_TAG", "Called processingIntent")
        if (action != null) {
            action as NotificAction
            Log.d("DEV_TAG", "Action value: " + action)
            when (action) {
                NotificAction.RAM -> openPage(0)
                NotificAction.JUNK -> openPage(1)
                NotificAction.CPU -> openPage(2)
                NotificAction.BATTERY -> openPage(3)
                else -> {
                }
            }
        }
    }

    /**
     * Switches page, then polls every 200 ms until the fragment is added and calls startOptimize
     * once. For BATTERY, position 3: if the fragment is added at the second check, optimization
     * starts about 200 ms later. The loop runs in lifecycleScope, so it stops when the activity is
     * destroyed.
     */
    private fun openPage(position: Int) {
        binding.viewPager.currentItem = position
        // A page the adapter does not hold yet opens nothing.
        val fragment = if (position < adapter.count) adapter.getItem(position) else null
        Log.d("DEV_TAG", "Called setFragmentAndStartOptimize")

        if (fragment is BaseFragment<*>) {
            lifecycleScope.launch {
                var added = false
                while (!added) {
                    if (fragment.isAdded) {
                        fragment.startOptimize()
                        added = true
                    } else {
                        Log.d("DEV_TAG", "Fragment is not added")
                    }
                    delay(200)
                }
            }
        }
        cancelNotifications()
    }

    private fun setupBalloon() {
        // Bound to this activity's lifecycle so the balloon is dismissed with it; it is shown
        // below the nav icon on each tap.
        val balloon: Balloon = Balloon.Builder(this)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setLayout(R.layout.layout_hint)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setArrowSize(resources.getDimension(ResourceIds.iconSizeResId).toInt())
            .setCornerRadius(10.0f)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.hint_background))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(this)
            .build()

        binding.navIconView.setOnClickListener(View.OnClickListener { v: View -> balloon.showAlignBottom(v) })
        binding.avatarView.setOnClickListener(View.OnClickListener { v: View ->  
            startActivity(Intent(this, NoAdsActivity::class.java))
        })
    }

    /**
     * Only the "OPTIMIZATION" key is handled: true sets the flag, while false or null clears it;
     * other keys are only logged.
     */
    override fun onData(data: String, value: Boolean?) {
        Log.d("TAG_DEV", "Got data: $data, $value")
        when(data) {
            "OPTIMIZATION" -> {
                optimizeRequested = value == true
            }
        }
    }

    /**
     * Forwards the result first to the update handler, then to a newly built PaywallFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        updateManager.onActivityResult(requestCode, resultCode, data)

        val paywallFragment = PaywallFragment()
        paywallFragment.onActivityResult(requestCode, resultCode, data)
        Log.i("FR3", "Fragment: ${null}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(BaseActivity::class.java.simpleName, "onCreate base activity")

        // The action bar is set before setupDrawer, whose toggle drives the action bar's home
        // icon.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must be set here, since onActivityResult, onResume and onDestroy all call into it.
        updateManager = InAppUpdateHandler(this, binding.rootLayout)

        App.requireInstance().appContainer.analytics.start()
        ratingManager = App.requireInstance().appContainer.ratingManager
        ratingManager.start()

        // Observers attach first; setupViewPager must run before processIntent, because openPage
        // reads the lateinit adapter it creates.
        setupTabObservers()
        setupDrawer()
        setupViewPager()
        loadBanner()
        selectTitle()
        setupBalloon()

        processIntent(intent)

        registerReceiver(closeReceiver2, IntentFilter("com.tb.mobiclean.tools.INTENT_CLOSE_ACTIVITY"))
    }

    override fun onDestroy() {
        // The ads are torn down before the superclass's destroy, and the receiver is unregistered
        // after it.
        adManager.destroy()
        super.onDestroy()
        unregisterReceiver(closeReceiver2)

        updateManager.unregisterListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Lets the toggle handle the home icon, opening or closing the drawer, before falling back
        // to the default handling.
        return if (actionBarDrawerToggle.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        adManager.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adManager.resume()
        updateManager.checkDownloadedUpdate()
        // Shows the rating prompt once per request: the flag is cleared first, so later resumes do
        // nothing until onData sets it again.
        if (optimizeRequested) {
            optimizeRequested = false
            ratingManager.show(this)
        }
    }

    // Keeps the marquee title scrolling
    private fun selectTitle() {
        binding.titleView.isSelected = true
    }

}
