/*
 * Keeps an audit trail of file system settings: each record holds the same nine fields that
 * FileSystemSettings has, while the audit id, time, user name, business context and operation type
 * are passed to AuditBase. createFileSystemSettingsAudit is the one place in this class that
 * writes a record; it fills every field through the private constructor, inserts the object with
 * the static DAO and adopts the returned key as its audit id. Lookups by audit id, time, user name
 * or both, plus deletion and obsoleting, are static calls on the same DAO. Updates are refused, so
 * through this class a record cannot be changed after it is written, and each SQLException becomes
 * an unchecked DataCenterSystemException.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.FileSystemSettingsAuditDAO;
import com.thinkdynamics.kanaha.datacentermodel.AuditBase;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.util.exception.ErrorCode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

public class FileSystemSettingsAudit
	extends AuditBase
{

    /* ********************************************************** */
    /* Constants ********************************************** */
    /* ********************************************************** */

    public static final String	IBM_COPYRIGHT	=
        "Licensed Materials - Property of Example Corp.\n" +
        "5724-F75\n" +
        "(C) Copyright Example Corp.  2003, 2004, 2005, 2006\n" +
        "All Rights Reserved\n" +
        "US Government Users Restricted Rights -Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /* ********************************************************** */
    /* Class members ****************************************** */
    /* ********************************************************** */

	 private static FileSystemSettingsAuditDAO dao =
	 	new FileSystemSettingsAuditDAO(  );

    /* ********************************************************** */
    /* Instance members *************************************** */
    /* ********************************************************** */

	private int			id;
	private String		label;
	/**
	 * fileSystemSize is a long, so it keeps sizes beyond the int range; for example 3000000000
	 * fits here but not in an int.
	 */
	private long		fileSystemSize;
	private boolean		readOnly;
	private int			fileSystemTypeId;
	/**
	 * logicalVolumeSettingsId and fileSystemTypeId are plain ints here, matching the types used by
	 * FileSystemSettings.
	 */
	private int			logicalVolumeSettingsId;
	private String		options;
	private String		refPoint;
	/**
	 * Integer, so it may be null, unlike the int ids above; the getter and setter pass null
	 * through.
	 */
	private Integer		policySettingsId;

    /* ********************************************************** */
    /* Local methods ****************************************** */
    /* ********************************************************** */

    public FileSystemSettingsAudit() {
		super(  );
        // Audit id starts at -1 for an object made with the no-argument constructor; here,
        // createFileSystemSettingsAudit is what replaces it with a stored key.
        setAuditId( -1 );
    }

    /**
     * Private: the factory is the only caller, and it passes its arguments through in the same
     * order.
     */
    private FileSystemSettingsAudit
        ( int		id,
		  String	label,
		  long		fileSystemSize,
		  boolean	readOnly,
		  int		fileSystemTypeId,
		  int		logicalVolumeSettingsId,
		  String	options,
		  String	refPoint,
		  Integer	policySettingsId,
		  int		auditId,
		  Date		auditTime,
		  String	auditUsername,
		  String 	auditBusinessContext,
		  int		auditOperationTypeId )
    {
		// The five audit values go to AuditBase before this class stores its own nine fields.
		super( auditId, auditTime, auditUsername, auditBusinessContext, auditOperationTypeId );

		// Fields are assigned directly, without the setters, so each stored value is exactly what
		// the caller passed.
		this.id = id;
		this.label = label;
		this.fileSystemSize = fileSystemSize;
		this.readOnly = readOnly;
		this.fileSystemTypeId = fileSystemTypeId;
		this.logicalVolumeSettingsId = logicalVolumeSettingsId;
		this.options = options;
		this.refPoint = refPoint;
		this.policySettingsId = policySettingsId;
    }

    /* ********************************************************** */
    /* Business Methods *************************************** */
    /* ********************************************************** */

	public int getId(  ) {
		return id;
	}

	public void setId( int id ) {
		this.id = id;
	}

	public String getLabel(  ) {
		return label;
	}

	public void setLabel( String label ) {
		this.label = label;
	}

	public long getFileSystemSize(  ) {
		return fileSystemSize;
	}

	public void setFileSystemSize( long fileSystemSize ) {
		this.fileSystemSize = fileSystemSize;
	}

	public boolean isReadOnly(  ) {
		return readOnly;
	}

	public void setReadOnly( boolean readOnly ) {
		this.readOnly = readOnly;
	}

	public int getFileSystemTypeId(  ) {
		return fileSystemTypeId;
	}

	public void setFileSystemTypeId( int fileSystemTypeId ) {
		this.fileSystemTypeId = fileSystemTypeId;
	}

	public int getLogicalVolumeSettingsId(  ) {
		return logicalVolumeSettingsId;
	}

	public void setLogicalVolumeSettingsId( int logicalVolumeSettingsId ) {
		this.logicalVolumeSettingsId = logicalVolumeSettingsId;
	}

	public String getOptions(  ) {
		return options;
	}

	public void setOptions( String options ) {
		this.options = options;
	}

	public String getRefPoint(  ) {
		return refPoint;
	}

	public void setRefPoint( String refPoint ) {
		this.refPoint = refPoint;
	}

	public Integer getPolicySettingsId(  ) {
		return policySettingsId;
	}

	public void setPolicySettingsId( Integer policySettingsId ) {
		this.policySettingsId = policySettingsId;
	}

    /* ********************************************************** */
    /* Manager (or factory) methods *************************** */
    /* ********************************************************** */

    public static FileSystemSettingsAudit createFileSystemSettingsAudit
        ( Connection	connContext,
          int			id,
          String		label,
          long			fileSystemSize,
          boolean		readOnly,
          int			fileSystemTypeId,
          int			logicalVolumeSettingsId,
          String		options,
          String		refPoint,
          Integer		policySettingsId,
          int			auditId,
		  Date			auditTime,
		  String		auditUsername,
		  String 		auditBusinessContext,
		  int			auditOperationTypeId )
    {
        // The caller's auditId only seeds the object and is overwritten below; the id argument, by
        // contrast, is kept.
        FileSystemSettingsAudit auditObject = new FileSystemSettingsAudit(
        	id,
            label,
            fileSystemSize,
            readOnly,
            fileSystemTypeId,
            logicalVolumeSettingsId,
            options,
            refPoint,
            policySettingsId,
            auditId,
			auditTime,
			auditUsername,
			auditBusinessContext,
			auditOperationTypeId );

        try
        {
            // If insert throws, setAuditId never runs and no object is returned; if it returns,
            // say, 12, the result carries audit id 12.
            auditObject.setAuditId( dao.insert( connContext, auditObject ) );
            return auditObject;
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }

    /**
     * Removal takes only an int and needs no loaded object; the DAO decides which rows match it.
     */
    public static void delete( Connection connContext, int id )
    {
        try
        {
            dao.delete( connContext, id );
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }

	/**
	 * e_date is forwarded unchanged; which records count as obsolete relative to it is settled by
	 * dao.obsolete.
	 */
	public static void obsolete( Connection connContext, Date e_date )
	{
		try
		{
			dao.obsolete( connContext, e_date );
		}
		catch( SQLException exception )
		{
			throw new DataCenterSystemException( exception );
		}
	}

    /**
     * Returns the DAO's raw Collection unchanged, so its elements need a cast by the caller.
     */
    public static Collection findAll( Connection connContext, boolean forUpdate )
    {
        try
        {
            return dao.findAll( connContext );
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }

    /**
     * Returns a single audit, matched on the key that the factory stored after insert.
     */
    public static FileSystemSettingsAudit findByAuditId( Connection connContext, boolean forUpdate, int auditId )
    {
        try
        {
            return dao.findByAuditId( connContext, auditId );
        }
        catch( SQLException exception )
        {
            throw new DataCenterSystemException( exception );
        }
    }

    /**
     * End-time filter alone; pair it with a start time through findByTime.
     */
    public static Collection findByEndTime( Connection connContext,
                                boolean forUpdate,
								Date		endTime )
    {
        try
        {
            return dao.findByEndTime( connContext, endTime );
        }
        catch( SQLException exception )
        {
            throw new DataCenterSystemException( exception );
        }
    }

    /**
     * Start-time filter alone, the counterpart of findByEndTime.
     */
    public static Collection findByStartTime( Connection connContext,
                                boolean forUpdate,
								Date		startTime )
    {
        try
        {
            return dao.findByStartTime( connContext, startTime );
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }

    /**
     * Both bounds go to the DAO in one call, start first.
     */
    public static Collection findByTime( Connection connContext,
                                boolean forUpdate,
								Date		startTime,
								Date		endTime )
    {
        try
        {
	        return dao.findByTime( connContext, startTime, endTime );
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }

    /**
     * Filters on user name only, with no time bound.
     */
    public static Collection findByUserName( Connection connContext,
                                boolean forUpdate,
								String		userName )
    {
        try
        {
            return dao.findByUserName( connContext, userName );
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }

    /**
     * The user name and both time bounds reach the DAO in a single call, combining what
     * findByUserName and findByTime each filter on.
     */
    public static Collection findByUserNameAndTime( Connection connContext,
                                boolean forUpdate,
								String		userName,
								Date		startTime,
								Date		endTime )
    {
        try
        {
            return dao.findByUserNameAndTime
                ( connContext, userName, startTime, endTime );
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }

    /* ********************************************************** */
    /* override methods *************************************** */
    /* ********************************************************** */

    /**
     * This method should not be called so we throw an error.
     */
    protected void doUpdate( Connection connContext )
    {
        // The error carries this class name, so the failure shows which audit type was asked to
        // update.
        throw new DataCenterSystemException( ErrorCode.COPCOM168EdcmUpdateNotSupported, "FileSystemSettingsAudit" );
    }
}
