/*
 * Records audit snapshots of logical volume settings and moves them to and from storage through
 * one shared LogicalVolumeSettingsAuditDAO. Each instance carries the settings values next to the
 * audit fields held by AuditBase. createLogicalVolumeSettingsAudit builds an instance, inserts it,
 * and stores the audit id returned by the DAO on it. The static delete, obsolete and find methods
 * pass straight to the DAO and turn any SQLException into an unchecked DataCenterSystemException.
 * In-place updates are refused.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.LogicalVolumeSettingsAuditDAO;
import com.thinkdynamics.kanaha.datacentermodel.AuditBase;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.util.exception.ErrorCode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

/**
 * Audit record of logical volume settings.
 */
public class LogicalVolumeSettingsAudit extends AuditBase {
    
    public static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM\n" +
    								"5724-F75\n" +
    								"(C) Copyright IBM Corp.  2003, 2004, 2005, 2006\n" +
    								"All Rights Reserved\n" +
    								"US Government Users Restricted Rights -" +
    								"Use, duplication or \n" +
    								"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
        
    /**
     * Static, so all instances and static methods of this class share one DAO; each call passes in
     * the Connection to use.
     */
    private static LogicalVolumeSettingsAuditDAO dao = new LogicalVolumeSettingsAuditDAO();
    
    /**
     * The settings record's own id, kept apart from the audit id held by AuditBase; setId changes
     * only this field and never the audit id.
     */
    private int id;
    private String name;
    private String region;
    private String range;
    /**
     * The wrapper-typed fields (stripeSize, volumeContainerSettings, policySettingsId) can hold
     * null, whereas the int fields read as 0 when never set.
     */
    private Long stripeSize;
    private int logicalVolumeType;
    private Integer volumeContainerSettings;
    private int logicalVolumeCapSettings;
    private String options;
    private Integer policySettingsId; 
    
    public LogicalVolumeSettingsAudit(){
        // -1 marks an object that has not yet received an audit id from a DAO insert; the
        // field-setting constructor takes the audit id from its caller instead.
        setAuditId( -1 );
    }
    
    /**
     * Private, so outside this class a populated record can be built only through
     * createLogicalVolumeSettingsAudit, which also persists it.
     */
    private LogicalVolumeSettingsAudit(int id, String name, String region, String range,
			Long stripeSize, int logicalVolumeType,
			Integer volumeContainerSettings, int logicalVolumeCapSettings,
			String options, Integer policySettingsId, int auditId, Date auditTime,
			String auditUsername, String auditBusinessContext, int auditOperationTypeId) {
    
    	// The audit metadata must go to AuditBase first, as Java requires the superclass call
    	// before the settings fields are copied.
    	super( auditId, auditTime, auditUsername, auditBusinessContext, auditOperationTypeId );    

    	this.id = id;
    	this.name = name;
    	this.region = region;
    	this.range = range;
    	this.stripeSize = stripeSize;
    	this.logicalVolumeType = logicalVolumeType;
    	this.volumeContainerSettings = volumeContainerSettings;
    	this.logicalVolumeCapSettings = logicalVolumeCapSettings;
    	this.options = options;
    	this.policySettingsId = policySettingsId;
    }

    public int getId() {
    return id;
    }
    
    public void setId( int value ) {
        this.id = value;
    }
        
    public String getName() {
    return name;
    }
    
    public void setName( String value ) {
        this.name = value;
    }
        
    public String getRegion() {
    return region;
    }
    
    public void setRegion( String value ) {
        this.region = value;
    }
        
    public String getRange() {
    return range;
    }
    
    public void setRange( String value ) {
        this.range = value;
    }
        
    public Long getStripeSize() {
    return stripeSize;
    }
    
    public void setStripeSize( Long value ) {
        this.stripeSize = value;
    }
        
    public int getLogicalVolumeType() {
    return logicalVolumeType;
    }
    
    public void setLogicalVolumeType( int value ) {
        this.logicalVolumeType = value;
    }
        
    public Integer getVolumeContainerSettings() {
    return volumeContainerSettings;
    }
    
    public void setVolumeContainerSettings( Integer value ) {
        this.volumeContainerSettings = value;
    }
        
