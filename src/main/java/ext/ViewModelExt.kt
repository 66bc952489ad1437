package ext

import java.lang.reflect.ParameterizedType

/**
 * The first type argument of obj's generic superclass: the view model class of a screen declared as
 * `class X : BaseVMActivity<XModel>()`.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
