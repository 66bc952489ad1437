package statusbar

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** The status and navigation bar settings of an activity, applied by commit. */
class StatusBarStyler private constructor(private val bar: ImmersionBar) {
    fun darkFont(dark: Boolean, alpha: Float) = apply { bar.statusBarDarkFont(dark, alpha) }
    fun navigationBarColor(color: Int) = apply { bar.navigationBarColor(color) }
    fun fitsSystemWindows(fits: Boolean) = apply { bar.fitsSystemWindows(fits) }
    fun commit() = bar.init()

    companion object {
        @JvmStatic fun with(activity: Activity) = StatusBarStyler(ImmersionBar.with(activity))
    }
}
