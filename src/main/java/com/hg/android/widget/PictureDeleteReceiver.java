/*
 * Listens for the picture-delete broadcast. Only when the intent's tag extra equals this grid's
 * tag, it passes the index extra, or -1 if absent, to the grid's computeColumns.
 */
package com.hg.android.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PictureDeleteReceiver extends BroadcastReceiver {
	
	final ImagesGridEditView gridView;
	
	PictureDeleteReceiver(ImagesGridEditView gv) {
		this.gridView = gv;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("LocalPictureBrowser.BroadcastAction_Delete") && gridView.tag.equals(intent.getStringExtra("ImtentKey_TAG"))) {
			int pos = intent.getIntExtra("ImtentKey_Index", -1);
			gridView.computeColumns(pos);
		}
	}
	
}
