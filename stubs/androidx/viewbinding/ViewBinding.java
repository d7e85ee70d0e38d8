// Stand-in for androidx viewbinding's marker interface (not served); the app's bindings are
// written by hand and only implement it.
package androidx.viewbinding;

public interface ViewBinding {
}
