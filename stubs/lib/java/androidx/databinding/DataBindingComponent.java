// Stand-in for the unserved data binding runtime: only the members this app calls.
package androidx.databinding;

/** Holder of binding adapters; this app's layouts use none. */
public interface DataBindingComponent {
}
