/*
 * Exposes one integer identifier as a public constant, assigned in a static initializer.
 */
package animation.lottie;

public abstract class LottieResources {
   public static final int DEFAULT_VIEW_ID;

   static {
      DEFAULT_VIEW_ID = 2130969424;
   }
}
