/*
 * Checks that the scene node, property bag, config and device info types keep what is set on them
 * and read it back. Nodes keep position, rotation and scale and give Euler angles in more than one
 * order. Adding or removing a child changes the engine's child list and queues node events that
 * are delivered at dispatchEvents. Property bags read typed values, dotted keys from a JSON file
 * and defaults for missing keys. DeviceInfo turns a device matrix into a screen rotation.
 */
package com.im360.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.im360.core.Config;
import com.im360.device.DeviceInfo;
import com.im360.event.EventListener;
import com.im360.event.EventManager;
import com.im360.event.NodeEvent;
import com.im360.math.EulerOrder;
import com.im360.math.Vec3;
import com.im360.util.PropertyBag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import xrengine.XrEngine;

@RunWith(RobolectricTestRunner.class)
public class SceneAndPropertiesTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void transformsKeepPositionRotationScaleAndGiveEulerAngles()
	{
		Node node = new Node();
		node.setPosition(1, 2, 3);
		// setZ replaces only z, so z reads back as -4.
		node.setZ(-4);
		node.setRotation(30, 45, 60);
		node.setScale(1, 2, 3);
		// Uniform scale replaces (1, 2, 3) with 2 on every axis, hence getScaleZ gives 2.
		node.setUniformScale(2);
		assertEquals(-4f, node.getZ(), 0f);
		assertEquals(45f, node.getRotationY(), 0f);
		assertEquals(2f, node.getScaleZ(), 0f);
		// In XYZ order the set angles come back, 30 for x and 60 for z; the same rotation read in
		// ZYX order gives different values.
		Vec3 xyz = node.getEulerAngles(EulerOrder.XYZ);
		assertEquals(30f, xyz.x, 1e-3f);
		assertEquals(60f, xyz.z, 1e-3f);
		Vec3 zyx = node.getEulerAngles(EulerOrder.ZYX);
		assertEquals(69.119f, zyx.x, 1e-3f);
		assertEquals(-7.286f, zyx.y, 1e-3f);
	}

	@Test
	public void nodesAddAndRemoveChildrenAndTellThem()
	{
		Node root = new Node();
		Node front = new Node();
		Node back = new Node();
		List<Integer> heard = new ArrayList<>();
		EventListener listener = new EventListener();
		listener.setEventResponder(event -> heard.add(event.getEventId()));
		back.addEventListener(listener);
		root.addChild(front, 2);
		// front is added first, yet the engine lists back before front, following the lower second
		// argument, 1 against 2.
		root.addChild(back, 1);
		assertEquals(List.of(back.getNativeHandle(), front.getNativeHandle()), XrEngine.children(root.getNativeHandle()));
		// Both removal routes are used: removeChild on the parent and removeFromParent on the
		// child.
		root.removeChild(back);
		front.removeFromParent();
		assertEquals(List.of(), XrEngine.children(root.getNativeHandle()));
		// Node events are queued and delivered only here; only back has a listener, so it hears
		// added and then removed.
		EventManager.instance().dispatchEvents();
		assertEquals(List.of(NodeEvent.EventId.ADDED_TO_PARENT.ordinal(), NodeEvent.EventId.REMOVED_FROM_PARENT.ordinal()), heard);
	}

	@Test
	public void propertyBagsAndConfigKeepValuesOfEachType() throws Exception
	{
		// The same checks run on a new bag and on the Config singleton, so both store each of the
		// five types.
		for (PropertyBag bag : new PropertyBag[] { new PropertyBag(), Config.instance() })
		{
			bag.setString("title", "Ocean");
			bag.setBool("autoplay", true);
			bag.setInt("quality", 4);
			bag.setFloat("fov", 90.5f);
			bag.setDouble("latitude", 52.520008);
			assertEquals("Ocean", bag.getString("title"));
			assertTrue(bag.getBool("autoplay", false));
			assertEquals(4, bag.getInt("quality", 0));
			assertEquals(90.5f, bag.getFloat("fov", 0), 0f);
			assertEquals(52.520008, bag.getDouble("latitude", 0), 0);
			// A key that was never set returns the default passed in.
			assertEquals(-1, bag.getInt("missing", -1));
		}
		PropertyBag bag = new PropertyBag();
		File settings = folder.newFile("settings.json");
		// Nested objects are read with dotted keys, such as player.loop; the integer msaa also
		// reads as the double 4.
		Files.write(settings.toPath(), "{\"player\":{\"loop\":true},\"render\":{\"gamma\":2.2,\"msaa\":4}}".getBytes());
		assertTrue(bag.fromFile(settings));
		assertTrue(bag.getBool("player.loop", false));
		assertEquals(2.2f, bag.getFloat("render.gamma", -1), 0f);
		assertEquals(4, bag.getDouble("render.msaa", -1), 0);
		// A file that does not exist makes fromFile return false.
		assertFalse(bag.fromFile(new File(folder.getRoot(), "missing.json")));
	}

	@Test
	public void deviceInfoKeepsHeadsetAndScreenRotation()
	{
		DeviceInfo device = new DeviceInfo();
		device.setIsUsingVrHeadset(true);
		device.setOrientationFromDeviceMatrix(new float[] { 0, -1, 0, 0, 0, 0, -1, 0, 1, 0, 0, 0, 0, 0, 0, 1 });
		assertTrue(device.getIsUsingVrHeadset());
		assertEquals(90f, device.get2DScreenRotation(), 1e-3f);
		// After release the headset flag reads false.
		device.release();
		assertFalse(device.getIsUsingVrHeadset());
	}
}
