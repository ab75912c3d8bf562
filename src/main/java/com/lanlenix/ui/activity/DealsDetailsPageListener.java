package com.lanlenix.ui.activity;

class DealsDetailsPageListener implements android.support.v4.view.dt {
	final DealsDetailsActivity activity;
	
	DealsDetailsPageListener(DealsDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void b(int value) {
		
	}
	@Override
	public void a(int position, float offset, int offsetPixels) {
		
	}
	/**
	 * Keeps the action bar's selected tab in step with the page the pager settled on.
	 */
	@Override
	public void a(int position) {
		activity.actionBar.b(position);
	}
}
