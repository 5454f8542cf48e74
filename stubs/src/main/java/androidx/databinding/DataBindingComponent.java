// Stands in for the data-binding compiler's generated androidx.databinding.DataBindingComponent
// (the app declares no component methods, so the generated interface is empty).
package androidx.databinding;

public interface DataBindingComponent {
}
