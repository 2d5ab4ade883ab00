/*
 * Records float samples per property name into PropertyValue accumulators, but only after
 * setEnabled(true); while disabled, setValue does nothing. The values map gains one entry per new
 * name and is never cleared here.
 */
package animation.lottie;

import app.pool.ValueEntry;

import animation.util.PropertyValue;

import androidx.collection.ArraySet;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LottiePropertyTracker {
   private final Set containerSet = new ArraySet();
   private final Map values = new HashMap();
   private boolean enabled = false;
   /**
    * Orders ValueEntry items by their Float value from largest to smallest, e.g. 5.0 before 2.0,
    * with equal values comparing as 0.
    */
   private final Comparator floatValueComparator = new Comparator() {
      public int compareValues(ValueEntry first, ValueEntry second) {
         float firstValue = ((Float)first.value).floatValue();
         float secondValue = ((Float)second.value).floatValue();
         if (secondValue > firstValue) {
            return 1;
         } else {
            return firstValue > secondValue ? -1 : 0;
         }
      }

      @Override
      public int compare(Object first, Object second) {
         return this.compareValues((ValueEntry)first, (ValueEntry)second);
      }
   };

   public void setValue(String name, float value) {
      if (this.enabled) {
         // The first sample for a name creates its accumulator, and later samples for that name
         // are added to the same one.
         PropertyValue propertyValue = (PropertyValue)this.values.get(name);
         if (propertyValue == null) {
            propertyValue = new PropertyValue();
            this.values.put(name, propertyValue);
         }

         propertyValue.addValue(value);
         if (name.equals("__container")) {
            Iterator iterator = this.containerSet.iterator();
            if (iterator.hasNext()) {
               android.support.v4.media.a_2.a(iterator.next());
               throw null;
            }
         }
      }

   }

   /**
    * Package-private; LottieComposition.setPerformanceTrackingEnabled is the shown caller.
    */
   void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
