/*
 * Shows one photo at full size, loaded with Glide from the URL or path given at creation.
 * newInstance puts the string in the arguments bundle under "PHOTO". onCreateView inflates the
 * layout, binds the ImageView through ButterKnife and then loads the photo into it.
 */
package prilanex.honeyasia.ui.main.detail

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import prilanex.honeyasia.R

class PreviewPhotoFragment : Fragment() {

    companion object {
        fun newInstance(photo: String): PreviewPhotoFragment {
            val fragment = PreviewPhotoFragment()
            val bundle = Bundle()
            bundle.putString("PHOTO", photo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_photo_preview, container, false)
        ButterKnife.bind(this, view)
        // With no attached context, nothing is loaded and the image stays empty.
        val drawable = context?.let {
            val photo = arguments?.getString("PHOTO")
            // Relative photo paths are served from the API host
            Glide.with(it)
                    .load(if (photo?.contains("http") == true) photo else "http://api.sample-app.example:4002" + photo)
        }
        drawable?.into(image)
        return view
    }

    @BindView(R.id.preview_photo) lateinit var image: ImageView
}