    public int getLogicalVolumeCapSettings() {
    return logicalVolumeCapSettings;
    }
    
    public void setLogicalVolumeCapSettings( int value ) {
        this.logicalVolumeCapSettings = value;
    }
        
    public String getOptions() {
    return options;
    }
    
    public void setOptions( String value ) {
        this.options = value;
    }
        
    public Integer getPolicySettingsId() {
    return policySettingsId;
    }
    
    public void setPolicySettingsId( Integer value ) {
        this.policySettingsId = value;
    }
    
    
    
    /**
     * The a_id argument only seeds the object: after a successful insert the audit id is replaced
     * by the DAO's return value. For example, an a_id of -1 with an insert that returns 42 yields
     * a record whose audit id is 42.
     */
    public static LogicalVolumeSettingsAudit createLogicalVolumeSettingsAudit(Connection connContext,
     int id, String name, String region, String range, Long stripeSize, int logicalVolumeType, Integer volumeContainerSettings,
     int logicalVolumeCapSettings, String options, Integer policySettingsId, int a_id, Date a_time, 
     String a_user, String a_context, int a_operation)
{
   LogicalVolumeSettingsAudit obj = new LogicalVolumeSettingsAudit(id, name, region, range, stripeSize, logicalVolumeType,
   volumeContainerSettings, logicalVolumeCapSettings, options, policySettingsId, a_id, a_time, a_user, a_context, a_operation);

    	try
		{
			// If insert throws, the new object is dropped and the caller gets a
			// DataCenterSystemException wrapping the SQLException instead of a record.
			obj.setAuditId(dao.insert( connContext, obj ));
			return obj;
		}
		catch(SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
}

    public static void delete(Connection connContext, int id) {
        try
		{
			dao.delete(connContext, id );
		}
		catch(SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
    }

    /**
     * Passes the cut-off date unchanged to the DAO's obsolete; which rows it affects is decided
     * there.
     */
    public static void obsolete(Connection connContext, Date e_date) {
		try
		{
			dao.obsolete(connContext, e_date);
		}
		catch(SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
	}

	/**
	 * Like the other finders below, this returns whatever the DAO yields without filtering or
	 * copying it, and wraps any SQLException in DataCenterSystemException.
	 */
	public static Collection findAll(Connection connContext, boolean forUpdate)
	{
		try
		{
			return dao.findAll(connContext);
		}
		catch(SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
	}

	public static LogicalVolumeSettingsAudit findByAuditId(Connection connContext, boolean forUpdate, int id)
	{
		try
		{
    		return dao.findByAuditId(connContext, id);
    	}
     	catch(SQLException e)
              {
		throw new DataCenterSystemException(e);
	     }
	}

	public static Collection findByEndTime(Connection connContext, boolean forUpdate, Date end)
	{
     try
		{
			return dao.findByEndTime(connContext, end);
		}
		catch(SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
	}

    public static Collection findByStartTime(Connection connContext,boolean forUpdate, Date start) {
		try
		{
			return dao.findByStartTime(connContext, start);
		}
		catch(SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
    }

    /**
     * Both bounds go to the DAO unchanged; whether they are inclusive is set by its query.
     */
    public static Collection findByTime(Connection
    connContext, boolean forUpdate, Date start, Date end)
    {
		try
		{
			return dao.findByTime(connContext, start, end);
		}
		catch(SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
	}
	
	public static Collection findByUserName(Connection connContext, boolean forUpdate,
	                                                                    String username)
	{
		try
		{
			return dao.findByUserName(connContext, username);
		}
		catch(SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
	}
 
	public static Collection findByUserNameAndTime(Connection connContext, boolean forUpdate, 
	                                  String username, Date start, Date end)
	{
		try
		{
			return dao.findByUserNameAndTime(connContext, username, start, end);
		}
		catch(SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
	}

	/**
	 * Audit rows are insert-only here: any call to doUpdate raises DataCenterSystemException with
	 * the update-not-supported error code, naming this class.
	 */
	protected void doUpdate(Connection connContext){ throw new DataCenterSystemException(ErrorCode.COPCOM168EdcmUpdateNotSupported, "LogicalVolumeSettingsAudit"); }
}
