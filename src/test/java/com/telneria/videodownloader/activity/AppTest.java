/*
 * Runs the app end to end under Robolectric. Each test reaches screens through the splash, follows
 * the intents they fire, and checks fonts, navigation, the reminder, the network check,
 * downloading, the video list and ad and analytics calls. startApp and open chain the screens:
 * open takes the intent the last screen fired, checks its target and builds that screen from it.
 * Several checks count the log lines that the ad and analytics classes used here write.
 */
package com.telneria.videodownloader.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import com.android.providers.media.MediaProvider;
import com.telneria.videodownloader.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	MediaProvider mediaStore;

	@Before
	public void registerMediaStore() {
		// The media authority gets a fresh provider with no rows before each test, so code that
		// writes to or queries the media store has one to use.
		mediaStore = Robolectric.setupContentProvider(MediaProvider.class, "media");
	}

	IndexActivity startApp() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Moving the main looper one second ahead lets the splash's delayed step run, after which
		// the splash must be finishing and must have fired its intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(splash.isFinishing());
		return open(splash, IndexActivity.class);
	}

	<T extends Activity> T open(Activity from, Class<T> screen) {
		// getNextStartedActivity consumes the intent, so each open reads the next screen fired; if
		// none was fired, the null intent fails the test.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup drives the screen through create, start and resume, so it is ready as a user would
		// see it.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void startOpensHomeAfterOneSecondInHeadingFont() {
		IndexActivity home = startApp();
		assertNotNull(home.mGlobal.headingFont);
		assertSame(home.mGlobal.headingFont, home.header.getTypeface());
		assertSame(home.mGlobal.headingFont, home.four.getTypeface());
	}

	@Test
	public void leavingTheSplashEarlyCancelsTheJump() {
		// The splash is paused before its delay ends, and two idle seconds must start nothing, so
		// pausing has to drop the pending jump.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void homeTapsAndMenuOpenTheirScreens() {
		IndexActivity home = startApp();
		home.one.performClick();
		open(home, VideoList.class);
		home.two.performClick();
		open(home, FacebookDownloadActivity.class);
		home.four.performClick();
		// The fourth tile opens a store search instead of a screen, so only its data string is
		// checked.
		assertEquals("market://search?q=pub:Example Studio", shadowOf(home).getNextStartedActivity().getDataString());
		shadowOf(home).clickMenuItem(R.id.action_about);
		open(home, AboutUs.class);
		// The interstitial used here is ready again after every call, so each showInterstitial
		// call logs one show; three logs mean three of these actions asked for one.
		assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void rateUsOpensTheStoreAndExitsTheAppOnlyWhenOpenedByBack() {
		IndexActivity home = startApp();
		home.three.performClick();
		RateUsDialog dialog = open(home, RateUsDialog.class);
		dialog.findViewById(R.id.rate_now).performClick();
		assertEquals("market://details?id=com.telneria.videodownloader", shadowOf(dialog).getNextStartedActivity().getDataString());
		assertFalse(home.isFinishing());
		// Back on the home screen opens the dialog with the exit flag, so its later button must
		// finish the home screen as well.
		home.onBackPressed();
		open(home, RateUsDialog.class).findViewById(R.id.later).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void reminderIsSetThreeDaysAheadAndReplacedOnEachHome() {
		// The due time is taken before start, and the 9000 ms tolerance covers the time the setup
		// takes.
		long due = System.currentTimeMillis() + 3 * AlarmManager.INTERVAL_DAY;
		IndexActivity home = startApp();
		// A second home screen sets the reminder again; a single alarm left shows that the
		// matching PendingIntent replaced the first one.
		Robolectric.setupActivity(IndexActivity.class);
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(home.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(1, alarms.size());
		assertEquals(due, alarms.get(0).triggerAtTime, 9000);
		assertEquals(SplashActivity.class.getName(), shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void networkIsConnectedOnlyWhenActiveConnectedAndAvailable() {
		IndexActivity home = startApp();
		ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
		// A null active network must read as disconnected, and a connected network counts only
		// when it is also marked available.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(home.isNetworkConnected());
		for (boolean available : new boolean[] { false, true }) {
			shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, available, NetworkInfo.State.CONNECTED));
			assertEquals(available, home.isNetworkConnected());
		}
	}

	@Test
	public void anEmptyLinkIsRefusedAndAPageLinkDownloadsItsVideoThatMyVideosListsAndPlays() throws Exception {
		File video = File.createTempFile("clip", ".mp4"), page = File.createTempFile("page", ".html");
		Files.write(video.toPath(), new byte[] { 1, 2, 3 });
		// The page's og:video address is the video's file: URI, and a file: connection guesses
		// text/html from the .html name, so the download goes through the page branch.
		Files.write(page.toPath(), ("<meta property=\"og:video\" content=\"" + video.toURI() + "\">").getBytes());
		IndexActivity home = startApp();
		home.two.performClick();
		FacebookDownloadActivity download = open(home, FacebookDownloadActivity.class);
		download.findViewById(R.id.download).performClick();
		assertEquals(download.getString(R.string.empty_link), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		download.link.setText(page.toURI().toString());
		download.findViewById(R.id.download).performClick();
		// Polls for up to 250 × 20 ms, or 5 s, for the worker thread's toast, idling the main
		// looper so the posted runOnUiThread task runs.
		for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(download.getString(R.string.download_done), ShadowToast.getTextOfLatestToast());

		home.one.performClick();
		ListView rows = (ListView) open(home, VideoList.class).findViewById(R.id.categories_gridview);
		File saved = new File(VideoList.videosList.get(0).getData());
		assertEquals(1, rows.getCount());
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(saved.toPath()));
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals(saved.getName(), ((TextView) row.findViewById(R.id.title)).getText().toString());

		shadowOf(rows).performItemClick(0);
		// The shared list is cleared before the player is built, so the player can't rely on that
		// list to find its video.
		VideoList.videosList.clear();
		VideoViewActivity player = open((Activity) rows.getContext(), VideoViewActivity.class);
		ShadowVideoView playing = shadowOf(player.videoView);
		assertEquals(saved.getPath(), playing.getVideoURIString());
		player.onBackPressed();
		// Pressing back in the player must leave the video paused.
		assertEquals(ShadowVideoView.PAUSE, playing.getCurrentVideoState());
	}

	@Test
	public void myVideosListsOnlyTheDownloadFolderNewestFirst() {
		// Three rows, one of them outside the download folder; nanoTime rises between inserts, so
		// new.mp4 has the latest date and must come first, and the DCIM row must be left out.
		for (String path : new String[] { "/VIDEODOWNLOADER/old.mp4", "/DCIM/other.mp4", "/VIDEODOWNLOADER/new.mp4" }) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Video.Media.DATA, path);
			values.put(MediaStore.Video.Media.DATE_TAKEN, System.nanoTime());
			mediaStore.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		}
		Robolectric.setupActivity(VideoList.class);
		assertEquals(Arrays.asList("/VIDEODOWNLOADER/new.mp4", "/VIDEODOWNLOADER/old.mp4"),
				VideoList.videosList.stream().map(video -> video.getData()).collect(Collectors.toList()));
	}

	@Test
	public void aScreenRunsItsBannerWithItsLifeAndSendsItsName() {
		// A full lifecycle must log load, resume, pause and destroy in that order, with nothing
		// from stop, and the first analytics hit must name the screen.
		Robolectric.buildActivity(VideoList.class).setup().pause().stop().destroy();
		assertEquals(Arrays.asList("load", "resume", "pause", "destroy"),
				ShadowLog.getLogsForTag("AdView").stream().map(log -> log.msg).collect(Collectors.toList()));
		assertEquals("screenview: VideoList Screen", ShadowLog.getLogsForTag("Analytics").get(0).msg);
	}
}
