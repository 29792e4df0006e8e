package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.boost.BoostFragment
import app.cleaner.JunkCleanerFragment
import com.tb.mobiclean.features.battsaver.BatterySaverFragment
import ui.cooler.CpuCoolerFragment

/**
 * The home pages in their order: 0 memory boost, 1 junk, 2 CPU cooler, 3 battery saver. Each page
 * is created once and kept, so BaseActivity finds the same fragment attached.
 */
class TabsAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages: List<Fragment> = listOf(BoostFragment(), JunkCleanerFragment(), CpuCoolerFragment(), BatterySaverFragment())

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]
}
