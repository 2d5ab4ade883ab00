// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served by any registry here).
package androidx.databinding;

/** Holder of instance binding adapters; this app's adapters are all static, so it declares none. */
public interface DataBindingComponent {
}
