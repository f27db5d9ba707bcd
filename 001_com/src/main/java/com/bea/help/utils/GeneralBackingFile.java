package com.bea.help.utils;

import com.bea.netuix.servlets.controls.application.backing.DesktopBackingContext;
import com.bea.netuix.servlets.controls.content.backing.AbstractJspBacking;

import javax.help.ServletHelpBroker;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

    public class GeneralBackingFile extends AbstractJspBacking {

        private static final long serialVersionUID = 1L;

        /**
         * In this code exists the only preRender() method of this backing file.
         *
         */
        public boolean preRender(HttpServletRequest request,
          HttpServletResponse response) {

            // A new help broker is bound to the session on each render;
            // the helpsets are reloaded and recreated if the locale
            // has changed.

            ServletHelpBroker helpBroker = new ServletHelpBroker();
            // The helpset is ensured before the broker is stored, so the session gets a broker
            // already set up for the request locale when a helpset is found.
            HelpSetHelper.ensureHelpSet(helpBroker, request);
            request.getSession().setAttribute("helpBroker", helpBroker);

            DesktopBackingContext ctx = DesktopBackingContext.
              getDesktopBackingContext(request);
            // Title localization is skipped when the request has no desktop context. Rendering
            // continues either way.
            if (ctx != null) {
                localizeTitle(ctx, request);
            }

            // Always returns true.
            return true;
        }

        protected void localizeTitle(DesktopBackingContext ctx, HttpServletRequest request) {
            // The current title serves as the message key in HelpViewerResources. A null lookup
            // leaves the title unchanged.
            String newTitle = HelpUtilities.getMessage(request, getBundleName(), ctx.getTitle());
            if (newTitle != null) {
                ctx.setTitle(newTitle);
            }
        }

        protected String getBundleName() {
            return "HelpViewerResources";
        }
    }
