package app.clock;

import android.os.SystemClock;

public final class ClockSource implements AppConfig
{
	/**
	 * Kind 0 readings count from boot and ignore wall-clock changes, so never compare them with
	 * readings from other kinds.
	 */
	public final int clockType;

	public ClockSource( final int kind )
	{
		clockType = kind;
	}

	public final long getTime()
	{
		// 0 selects the elapsed-realtime clock; any other kind uses wall-clock time
		switch ( clockType )
		{
			case 0  : return SystemClock.elapsedRealtime();
			default : return System.currentTimeMillis();
		}
	}
}
