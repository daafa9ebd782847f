package androidx.databinding;

/**
 * The component that the data-binding compiler generates for an app: it would hold a getter for
 * each binding-adapter class whose adapters are instance methods. The app's adapters are all
 * static, so it has none.
 */
public interface DataBindingComponent {
}
