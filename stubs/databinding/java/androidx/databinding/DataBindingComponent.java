// Stand-in for the data binding runtime's DataBindingComponent: written from this project's callers.
package androidx.databinding;

public interface DataBindingComponent {
}
