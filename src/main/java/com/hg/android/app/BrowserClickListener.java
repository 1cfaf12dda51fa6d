/*
 * Forwards every click on the attached view to LocalPictureBrowser.handleClick().
 */
package com.hg.android.app;

import android.view.View;

class BrowserClickListener implements View.OnClickListener{

	final LocalPictureBrowser browser;
	
	BrowserClickListener(LocalPictureBrowser local) {
		this.browser = local;
	}
	
	@Override
	public void onClick(View v) {
		browser.handleClick();
	}

}
