/*
 * Declares the remote operations of the nsrvmws port as a Java interface; callers get an
 * implementation from Nsrvmws.getNsrvmws, and each method call becomes one SOAP request and
 * response. Every operation uses wrapper style: the listed parameters are packed into the
 * RequestWrapper class named on the method, and the single WebResult element, where there is one,
 * is taken back out of the ResponseWrapper class and returned. The interface declares no shared
 * client state and no required call order. getJobInfo is the only method that returns several
 * values, and it does so through Holder parameters.
 */
package com.emc.nw.client;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import quariren.VCenterClientRef;
import quariren.VCenterClientRefArray;
import quariren.VbaInfo;

/**
 * Every element and wrapper lives in namespace urn:quariren. XmlSeeAlso adds both ObjectFactory
 * classes, including the one in rallaro, so their types can be bound in calls through this
 * interface.
 */
@WebService(targetNamespace = "urn:quariren", name = "nsrvmwsPortType")
@XmlSeeAlso({ObjectFactory.class, rallaro.ObjectFactory.class})
public interface NsrvmwsPortType
{

    // Takes no arguments, so the getVbaList request element is sent empty; the vbas children of
    // the VbaInfoArray response become the returned list.
    @WebMethod
    @WebResult(name = "vbas", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "getVbaList", targetNamespace = "urn:quariren", className = "com.emc.nw.client.GetVbaList")
    @ResponseWrapper(localName = "VbaInfoArray", targetNamespace = "urn:quariren", className = "com.emc.nw.client.VbaInfoArray")
    public List<VbaInfo> getVbaList();

    // The clientName and filterAttrIn values are sent in that order inside a getVmsWithSaveSet
    // element, and the vms entries of VmInfoArray are returned.
    @WebMethod
    @WebResult(name = "vms", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "getVmsWithSaveSet", targetNamespace = "urn:quariren", className = "com.emc.nw.client.GetVmsWithSaveSet")
    @ResponseWrapper(localName = "VmInfoArray", targetNamespace = "urn:quariren", className = "com.emc.nw.client.VmInfoArray")
    public List<VmInfo> getVmsWithSaveSet(
        @WebParam(name = "clientName", targetNamespace = "urn:quariren")
        String clientName,
        @WebParam(name = "filterAttrIn", targetNamespace = "urn:quariren")
        FilterAttrIn filterAttrIn
    );

    // Sends clientName, saveSetName and filterAttrIn inside GetCompletedSaveSets and returns the
    // savesets entries unwrapped from SaveSetArray.
    @WebMethod
    @WebResult(name = "savesets", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "getCompletedSaveSets", targetNamespace = "urn:quariren", className = "com.emc.nw.client.GetCompletedSaveSets")
    @ResponseWrapper(localName = "SaveSetArray", targetNamespace = "urn:quariren", className = "com.emc.nw.client.SaveSetArray")
    public List<SaveSet> getCompletedSaveSets(
        @WebParam(name = "clientName", targetNamespace = "urn:quariren")
        String clientName,
        @WebParam(name = "saveSetName", targetNamespace = "urn:quariren")
        String saveSetName,
        @WebParam(name = "filterAttrIn", targetNamespace = "urn:quariren")
        FilterAttrIn filterAttrIn
    );

    // Has no WebResult, so it returns void, but it is still a request-response operation: the call
    // does not return until registerVbaNodeResponse arrives, and a SOAP fault surfaces as an
    // exception.
    @WebMethod
    @RequestWrapper(localName = "registerVbaNode", targetNamespace = "urn:quariren", className = "com.emc.nw.client.RegisterVbaNode")
    @ResponseWrapper(localName = "registerVbaNodeResponse", targetNamespace = "urn:quariren", className = "com.emc.nw.client.RegisterVbaNodeResponse")
    public void registerVbaNode(
        @WebParam(name = "node", targetNamespace = "urn:quariren")
        VbaNodeInfo node
    );

    // The wire names EBRUserName and EBRPassword come from the WebParam annotations, so renaming
    // the Java parameters ebrUserName and ebrPassword leaves the message unchanged. The result is
    // the output element of the response, typed as a Boolean object rather than a primitive.
    @WebMethod
    @WebResult(name = "output", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "validateVbaCredentials", targetNamespace = "urn:quariren", className = "com.emc.nw.client.ValidateVbaCredentials")
    @ResponseWrapper(localName = "validateVbaCredentialsResponse", targetNamespace = "urn:quariren", className = "com.emc.nw.client.ValidateVbaCredentialsResponse")
    public Boolean validateVbaCredentials(
        @WebParam(name = "vbaHostName", targetNamespace = "urn:quariren")
        String vbaHostName,
        @WebParam(name = "EBRUserName", targetNamespace = "urn:quariren")
        String ebrUserName,
        @WebParam(name = "EBRPassword", targetNamespace = "urn:quariren")
        String ebrPassword
    );

