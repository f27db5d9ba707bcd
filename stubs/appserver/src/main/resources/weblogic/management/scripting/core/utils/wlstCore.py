# Stand-in for the WLST core script: the shell starts offline, not connected to a server.
import sys
connected = 'false'
sys.ps1 = 'offline> '
