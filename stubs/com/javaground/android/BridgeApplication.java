// Stand-in for Javaground's Android bridge library, which no registry serves: the game that
// AndroidBridgeActivity runs, with only the calls that the activity makes.
package com.javaground.android;

public interface BridgeApplication
{
	void start();

	void stop();
}
