/*
 * Writes a debug-level message to the Android log under the tag "json".
 */
package com.example.json;

import android.util.Log;

public class Utility {
	public static void logTest(String message){
		Log.d("json", message);
	}
}
