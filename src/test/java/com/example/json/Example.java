/*
 * Asserts nothing and only prints each method's answer for the URL, so it passes whatever comes
 * back unless a call throws.
 */
package com.example.json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Does an app's part: fetches the URL given as -Durl=... both ways and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void fetch() {
		String url = System.getProperty("url");
		System.out.println("newdata: " + ConnectionHandler.newdata(url));
		System.out.println("getjson: " + ConnectionHandler.getjson(url));
	}
}
