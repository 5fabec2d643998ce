/*
 * Only inflates fragment_preview_third and holds no logic. The view is inflated unattached because
 * the fragment manager adds the returned view to the container itself.
 */
package prilanex.honeyasia.ui.login.preview

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import prilanex.honeyasia.R

class PreviewThirdFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview_third, container, false)
    }
}
