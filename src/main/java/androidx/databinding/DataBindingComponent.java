package androidx.databinding;

/**
 * The data-binding compiler generates this per app; this app declares no binding adapters, so it
 * holds none.
 */
public interface DataBindingComponent {
}
