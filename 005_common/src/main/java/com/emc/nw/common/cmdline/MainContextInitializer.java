package com.emc.nw.common.cmdline;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.util.SpringBeanProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.naming.InitialContext;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.TTCCLayout;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * Class to prepare a runtime context for the execution of a standalone Main class.
 *
 * In order to be started from the command line a given Main class would need to be prepared with a set of basic contexts needed by the
 * application code as follows: Logging, Database, and Spring. This class provides methods necessary to initialize and tear down these
 * needed contexts. Proper usage of this utility looks like this: 
 * 1) Create an instance of your Main class (For example MyMain.java). 
 * 2) Create an instance of the MainContextInitializer class. 
 * 3) Create a main method within the command line application which calls either of the initialize contexts methods to bring up the proper
 * application contexts.
 * 4) Put your application code inside a try/finally that calls the teardownContexts method of the MainContextInitializer instance.
 * 
 * @see MainContextInitializer#initializeContexts
 * @see MainContextInitializer#initializeContextsSystemOutLogging
 * @see MainContextInitializer#teardownContexts
 * 
 */
public class MainContextInitializer {

    /**
     * Used when initializeContexts gets a null or blank path.
     */
    private static final String DEFAULT_LOG_FILE_PATH = "/usr/local/avamar/var/log/main_executor.log";
    private static final String VDRDB_JDBC_URL = "jdbc:postgresql://localhost:5555/vdrdb";
    private static final String EBRDB_JDBC_URL = "jdbc:postgresql://localhost:5559/ebrdb";
    private static final String VDRDB_JDBC_USERNAME = "admin";
    private static final String EBRDB_JDBC_USERNAME = "admin";
    /**
     * Assigned only in the two logging configure methods; the JNDI and Spring steps log their
     * failures through it.
     */
    private static Log log = null;
    SingleConnectionDataSource dataSource = null;

    /**
     * Initialize Application Contexts.
     * 
     * This methods initializes the contexts needed to run a standalone application, such as...
     * 1) Logging.
     * 2) Database.
     * 3) Spring.
     * 
     * The jdbc datasource is created for the appliance's database and bound in JNDI under the name from
     * ApplianceTypeProps.getDatabaseName().
     * 
     * This method should be paired with teardownContexts in a finally block.
     * 
     * @see #teardownContexts
     * @param logFilePath
     *            - Path to Log File, the default path is used when blank.
     */
    public void initializeContexts(String logFilePath) {
        // Setup Basic Contexts Needed By Spring Initialization
        configureLogging(logFilePath);
        // Logging must come first because configureJndi reports errors through log. JNDI precedes
        // Spring so the datasource is bound before the context is refreshed. Each step catches its
        // own exceptions, so a failed step neither stops the next nor reaches the caller.
        configureJndi();

        configureSpring();

    }
    
    /**
     * Initialize Application Contexts with Logging Directed To System.out.
     * 
     * This methods initializes the contexts needed to run a standalone application, such as...
     * 1) Logging.
     * 2) Database.
     * 3) Spring.
     * 
     * The jdbc datasource is created for the appliance's database and bound in JNDI under the name from
     * ApplianceTypeProps.getDatabaseName().
     * 
     * This method should be paired with teardownContexts in a finally block.
     * 
     * @see #teardownContexts
     */
    public void initializeContextsSystemOutLogging() {
        // Setup Basic Contexts Needed By Spring Initialization
        configureLoggingToSysOut();
        // Same order as initializeContexts, with log set by configureLoggingToSysOut before the
        // later steps can report errors.
        configureJndi();

        configureSpring();

    }
    

    /**
     * Does nothing when configureJndi never created the datasource; errors are logged rather than
     * thrown.
     */
    public void teardownContexts() {
        try {
            if (dataSource != null) {
                // destroy() is what closes the connection, because suppressClose was set and
                // callers' close() calls leave it open.
                dataSource.destroy();
            }
        } catch (Exception e) {
            log.error("Failed To To Close DataSource Connection", e);
        }
    }

