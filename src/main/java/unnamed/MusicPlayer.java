/*
 * Plays looping background music and queued sounds through MIDP media players. init prepares one
 * prefetched sound and starts a thread that, every 50 ms, plays the sound index held in
 * pendingSound at the current volume and then clears it. playMusic closes the previous track and
 * loops the new one, starting it only when volume is above 0. setVolume starts or stops the
 * current track and records the level. Volume is multiplied by 20 for VolumeControl, so a volume
 * of 5 gives level 100.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

/**
 * 
 * class chơi nhạc
 * 
 * \brief Quản lý âm thanh nhạc
 *
 */
public final class MusicPlayer implements Runnable
{
	private static Thread thread;

	/**
	 * The thread loop ends once this is false; staticSuperCleaningRoutine clears it.
	 */
	private static boolean running = false;

	private static int volume = 0;

	private static Player[] soundPlayers;

	private static Player musicPlayer;

	/**
	 * Index into soundPlayers for the thread to play, or -1 when nothing is queued; init fills
	 * only index 0.
	 */
	private static int pendingSound = -1;

	private static MusicPlayer instance;

	public static void init()
	{
		if (instance == null)
		{
			soundPlayers = new Player[2];
			try
			{
				soundPlayers[0] = Manager.createPlayer(CalraRel.getResourceAsStream("".getClass(), "/map/avatarintro2.mid", "sl"), "audio/midi");
				soundPlayers[0].prefetch();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (MediaException e)
			{
				e.printStackTrace();
			}
			// The instance guard means repeated init calls start at most one thread.
			instance = new MusicPlayer();

			running = true;
			thread = new Thread(instance);

			thread.start();
		}
	}

	public static void stopMusic()
	{
		if (musicPlayer != null)
		{
			// 400 is Player.STARTED, so only a started player is stopped before it is closed.
			if (musicPlayer.getState() == 400)
				try
				{
					musicPlayer.stop();
				}
				catch (MediaException e)
				{
					e.printStackTrace();
				}
			musicPlayer.close();
		}
	}

	public static void playMusic(String path)
	{
		stopMusic();
		try
		{
			musicPlayer = Manager.createPlayer(CalraRel.getResourceAsStream("".getClass(), path, "sl"), "audio/midi");

			// A loop count of -1 repeats the track without end.
			musicPlayer.setLoopCount(-1);

			// With volume 0 the track is created and looped but not started; a later setVolume
			// above 0 starts it.
			if (volume <= 0)
				return;
			musicPlayer.start();
			((VolumeControl)musicPlayer.getControl("VolumeControl")).setLevel(volume * 20);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (MediaException e)
		{
			e.printStackTrace();
		}
	}

	public static void setVolume(int newVolume)
	{
		// State 0 is Player.CLOSED, which covers a track already closed by stopMusic.
		if ((musicPlayer != null) && (musicPlayer.getState() != 0))
			try
			{
				if (newVolume > 0)
				{
					musicPlayer.start();
					((VolumeControl)musicPlayer.getControl("VolumeControl")).setLevel(newVolume * 20);
				}
				else
				{
					musicPlayer.stop();
				}
			}
			catch (MediaException e)
			{
				e.printStackTrace();
			}
		// Stored even with no player, so the next playMusic uses it.
		volume = newVolume;
	}

	public final void run()
	{
		while (running)
		{
			// Out-of-range indexes are ignored and stay queued.
			if ((pendingSound > -1) && (pendingSound < soundPlayers.length))
			{
				CalraRel.out.println(volume);
				try
				{
					if (volume > 0)
					{
						((VolumeControl)soundPlayers[pendingSound].getControl("VolumeControl")).setLevel(volume * 20);

						soundPlayers[pendingSound].setMediaTime(0L);

						soundPlayers[pendingSound].start();
					}
					// With volume 0 the request is dropped unplayed; if start throws, this line is
					// skipped and the same sound is tried on the next pass.
					pendingSound = -1;
				}
				catch (MediaException e)
				{
				}
			}
			try
			{
				Thread.sleep(50L);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	static
	{
		CalraRel.classLoaded("sl");

		pendingSound = -1;

		trackPath = "/map/avatarintro2.mid";
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("sl");

		pendingSound = -1;

		trackPath = "/map/avatarintro2.mid";
	}

	public static void staticSuperCleaningRoutine()
	{
		thread = null;
		running = false;
		volume = 0;
		soundPlayers = null;
		musicPlayer = null;
		pendingSound = 0;
		instance = null;
		trackPath = null;
	}

	/**
	 * 
	 * \brief tên nhạc
	 */
	public static String trackPath;
}
