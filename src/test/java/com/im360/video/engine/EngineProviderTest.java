/*
 * Checks that EngineProvider builds an ExoPlayer2Engine by default and from the first listed class
 * name. It returns null for classes that are not engines and for names that do not resolve.
 */
package com.im360.video.engine;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineProviderTest
{
	@Test
	public void createsEnginesByDefaultClassAndNameAndRefusesOthers()
	{
		Context context = RuntimeEnvironment.getApplication();
		EngineProvider provider = EngineProvider.instance();
		assertTrue(provider.createDefaultEngineInstance(context) instanceof ExoPlayer2Engine);
		assertTrue(provider.createEngineFromClassName(provider.getEngineClassNames().get(0), context) instanceof ExoPlayer2Engine);
		// Neither View nor String is an engine type, so both give null rather than throwing.
		assertNull(provider.createEngineFromClass(View.class, context));
		assertNull(provider.createEngineFromClass(String.class, context));
		assertNull(provider.createEngineFromClassName("com.im360.video.engine.NoSuchEngine", context));
	}
}
