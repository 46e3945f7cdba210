// Stand-in for the data binding runtime's DataBindingComponent: the component a binding is made
// with. The app's bindings use no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
