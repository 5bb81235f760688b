package com.thinkdynamics.kanaha.datacentermodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A fixed list of entries, such as the file system types, kept in id order. Each entry adds
 * itself when it is constructed. No translations ship, so the locale forms give the same entries.
 */
public class Dictionary {

    /**
     * Keyed by Integer in a TreeMap, so the entries stay in ascending id order.
     */
    private Map entries = new TreeMap();

    /**
     * @param entryClass the class of the entries
     * @param name the name of the dictionary
     */
    public Dictionary(Class entryClass, String name) {
    }

    /**
     * Adds an entry; an entry with the same id is replaced.
     */
    void add(DictionaryEntry entry) {
        // The same id replaces the entry, so size does not grow.
        entries.put(Integer.valueOf(entry.getId()), entry);
    }

    public int size() {
        return entries.size();
    }

    /**
     * @return the entry with this id, or null if there is none
     */
    public DictionaryEntry get(Integer id) {
        return (DictionaryEntry) entries.get(id);
    }

    public DictionaryEntry get(int id, Locale locale) {
        return get(Integer.valueOf(id));
    }

    /**
     * @return the entry with exactly this name, or null if there is none
     */
    public DictionaryEntry get(String name) {
        // Walks in id order and compares case-sensitively, so "VxFS" matches but "VXFS" does not;
        // the lowest id wins if two entries share a name.
        Iterator iter = entries.values().iterator();
        while (iter.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry) iter.next();
            if (entry.getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * @return all entries, in id order
     */
    public Collection getAll() {
        // A copy, so changing the returned list leaves the dictionary as it was.
        return new ArrayList(entries.values());
    }

    public Collection getAll(Locale locale) {
        return getAll();
    }
}
