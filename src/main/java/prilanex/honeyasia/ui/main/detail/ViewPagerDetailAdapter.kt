/*
 * Pages through a list of photo strings with one PreviewPhotoFragment per entry; the page count is
 * the size of the list.
 */
package prilanex.honeyasia.ui.main.detail

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class ViewPagerDetailAdapter(fragmentManager: FragmentManager,
                             val photos: List<String>) :
        FragmentStatePagerAdapter(fragmentManager) {

    /**
     * A new fragment is created on each call for the photo at that position.
     */
    override fun getItem(position: Int): Fragment {
        return PreviewPhotoFragment.newInstance(photos[position])
    }

    override fun getCount(): Int {
        return photos.size
    }

}
