/*
 * Supplies the four login preview pages to the pager and creates a new fragment for each requested
 * position. As a state pager adapter, it may destroy off-screen pages and restore their saved
 * state when they return.
 */
package prilanex.honeyasia.ui.login

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import prilanex.honeyasia.ui.login.preview.PreviewFirstFragment
import prilanex.honeyasia.ui.login.preview.PreviewFourthFragment
import prilanex.honeyasia.ui.login.preview.PreviewSecondFragment
import prilanex.honeyasia.ui.login.preview.PreviewThirdFragment

class ViewPagerPreviewAdapter(fragmentManager: FragmentManager)
    : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Any position outside 0 to 3 falls back to the first preview page.
     */
    override fun getItem(position: Int): Fragment =

            when(position) {

                0 -> PreviewFirstFragment()
                1 -> PreviewSecondFragment()
                2 -> PreviewThirdFragment()
                3 -> PreviewFourthFragment()

                else -> PreviewFirstFragment()

            }


    /**
     * Must stay in step with getItem and with the title cases in LoginFragment's onPageSelected.
     */
    override fun getCount(): Int = 4

}
