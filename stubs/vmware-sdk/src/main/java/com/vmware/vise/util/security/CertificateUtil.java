/*
 * Stand-in for vise.util.security.CertificateUtil of the VMware web-client SDK (not served by any
 * registry): builds an X.509 certificate from its PEM text or bare base64 body.
 */
package com.vmware.vise.util.security;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Base64;

public class CertificateUtil {

   public static Certificate generateCertificate(String pem) throws CertificateException {
      String body = pem.replace("-----BEGIN CERTIFICATE-----", "").replace("-----END CERTIFICATE-----", "")
            .replaceAll("\\s", "");
      byte[] der = Base64.getDecoder().decode(body);
      return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
   }
}
