package com.lanlenix;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a network connection is up. The app calls the same check under several names.
 */
public class NetworkChecker {

	private final Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public boolean isConnectingToInternet() {
		return isConnected();
	}

	public boolean isNetworkAvailable() {
		return isConnected();
	}

	public boolean checkConnection() {
		return isConnected();
	}

	public boolean isOnline() {
		return isConnected();
	}

	public boolean isInternetAvailable() {
		return isConnected();
	}

	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}
}
