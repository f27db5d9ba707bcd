package com.emc.nw.events;

/**
 * Mutable holder of task event values. Setters store whatever is passed, including null, with no
 * validation, and no setter changes any other field.
 */
public class TaskEventData {
   private String taskType;

   private String jobName;

   private String workGroupKey;

   /**
    * The Client Name.
    */
   private String clientName;

   /**
    * The percentage of completion of the task.
    */
   private int percentageComplete;

   private String taskTypeId;

   private String eventStartedId;

   /**
    * The lower-case "completed" is carried into getEventcompletedId and setEventcompletedId, so
    * bean property lookups must use "eventcompletedId".
    */
   private String eventcompletedId;

   private String sourceVDP;

   /**
    * backupTime is a boxed Long, so it reads null until set, whereas percentageComplete reads 0.
    */
   private Long backupTime;

   private String labelNum;

   /**
    * backupDate is kept apart from backupTime, and setting one never updates the other.
    */
   private String backupDate;
   
   private String targetHost;
   
   public String getBackupDate() {
      return backupDate;
   }

public void setBackupDate(String backupDate) {
      this.backupDate = backupDate;
   }

   public String getTargetHost() {
	      return targetHost;
	   }

	   public void setTargetHost(String targetHost) {
	      this.targetHost = targetHost;
	   }
   
   public Long getBackupTime() {
      return backupTime;
   }

   public void setBackupTime(Long backupTime) {
      this.backupTime = backupTime;
   }

   public String getLabelNum() {
      return labelNum;
   }

   public void setLabelNum(String labelNum) {
      this.labelNum = labelNum;
   }

   public String getTaskType() {
      return taskType;
   }

   /**
    * Sets the taskType.
    * 
    * @param taskType
    *           - The taskType to set.
    */
   public void setTaskType(String taskType) {
      // taskType and taskTypeId are separate fields, and setting one leaves the other unchanged.
      this.taskType = taskType;
   }

   /**
    * Gets the jobName.
    * 
    * @return String - The jobName.
    */
   public String getJobName() {
      return jobName;
   }

   /**
    * Sets the jobName.
    * 
    * @param jobName
    *           - The jobName to set.
    */
   public void setJobName(String jobName) {
      this.jobName = jobName;
   }

   /**
    * Gets the workGroupKey.
    * 
    * @return String - The workGroupKey.
    */
   public String getWorkGroupKey() {
      return workGroupKey;
   }

   /**
    * Sets the workGroupKey.
    * 
    * @param workGroupKey
    *           - The workGroupKey to set.
    */
   public void setWorkGroupKey(String workGroupKey) {
      this.workGroupKey = workGroupKey;
   }

   /**
    * Gets the clientName.
    * 
    * @return String - The clientName.
    */
   public String getClientName() {
      return clientName;
   }

   /**
    * Sets the clientName.
    * 
    * @param clientName
    *           - The clientName to set.
    */
   public void setClientName(String clientName) {
      this.clientName = clientName;
   }

   /**
    * Gets the percentageComplete.
    * 
    * @return int - The percentageComplete.
    */
   public int getPercentageComplete() {
      return percentageComplete;
   }

   /**
    * Sets the percentageComplete.
    * 
    * @param percentageComplete
    *           - The percentageComplete to set.
    */
   public void setPercentageComplete(int percentageComplete) {
      // No range check is made here, so values below 0 or above 100 are stored as given.
      this.percentageComplete = percentageComplete;
   }

   /**
    * Gets the taskTypeId.
    * 
    * @return String - The taskTypeId.
    */
   public String getTaskTypeId() {
      return taskTypeId;
   }

   /**
    * Sets the taskTypeId.
    * 
    * @param taskTypeId
    *           - The taskTypeId to set.
    */
   public void setTaskTypeId(String taskTypeId) {
      this.taskTypeId = taskTypeId;
   }

   /**
    * Gets the eventStartedId.
    * 
    * @return String - The eventStartedId.
    */
   public String getEventStartedId() {
      return eventStartedId;
   }

   /**
    * Sets the eventStartedId.
    * 
    * @param eventStartedId
    *           - The eventStartedId to set.
    */
   public void setEventStartedId(String eventStartedId) {
      this.eventStartedId = eventStartedId;
   }

   public String getSourceVDP() {
      return sourceVDP;
   }

   public void setSourceVDP(String sourceVDP) {
      this.sourceVDP = sourceVDP;
   }

   public String getEventcompletedId() {
      return eventcompletedId;
   }

   public void setEventcompletedId(String eventcompletedId) {
      this.eventcompletedId = eventcompletedId;
   }
}
