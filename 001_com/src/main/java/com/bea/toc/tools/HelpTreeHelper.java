package com.bea.toc.tools;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Writes the help TOC as the script that draws it in the page with navtree/navtree.js.
 */
public class HelpTreeHelper {

    /**
     * The script that loads the tree code, adds every node in TOC order under its parent, draws
     * the tree and selects the node of helpId (when given).
     */
    public static String generateTree(List treeList, HttpServletRequest request, String helpId,
            String contextPath) {
        StringBuffer sb = new StringBuffer();
        sb.append("<script type=\"text/javascript\" src=\"").append(contextPath)
                .append("/navtree/navtree.js\"></script>\n");
        sb.append("<div id=\"helpTree\"></div>\n");
        sb.append("<script type=\"text/javascript\">\n");
        sb.append("helpTree = new NavTree(\"helpTree\");\n");
        if (treeList != null) {
            for (Iterator it = treeList.iterator(); it.hasNext();) {
                HelpTreeNode node = (HelpTreeNode) it.next();
                sb.append("helpTree.addNode(").append(quote(node.getNodeId())).append(",")
                        .append(node.getParent() == null ? "null" : quote(node.getParent().getNodeId()))
                        .append(",").append(quote(node.getName())).append(",")
                        .append(quote(node.getHelpId())).append(",").append(quote(node.getUrl()))
                        .append(");\n");
            }
        }
        sb.append("helpTree.drawTree();\n");
        if (helpId != null) {
            sb.append("helpTree.selectFromHelpID(").append(quote(helpId)).append(");\n");
        }
        sb.append("</script>\n");
        return sb.toString();
    }

    /**
     * A double-quoted script string; quotes, backslashes, line ends and "</" are escaped.
     */
    static String quote(String s) {
        if (s == null) {
            return "null";
        }
        StringBuffer sb = new StringBuffer("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '"':
                sb.append("\\\"");
                break;
            case '\\':
                sb.append("\\\\");
                break;
            case '\n':
                sb.append("\\n");
                break;
            case '\r':
                sb.append("\\r");
                break;
            case '/':
                sb.append(i > 0 && s.charAt(i - 1) == '<' ? "\\/" : "/");
                break;
            default:
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
