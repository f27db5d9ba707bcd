/*
 * Holds a share count and a level as a mutable data object on DynamicDataImpl, filled by the
 * constructor or setters and printed field by field by toString.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.SharesInfo;

public class SharesInfoImpl extends DynamicDataImpl implements SharesInfo {

    private static final long serialVersionUID = 1L;

    /**
     * The share count is a primitive int, so it starts at 0 with the no-argument constructor and
     * can never be null, while level starts as null.
     */
    private int shares;
    /**
     * Level is not imported, so it resolves to a member type reachable through a supertype.
     */
    private Level level;

    public SharesInfoImpl() {
        super();
    }

    public SharesInfoImpl(final int shares, final Level level) {
        super();
        this.shares = shares;
        this.level = level;
    }

    @Override
    public int getShares() {
        return this.shares;
    }

    @Override
    public void setShares(final int shares) {
        this.shares = shares;
    }

    @Override
    public Level getLevel() {
        return this.level;
    }

    @Override
    public void setLevel(final Level level) {
        this.level = level;
    }

    @Override
    public String toString() {
        final StringBuilder objString = new StringBuilder(80);
        objString.append("com.vmware.vim.binding.impl.test.vim.SharesInfoImpl");
        objString.append(":\n");
        objString.append("shares = ");
        objString.append(this.shares);
        objString.append(",\n");
        objString.append("level = ");
        objString.append(this.level);
        objString.append("\ninherited from ");
        objString.append(super.toString());

        return objString.toString();
    }

}
