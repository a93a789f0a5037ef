/*
 * Connects the activity's lifecycle to the game engine: on save, the engine's state is written
 * into a byte array in the bundle, and on restore those bytes are streamed back to it. Both hooks
 * do nothing unless the bridged application is a GameEngine.
 */
package com.ralviza;

import android.os.Bundle;

import com.javaground.android.AndroidBridgeActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import unnamed.GameEngine;

public class IndVsWI2Activity extends AndroidBridgeActivity	
{   
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) 
	{
		if(application instanceof GameEngine) {
			byte[] savedState = savedInstanceState.getByteArray("savedInstance");
			((GameEngine)application).restoreState(new ByteArrayInputStream(savedState)); 
		}
	}
	
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if(application instanceof GameEngine) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			((GameEngine)application).saveState(bos);
			// Stored under the same key that onRestoreInstanceState reads.
			outState.putByteArray("savedInstance",bos.toByteArray());
		}
	}

	// Waits for the game thread to finish, retrying if interrupted, then clears its references.
	@Override
	protected void joinGameThread() 
	{
		Thread gameThread=GameEngine.getGameThread();
		boolean retry = true;
		while (retry) {
		    try {
		        gameThread.join();
		        retry = false;
		        // The static references are cleared only after join returns, never after an
		        // interrupted wait.
		        GameEngine.setGameThread(null); 
		        GameEngine.gameState=null;
		    } catch (InterruptedException e) {
		    	
		    }
		}
		
	}
}
