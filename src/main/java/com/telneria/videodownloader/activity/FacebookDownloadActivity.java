/*
 * Downloads a video from a typed link into a VIDEODOWNLOADER folder on external storage and
 * registers it with the media store, so that lists reading the store find it. The download button
 * calls download, which checks the field, runs saveVideo on a worker thread and then shows the
 * result in a toast on the UI thread. A link that answers with an HTML page is searched for a
 * video address, and that address is fetched in its place; any other response is saved as it
 * stands.
 */
package com.telneria.videodownloader.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.videodownloader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FacebookDownloadActivity extends AppCompatActivity {

	// A page's video address: its og:video meta tag, or the hd/sd source in its script.
	private static final Pattern VIDEO_URL = Pattern
			.compile("(?:og:video\"\\s+content=|[hs]d_src\"?:)\"([^\"]+)\"");

	AppController mGlobal;
	TextView header;
	EditText link;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download);
		mGlobal = (AppController) getApplicationContext();
		header = (TextView) findViewById(R.id.header);
		header.setTypeface(mGlobal.headingFont);
		link = (EditText) findViewById(R.id.link);
	}

	public void download(View v) {
		// Trimming makes a link of only spaces count as empty.
		final String url = link.getText().toString().trim();
		if (url.length() == 0) {
			Toast.makeText(this, R.string.empty_link, Toast.LENGTH_SHORT).show();
			return;
		}
		// Network reads can't run on the main thread, so the whole download happens on a separate
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final int message = saveVideo(url) ? R.string.download_done : R.string.download_failed;
				// Toasts are shown on the UI thread, so the result is posted back to it.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(FacebookDownloadActivity.this, message, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}).start();
	}

	private boolean saveVideo(String url) {
		try {
			URLConnection connection = new URL(url).openConnection();
			// String.valueOf turns a missing content type into "null", so the response is saved
			// directly and no exception is thrown.
			if (String.valueOf(connection.getContentType()).startsWith("text/html")) {
				// The \A delimiter reads the whole page as one token, and an empty page gives an
				// empty string that matches nothing.
				Scanner page = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
				Matcher matcher = VIDEO_URL.matcher(page.hasNext() ? page.next() : "");
				// Only the first match is used, and a page with no address fails before any file
				// is created.
				if (!matcher.find()) {
					return false;
				}
				// This undoes escaped slashes and &amp; entities, e.g. a\/b?x=1&amp;y=2 becomes
				// a/b?x=1&y=2.
				connection = new URL(matcher.group(1).replace("\\/", "/").replace("&amp;", "&")).openConnection();
			}
			File folder = new File(Environment.getExternalStorageDirectory(), "VIDEODOWNLOADER");
			// If the folder can't be made, opening the file below throws, and the method returns
			// false.
			folder.mkdirs();
			// The millisecond time in the name keeps each download from overwriting an earlier
			// one.
			File file = new File(folder, "video_" + System.currentTimeMillis() + ".mp4");
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			// DATA holds the absolute path that the row adapter later reads for its thumbnail, and
			// TITLE is the file name shown in the list.
			ContentValues values = new ContentValues();
			values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
			values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
			values.put(MediaStore.Video.Media.TITLE, file.getName());
			values.put(MediaStore.Video.Media.SIZE, file.length());
			values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
			getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
