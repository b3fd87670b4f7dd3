/*
 * Stores session events as UTF-8 JSON files, one per event, in each session's directory, and keeps
 * every session within its configured event limit. persistEvent names files from a shared sequence
 * counter, writes them with writeFile, then lists and trims that session's files. The other
 * methods list report files and session ids from the same FileStore.
 */
package crash.events;

import android.util.Log;

import b1.FileOrderComparator;

import hc.Report;

import ic.ReportSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import mc.SettingsController;
import mc.SettingsProvider;

import t.EventFileComparator;

/**
 * Handles persistence of session events
 */
public final class SessionEventStore
{

	public final FileStore store;
	public final SettingsProvider sessionProvider;

	/**
	 * Starts at 0 for each store instance. getAndIncrement gives concurrent callers distinct
	 * numbers.
	 */
	public final AtomicInteger sequenceNumber = new AtomicInteger(0);

	public static final Charset UTF_8 = Charset.forName("UTF-8");
	public static final int MAX_SESSION_FILES = 15;

	public SessionEventStore(FileStore store, SettingsProvider sessionProvider)
	{
		this.store = store;
		this.sessionProvider = sessionProvider;
	}

	public static String readFile(File file) throws IOException
	{
		// Bytes are decoded only after all chunks are gathered, so a multibyte UTF-8 character
		// split across two 8 KB reads still decodes correctly.
		byte[] bytes = new byte[8192];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try (FileInputStream fis = new FileInputStream(file))
		{
			int c;
			while ((c = fis.read(bytes)) > 0)
			{
				baos.write(bytes, 0, c);
			}

			return new String(baos.toByteArray(), UTF_8);
		}
	}

	public static void writeFile(File file, String contents) throws IOException
	{
		try (OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(file), UTF_8))
		{
			fos.write(contents);
		}
	}

	public static final ReportSerializer ENCODER = new ReportSerializer();
	public static final FileOrderComparator FILE_ORDER = FileOrderComparator.INSTANCE;

	public final void deleteFiles(List<File> files)
	{
		for (File file : files)
		{
			file.delete();
		}
	}

	/**
	 * Regular and priority reports are sorted together, while native reports are sorted on their
	 * own and appended after them. All native reports therefore come last, whatever their order.
	 */
	public final List<File> listSortedEventFiles()
	{
		List<File> dataCollectionArtifacts = new ArrayList<>();
		dataCollectionArtifacts.addAll(this.store.getReports());
		dataCollectionArtifacts.addAll(this.store.getPriorityReports());
		Collections.sort(dataCollectionArtifacts, FILE_ORDER);

		List<File> events = this.store.getNativeReports();
		Collections.sort(events, FILE_ORDER);

		dataCollectionArtifacts.addAll(events);

		return dataCollectionArtifacts;
	}

	public final SortedSet<String> listSessionIds()
	{
		// Returns session directory names in reverse natural string order.
		return new TreeSet<>(FileStore.toList(this.store.sessionsDir.list())).descendingSet();
	}

	public static final EventFilenameFilter EVENT_FILES_FILTER = EventFilenameFilter.FILTER_ALL;

	public final void persistEvent(Report.Session.Event event, String sessionId, boolean isFirstEventInSession)
	{
		int maxStoredEvents = ((SettingsController) this.sessionProvider).getSettings().session.maxEvents;
		String json = ReportSerializer.EVENT_ENCODER.encode(event);
		// Zero padding to ten digits keeps name order equal to sequence order. For example, number
		// 42 gives "event0000000042", or "event0000000042_" for a session's first event.
		String eventFileName = "event" + String.format(Locale.US, "%010d", Integer.valueOf(this.sequenceNumber.getAndIncrement())) + (isFirstEventInSession ? "_" : "");

		try
		{
			File eventFile = this.store.getSessionFile(sessionId, eventFileName);
			writeFile(eventFile, json);
		}
		catch (IOException e)
		{
			Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
		}

		// Trimming still runs when the write failed, since that exception is only logged.
		FileStore fileManager = this.store;
		EventFilenameFilter finalizedFilter = EventFilenameFilter.FILTER_FINALIZED;
		List<File> storedEvents = FileStore.toList(fileManager.getSessionDir(sessionId).listFiles(finalizedFilter));

		Collections.sort(storedEvents, EventFileComparator.ORDER);

		int corruptedAndValidEventsCount = storedEvents.size();

		// trim the session's event files down to the configured limit
		for (File eventFileToDelete : storedEvents)
		{
			// Files are deleted from the front of the sorted list until at most maxStoredEvents
			// remain. For example, with a limit of 64 and 66 files, the first two are removed.
			if (corruptedAndValidEventsCount <= maxStoredEvents)
			{
				return;
			}

			FileStore.deleteFile(eventFileToDelete);
			corruptedAndValidEventsCount--;
		}
	}

}
