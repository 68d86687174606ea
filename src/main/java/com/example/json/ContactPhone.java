/*
 * Plain holder pairing a type string with a number string, with no methods.
 */
package com.example.json;

public class ContactPhone {
	 
    String Type;
    String Number;
}
