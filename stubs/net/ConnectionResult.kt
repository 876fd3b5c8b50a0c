// Stand-in for the tracking SDK's connection result; not served here.
package net

import java.net.HttpURLConnection

class ConnectionResult(connection: HttpURLConnection)
