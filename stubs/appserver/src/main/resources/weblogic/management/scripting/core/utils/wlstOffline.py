# Stand-in for the WLST offline script: no domain is read yet.
domainName = None
