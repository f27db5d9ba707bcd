package com.emc.nw.email;

import com.emc.nw.model.EmailConfig;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 *         EmailAuthentication class just holds the user name and password for the email account
 */
public class EmailAuthentication extends Authenticator {
    private EmailConfig emailConfig = null;

    /**
     * Only constructor that will be used.
     * 
     * @param emailConfig
     */
    public EmailAuthentication(EmailConfig emailConfig) {
        this.emailConfig = emailConfig;
    }

    /**
     * JavaMail calls this when the session needs credentials. The config is read on every call, so
     * the current username and password are used.
     */
    @Override
    public PasswordAuthentication getPasswordAuthentication() {
        PasswordAuthentication usrPass = new PasswordAuthentication(emailConfig.getUsername(), emailConfig.getPassword());
        return usrPass;
    }
}
