/*
 * Holds helpers shared by the REST resources: format parsing, error logging, and a Runnable base
 * class holding the JSON object and request that a populator fills.
 */
package weblogic.management.rest.resources;

import javax.servlet.http.HttpServletRequest;

import org.codehaus.jettison.json.JSONObject;

import weblogic.management.rest.utils.ExceptionUtils;

public class BaseResource {

	/**
	 * Case-sensitive: only "full" returns true.
	 */
	protected boolean isFullFormat(String format) {
		return "full".equals(format); //$NON-NLS-1$
	}
	
    protected void internalServerError(Exception e) {
        ExceptionUtils.log(e);
    }

	protected abstract class BasePopulator implements Runnable {
		
		protected JSONObject item;
		protected HttpServletRequest request;
		protected boolean fullFormat;

		/**
		 * This constructor leaves fullFormat false.
		 */
		protected BasePopulator(JSONObject jsonObject, HttpServletRequest request) {
			this.item = jsonObject;
			this.request = request;
		}

		protected BasePopulator(JSONObject item, HttpServletRequest request, boolean fullFormat) {
			this.item = item;
			this.request = request;
			this.fullFormat = fullFormat;
		}

		public abstract void run();
	}
}
