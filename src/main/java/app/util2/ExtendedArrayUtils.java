/*
 * Abstract class that adds nothing; subclasses inherit the static ArrayEquals comparisons.
 */
package app.util2;

public abstract class ExtendedArrayUtils extends ArrayEquals {
  public ExtendedArrayUtils() {
  }
}
