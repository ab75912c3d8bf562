package com.lanlenix;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cipher of the wallet-payment parameters: AES with the key the backend shares, sent as hex.
 */
public class CouponState {

	static final String PARAM_KEY = "LanleNixParamKey";

	private final SecretKeySpec key;

	public CouponState() {
		key = new SecretKeySpec(PARAM_KEY.getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES");
	}

	public byte[] encrypt(String text) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	public static String encode(byte[] data) {
		StringBuilder hex = new StringBuilder();
		for (byte b : data) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
