/*
 * Holds process-wide static settings and lazily built singletons: a per-thread profiler for timed
 * sections, a logger, an async-update mode, and a network cache and fetcher. Profiler calls do
 * nothing, or return 0, unless initialized is true. The cache and fetcher are each created once
 * through double-checked locking on volatile fields. Building the fetcher also builds the cache
 * when caching is allowed.
 */
package animation.lottie;

import animation.network.CacheFactory;
import animation.network.DefaultCacheFactory;
import animation.network.NetworkCache;
import animation.network.NetworkCacheProvider;
import animation.network.NetworkFetcher;

import animation.logging.DefaultLottieLogger;
import animation.logging.LottieLogger;

import animation.util.PerThreadProfiler;

import android.content.Context;

import com.airbnb.lottie.AsyncUpdates;

import java.io.File;

public abstract class LottieGlobals {
   private static boolean initialized;

   private static boolean networkCacheAllowed = true;
   private static boolean defaultFlag = true;
   private static CacheFactory cacheFactory;
   private static NetworkCacheProvider networkCacheProvider;
   private static volatile NetworkFetcher networkFetcher;
   private static volatile NetworkCache networkCache;
   private static ThreadLocal perThreadProfiler;
   public static boolean tracingEnabled;
   private static AsyncUpdates asyncUpdates = AsyncUpdates.AUTOMATIC;
   private static LottieLogger logger = new DefaultLottieLogger();

   public static void beginSection(String section) {
      if (initialized) {
         getThreadLocalProfiler().beginSection(section);
      }
   }

   public static float getSectionAverage(String section) {
      float average;
      if (initialized) {
         average = getThreadLocalProfiler().getSectionAverage(section);
      } else {
         average = 0.0F;
      }

      return average;
   }

   public static AsyncUpdates getAsyncUpdates() {
      return asyncUpdates;
   }

   public static boolean isDefaultFlagSet() {
      return defaultFlag;
   }

   public static LottieLogger getLogger() {
      return logger;
   }

   /**
    * Creates a profiler for the calling thread on first use and stores it in the ThreadLocal, so
    * each thread's section timings stay separate.
    */
   private static PerThreadProfiler getThreadLocalProfiler() {
      PerThreadProfiler profiler = (PerThreadProfiler)perThreadProfiler.get();
      if (profiler == null) {
         profiler = new PerThreadProfiler();
         perThreadProfiler.set(profiler);
      }

      return profiler;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   /**
    * Returns null when networkCacheAllowed is false. The unlocked volatile read serves calls once
    * the cache exists. The second read inside the lock stops two threads that both saw null from
    * building two caches. Without a custom provider, the cache lives in lottie_network_cache under
    * the application's cache directory, and the lambda captures the application context rather
    * than the caller's.
    */
   public static NetworkCache getNetworkCache(Context context) {
      if (!networkCacheAllowed) {
         return null;
      }
      Context applicationContext = context.getApplicationContext();
      NetworkCache cache = networkCache;
      if (cache == null) {
         NetworkCache createdCache;
         synchronized (NetworkCache.class) {
            createdCache = networkCache;
            if (createdCache == null) {
               NetworkCacheProvider provider;
               createdCache = new NetworkCache((provider = networkCacheProvider) == null
                     ? (() -> new File(applicationContext.getCacheDir(), "lottie_network_cache")) : provider);
               networkCache = createdCache;
            }
         }
         return createdCache;
      }
      return cache;
   }

   /**
    * Uses the same double-checked pattern, locking NetworkFetcher.class. While that lock is held,
    * getNetworkCache may take the NetworkCache.class lock, so the nesting order is fixed. The
    * cache passed in is null when caching is disallowed, and DefaultCacheFactory is used when no
    * cacheFactory is set.
    */
   public static NetworkFetcher getNetworkFetcher(Context context) {
      NetworkFetcher fetcher = networkFetcher;
      if (fetcher == null) {
         NetworkFetcher createdFetcher;
         synchronized (NetworkFetcher.class) {
            createdFetcher = networkFetcher;
            if (createdFetcher == null) {
               CacheFactory factory;
               createdFetcher = new NetworkFetcher(getNetworkCache(context),
                     (factory = cacheFactory) == null ? new DefaultCacheFactory() : factory);
               networkFetcher = createdFetcher;
            }
         }
         return createdFetcher;
      }
      return fetcher;
   }
}
