/*
 * Records file system mount settings into an audit store and reads them back. The four mount
 * fields and their id live here, while the audit id, time, user name, business context and
 * operation type are passed up to AuditBase. Within this class only
 * createFileSystemMountSettingsAudit writes a new record: it builds the object, inserts it through
 * the one static DAO shared by all calls, and keeps the key that insert returns as the audit id.
 * The static finders and removers go straight to that DAO, and each turns a SQLException into an
 * unchecked DataCenterSystemException, so callers need no checked exception handling.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.FileSystemMountSettingsAuditDAO;
import com.thinkdynamics.kanaha.datacentermodel.AuditBase;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.util.exception.ErrorCode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

public class FileSystemMountSettingsAudit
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

    private static FileSystemMountSettingsAuditDAO dao =
		new FileSystemMountSettingsAuditDAO();

    /* ********************************************************** */
    /* Instance members *************************************** */
    /* ********************************************************** */

	private int			id;
	private String		mountPoint;
	private int			mountSystemId;
	/**
	 * Integer where the other ids are int, so an audit can record no referenced server at all; the
	 * getter and setter pass null through unchanged.
	 */
	private Integer		refServerId;
	private int			fileSystemSettingsId;

    /* ********************************************************** */
    /* Local methods ****************************************** */
    /* ********************************************************** */

    public FileSystemMountSettingsAudit() {
		super(  );
        // An object built this way has audit id -1 until something sets a real one; the factory
        // does not use this constructor and instead stores the key from dao.insert.
        setAuditId( -1 );
    }

    /**
     * Private, so only this class can fill all fields at once; audit metadata goes to the
     * AuditBase constructor first because Java runs the super call before any field assignment.
     */
    private FileSystemMountSettingsAudit
        ( int id,
          String mountPoint,
          int mountSystemId,
          Integer refServerId,
          int fileSystemSettingsId,
          int		auditId,
		   Date		auditTime,
		   String	auditUsername,
		   String 	auditBusinessContext,
		   int		auditOperationTypeId )
    {
		super( auditId, auditTime, auditUsername, auditBusinessContext, auditOperationTypeId );

		// id is stored apart from auditId; the factory later replaces only auditId, so id keeps
		// the caller's value.
		this.id = id;
		this.mountPoint = mountPoint;
		this.mountSystemId = mountSystemId;
		this.refServerId = refServerId;
		this.fileSystemSettingsId = fileSystemSettingsId;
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

	public String getMountPoint(  ) {
		return mountPoint;
	}

	public void setMountPoint( String mountPoint ) {
		this.mountPoint = mountPoint;
	}

	public int getMountSystemId(  ) {
		return mountSystemId;
	}

	public void setMountSystemId( int mountSystemId ) {
		this.mountSystemId = mountSystemId;
	}

	public Integer getRefServerId(  ) {
		return refServerId;
	}

	public void setRefServerId( Integer refServerId ) {
		this.refServerId = refServerId;
	}

	public int getFileSystemSettingsId(  ) {
		return fileSystemSettingsId;
	}

	public void setFileSystemSettingsId( int fileSystemSettingsId ) {
		this.fileSystemSettingsId = fileSystemSettingsId;
	}

    /* ********************************************************** */
    /* Manager (or factory) methods *************************** */
    /* ********************************************************** */

    public static FileSystemMountSettingsAudit createFileSystemMountSettingsAudit
        ( Connection	connContext,
          int id,
          String mountPoint,
          int mountSystemId,
          Integer refServerId,
          int fileSystemSettingsId,
          int auditId,
		   Date		auditTime,
		   String	auditUsername,
		   String 	auditBusinessContext,
		   int		auditOperationTypeId )
    {
        // The auditId argument only seeds the object: if a caller passes 0 and dao.insert returns
        // 57, the returned audit has audit id 57.
        FileSystemMountSettingsAudit auditObject = new FileSystemMountSettingsAudit(
        	id,
            mountPoint,
            mountSystemId,
            refServerId,
            fileSystemSettingsId,
            auditId,
			auditTime,
			auditUsername,
			auditBusinessContext,
			auditOperationTypeId );

        try
        {
            // setAuditId runs only after insert returns, so a failing insert never yields an
            // object; the SQLException reaches the caller wrapped in DataCenterSystemException.
            auditObject.setAuditId( dao.insert( connContext, auditObject ) );
            return auditObject;
        }
        catch( SQLException e )
        {
            throw new DataCenterSystemException( e );
        }
    }

    /**
     * Takes a bare int and goes straight to the DAO, so nothing has to be loaded before removal.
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
	 * Passes the cutoff date unchanged to dao.obsolete, which decides which records it affects.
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
     * Returns the DAO's collection as is; with the raw Collection type, callers cast the elements
     * themselves.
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
     * Looks up a single record by audit id, the key that the factory stores after insert.
     */
    public static FileSystemMountSettingsAudit findByAuditId( Connection connContext, boolean forUpdate, int
		auditId )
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
     * Sends both bounds in one DAO call, where findByStartTime and findByEndTime each send just
     * one.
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
     * Combines the user name filter of findByUserName with the two-date range of findByTime in one
     * DAO call.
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
        // With this override an audit record cannot be changed through the class: after creation
        // it can be found, deleted or obsoleted, and an update attempt fails with the
        // not-supported code and this class name.
        throw new DataCenterSystemException( ErrorCode.COPCOM168EdcmUpdateNotSupported, "FileSystemMountSettingsAudit" );
    }
}
