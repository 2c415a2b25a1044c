/*
 * Builds small read-only maps and sets, choosing an array-backed collection or a hash-backed one
 * by expected size. The public factories hand back Collections singletons or empties for zero or
 * one entry. Larger inputs go through the private newMap and newSet helpers, then putAll or
 * Collections.addAll, and are wrapped in unmodifiable views. Every call in this class passes false
 * for defaultLoadFactor, so the array-backed cutoff is 256 and any HashMap or HashSet uses a load
 * factor of 1.0.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CollectionUtils
{
  /**
   * Capacity up to 128 (0.75) or 256 (1.0) yields an ArrayMap. Larger capacities get a HashMap
   * with that load factor.
   */
  private static <K, V> Map<K, V> newMap(int capacity, boolean defaultLoadFactor)
  {
    float loadFactor = defaultLoadFactor ? 0.75F : 1.0F;
    // The load factor only reaches the hash branch; ArrayMap and ArraySet take just the capacity.
    if (capacity <= (defaultLoadFactor ? 128 : 256)) {
      return new ArrayMap<>(capacity);
    }
    return new HashMap<>(capacity, loadFactor);
  }

  /**
   * Same size thresholds as the map helper, yielding an ArraySet or a HashSet.
   */
  private static <T> Set<T> newSet(int capacity, boolean defaultLoadFactor)
  {
    float loadFactor = defaultLoadFactor ? 0.75F : 1.0F;
    if (capacity <= (defaultLoadFactor ? 128 : 256)) {
      return new ArraySet<>(capacity);
    }
    return new HashSet<>(capacity, loadFactor);
  }

  private static <K, V> Map<K, V> newMap(int capacity, boolean defaultLoadFactor, K[] keys, V[] values)
  {
    Map map = newMap(capacity, defaultLoadFactor);
    putAll(map, keys, values);
    return map;
  }

  private static <T> Set<T> newSet(int capacity, boolean defaultLoadFactor, T[] elements)
  {
    Set set = newSet(capacity, defaultLoadFactor);
    Collections.addAll(set, elements);
    return set;
  }

  public static <K, V> Map<K, V> mapOf()
  {
    return Collections.emptyMap();
  }

  public static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3)
  {
    Map map = newMap(3, false);
    // A repeated key overwrites the earlier value, so the result can hold fewer than three
    // entries.
    map.put(key1, value1);
    map.put(key2, value2);
    map.put(key3, value3);
    return Collections.unmodifiableMap(map);
  }

  public static <K, V> Map<K, V> mapOf(K key, V value)
  {
    return Collections.singletonMap(key, value);
  }

  public static <K, V> Map<K, V> mapOfKeyValueArrays(K[] keys, V[] values)
  {
    // Mismatched lengths throw before any entry is read, and a null array fails at its length read
    // with a NullPointerException.
    checkSameLength(keys, values);
    switch (keys.length)
    {
    case 0:
      return mapOf();
    case 1:
      return mapOf(keys[0], values[0]);
    default:
      // For example, 10 keys give an ArrayMap, while 300 keys pass the 256 cutoff and give a
      // HashMap of capacity 300 with load factor 1.0.
      return Collections.unmodifiableMap(newMap(keys.length, false, keys, values));
    }
  }

  private static <K, V> void putAll(Map<K, V> map, K[] keys, V[] values)
  {
    for (int i = 0; i < keys.length; i++) {
      // Index i pairs keys[i] with values[i], which relies on checkSameLength having run first.
      map.put(keys[i], values[i]);
    }
  }

  @Deprecated
  public static <T> Set<T> setOf(T element)
  {
    return Collections.singleton(element);
  }

  @Deprecated
  public static <T> Set<T> setOf(T element1, T element2, T element3)
  {
    Set set = newSet(3, false);
    // Equal elements collapse into one, so the set may end up smaller than three.
    set.add(element1);
    set.add(element2);
    set.add(element3);
    return Collections.unmodifiableSet(set);
  }

  @Deprecated
  public static <T> Set<T> setOf(T element1, T element2, T element3, T element4)
  {
    Set set = newSet(4, false);
    set.add(element1);
    set.add(element2);
    set.add(element3);
    set.add(element4);
    return Collections.unmodifiableSet(set);
  }

  @Deprecated
  public static <T> Set<T> setOf(T... elements)
  {
    // Lengths 0 to 4 go to the fixed-arity overloads, which Java prefers over this varargs one, so
    // these calls do not recurse.
    switch (elements.length)
    {
    case 0:
      return setOf();
    case 1:
      return setOf(elements[0]);
    case 2:
      return setOf(elements[0], elements[1]);
    case 3:
      return setOf(elements[0], elements[1], elements[2]);
    case 4:
      return setOf(elements[0], elements[1], elements[2], elements[3]);
    default:
      // Only five or more elements reach this branch.
      return Collections.unmodifiableSet(newSet(elements.length, false, elements));
    }
  }

  @Deprecated
  public static <T> Set<T> setOf()
  {
    return Collections.emptySet();
  }

  @Deprecated
  public static <T> Set<T> setOf(T element1, T element2)
  {
    Set set = newSet(2, false);
    set.add(element1);
    set.add(element2);
    return Collections.unmodifiableSet(set);
  }

  private static <K, V> void checkSameLength(K[] keys, V[] values)
  {
    if (keys.length != values.length)
    {
      int keyCount = keys.length;
      int valueCount = values.length;
      // For 2 keys and 3 values, the message ends in "2 != 3"; 66 is only the starting buffer size
      // and grows if needed.
      String message = new StringBuilder(66).append("Key and values array lengths not equal: ").append(keyCount)
          .append(" != ").append(valueCount).toString();
      throw new IllegalArgumentException(message);
    }
  }
}
