package com.ibm.tivoli.tpm.storage.model;

/**
 * FileSystemType represents a list of file system types.
 */
public final class FileSystemType extends com.thinkdynamics.kanaha.datacentermodel.DictionaryEntry
    implements java.io.Serializable
{

    /**
     * The dictionary must be created before the constants below, since each constructor call
     * registers itself in it. Moving this line after them would pass a null dictionary to the
     * superclass.
     */
    private static transient com.thinkdynamics.kanaha.datacentermodel.Dictionary dictionary =
        new com.thinkdynamics.kanaha.datacentermodel.Dictionary( FileSystemType.class, "file_system_type" );

    /**
     * The codes 1 to 22 are fixed; code lookups and stored values depend on them, so existing
     * codes must not be changed or reused.
     */
    public static final transient FileSystemType JFS = new FileSystemType( 1, "JFS", "Journaled File System" );

    public static final transient FileSystemType JFSLOG = new FileSystemType( 2, "JFSLOG", "JFSLOG" );

    public static final transient FileSystemType JFS2 = new FileSystemType( 3, "JFS2", "JFS2" );

    public static final transient FileSystemType JFS2LOG = new FileSystemType( 4, "JFS2LOG", "JFS2LOG" );

    public static final transient FileSystemType PAGING = new FileSystemType( 5, "PAGING", "PAGING" );

    public static final transient FileSystemType NTFS = new FileSystemType( 6, "NTFS", "NTFS" );

    public static final transient FileSystemType FAT32 = new FileSystemType( 7, "FAT32", "FAT32" );

    public static final transient FileSystemType FAT16 = new FileSystemType( 8, "FAT16", "FAT16" );

    public static final transient FileSystemType VFS = new FileSystemType( 9, "VFS", "Virtual File System" );

    /**
     * The name is mixed case ("VxFS"), so a lookup by name must use this exact spelling unless the
     * dictionary ignores case.
     */
    public static final transient FileSystemType VXFS = new FileSystemType( 10, "VxFS", "Veritas File System" );

    public static final transient FileSystemType GPFS = new FileSystemType( 11, "GPFS", "General Parallel File System" );

    public static final transient FileSystemType EXT2 = new FileSystemType( 12, "EXT2", "EXT2" );

    public static final transient FileSystemType EXT3 = new FileSystemType( 13, "EXT3", "EXT3" );

    public static final transient FileSystemType REISERFS = new FileSystemType( 14, "ReiserFS", "Linux Reiser File System" );

    public static final transient FileSystemType SFS = new FileSystemType( 15, "SFS", "SAN File System" );

    public static final transient FileSystemType UDF = new FileSystemType( 16, "UDF", "Universal Disk Format File System" );

    public static final transient FileSystemType HFS = new FileSystemType( 17, "HFS", "High Performance File System" );

    public static final transient FileSystemType PFS = new FileSystemType( 18, "PFS", "Portable File System" );

    public static final transient FileSystemType UFS = new FileSystemType( 19, "UFS", "Unix File System" );

    public static final transient FileSystemType SOLARISDFS = new FileSystemType( 20, "SolarisDFS", "Solaris Dynamic File System" );

    public static final transient FileSystemType REMBO = new FileSystemType( 21, "REMBO", "Rembo Cache" );

    public static final transient FileSystemType SWAP = new FileSystemType( 22, "SWAP", "Swap" );

	/**
	 * Constructs a <code>FileSystemType</code> for Serialization.
	 */
	public FileSystemType(  ) {
	}

	/**
	 * Constructs a <code>FileSystemType</code>.
	 *
	 * @param code The integer value of the <code>FileSystemType</code>.
	 * @param name The name of the <code>FileSystemType</code>.
	 * @param description The description of the <code>FileSystemType</code>.
	 */
	private FileSystemType( int code, java.lang.String name, java.lang.String description ) {
		// Passing the shared dictionary registers each new entry, so both the constants and
		// addExtension add to what size, getAll and the lookups return.
		super( code, name, description, dictionary );
	}

	/**
	 * Gets the number of <code>FileSystemType</code>s.
	 *
	 * @return The number of <code>FileSystemType</code>s.
	 */
	public static int size() {
		return dictionary.size();
	}

	/**
	 * Gets the <code>FileSystemType</code> that corresponds to the specified value.
	 *
	 * @param code The integer value of the <code>FileSystemType</code> to be returned.
	 * @return The<code>FileSystemType</code> that corresponds to the specified value.
	 */
	public static FileSystemType getFileSystemType( int code ) {
		// Boxes the code and looks it up by its Integer key; the result for an unknown code is
		// decided by the dictionary.
		return getFileSystemType( new Integer( code ) );
	}

	/**
	 * Gets the <code>FileSystemType</code> that corresponds to the specified value.
	 *
	 * @param code The integer value of the <code>FileSystemType</code> to be returned.
	 * @return The<code>FileSystemType</code> that corresponds to the specified value.
	 */
	public static FileSystemType getFileSystemType( java.lang.Integer code ) {
		return (FileSystemType)dictionary.get( code );
	}

	/**
	 * Gets the <code>FileSystemType</code> that corresponds to the specified locale and value.
	 *
	 * @param code The integer value of the <code>FileSystemType</code> to be returned.
	 * @param locale The locale of the description to be returned.
	 * @return The<code>FileSystemType</code> that corresponds to the specified locale and value.
	 */
	public static FileSystemType getFileSystemType( int code, java.util.Locale locale ) {
		return (FileSystemType)dictionary.get( code, locale );
	}

	/**
	 * Gets the <code>FileSystemType</code> that corresponds to the specified name.
	 *
	 * @param name The name of the <code>FileSystemType</code> to be returned.
	 * @return The<code>FileSystemType</code> that corresponds to the specified name.
	 */
	public static FileSystemType getFileSystemType( java.lang.String name ) {
		return (FileSystemType)dictionary.get( name );
	}

	/**
	 * Compares this object to the specified object to determine whether they are equal.
	 *
	 * @param object The Object to compare.
	 * @return <code>true</code> if this object's value is equal to <tt>obj</tt>'s value; otherwise, <code>false</code>.
	 */
	public boolean equals( java.lang.Object object ) {
		// Besides the superclass check, the other object must also be a FileSystemType, so an
		// entry of another dictionary type with the same value is never equal.
		return (object != null && (object instanceof FileSystemType) && super.equals( object ));
	}

	/**
	 * Gets the collection of <code>FileSystemType</code>s.
	 *
	 * @return The collection of <code>FileSystemType</code>s.
	 */
	public static java.util.Collection getAll() {
		return dictionary.getAll();
	}

	/**
	 * Gets the collection of <code>FileSystemType</code>s for the specified locale.
	 *
	 * @param locale The locale of the descriptions to be returned.
	 * @return The collection of <code>FileSystemType</code>s for the specified locale.
	 */
	public static java.util.Collection getAll( java.util.Locale locale ) {
		return dictionary.getAll( locale );
	}

	/**
	 * Extends the list of <tt>FileSystemType</tt>
	 *
	 * @param code The int value of the FileSystemType.
	 * @param name The name of the FileSystemType.
	 * @param description A desription for the FileSystemType.
	 */
	public static void addExtension( int code, java.lang.String name, java.lang.String description ) {
		// The new object is not kept here; building it registers it in the dictionary. What
		// happens with a duplicate code or name is decided by the dictionary.
		new FileSystemType( code, name, description );
	}
}
