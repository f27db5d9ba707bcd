/*
 * Holds a list of path name and state pairs. MultipathStateInfoImpl keeps an array of Path
 * objects, and each PathImpl has a name and a pathState string. Both classes are mutable carriers
 * filled by a constructor or by setters. Their toString output lists the class's own fields before
 * the DynamicDataImpl text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.MultipathStateInfo;

public class MultipathStateInfoImpl extends DynamicDataImpl implements MultipathStateInfo {
   private static final long serialVersionUID = 1L;
   /**
    * Path here is MultipathStateInfo's own member type, not the one in MultipathInfo. The array is
    * stored and returned by reference without copying.
    */
   private Path[] path;

   public MultipathStateInfoImpl() {
   }

   public MultipathStateInfoImpl(Path[] path) {
      this.path = path;
   }

   /**
    * A two-field path record; both strings start null, and no value passed to a setter is checked.
    */
   public static class PathImpl extends DynamicDataImpl implements Path {
      private static final long serialVersionUID = 1L;
      private String name;
      private String pathState;

      public PathImpl() {
      }

      public PathImpl(String name,
                      String pathState) {
         this.name = name;
         this.pathState = pathState;
      }

      public String getName() {
         return this.name;
      }

      public void setName(String name) {
         this.name = name;
      }

      public String getPathState() {
         return this.pathState;
      }

      public void setPathState(String pathState) {
         this.pathState = pathState;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.MultipathStateInfoImpl");
         objString.append(".PathImpl");
         objString.append(":\n");
         objString.append("name = ");
         objString.append(this.name);
         objString.append(",\n");
         objString.append("pathState = ");
         objString.append(this.pathState);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   public Path[] getPath() {
      return this.path;
   }

   public void setPath(Path[] path) {
      this.path = path;
   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.MultipathStateInfoImpl");
      objString.append(":\n");
      objString.append("path = ");
      // Prints the array's default identity text, so the individual paths have to be read through
      // getPath.
      objString.append(this.path);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
