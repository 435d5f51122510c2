package androidx.databinding;

/**
 * Component interface that the data-binding compiler generates in the app. It would hold getters
 * for instance binding adapters; every binding adapter of the app is static, so it is empty.
 */
public interface DataBindingComponent {
}
