/*
 * Carries an error text and a numeric code. Inside this package the simple name Error resolves to
 * this class rather than java.lang.Error, so other classes here use it without an import.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Part of a Browse Session
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class Error {
	
	@JsonProperty("Text")
	private String text;
	
	@JsonProperty("Code")
	private int code;

	public String getText() {
		return text;
	}

	public void setText(String Text) {
		this.text = Text;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int Code) {
		this.code = Code;
	}

}
