/*
 * Plain holder pairing a type string with an address string, with no methods.
 */
package com.example.json;

public class ContactEmail {
	 
    String Type;
    String Address;
}
