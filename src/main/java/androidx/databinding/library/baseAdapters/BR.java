package androidx.databinding.library.baseAdapters;

/**
 * The bindable ids of the data-binding adapters library: it declares none of its own, so only _all.
 */
public class BR {
  public static final int _all = 0;
}
