/*
 * Holds an integer code and its message in two public fields set by the constructor.
 */
package com.lanlenix;

public class CodeMessageResult {
		public int	code;
		public String message;
		public CodeMessageResult(int code, String message) {
			this.code    = code;
			this.message = message;
		}
		
}
