/*
 * Supplies the VIP preview pages to a ViewPager and creates a new fragment each time a position is
 * asked for.
 */
package prilanex.honeyasia.ui.main.profile.vip

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class ViewPagerVipPreviewAdapter : FragmentStatePagerAdapter {

    constructor(fm: FragmentManager) : super(fm)

    override fun getItem(position: Int): Fragment {
        // With a count of 3, positions run 0 to 2. Any larger position falls back to the third
        // page.
        return when (position) {
            0 -> PreviewVipFirstFragment()
            1 -> PreviewVipSecondFragment()
            2 -> PreviewVipThirdFragment()
            else -> PreviewVipThirdFragment()
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
