/* Stand-in for the Eldatia game SDK's download screen: it shows DownloadStatus.progress. */
package com.eldatia.gamesdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.eldatia.gamesdk.data.DownloadStatus;

public class DownloadActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView progress = new TextView(this);
		progress.setText(DownloadStatus.progress + "/100");
		setContentView(progress);
	}
}