    // Sends only clientName and returns the Boolean output element of isVbaNodeRegisteredResponse.
    @WebMethod
    @WebResult(name = "output", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "isVbaNodeRegistered", targetNamespace = "urn:quariren", className = "com.emc.nw.client.IsVbaNodeRegistered")
    @ResponseWrapper(localName = "isVbaNodeRegisteredResponse", targetNamespace = "urn:quariren", className = "com.emc.nw.client.IsVbaNodeRegisteredResponse")
    public Boolean isVbaNodeRegistered(
        @WebParam(name = "clientName", targetNamespace = "urn:quariren")
        String clientName
    );

    // Looks up by vbaHostName and policyName; the clientRefs entries of
    // VCenterClientRefResultArray are returned as a list of VCenterClientRef.
    @WebMethod
    @WebResult(name = "clientRefs", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "getVbaPolicyClients", targetNamespace = "urn:quariren", className = "com.emc.nw.client.GetVbaPolicyClients")
    @ResponseWrapper(localName = "VCenterClientRefResultArray", targetNamespace = "urn:quariren", className = "com.emc.nw.client.VCenterClientRefResultArray")
    public List<VCenterClientRef> getVbaPolicyClients(
        @WebParam(name = "vbaHostName", targetNamespace = "urn:quariren")
        String vbaHostName,
        @WebParam(name = "policyName", targetNamespace = "urn:quariren")
        String policyName
    );

    // Has no parameters and no result; a normal return means a pingResponse came back, and any
    // failure reaches the caller as an exception.
    @WebMethod
    @RequestWrapper(localName = "ping", targetNamespace = "urn:quariren", className = "com.emc.nw.client.Ping")
    @ResponseWrapper(localName = "pingResponse", targetNamespace = "urn:quariren", className = "com.emc.nw.client.PingResponse")
    public void ping();

    // Clients to add and to remove are passed as separate VCenterClientRefArray objects, not as
    // lists; the results entries of PolicyClientResultArray are returned.
    @WebMethod
    @WebResult(name = "results", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "updateVbaPolicyClients", targetNamespace = "urn:quariren", className = "com.emc.nw.client.UpdateVbaPolicyClients")
    @ResponseWrapper(localName = "PolicyClientResultArray", targetNamespace = "urn:quariren", className = "com.emc.nw.client.PolicyClientResultArray")
    public List<PolicyClientResult> updateVbaPolicyClients(
        @WebParam(name = "vbaHostName", targetNamespace = "urn:quariren")
        String vbaHostName,
        @WebParam(name = "policyName", targetNamespace = "urn:quariren")
        String policyName,
        @WebParam(name = "addClients", targetNamespace = "urn:quariren")
        VCenterClientRefArray addClients,
        @WebParam(name = "deleteClients", targetNamespace = "urn:quariren")
        VCenterClientRefArray deleteClients
    );

    // All three arguments are strings, sent in the order saveSetId, vbaPrecTime, vbaClientId; the
    // answer is the Boolean output element.
    @WebMethod
    @WebResult(name = "output", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "saveSetExists", targetNamespace = "urn:quariren", className = "com.emc.nw.client.SaveSetExists")
    @ResponseWrapper(localName = "saveSetExistsResponse", targetNamespace = "urn:quariren", className = "com.emc.nw.client.SaveSetExistsResponse")
    public Boolean saveSetExists(
        @WebParam(name = "saveSetId", targetNamespace = "urn:quariren")
        String saveSetId,
        @WebParam(name = "vbaPrecTime", targetNamespace = "urn:quariren")
        String vbaPrecTime,
        @WebParam(name = "vbaClientId", targetNamespace = "urn:quariren")
        String vbaClientId
    );

