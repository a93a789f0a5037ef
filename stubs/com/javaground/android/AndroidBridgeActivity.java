// Stand-in for Javaground's Android bridge library, which no registry serves: it creates the game
// that the activity's "application" meta-data names, starts it, and stops it when destroyed.
package com.javaground.android;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public abstract class AndroidBridgeActivity extends Activity
{
	protected BridgeApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try {
			Bundle metaData = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
			application = (BridgeApplication) Class.forName(metaData.getString("application")).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		application.start();
	}

	@Override
	protected void onDestroy()
	{
		application.stop();
		joinGameThread();
		super.onDestroy();
	}

	protected abstract void joinGameThread();
}
