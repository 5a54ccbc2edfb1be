/* Stand-in for the Eldatia game SDK's DownloadStatus: the download's progress, of 100. */
package com.eldatia.gamesdk.data;

public class DownloadStatus {
	public static int progress;
}
