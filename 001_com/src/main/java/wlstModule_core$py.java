/*
 * Runs a WLST module as a Jython module. main builds an instance, whose constructor sets the
 * shared static strings and the single code object f$0. getMain hands f$0 to the runtime, and
 * call_function maps index 0 back to the f$0 method. The body imports WLSTCoreUtil and sys and
 * saves the prompt sys.ps1. It ensures an interpreter and its context, then runs the core,
 * node-manager and offline scripts. Finally it restores the prompt, runs every script from
 * getWLSTModules and sets wlstPrompt to the string "false".
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class wlstModule_core$py extends PyFunctionTable implements PyRunnable {

   /**
    * Each construction overwrites these statics, so they belong to the most recently built
    * instance.
    */
   static wlstModule_core$py instance;
   static PyString __file__;
   static PyString falsePrompt;
   static PyString __doc__;
   static PyCode f$0;
   public wlstModule_core$py(String filename) {
      instance = this;
      __file__ =
         Py.newString(
            "/net/buildhost.example/vol/ifarm_ports/ifarm_views/build_view/src_17015b33_x86_64/bea/wlserver/common/wlst/modules/wlstModule_core.py");
      falsePrompt = Py.newString("false");
      __doc__ =
         Py
            .newString("\nThis is WLST Module that a user can import into other Jython Modules in standalone \nCam environment.\n\n");
      // The function id 0 given here, with this instance as the function table, is the index that
      // call_function receives; the code takes no arguments.
      f$0 =
         Py.newCode(0, new String[] { }, filename,
            "?",
            0, false, false, instance,
            0, null, null, 0, 0);
   }

   @Override
   public PyObject call_function(int index, PyFrame frame) {
      switch (index) {
      case 0:
         return f$0(frame);
      // Any index other than 0 returns Java null rather than Py.None, since the table holds one
      // function.
      default:
         return null;
      }
   }

   public PyCode getMain() {
      return f$0;
   }

  
   public static void main(String[] args) throws Exception {
      Py.runMain(new wlstModule_core$py("wlstModule_core$py"), args);
   }

   public PyObject f$0(PyFrame frame) {
      PyObject tmp;
      frame.setglobal("__doc__",__doc__);
      frame.setglobal("__file__",__file__);
      frame.setline(11);
      // module docstring expression
      tmp = __doc__;
      frame.setline(12);
      frame.setlocal("WLSTCoreUtil",imp.importFrom("weblogic.management.scripting.core.utils", new String[]{"WLSTCoreUtil"}, frame)[0]);
      tmp = null;
      frame.setline(13);
      frame.setlocal("sys",imp.importOne("sys",frame));
      tmp = null;
      frame.setline(14);
      // The prompt is saved before any script runs so that sys.ps1 is put back afterwards,
      // whatever the scripts set it to.
      frame.setlocal("origPrompt",frame.getname("sys").__getattr__("ps1"));
      tmp = null;
      frame.setline(15);
      frame.setlocal("theInterpreter",frame.getname("WLSTCoreUtil").invoke("ensureInterpreter"));
      tmp = null;
      frame.setline(16);
      frame.getname("WLSTCoreUtil").invoke("ensureWLCtx",frame.getname("theInterpreter"));
      frame.setline(17);
      // The three scripts run in this order through execfile, each path supplied by WLSTCoreUtil.
      // The module's offline script is then executed with Py.exec, with null globals and locals.
      frame.getname("execfile").__call__(frame.getname("WLSTCoreUtil").invoke("getWLSTCoreScriptPath"));
      frame.setline(18);
      frame.getname("execfile").__call__(frame.getname("WLSTCoreUtil").invoke("getWLSTNMScriptPath"));
      frame.setline(19);
      frame.getname("execfile").__call__(frame.getname("WLSTCoreUtil").invoke("getOfflineWLSTScriptPath"));
      frame.setline(20);
      Py.exec(frame.getname("WLSTCoreUtil").invoke("getOfflineWLSTScriptForModule"),null,null);
      frame.setline(21);
      frame.setlocal("theInterpreter",frame.getname("None"));
      tmp = null;
      frame.setline(22);
      tmp = frame.getname("origPrompt");
      frame.getname("sys").__setattr__("ps1",tmp);
      tmp = null;
      frame.setline(23);
      frame.setlocal("modules",frame.getname("WLSTCoreUtil").invoke("getWLSTModules"));
      tmp = null;
      frame.setline(24);
      // Each element from getWLSTModules is executed by its absolute path; the loop ends when
      // __iternext__ returns Java null.
      tmp = frame.getname("modules").__iter__();
      while (true) {
        frame.setline(24);
        PyObject mods = tmp.__iternext__();
        if (mods == null) {
          break;
        }
        frame.setlocal("mods",mods);
        frame.setline(25);
        frame.getname("execfile").__call__(frame.getname("mods").invoke("getAbsolutePath"));
      }
      frame.setline(26);
      frame.setlocal("wlstPrompt",falsePrompt);
      tmp = null;
      // Setting f_lasti to -1 marks the frame as finished before Py.None is returned.
      frame.f_lasti = -1;
      return Py.None;
   }
}
