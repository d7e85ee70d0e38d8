package app.reflect;

import app.color.format.AppUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

/**
 * Caches each Kotlin class's JVM name. A check and then a put is not atomic, so two threads may
 * both resolve a name, but they store the same string.
 */
public final class ClassNameCache {
   public static final Map<KClass<?>, String> classNameCache = new ConcurrentHashMap();

   // Returns the JVM class name of the Kotlin class, resolving it only once.
   public static final String getClassName(KClass<?> kClass) {
      Map cache = classNameCache;
      String name = (String)cache.get(kClass);
      if (name == null) {
         name = AppUtils.getJavaClass(kClass).getName();
         cache.put(kClass, name);
      }

      return name;
   }
}
