/*
 * Declares an interface extending dagger.android.a_2, whose nested Builder extends a_2.a_3 and
 * adds no members.
 */
package app.di.discover;

public interface SubcomponentModuleFive extends dagger.android.a_2 {
    interface Builder extends dagger.android.a_2.a_3 {
    }
}
