/*
 * Lists the states a storage volume can be in, as entries of the dictionary
 * "storage_volume_state". The five built-in states are UNKNOWN, AVAILABLE, RESERVED, ASSIGNED and
 * IN_USE, with ids 0 to 4. Each entry is looked up by id, by name or by locale through the shared
 * dictionary, and addExtension adds more entries.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.thinkdynamics.kanaha.datacentermodel.Dictionary;
import com.thinkdynamics.kanaha.datacentermodel.DictionaryEntry;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;

public final class StorageVolumeState
  extends DictionaryEntry
  implements Serializable
{
  /**
   * Must stay above the constants: static fields are initialised in the order they appear, so each
   * constant's constructor receives this dictionary only if it is already set.
   */
  private static transient Dictionary dictionary = new Dictionary(StorageVolumeState.class, "storage_volume_state");
  public static final transient StorageVolumeState UNKNOWN = new StorageVolumeState(0, "UNKNOWN", "Unknown");
  public static final transient StorageVolumeState AVAILABLE = new StorageVolumeState(1, "AVAILABLE", "Available");
  public static final transient StorageVolumeState RESERVED = new StorageVolumeState(2, "RESERVED", "Reserved");
  public static final transient StorageVolumeState ASSIGNED = new StorageVolumeState(3, "ASSIGNED", "Assigned");
  public static final transient StorageVolumeState IN_USE = new StorageVolumeState(4, "IN_USE", "In_Use");

  
  public StorageVolumeState() {}
  
  private StorageVolumeState(int id, String name, String description) { super(id, name, description, dictionary); }

  public static int size()
  {
	    return dictionary.size();
  }
  
  public static StorageVolumeState getStorageVolumeState(int id) { return getStorageVolumeState(new Integer(id)); }
  public static StorageVolumeState getStorageVolumeState(Integer id) { return (StorageVolumeState)dictionary.get(id); }
  public static StorageVolumeState getStorageVolumeState(int storageVolumeStateId, Locale locale) {
    return 
      (StorageVolumeState)dictionary.get(storageVolumeStateId, locale);
  }
  public static StorageVolumeState getStorageVolumeState(String name) { return (StorageVolumeState)dictionary.get(name); }
  
  /**
   * Returns true only when the other object is also a StorageVolumeState and the superclass
   * comparison agrees.
   */
  public boolean equals(Object object)
  {
    return ((object != null) && ((object instanceof StorageVolumeState)) && (super.equals(object)));
  }
  




  public static Collection getAll()
  {
    return dictionary.getAll();
  }
  
  public static Collection getAll(Locale locale) { return dictionary.getAll(locale); }
  
  /**
   * The new entry is not kept in a field here. It is passed the dictionary when it is built, which
   * is how the lookup methods can find it.
   */
  public static void addExtension(int id, String name, String description)
  {
    new StorageVolumeState(id, name, description);
  }
}
