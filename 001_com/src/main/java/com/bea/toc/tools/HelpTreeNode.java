package com.bea.toc.tools;

import java.io.Serializable;

/**
 * One TOC entry: its node id (the TOC path, such as "root_0_1"), its label, its help id, the URL
 * that shows it, and its parent (null at the top).
 */
public class HelpTreeNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String nodeId;
    private String name;
    private String helpId;
    private String url;
    private HelpTreeNode parent;

    public HelpTreeNode(String nodeId, String name, String helpId, String url, HelpTreeNode parent) {
        this.nodeId = nodeId;
        this.name = name;
        this.helpId = helpId;
        this.url = url;
        this.parent = parent;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getName() {
        return name;
    }

    public String getHelpId() {
        return helpId;
    }

    public String getUrl() {
        return url;
    }

    public HelpTreeNode getParent() {
        return parent;
    }
}
