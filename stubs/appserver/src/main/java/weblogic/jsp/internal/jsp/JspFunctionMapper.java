/*
 * Stand-in for the application server's EL function mapper of compiled pages.
 */
package weblogic.jsp.internal.jsp;

/**
 * The pages of this tree declare no EL functions, so the mapper resolves none.
 */
public final class JspFunctionMapper {

    private static final JspFunctionMapper INSTANCE = new JspFunctionMapper();

    private JspFunctionMapper() {
    }

    public static JspFunctionMapper getInstance() {
        return INSTANCE;
    }
}
