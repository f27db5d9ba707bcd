/*
 * Packs the outcome of a request into one response element, with error written before result.
 * Three static factories build the usual shapes: createWithResult does not touch ResponseError,
 * and createWithErrorCodeAndMessage builds on createWithErrorCode. Because result is declared as
 * Object, the XmlSeeAlso list is what tells JAXB which concrete classes it may meet there when
 * marshalling and unmarshalling.
 */
package com.emc.nw.model.configuration;

import com.emc.nw.model.BrowseBase;
import com.emc.nw.model.BrowseDirectory;
import com.emc.nw.model.BrowseFile;
import com.emc.nw.model.ImportParameters;
import com.emc.nw.model.PhoneHomeParameters;
import com.emc.nw.model.benchmark.DATConfigInfo;
import com.emc.nw.model.ddr.DdrConfigInfo;
import com.emc.nw.model.ddr.DdrStatusInfo;
import com.emc.nw.model.license.BaseLicenseInfo;
import com.emc.nw.model.messages.StatusMessage;
import com.emc.nw.model.messages.StatusMessages;
import com.emc.nw.model.restore.RestoreRequest;
import com.emc.nw.model.storage.DatastoreBrowseList;
import com.emc.nw.model.storage.HotswapCheckResult;
import com.emc.nw.model.storage.ImportDisksInfo;
import com.emc.nw.model.storage.PartitionDescriptor;
import com.emc.nw.model.vmexpansion.HardwareExpansionLastStatus;
import com.emc.nw.model.vmexpansion.HardwareInfo;
import com.emc.nw.model.wrapper.AvailableDatastoreListWrapper;
import com.emc.nw.model.wrapper.BackupAgentListWrapper;
import com.emc.nw.model.wrapper.DATUsageDatastoreListWrapper;
import com.emc.nw.model.wrapper.DdrConfigInfoListWrapper;
import com.emc.nw.model.wrapper.DdrStatusInfoListWrapper;
import com.emc.nw.model.wrapper.DiskCapacityMapListWrapper;
import com.emc.nw.model.wrapper.DiskConfigSpecListWrapper;
import com.emc.nw.model.wrapper.DiskExpansionSpecListWrapper;
import com.emc.nw.model.wrapper.FeatureListWrapper;
import com.emc.nw.model.wrapper.HostSystemConfigListWrapper;
import com.emc.nw.model.wrapper.VCenterHostSystemListWrapper;
import com.emc.nw.model.wrapper.VMDiskConfigListWrapper;
import com.emc.nw.model.wrapper.VMHostSystemListWrapper;
import com.emc.nw.model.wrapper.VdpAdvancedLicenseInfoListWrapper;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>A response for a request.
 *
 * <p>Holds either an error or the result the request produced, if any.
 *
 */
@XmlRootElement(name="response")
@XmlType(name="response", propOrder={ "error", "result" })
@XmlSeeAlso({ RestoreRequest.class, VMHostSystemListWrapper.class, VdpAdvancedLicenseInfoListWrapper.class, BaseLicenseInfo.class,
   DiskCapacityMapListWrapper.class, AvailableDatastoreListWrapper.class,
   HardwareExpansionLastStatus.class, HardwareInfo.class, BrowseBase.class, BrowseFile.class, BrowseDirectory.class,
   ImportDisksInfo.class, PartitionDescriptor.class, DatastoreBrowseList.class, ImportParameters.class,
   DiskConfigSpecListWrapper.class, VMDiskConfigListWrapper.class, DATUsageDatastoreListWrapper.class,
   DiskExpansionSpecListWrapper.class, StatusMessage.class, DdrConfigInfo.class,
   DdrStatusInfo.class, DdrConfigInfoListWrapper.class, DdrStatusInfoListWrapper.class, ArrayList.class,
   HotswapCheckResult.class, StatusMessages.class, FeatureListWrapper.class, DATConfigInfo.class,
   BackupAgentListWrapper.class, VCenterHostSystemListWrapper.class, HostSystemConfigListWrapper.class,
   PhoneHomeParameters.class })

public class RequestResponse {

	// Leaves error null, and a null result gives a response with neither field set.
	public static RequestResponse createWithResult(Object result) {
		RequestResponse response = new RequestResponse();
		response.setResult(result);
		return response;
	}

	// Leaves result null; errorCode is stored as given, including null or empty.
	public static RequestResponse createWithErrorCode(String errorCode) {
		ResponseError error = new ResponseError();
		error.setErrorCode(errorCode);
		RequestResponse response = new RequestResponse();
		response.setError(error);
		return response;
	}

	public static RequestResponse createWithErrorCodeAndMessage(String errorCode, String message) {
		// Relies on createWithErrorCode always setting a non-null error, so getError() cannot
		// return null here.
		RequestResponse response = createWithErrorCode(errorCode);
		response.getError().setErrorMessage(message);
		return response;
	}

	// The setters are independent: each factory sets only one of error and result, and a plain new
	// RequestResponse has both null.
	private ResponseError error;

	// JAXB writes result with an xsi:type for its runtime class, and that class must be known to
	// the JAXB context, for example by appearing in the XmlSeeAlso list above.
	private Object result;

	/**
	 * @return The unique error, or null if there is no error.
	 */
	@XmlElement
	public ResponseError getError() {
		return error;
	}

	// Replacing the error does not clear result.
	public void setError(ResponseError error) {
		this.error = error;
	}

	/**
	 * @return The result, or null if there is nothing to return.
	 */
	@XmlElement
	public Object getResult() {
		return result;
	}

	// Any object may be passed, but marshalling fails for a type the JAXB context cannot bind.
	public void setResult(Object result) {
		this.result = result;
	}
}
