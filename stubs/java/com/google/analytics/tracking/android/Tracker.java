// Stand-in for Google Analytics v3: a tracker that records nothing.
package com.google.analytics.tracking.android;

public class Tracker {
}
