/*
 * Holds one managed object reference, an array of them, and left and right links to further
 * NestableFolderReferences, so instances can be chained into a binary tree of any depth. Values
 * come through the four-argument constructor or the setters and are stored as given. toString
 * prints the children only by class and hash, so it does not walk into the tree.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.NestableFolderReferences;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class NestableFolderReferencesImpl extends DynamicDataImpl implements NestableFolderReferences {

    private static final long serialVersionUID = 1L;

    private ManagedObjectReference single;
    private ManagedObjectReference[] multi;
    /**
     * left and right are typed by the interface, so any implementation can sit here; the setters
     * do not stop a node from pointing back to itself or to an ancestor.
     */
    private NestableFolderReferences left;
    private NestableFolderReferences right;

    public NestableFolderReferencesImpl() {
        super();
    }

    public NestableFolderReferencesImpl(
            ManagedObjectReference single,
            ManagedObjectReference[] multi,
            NestableFolderReferences left,
            NestableFolderReferences right) {
        super();
        this.single = single;
        this.multi = multi;
        this.left = left;
        this.right = right;
    }

    public ManagedObjectReference getSingle() {
        return single;
    }

    public void setSingle(ManagedObjectReference single) {
        this.single = single;
    }

    public ManagedObjectReference[] getMulti() {
        return multi;
    }

    public void setMulti(ManagedObjectReference[] multi) {
        this.multi = multi;
    }

    public NestableFolderReferences getLeft() {
        return left;
    }

    public void setLeft(NestableFolderReferences left) {
        this.left = left;
    }

    public NestableFolderReferences getRight() {
        return right;
    }

    public void setRight(NestableFolderReferences right) {
        this.right = right;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(160);
        objString.append("com.vmware.vim.binding.impl.test.NestableFolderReferencesImpl").append(":\n");
        objString.append("single = ").append(single == null ? "null" : single.getClass().getName() + "@" + Integer.toHexString(single.hashCode())).append(",\n");
        // multi prints as the array's default type code and identity hash, not its elements.
        objString.append("multi = ").append(multi).append(",\n");
        // Printing only the class name and hex hash keeps this method from calling
        // left.toString(), so a cycle between nodes does not recurse here.
        objString.append("left = ").append(left == null ? "null" : left.getClass().getName() + "@" + Integer.toHexString(left.hashCode())).append(",\n");
        objString.append("right = ").append(right == null ? "null" : right.getClass().getName() + "@" + Integer.toHexString(right.hashCode()));
        objString.append("\ninherited from ").append(super.toString());
        return objString.toString();
    }

}
