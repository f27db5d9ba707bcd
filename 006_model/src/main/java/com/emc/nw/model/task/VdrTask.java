/*
 * Holds one task's progress record: a state from the nested enum, a name, start and completion
 * times, the initiator and a percentage. All of these are plain fields that callers fill through
 * setters. The enum pairs each state with an integer code and a label, and its static lookup turns
 * a stored code back into that label.
 */
package com.emc.nw.model.task;

import java.util.Date;

public class VdrTask {

   public enum VdrTaskState {
      RUNNING (0, "Running"),
      COMPLETED (1,"Completed"),
      ERROR (2, "Errored");
      
      private final int value;
      private final String stateString;
      
      VdrTaskState(int value, String typeString){
         this.value = value;
         this.stateString = typeString;
      }
      
      public int getValue(){
         return value;
      }
      public String getFileLoadType() { 
         return stateString;
      }
      /**
       * Scans values() for a code equal to value and returns that state's label, so 2 gives
       * "Errored". Any code outside 0..2, such as -1 or 3, yields null rather than an exception.
       */
      public static String getVdrTaskStateByValue(final int value) {

         for (VdrTaskState element: VdrTaskState.values()) {
            if(value == element.getValue()) {
               return element.getFileLoadType();
            }
         }
         return null;
      }
   };
   
   /**
    * These constants hold the same text as the enum labels, for callers that compare label strings
    * rather than enum values.
    */
   public static final String RUNNING_STATE = "Running";
   public static final String COMPLETED_STATE = "Completed";
   public static final String ERROR_STATE = "Errored";
      
   private VdrTaskState currentState;
   private String name;
   private Date startTime;
   private Date completedTime;
   private String initiator;
   /**
    * Stored as given; the setter applies no check that keeps it within 0..100.
    */
   private int completionPercentage;
   
   public VdrTaskState getCurrentState() {
      return currentState;
   }
   public void setCurrentState(VdrTaskState currentState) {
      this.currentState = currentState;
   }
   public String getName() {
      return name;
   }
   public void setName(String name) {
      this.name = name;
   }
   public Date getStartTime() {
      return startTime;
   }
   public void setStartTime(Date startTime) {
      this.startTime = startTime;
   }
   public Date getCompletedTime() {
      return completedTime;
   }
   public void setCompletedTime(Date completedTime) {
      this.completedTime = completedTime;
   }
   public String getInitiator() {
      return initiator;
   }
   public void setInitiator(String initiator) {
      this.initiator = initiator;
   }
   public int getCompletionPercentage() {
      return completionPercentage;
   }
   public void setCompletionPercentage(int completionPercentage) {
      this.completionPercentage = completionPercentage;
   }

}
