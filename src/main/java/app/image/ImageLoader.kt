package app.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads images with Glide. */
object ImageLoader {
    /** Shows url in view; placeholder while loading, error when it fails or url is empty. */
    @JvmStatic
    fun load(context: Context, url: String?, placeholder: Int, error: Int, view: ImageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view)
    }
}
