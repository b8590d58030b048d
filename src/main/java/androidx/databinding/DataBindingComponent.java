package androidx.databinding;

/**
 * The component that data binding hands to bindings for instance binding adapters. The app's
 * layouts use static adapters only, so it declares none.
 */
public interface DataBindingComponent {
}
