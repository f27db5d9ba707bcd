package com.emc.commons.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PressKeyUtil
{
   /**
    * Utility method to suspend execution until a line of input is read.
    * It prompts for input on the console.
    */
   public static void anyKey() {
      try {
         // The reader is left open: closing it would also close System.in, so later console reads in this
         // process would get no input.
         BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
         System.out.print(" Press any key to Continue : ");
         br.readLine();
      }
      catch(IOException ignore) { }
   }

   private PressKeyUtil() { }
}
