package androidx.databinding;

/**
 * The component interface the data-binding compiler would generate. The app's binding adapters
 * are all static, so it declares nothing; the bindings and the runtime only pass it along.
 */
public interface DataBindingComponent {
}
