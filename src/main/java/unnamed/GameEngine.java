// The game that IndVsWI2Activity runs. Its play and drawing are not part of this source: the game
// loop here only runs frames until the game is stopped.
package unnamed;

import com.javaground.android.BridgeApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class GameEngine implements BridgeApplication
{
	/**
	 * Each pass of the loop sleeps this long before checking running again, so it wakes about 25
	 * times a second (1000 / 40).
	 */
	private static final long FRAME_MILLIS = 40;

	/**
	 * Static, so the bytes outlive one engine instance and an activity recreate; start resets it
	 * to an empty array.
	 */
	public static byte[] gameState;

	/**
	 * Replaced on every start, so it always names the most recently started loop.
	 */
	private static Thread gameThread;

	/**
	 * Volatile so the loop thread sees the false written by stop on another thread.
	 */
	private volatile boolean running;

	public static Thread getGameThread()
	{
		return gameThread;
	}

	public static void setGameThread(Thread thread)
	{
		gameThread = thread;
	}

	public void start()
	{
		// A restoreState made before start would be wiped here, so restoring must follow start.
		gameState = new byte[0];
		running = true;
		setGameThread(new Thread(() -> {
			// Only this flag ends the loop; an interrupt is swallowed, so the thread ends within
			// about one frame after stop.
			while (running) {
				try {
					Thread.sleep(FRAME_MILLIS);
				} catch (InterruptedException e) {
				
				}
			}
		}));
		gameThread.start();
	}

	public void stop()
	{
		// Returns at once without waiting; a caller that needs the loop ended must join
		// getGameThread().
		running = false;
	}

	public void saveState(ByteArrayOutputStream bos)
	{
		bos.write(gameState, 0, gameState.length);
	}

	public void restoreState(ByteArrayInputStream bis)
	{
		// For a ByteArrayInputStream, available() is the count of unread bytes, so six saved bytes
		// give a six-byte array filled whole.
		gameState = new byte[bis.available()];
		bis.read(gameState, 0, gameState.length);
	}
}
