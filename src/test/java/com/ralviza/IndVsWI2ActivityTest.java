/*
 * Robolectric tests drive IndVsWI2Activity through its lifecycle and check GameEngine's static
 * thread and state. Launching starts the loop thread, recreating keeps the bytes while swapping in
 * a new thread, and destroying ends the thread and clears both statics, even when the caller's
 * interrupt flag is set. Because the statics are shared, each test captures the thread right after
 * setup.
 */
package com.ralviza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.GameEngine;

@RunWith(RobolectricTestRunner.class)
public class IndVsWI2ActivityTest
{
	@Test
	public void launchStartsTheGame()
	{
		IndVsWI2Activity activity = Robolectric.buildActivity(IndVsWI2Activity.class).setup().get();
		assertEquals("IndVsWI2", activity.getTitle().toString());
		assertTrue(GameEngine.getGameThread().isAlive());
	}

	@Test
	public void recreateRestoresTheGameState()
	{
		ActivityController<IndVsWI2Activity> controller = Robolectric.buildActivity(IndVsWI2Activity.class).setup();
		Thread oldThread = GameEngine.getGameThread();
		// Set after setup, since start resets the state; recreate must carry these bytes through
		// save and restore.
		GameEngine.gameState = new byte[] {4, 8, 15, 16, 23, 42};
		controller.recreate();
		assertArrayEquals(new byte[] {4, 8, 15, 16, 23, 42}, GameEngine.gameState);
		// The old loop must already have ended when recreate returns, so destroy has to wait for
		// it.
		assertFalse(oldThread.isAlive());
		assertNotSame(oldThread, GameEngine.getGameThread());
		assertTrue(GameEngine.getGameThread().isAlive());
	}

	@Test
	public void finishStopsTheGame()
	{
		ActivityController<IndVsWI2Activity> controller = Robolectric.buildActivity(IndVsWI2Activity.class).setup();
		Thread thread = GameEngine.getGameThread();
		controller.pause().stop().destroy();
		assertStopped(thread);
	}

	@Test
	public void destroyWhileInterruptedStillWaitsForTheGame()
	{
		ActivityController<IndVsWI2Activity> controller = Robolectric.buildActivity(IndVsWI2Activity.class).setup();
		Thread thread = GameEngine.getGameThread();
		controller.pause().stop();
		// Destroy runs on this interrupted thread, and it must still wait for the loop to end
		// rather than return early.
		Thread.currentThread().interrupt();
		controller.destroy();
		assertStopped(thread);
	}

	/**
	 * Shared post-destroy check: the captured loop has ended and both GameEngine statics are null.
	 */
	private static void assertStopped(Thread thread)
	{
		assertFalse(thread.isAlive());
		assertNull(GameEngine.getGameThread());
		assertNull(GameEngine.gameState);
	}
}
