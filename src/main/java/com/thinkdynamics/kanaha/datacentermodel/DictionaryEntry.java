package com.thinkdynamics.kanaha.datacentermodel;

/**
 * One entry of a Dictionary. Entries are equal when their ids are; subclasses also require the
 * same class.
 */
public class DictionaryEntry {

    private int id;
    private String name;
    private String description;

    public DictionaryEntry() {
    }

    /**
     * Creates the entry and adds it to the dictionary.
     */
    public DictionaryEntry(int id, String name, String description, Dictionary dictionary) {
        this.id = id;
        this.name = name;
        this.description = description;
        dictionary.add(this);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean equals(Object obj) {
        // Compares ids only, even across entry classes; the class check the type doc names is left
        // to subclasses.
        return obj instanceof DictionaryEntry && ((DictionaryEntry) obj).getId() == getId();
    }

    public int hashCode() {
        // Hashing the id agrees with equals, which compares ids only.
        return getId();
    }
}
