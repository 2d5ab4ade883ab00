/*
 * Empty base class that ArrayEquals extends; it holds no state.
 */
package app.util2;

class BaseObject {
  public BaseObject() {
  }
}
