/*
 * Filename filter for session event files, with one shared instance for each of the two modes.
 */
package crash.events;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * {@link FilenameFilter} implementation
 */
public final class EventFilenameFilter implements FilenameFilter
{

	// 0 skips names ending in "_", any other value accepts every "event" file
	public final int mode;

	public EventFilenameFilter(int mode)
	{
		this.mode = mode;
	}

	@Override
	public boolean accept(File dir, String name)
	{
		boolean accepted = false;
		if (mode == 0)
		{
			Charset charset = SessionEventStore.UTF_8;
			if (name.startsWith("event") && !name.endsWith("_"))
			{
				accepted = true;
			}

			return accepted;
		}
		else
		{
			Charset charset = SessionEventStore.UTF_8;
			return name.startsWith("event");
		}
	}

	/**
	 * SessionEventStore trims with this instance. An event file written with the trailing "_",
	 * which marks a session's first event, is therefore neither counted nor deleted there.
	 */
	public static final EventFilenameFilter FILTER_FINALIZED = new EventFilenameFilter(0);
	public static final EventFilenameFilter FILTER_ALL = new EventFilenameFilter(1);
}
