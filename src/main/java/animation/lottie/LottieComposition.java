/*
 * Holds parsed animation data: bounds, frame range and rate, layers with id and precomp lookups,
 * images, fonts, characters and markers. All of it arrives in one setData call and is then read
 * through getters. Those collection fields start null, so setData must run before getMarker,
 * getImages, getLayerById, getLayersForId or toString. Warnings are logged and kept in a set,
 * while a separate counter changes only through incrementWarnings.
 */
package animation.lottie;

import animation.model.Marker;

import animation.util.MiscUtils;
import animation.util.Trace;
import animation.util.Utils;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.layer.Layer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LottieComposition {
   private final LottiePropertyTracker performanceTracker = new LottiePropertyTracker();
   /**
    * A set, so repeated warning text is stored once, though Trace.warn still logs every call.
    */
   private final HashSet warnings = new HashSet();
   private Rect bounds;
   private float startFrame;
   private float endFrame;
   private float frameRate;
   private boolean hasDependencies;
   private List markers;
   private SparseArrayCompat characters;
   private LongSparseArray layerMap;
   private Map precomps;
   private Map images;
   private Map fonts;
   private List layers;
   private int warningCount = 0;
   /**
    * Last value seen from Utils.getFrameTime in getImages, seeded by setData; image values are
    * rescaled relative to it.
    */
   private float scale;
   private int width;
   private int height;

   public void addWarning(String warning) {
      Trace.warn(warning);
      this.warnings.add(warning);
   }

   public Rect getBounds() {
      return this.bounds;
   }

   public SparseArrayCompat getCharacters() {
      return this.characters;
   }

   public float getDurationMs() {
      // The long cast truncates to whole milliseconds before widening back to float, e.g. 90
      // frames at 30 fps gives 90 / 30 * 1000 = 3000.
      return (long)(this.getFrameCount() / this.frameRate * 1000.0F);
   }

   public float getFrameCount() {
      // Span of the frame range, e.g. startFrame 10 and endFrame 100 give 90; it is negative if
      // endFrame is below startFrame.
      return this.endFrame - this.startFrame;
   }

   public float getEndFrame() {
      return this.endFrame;
   }

   public Map getFonts() {
      return this.fonts;
   }

   public float lerpProgress(float progress) {
      return MiscUtils.lerp(this.startFrame, this.endFrame, progress);
   }

   public float getFrameRate() {
      return this.frameRate;
   }

   public Map getImages() {
      float scale = Utils.getFrameTime();
      // When the new value differs, each image is replaced by its scaleBy result with ratio
      // old/new, e.g. stored 2 and new 1 scale by 2.0. Storing the new value afterwards lets an
      // unchanged value skip the loop on later calls.
      if (scale != this.scale) {
         Iterator iterator = this.images.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.images.put(entry.getKey(), ((AnimatableValue)entry.getValue()).scaleBy(this.scale / scale));
         }
      }

      this.scale = scale;
      return this.images;
   }

   public List getLayers() {
      return this.layers;
   }

   /**
    * Linear scan that returns the first marker whose matchesName accepts name, or null when none
    * does.
    */
   public Marker getMarker(String name) {
      int size = this.markers.size();

      for(int index = 0; index < size; ++index) {
         Marker marker = (Marker)this.markers.get(index);
         if (marker.matchesName(name)) {
            return marker;
         }
      }

      return null;
   }

   public int getWarningCount() {
      return this.warningCount;
   }

   public LottiePropertyTracker getPerformanceTracker() {
      return this.performanceTracker;
   }

   public Layer getLayerById(long id) {
      return (Layer)this.layerMap.get(id);
   }

   public List getLayersForId(String id) {
      return (List)this.precomps.get(id);
   }

   public float getStartFrame() {
      return this.startFrame;
   }

   public boolean isHasDependencies() {
      return this.hasDependencies;
   }

   /**
    * Moves only the counter returned by getWarningCount; addWarning does not touch it.
    */
   public void incrementWarnings(int amount) {
      this.warningCount += amount;
   }

   /**
    * Assigns every argument as given, with no copying or validation, so the getters hand back
    * these same references.
    */
   public void setData(Rect bounds, float startFrame, float endFrame, float frameRate, List layers, LongSparseArray layerMap, Map precomps, Map images, float scale, SparseArrayCompat characters, Map fonts, List markers, int width, int height) {
      this.bounds = bounds;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
      this.frameRate = frameRate;
      this.layers = layers;
      this.layerMap = layerMap;
      this.precomps = precomps;
      this.images = images;
      this.scale = scale;
      this.characters = characters;
      this.fonts = fonts;
      this.markers = markers;
      this.width = width;
      this.height = height;
   }

   @Override
   public String toString() {
      // Appends one entry per top-level layer, each produced by Layer.z with a tab argument.
      StringBuilder builder = new StringBuilder("LottieComposition:\n");
      Iterator iterator = this.layers.iterator();

      while(iterator.hasNext()) {
         builder.append(((Layer)iterator.next()).z("\t"));
      }

      return builder.toString();
   }

   public void setHasDependencies(boolean hasDependencies) {
      this.hasDependencies = hasDependencies;
   }

   /**
    * Forwards to the tracker, whose setValue ignores samples while disabled.
    */
   public void setPerformanceTrackingEnabled(boolean enabled) {
      this.performanceTracker.setEnabled(enabled);
   }
}
