/*
 * Part of the stand-in for the async servlet support of the VMware vmomi server library (not
 * served by any registry): holds what a request writes until its async context completes, so
 * the completer can still set the status and headers (cookies) after the body was written.
 */
package com.vmware.vim.vmomi.server.http.impl;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

class BufferedResponse extends HttpServletResponseWrapper {

   private final CharArrayWriter _chars = new CharArrayWriter();
   private final ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
   private PrintWriter _writer;
   private ServletOutputStream _stream;

   BufferedResponse(HttpServletResponse response) {
      super(response);
   }

   @Override
   public PrintWriter getWriter() {
      if (_writer == null) {
         _writer = new PrintWriter(_chars);
      }
      return _writer;
   }

   @Override
   public ServletOutputStream getOutputStream() {
      if (_stream == null) {
         _stream = new ServletOutputStream() {
            @Override
            public void write(int b) {
               _bytes.write(b);
            }

            @Override
            public boolean isReady() {
               return true;
            }

            @Override
            public void setWriteListener(WriteListener writeListener) {
               throw new UnsupportedOperationException("setWriteListener");
            }
         };
      }
      return _stream;
   }

   /** Writes what was held to the response, in the character encoding set by then. */
   @Override
   public void flushBuffer() throws IOException {
      if (_chars.size() > 0) {
         HttpServletResponse response = (HttpServletResponse) getResponse();
         response.getWriter().write(_chars.toCharArray());
         _chars.reset();
      } else if (_bytes.size() > 0) {
         _bytes.writeTo(getResponse().getOutputStream());
         _bytes.reset();
      }
      super.flushBuffer();
   }
}
