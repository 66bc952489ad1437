package app.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.prironor.sdjk.R

/** Loads images with Glide; a view's own loader (create) tells which URL was last loaded into it. */
class ImageLoader private constructor(private val view: ImageView) {

    /** The URL last loaded into the view, or null. */
    val imageUrl: String?
        get() = view.getTag(R.id.image_url) as String?

    companion object {
        @JvmStatic
        fun create(view: ImageView) = ImageLoader(view)

        /** Shows url in view; placeholder while loading, error when it fails or url is empty. */
        @JvmStatic
        fun load(context: Context, url: String?, placeholder: Int, error: Int, view: ImageView) {
            view.setTag(R.id.image_url, url)
            Glide.with(context).load(url).placeholder(placeholder).error(error).into(view)
        }
    }
}