    /**
     * Initialize Log4J Logging.
     * 
     * Defaults to a separate log file for main executed jobs under the avamar logging path.
     * 
     * @param logFilePath
     *            - Path to Log File.
     */
    private void configureLogging(String logFilePath) {
        try {
            FileAppender fileAppender = new FileAppender();
            fileAppender.setName("FileLogger");
            // A null or blank path falls back to DEFAULT_LOG_FILE_PATH.
            String filename = StringUtils.isNotBlank(logFilePath) ? logFilePath : DEFAULT_LOG_FILE_PATH;
            fileAppender.setFile(filename);
            fileAppender.setLayout(new PatternLayout("%d %-5p [%c{1}] %m%n"));
            // Only INFO and above reach the file, even when loggers are set lower.
            fileAppender.setThreshold(Level.INFO);
            // Appends to an existing file instead of truncating it on each run.
            fileAppender.setAppend(true);
            // The setters above take effect only when this opens the file.
            fileAppender.activateOptions();
            // Added alongside any appenders the root logger already has.
            Logger.getRootLogger().addAppender(fileAppender);
            log = LogFactory.getLog(MainContextInitializer.class);
        } catch (Exception e) {
            log.error("Failed To Initialize Logging", e);
        }
    }
    
/* Sets logging to the System.out */
    private void configureLoggingToSysOut() {
    	// Removing the earlier appenders keeps messages from also going to previously configured
    	// outputs.
    	Logger.getRootLogger().removeAllAppenders();
        Logger.getRootLogger().addAppender(new ConsoleAppender(new TTCCLayout()));
        // Root and the com.emc loggers both go to DEBUG, so all debug output reaches the console.
        Logger.getRootLogger().setLevel(Level.DEBUG);
        Logger.getLogger("com.emc").setLevel(Level.DEBUG);
        log = LogFactory.getLog(MainContextInitializer.class);
    }

    /**
     * Configure JNDI For Use In None Servlet Environment.
     * 
     * Sets up some standard defaults such as the initial context factory as well as the naming
     * package, and binds the appliance's datasource.
     */
    private void configureJndi() {
        try {
            // Makes new InitialContext() use the org.apache.naming implementation, so JNDI works
            // without an application server.
            System.setProperty("java.naming.factory.initial", "org.apache.naming.java.javaURLContextFactory");
            System.setProperty("java.naming.factory.url.pkgs", "org.apache.naming");

			// The two appliance types compared here use the EBRDB URL; any other type uses VDRDB.
			// A null appliance type throws here, the catch logs it, and dataSource stays null.
			if (ApplianceTypeProps.getApplianceType().equals("avamar")
					|| ApplianceTypeProps.getApplianceType().equals("networker")) {
	             // The final true is suppressClose: the single connection stays open until
	             // destroy().
	             dataSource = new SingleConnectionDataSource(EBRDB_JDBC_URL, EBRDB_JDBC_USERNAME, "", true);

			} else {
			     dataSource = new SingleConnectionDataSource(VDRDB_JDBC_URL, VDRDB_JDBC_USERNAME, "", true);
			}
            // Relies on the system properties set above. Subcontexts are created parent first
            // because each one needs its parent to exist before the bind.
            InitialContext ctx = new InitialContext();
            //First Make Sure The Following Name Spaces Exist
            ctx.createSubcontext("java:");
            ctx.createSubcontext("java:/comp");
            ctx.createSubcontext("java:/comp/env");
            ctx.createSubcontext("java:/comp/env/jdbc");
            //Bind The DataSource Created Above To The Proper JNDI Name
            // JNDI Name is the name of the Database, which can be obtained from the ApplianceTypeProps Class.
            ctx.bind("java:/comp/env/jdbc/" + ApplianceTypeProps.getDatabaseName(), dataSource);
        } catch (Exception e) {
            // Any failure here leaves the datasource unbound, yet Spring setup still runs
            // afterwards.
            log.error("Failed To Initialize JNDI", e);
        }

    }

    /**
     * Configure And Initialize Spring.
     * 
     * Search And Register Annotated Spring Beans Under Encapsulation Package com.emc.nw.
     * 
     * This method also prepares spring for later use by the SpringBeanProvider.
     */
    private void configureSpring() {
        try {
            // Construct Spring Application Context.
            GenericApplicationContext applicationContext = new GenericApplicationContext();
            // Register Annotated Bean With The Generic Application Context
            ClassPathBeanDefinitionScanner defScanner = new ClassPathBeanDefinitionScanner(applicationContext);
            // Need To Enable Annotation Config Either Here, Or Via: AnnotationConfigUtils.registerAnnotationConfigProcessors
            defScanner.setIncludeAnnotationConfig(true);
            // Registers annotated components found under com.emc.nw and all its subpackages.
            defScanner.scan(new String[] { "com.emc.nw" });
            // Must follow the scan, since refresh creates the beans from the definitions
            // registered so far.
            applicationContext.refresh();
            // Make Sure Spring Context Is Referenced In Spring Bean Provider Before Returning
            SpringBeanProvider.waitForSpringContext();
            // Output The Loaded Beans For Debugging Purposes
            List<String> beanNames = new ArrayList<String>();
            Collections.addAll(beanNames, applicationContext.getBeanDefinitionNames());
            // Case-insensitive order only makes the logged bean list easier to read.
            Collections.sort(beanNames, String.CASE_INSENSITIVE_ORDER);
            String allBeanNames = StringUtils.join(beanNames, ", ");
            log.info("Spring beans loaded: " + allBeanNames);
        } catch (Exception e) {
            // Logged, not rethrown, so the caller gets no signal that Spring failed to start.
            log.error("Failed To Initialize Spring Context", e);
        }
    }
}
