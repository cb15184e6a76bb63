// Stands in for the interface that the data binding compiler generates into an app (no registry
// serves it): the app binds no adapter instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
