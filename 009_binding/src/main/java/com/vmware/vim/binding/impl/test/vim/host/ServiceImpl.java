/*
 * Holds one host service entry as a mutable bean with a key, a label, three flags, an array of
 * ruleset strings and a policy string. Values are stored exactly as given by the full constructor
 * or the setters, with no checks between fields. toString prints each field in declaration order
 * and then the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.Service;

public class ServiceImpl extends DynamicDataImpl
      implements Service {

   /**
    * With an explicit id, Java serialization does not compute one from the class shape, so the id
    * stays 1 when fields change.
    */
   private static final long serialVersionUID = 1L;
   private String key;
   private String label;
   /**
    * The three flags are primitive booleans, so an instance made with the no-arg constructor reads
    * false for each of them.
    */
   private boolean required;
   private boolean uninstallable;
   private boolean running;
   /**
    * Kept by reference; toString shows only the array's type and hash, not the rule names.
    */
   private String[] ruleset;
   private String policy;

   public ServiceImpl() {
   }

   public ServiceImpl(String key, String label, boolean required, boolean uninstallable, boolean running, String[] ruleset, String policy) {
      this.key = key;
      this.label = label;
      this.required = required;
      this.uninstallable = uninstallable;
      this.running = running;
      this.ruleset = ruleset;
      this.policy = policy;
   }

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public String getLabel() {
      return this.label;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public boolean isRequired() {
      return this.required;
   }

   public void setRequired(boolean required) {
      this.required = required;
   }

   public boolean isUninstallable() {
      return this.uninstallable;
   }

   public void setUninstallable(boolean uninstallable) {
      this.uninstallable = uninstallable;
   }

   public boolean isRunning() {
      return this.running;
   }

   public void setRunning(boolean running) {
      this.running = running;
   }

   public String[] getRuleset() {
      return this.ruleset;
   }

   public void setRuleset(String[] ruleset) {
      this.ruleset = ruleset;
   }

   public String getPolicy() {
      return this.policy;
   }

   public void setPolicy(String policy) {
      this.policy = policy;
   }

   /**
    * Returns a {@link String} representing this object's value. Field values
    * are separated by comma (',') followed by a new line.
    */
   public String toString() {
      // For example, with key "k", label "L", flags true, false and true, a null ruleset and
      // policy "p", the lines read "key = k,", "label = L,", "required = true,", "uninstallable =
      // false,", "running = true,", "ruleset = null,", "policy = p", followed by "inherited from "
      // and the parent's text.
      StringBuilder objString = new StringBuilder(280);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.ServiceImpl");
      objString.append(":\n");
      objString.append("key");
      objString.append(" = ");
      objString.append(this.key);
      objString.append(",\n");
      objString.append("label");
      objString.append(" = ");
      objString.append(this.label);
      objString.append(",\n");
      objString.append("required");
      objString.append(" = ");
      objString.append(this.required);
      objString.append(",\n");
      objString.append("uninstallable");
      objString.append(" = ");
      objString.append(this.uninstallable);
      objString.append(",\n");
      objString.append("running");
      objString.append(" = ");
      objString.append(this.running);
      objString.append(",\n");
      objString.append("ruleset");
      objString.append(" = ");
      objString.append(this.ruleset);
      objString.append(",\n");
      objString.append("policy");
      objString.append(" = ");
      objString.append(this.policy);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }

}
