package androidx.databinding;

/**
 * The component the binding classes are built with. The app's binding adapters are all static, so it
 * provides none.
 */
public interface DataBindingComponent {
}
