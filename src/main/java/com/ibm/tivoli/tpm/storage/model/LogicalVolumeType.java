/*
 * Enumerates logical volume types as dictionary entries that can be looked up by id or name. The
 * five built-in constants, and any types added through addExtension, register in one shared
 * Dictionary. The static lookups, size and getAll all read from that same Dictionary.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.thinkdynamics.kanaha.datacentermodel.Dictionary;
import com.thinkdynamics.kanaha.datacentermodel.DictionaryEntry;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;

public final class LogicalVolumeType extends DictionaryEntry implements Serializable {

	/**
	 * Must be declared above the constants: static initializers run in text order, so constants
	 * created earlier would pass a null dictionary to the superclass constructor.
	 */
	private static transient Dictionary dictionary = new Dictionary(LogicalVolumeType.class, "logical_volume_type");

	public static final transient LogicalVolumeType SIMPLE = new LogicalVolumeType(1, "simple", "Simple");

	public static final transient LogicalVolumeType SPANNED = new LogicalVolumeType(2, "spanned", "Spanned");

	public static final transient LogicalVolumeType RAID = new LogicalVolumeType(3, "raid", "RAID");

	public static final transient LogicalVolumeType BASIC = new LogicalVolumeType(4, "basic", "Basic");

	public static final transient LogicalVolumeType STRIPED = new LogicalVolumeType(5, "striped", "Striped");

	/**
	 * Passes no id, name or dictionary to the superclass, unlike the private constructor used by
	 * the constants and addExtension.
	 */
	public LogicalVolumeType() {
		super();
	}

	private LogicalVolumeType(int id, String name, String description) {
		super(id, name, description, dictionary);
	}

	public static int size() {
		return dictionary.size();
	}

	public static LogicalVolumeType getLogicalVolumeType(int id) {
		// Boxes the int, so the lookup uses the same key type as the Integer overload.
		return (LogicalVolumeType)dictionary.get(new Integer(id));
	}

	public static LogicalVolumeType getLogicalVolumeType(Integer id) {
		return (LogicalVolumeType)dictionary.get(id);
	}

	public static LogicalVolumeType getLogicalVolumeType(int id, Locale locale) {
		return (LogicalVolumeType)dictionary.get(id, locale);
	}

	public static LogicalVolumeType getLogicalVolumeType(String name) {
		return (LogicalVolumeType)dictionary.get(name);
	}
	
	public boolean equals(Object obj) {
		// Requires the other object to be a LogicalVolumeType before the superclass comparison
		// runs, so entries of other dictionary types never match.
		return obj != null && (obj instanceof LogicalVolumeType) && super.equals(obj);
	}

	public static Collection getAll() {
		return dictionary.getAll();
	}

	public static Collection getAll(Locale locale) {
		return dictionary.getAll(locale);
	}

	/**
	 * Registers an additional type; the constructor adds it to the dictionary.
	 */
	public static void addExtension(int id, String name, String description) {
		new LogicalVolumeType(id, name, description);
	}
}
