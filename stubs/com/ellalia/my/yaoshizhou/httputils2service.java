// Replacement for the B4X library service HttpUtils2Service, which no registry serves: httpjob does its own work
// here, so the service keeps no process globals.
package com.ellalia.my.yaoshizhou;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