    // Only jobId is INOUT: its value is sent and then replaced by the jobId in the JobInfo
    // response. filterAttrIn is input only, and the other eight holders are OUT, filled from
    // JobInfo after the call. For example, if a caller passes new Holder<Long>(42L) for jobId and
    // a new Holder<Long>() for startTime, then after the call jobId.value holds the jobId returned
    // by the server and startTime.value holds the returned startTime.
    @WebMethod
    @RequestWrapper(localName = "getJobInfo", targetNamespace = "urn:quariren", className = "com.emc.nw.client.GetJobInfo")
    @ResponseWrapper(localName = "JobInfo", targetNamespace = "urn:quariren", className = "com.emc.nw.client.JobInfo")
    public void getJobInfo(
        @WebParam(name = "jobId", targetNamespace = "urn:quariren", mode = WebParam.Mode.INOUT)
        Holder<Long> jobId,
        @WebParam(name = "filterAttrIn", targetNamespace = "urn:quariren")
        FilterAttrIn filterAttrIn,
        @WebParam(name = "startTime", targetNamespace = "urn:quariren", mode = WebParam.Mode.OUT)
        Holder<Long> startTime,
        @WebParam(name = "endTime", targetNamespace = "urn:quariren", mode = WebParam.Mode.OUT)
        Holder<Long> endTime,
        @WebParam(name = "jobState", targetNamespace = "urn:quariren", mode = WebParam.Mode.OUT)
        Holder<JobState> jobState,
        @WebParam(name = "jobCompStatus", targetNamespace = "urn:quariren", mode = WebParam.Mode.OUT)
        Holder<JobCompletionStatus> jobCompStatus,
        @WebParam(name = "exitCodeKnown", targetNamespace = "urn:quariren", mode = WebParam.Mode.OUT)
        Holder<Boolean> exitCodeKnown,
        @WebParam(name = "exitCode", targetNamespace = "urn:quariren", mode = WebParam.Mode.OUT)
        Holder<Integer> exitCode,
        @WebParam(name = "termReason", targetNamespace = "urn:quariren", mode = WebParam.Mode.OUT)
        Holder<String> termReason,
        @WebParam(name = "attrs", targetNamespace = "urn:quariren", mode = WebParam.Mode.OUT)
        Holder<List<Attr>> attrs
    );

    // cloneId is a primitive long, so a value is always sent; the Long output element of
    // copySaveSetResponse is returned.
    @WebMethod
    @WebResult(name = "output", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "copySaveSet", targetNamespace = "urn:quariren", className = "com.emc.nw.client.CopySaveSet")
    @ResponseWrapper(localName = "copySaveSetResponse", targetNamespace = "urn:quariren", className = "com.emc.nw.client.CopySaveSetResponse")
    public Long copySaveSet(
        @WebParam(name = "clientName", targetNamespace = "urn:quariren")
        String clientName,
        @WebParam(name = "saveSetId", targetNamespace = "urn:quariren")
        String saveSetId,
        @WebParam(name = "cloneId", targetNamespace = "urn:quariren")
        long cloneId
    );

    // Sends clientName and policyName and returns the policies entries of PolicyInfoArray.
    @WebMethod
    @WebResult(name = "policies", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "getPolicies", targetNamespace = "urn:quariren", className = "com.emc.nw.client.GetPolicies")
    @ResponseWrapper(localName = "PolicyInfoArray", targetNamespace = "urn:quariren", className = "com.emc.nw.client.PolicyInfoArray")
    public List<PolicyInfo> getPolicies(
        @WebParam(name = "clientName", targetNamespace = "urn:quariren")
        String clientName,
        @WebParam(name = "policyName", targetNamespace = "urn:quariren")
        String policyName
    );

    // jobId is a primitive long and termReason is a string; the method returns void after
    // cancelJobResponse arrives.
    @WebMethod
    @RequestWrapper(localName = "cancelJob", targetNamespace = "urn:quariren", className = "com.emc.nw.client.CancelJob")
    @ResponseWrapper(localName = "cancelJobResponse", targetNamespace = "urn:quariren", className = "com.emc.nw.client.CancelJobResponse")
    public void cancelJob(
        @WebParam(name = "jobId", targetNamespace = "urn:quariren")
        long jobId,
        @WebParam(name = "termReason", targetNamespace = "urn:quariren")
        String termReason
    );

    // checkPointTime is a primitive long and is always sent; the Long output element of
    // crossSyncResponse is returned.
    @WebMethod
    @WebResult(name = "output", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "crossSync", targetNamespace = "urn:quariren", className = "com.emc.nw.client.CrossSync")
    @ResponseWrapper(localName = "crossSyncResponse", targetNamespace = "urn:quariren", className = "com.emc.nw.client.CrossSyncResponse")
    public Long crossSync(
        @WebParam(name = "clientName", targetNamespace = "urn:quariren")
        String clientName,
        @WebParam(name = "explanation", targetNamespace = "urn:quariren")
        String explanation,
        @WebParam(name = "checkPointTime", targetNamespace = "urn:quariren")
        long checkPointTime
    );

    // retry is a primitive boolean, so the request always carries true or false; the Long output
    // element of startPolicyResponse is returned.
    @WebMethod
    @WebResult(name = "output", targetNamespace = "urn:quariren")
    @RequestWrapper(localName = "startPolicy", targetNamespace = "urn:quariren", className = "com.emc.nw.client.StartPolicy")
    @ResponseWrapper(localName = "startPolicyResponse", targetNamespace = "urn:quariren", className = "com.emc.nw.client.StartPolicyResponse")
    public Long startPolicy(
        @WebParam(name = "clientName", targetNamespace = "urn:quariren")
        String clientName,
        @WebParam(name = "policyName", targetNamespace = "urn:quariren")
        String policyName,
        @WebParam(name = "retry", targetNamespace = "urn:quariren")
        boolean retry
    );

}
