package androidx.databinding;

/**
 * The data-binding compiler generates this interface into the app (it lists instance binding
 * adapters); databinding-runtime refers to it but does not ship it. The app's layouts use no
 * instance adapters, so it declares no methods.
 */
public interface DataBindingComponent {
}
