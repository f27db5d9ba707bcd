package com.vmware.vim.query.providerserver;

import com.vmware.vim.query.core.provider.pull.PullAtomFeed;

public interface AtomFeedProvider {
   /**
    * Return a feed of all of the updates that occurred after a given
    * generation.
    *
    * @param fromGeneration Generation from which to retrieve updates
    * @return PullAtomFeed instance that represents the provider
    */
   PullAtomFeed getFeed(long fromGeneration) throws ResetRequiredException;
}
