/*
 * Launches an activity for a result without registering in onCreate. Each call registers a
 * one-shot launcher under a fresh key and launches the target with the given extras. When the
 * result returns, the launcher unregisters and passes on the data intent if the result is
 * RESULT_OK, or null otherwise.
 */
package app.util

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

private val resultKeys = AtomicInteger()

/**
 * Starts T with params as extras; callback gets the intent T finished with when it set RESULT_OK,
 * otherwise null.
 */
inline fun <reified T : Activity> ComponentActivity.startForResult(
    vararg params: Pair<String, Any?>,
    noinline callback: (Intent?) -> Unit,
) = startForResult(T::class.java, *params, callback = callback)

fun ComponentActivity.startForResult(
    target: Class<out Activity>,
    vararg params: Pair<String, Any?>,
    callback: (Intent?) -> Unit,
) {
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register(
        "startForResult#" + resultKeys.incrementAndGet(),
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        launcher?.unregister()
        callback(if (result.resultCode == Activity.RESULT_OK) result.data else null)
    }
    // Extras go through IntentHelper.putExtras, which throws for a value it cannot store.
    launcher.launch(IntentHelper.putExtras(Intent(this, target), *params))
}
