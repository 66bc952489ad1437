/*
 * Requests runtime permissions and reports the outcome to a PermissionCallback. request first
 * finds which of the asked permissions are not yet held, and if none are it answers at once with
 * all set. Otherwise it registers a one-shot launcher under a fresh key and asks only for the
 * missing ones. It then splits the answer into granted and denied lists.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/** Asks for runtime permissions and reports the answer to a PermissionCallback. */
object PermissionHelper {

    /** The storage permissions downloads and the question bank need. */
    @JvmField
    val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private val keys = AtomicInteger()

    @JvmStatic
    fun request(activity: Activity, callback: PermissionCallback, vararg permissions: String) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback.onGranted(permissions.toMutableList(), true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The activity must be a ComponentActivity, or this cast throws; registering directly with
        // the registry works after onCreate but leaves unregistering to the callback, which does
        // it first.
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "permissions#" + keys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            launcher?.unregister()
            // A permission counts as granted when it was already held or the result maps it to
            // true; asking for A and B with A held and B refused gives onGranted([A], false), then
            // onDenied([B], ...).
            val granted = permissions.filter { it !in missing || result[it] == true }.toMutableList()
            val denied = permissions.filter { it !in granted }.toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                // shouldShowRequestPermissionRationale returns false once the user chose not to be
                // asked again, which makes never true.
                val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback.onDenied(denied, never)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    /** Opens the app's settings page, where refused permissions can be granted by hand. */
    @JvmStatic
    fun openSettings(activity: Activity, permissions: List<String>?) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
