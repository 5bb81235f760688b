/*
 * Models one file system settings record and maps it to storage through a single static DAO.
 * createFileSystemSettings builds a record with id -1, inserts it and then gives it the id the DAO
 * returns; later changes are written back by doUpdate. Removal cascades: the mount settings that
 * reference a settings id are found through FileSystemMountSettings and deleted one by one before
 * the settings row itself. Each DAO call turns a SQLException into an unchecked
 * DataCenterSystemException.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.FileSystemSettingsDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.datacentermodel.DomainObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class FileSystemSettings
	extends DomainObject
{
	
	/* ********************************************************** */
    /* Class members ****************************************** */
    /* ********************************************************** */

	private static FileSystemSettingsDAO dao = new FileSystemSettingsDAO(  );

    /* ********************************************************** */
    /* Constants ********************************************** */
    /* ********************************************************** */

	public static final String	IBM_COPYRIGHT	=
			"Licensed Materials - Property of Example Corp.\n"
			+ "5724-F75\n" + "(C) Copyright Example Corp.  2003, 2004, 2005, 2006\n"
			+ "All Rights Reserved\n"
			+ "US Government Users Restricted Rights -Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
    /* ********************************************************** */
    /* Instance members *************************************** */
    /* ********************************************************** */

	private int			id;
	private String		label;
	private long		fileSystemSize;
	private boolean		readOnly;
	private int			fileSystemTypeId;
	private int			logicalVolumeSettingsId;
	private String		options;
	private String		refPoint;
	/**
	 * policySettingsId is an Integer and may be null, unlike the int ids above it, which always
	 * hold a number.
	 */
	private Integer		policySettingsId;

    /* ********************************************************** */
    /* Local methods ****************************************** */
    /* ********************************************************** */

	public FileSystemSettings()
	{
		super(  );
		// -1 marks an object with no stored id yet, the same value createFileSystemSettings uses
		// before insert.
		setId(-1);
		setReadOnly( false );
	}

    /**
     * Only createFileSystemSettings calls this, always with -1 as id; each value goes through its
     * setter.
     */
    private FileSystemSettings
        ( int id,
		  String label,
		  long fileSystemSize,
		  boolean readOnly,
		  int fileSystemTypeId,
		  int logicalVolumeSettingsId,
		  String options,
		  String refPoint,
		  Integer policySettingsId )
    {
		super(  );

		setId(id);
		setLabel(label);
		setFileSystemSize(fileSystemSize);
		setReadOnly(readOnly);
		setFileSystemTypeId(fileSystemTypeId);
		setLogicalVolumeSettingsId(logicalVolumeSettingsId);
		setOptions(options);
		setRefPoint(refPoint);
		setPolicySettingsId(policySettingsId);
    }

    /* ********************************************************** */
    /* Business Methods *************************************** */
    /* ********************************************************** */

	public long getFileSystemSize(  ) {
		return fileSystemSize;
	}

	public int getFileSystemTypeId(  ) {
		return fileSystemTypeId;
	}

	public int getId(  ) {
		return id;
	}

	public String getLabel(  ) {
		return label;
	}

	public int getLogicalVolumeSettingsId(  ) {
		return logicalVolumeSettingsId;
	}

	public String getOptions(  ) {
		return options;
	}

	public Integer getPolicySettingsId(  ) {
		return policySettingsId;
	}

	public boolean isReadOnly(  ) {
		return readOnly;
	}

	public String getRefPoint(  ) {
		return refPoint;
	}

	public void setFileSystemSize( long fileSystemSize ) {
		this.fileSystemSize = fileSystemSize;
	}

	public void setFileSystemTypeId( int fileSystemTypeId ) {
		this.fileSystemTypeId = fileSystemTypeId;
	}

	public void setId( int id ) {
		this.id = id;
	}

	public void setLabel( String label ) {
		this.label = label;
	}

	public void setLogicalVolumeSettingsId( int logicalVolumeSettingsId ) {
		this.logicalVolumeSettingsId = logicalVolumeSettingsId;
	}

	public void setOptions( String options ) {
		this.options = options;
	}

	public void setPolicySettingsId( Integer policySettingsId ) {
		this.policySettingsId = policySettingsId;
	}

	public void setReadOnly( boolean readOnly ) {
		this.readOnly = readOnly;
	}

	public void setRefPoint( String refPoint ) {
		this.refPoint = refPoint;
	}

	protected void doUpdate(Connection context)
	{
		try {
			// Sends this object, with its current id and field values, to dao.update on the
			// caller's connection.
			dao.update(context, this);
		} catch(SQLException e) {
			throw new DataCenterSystemException(e);
		}
	}

    /* ********************************************************** */
    /* Manager (or factory) methods *************************** */
    /* ********************************************************** */

	public static FileSystemSettings findById(Connection context, int id)
	{
		try {
			// Returns whatever the DAO yields for this key; failures surface as
			// DataCenterSystemException, not SQLException.
			return dao.findByPrimaryKey(context, id);
		} catch(SQLException e) {
			throw new DataCenterSystemException(e);
		}
	}

	public static Collection findAll(Connection context)
	{
		try {
			return dao.findAll(context);
		} catch(SQLException e) {
			throw new DataCenterSystemException(e);
		}
	}

	public static FileSystemSettings findByLogicalVolumeSettings(Connection context, int lvsId)
	{
		try {
			// Looks up by the value kept in logicalVolumeSettingsId and returns one object, not a
			// collection.
			return dao.findByLogicalVolumeSettingsId(context, lvsId);
		} catch(SQLException e) {
			throw new DataCenterSystemException(e);
		}
	}
	
	/**
	 * Static despite its getter-style name: the settings id is passed in, which lets the static
	 * delete reuse it without an instance.
	 */
	public static Collection getFileSystemMountSettings( 
		Connection connContext, 
		int		   id )
	{
		return FileSystemMountSettings.findByFileSystemSettings( connContext, id );
    }
	
	public void delete( Connection context )
    {
        // Uses the current id, so an object that was never inserted passes -1 on to the static
        // delete.
        delete( context, getId() );
    }
    
    public static void delete( Connection context, int id )
    {
        try
        {
            // Mount settings are gathered and removed first, so none is left pointing at a
            // settings id that no longer exists.
            Iterator fsmsIter = getFileSystemMountSettings( context, id ).iterator(  );
            
			while( fsmsIter.hasNext(  ) )
			{
				// Each one is removed by its own id; the cast needs the collection to hold only
				// FileSystemMountSettings objects.
				FileSystemMountSettings.delete( 
					context, 
					((FileSystemMountSettings)fsmsIter.next()).getId() );
			}
            
			// Runs after the loop; if it throws, the mount settings removed above stay removed
			// unless the caller rolls back the connection's transaction.
			dao.delete( context, id );
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }
    
    public static FileSystemSettings createFileSystemSettings
	 	( Connection		context,
		String		  		label,
		long		  		fileSystemSize,
		boolean		  		readOnly,
		int			  		fileSystemTypeId,
		int			  		logicalVolumeSettingsId,
		String		  		options,
		String		  		refPoint,
		Integer		  		policySettingsId )
    {
		// Starts with id -1: if dao.insert then returns 42, the returned object has id 42, and if
		// insert throws, no object is returned at all.
		FileSystemSettings fss = new FileSystemSettings(
			-1,
			label,
			fileSystemSize,
			readOnly,
			fileSystemTypeId,
			logicalVolumeSettingsId,
			options,
			refPoint,
			policySettingsId );

        try
        {
			fss.setId(dao.insert(context, fss));
            return fss;
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }
}
