/*
 * Pairs an integer status code with a message in two public fields set by the constructor.
 */
package com.lanlenix;

public class StatusCodeMessage {
	public int	   code;
	public String message;
	
	public StatusCodeMessage(int code, String message) {
		this.code    = code;
		this.message = message;
	}
}
