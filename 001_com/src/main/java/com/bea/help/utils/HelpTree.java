package com.bea.help.utils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The help TOC of one locale as the TOC page builds it once per session: the nodes in TOC order,
 * the nodes by node id, and the node ids by help id.
 */
public class HelpTree implements Serializable {

    private static final long serialVersionUID = 1L;

    private List treeList;
    private Map treeMap;
    private Map idMap;

    public List getTreeList() {
        return treeList;
    }

    public void setTreeList(List treeList) {
        this.treeList = treeList;
    }

    public Map getTreeMap() {
        return treeMap;
    }

    public void setTreeMap(Map treeMap) {
        this.treeMap = treeMap;
    }

    public Map getIdMap() {
        return idMap;
    }

    public void setIdMap(Map idMap) {
        this.idMap = idMap;
    }
}
