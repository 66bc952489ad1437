package app.permission

/** The answer to PermissionHelper.request. */
interface PermissionCallback {
    /** permissions were granted; all when every permission asked for was. */
    fun onGranted(permissions: MutableList<String>?, all: Boolean)

    /** permissions were refused; never when the user asked not to be asked again. */
    fun onDenied(permissions: MutableList<String>?, never: Boolean)
}
