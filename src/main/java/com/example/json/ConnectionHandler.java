package com.example.json;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ConnectionHandler {
	/**
	 * Returns the body with "\n" after every line, including the last, or "NA" if the URL is
	 * malformed or any read fails.
	 */
	public static String newdata(String urlString){
		 HttpURLConnection urlConnection = null;
		  BufferedReader reader = null;
		  String result="NA";
			
			  try {
			   URL url = new URL(urlString);
			   Utility.logTest("buffer1");
			   urlConnection = (HttpURLConnection) url.openConnection();
			   Utility.logTest("buffer2");
			   
			   urlConnection.connect();
			   Utility.logTest("buffer3");
			   
			   // Read the input stream into a String
			   InputStream inputStream = urlConnection.getInputStream();
			   Utility.logTest("buffer4");
			   reader = new BufferedReader(  new InputStreamReader(inputStream) );
			   Utility.logTest("buffer5");
				StringBuffer buffer = new StringBuffer();
				Utility.logTest("buffer6");
				String line = "";
				
				Utility.logTest("buffer7");
				while((line = reader.readLine()) != null)
				buffer.append(line + "\n");
				Utility.logTest("buffer8");
				Utility.logTest("buffer.toString()"+buffer.toString());
				result =  buffer.toString();
			   
			  } catch (MalformedURLException e) {
			   e.printStackTrace();
			  } catch (IOException e) {
			   e.printStackTrace();
			  } finally {
			   // Both the connection and the reader are released even when reading stopped
			   // partway.
			   if (urlConnection != null) urlConnection.disconnect();
			   if (reader != null) {
			    try {

			     reader.close();

			    } catch (IOException e) {
			     e.printStackTrace();
			    }
			   }
			  }
			// result is replaced only after the whole body is read, so a failure partway still
			// returns "NA".
			return result;
		
}
	
	/**
	 * Returns the body decoded as UTF-8 with "\n" after each line, or null on any failure.
	 */
	public static String getjson(String url){
		InputStream stream = null;
		StringBuilder sb = new StringBuilder();
		String result = null;
		 
		 try {
	            //http client
	            HttpClient httpclient = new DefaultHttpClient();
	            HttpGet httpget = new HttpGet(url);
	            HttpResponse response = httpclient.execute(httpget);

	            HttpEntity entity = response.getEntity();
	            stream = entity.getContent();
	            
	        } catch (Exception e) {
	            Log.e("HttpClient", "Error in http connection " + e.toString());
	        }
		    try {
		    // If the request failed, stream is still null here; the exception that follows is
		    // caught below and the method returns null.
		    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"), 8);
	        
	        String line = null;
	        // need to go to each line and make a string
	        while ((line = reader.readLine()) != null) {
	            // use \n to make return in the string
	            sb.append(line + "\n");
	        }

	        result = sb.toString();
	    } catch (Exception e) {
	        Log.e("StringBuilding & BufferedReader", "Error converting result " + e.toString());
	    } finally {
	        // close the stream, also when a read failed partway
	        if (stream != null) {
	            try {
	                stream.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	    // return result
	    return result;
		
	}
}
