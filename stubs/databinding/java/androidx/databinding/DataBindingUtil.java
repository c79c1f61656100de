// Stand-in for the data binding runtime's DataBindingUtil: written from this project's callers.
package androidx.databinding;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    // This app sets no default component.
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
