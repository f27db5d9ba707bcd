# Stand-in for the WLST node manager script: no node manager connection yet.
nmConnected = 'false'
