/*
 * Checks EventDispatcher delivery. Events posted through the XrEngine shadow to the dispatcher's
 * native handle are held until EventManager.dispatchEvents runs. They then reach listeners in the
 * order they were added, each with its typed fields. A responder that calls stopPropagation keeps
 * later listeners from hearing that event. Removed listeners, a null listener and a dispatcher
 * with dispatching turned off deliver nothing.
 */
package com.im360.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import xrengine.XrEngine;

@RunWith(RobolectricTestRunner.class)
public class EventsTest
{
	/**
	 * A new test instance per method gives each test an empty record of what was heard.
	 */
	private final List<String> heard = new ArrayList<>();
	private final EventDispatcher dispatcher = new EventDispatcher();

	/**
	 * Each listener is added as soon as it is made and records a line such as "first 0 tap
	 * 0.25,0.75". A timer event stops propagation after the first listener hears it.
	 */
	private EventListener listener(String name)
	{
		EventListener listener = new EventListener();
		listener.setEventResponder(event -> {
			String text = name + " " + event.getEventId() + " " + event.getMessage();
			if (event instanceof TapEvent)
				text += " " + ((TapEvent) event).getScreenX() + "," + ((TapEvent) event).getScreenY();
			if (event instanceof MediaEvent)
				text += " " + ((MediaEvent) event).getUrl();
			heard.add(text);
			if (event instanceof TimerEvent)
				event.stopPropagation();
		});
		dispatcher.addEventListener(listener);
		return listener;
	}

	@Test
	public void listenersHearTheEnginesEventsInTurnUntilStopped()
	{
		listener("first");
		listener("second");
		long sender = dispatcher.getNativeHandle();
		// Arguments are the event class, the id's ordinal and the message, followed by name and
		// value pairs for the typed fields.
		XrEngine.post(sender, TapEvent.class, TapEvent.EventId.Tapped.ordinal(), "tap", "screenX", 0.25f, "screenY", 0.75f);
		XrEngine.post(sender, MediaEvent.class, MediaEvent.EventId.MEDIA_LOADED.ordinal(), "loaded", "url", "file:///v.mp4");
		XrEngine.post(sender, TimerEvent.class, TimerEvent.EventId.INTERVAL_REACHED.ordinal(), "timer");
		EventManager.instance().dispatchEvents();
		// Tap and media events reach both listeners in the order they were added; the timer
		// reaches only the first. The 0 in each line is the ordinal of each event id used.
		assertEquals(List.of("first 0 tap 0.25,0.75", "second 0 tap 0.25,0.75", "first 0 loaded file:///v.mp4",
				"second 0 loaded file:///v.mp4", "first 0 timer"), heard);
	}

	@Test
	public void disabledDispatchingAndRemovedListenersHearNothing()
	{
		EventListener removed = listener("removed");
		dispatcher.removeEventListener(removed);
		// Adding null neither throws nor leads to a delivery.
		dispatcher.addEventListener(null);
		XrEngine.post(dispatcher.getNativeHandle(), TapEvent.class, TapEvent.EventId.Tapped.ordinal(), "tap", "screenX", 0f, "screenY", 0f);
		EventManager.instance().dispatchEvents();
		// kept is added after the first dispatch, so only the second post could reach it, and
		// disabled dispatching stops that one.
		listener("kept");
		dispatcher.setDispatchingEnabled(false);
		XrEngine.post(dispatcher.getNativeHandle(), TapEvent.class, TapEvent.EventId.Tapped.ordinal(), "tap", "screenX", 0f, "screenY", 0f);
		EventManager.instance().dispatchEvents();
		assertFalse(dispatcher.getDispatchingEnabled());
		assertEquals(List.of(), heard);
	}
}
