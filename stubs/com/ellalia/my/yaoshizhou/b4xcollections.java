// Replacement for the B4X library module B4XCollections, which no registry serves: the app uses none of its
// collections, so it keeps no process globals.
package com.ellalia.my.yaoshizhou;

public class b4xcollections {
	public static String _process_globals() throws Exception {
		return "";
	}
}
