package com.evnono.clearvrhelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrplayer.ContentFormat;
import com.mivavio.VideoDownloader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private static final String LIST = "{\"content_items\": [{\"url\": \"http://127.0.0.1/drm.mpd\", \"overrideMediaProjectionType\": \"fish-eye-mono\","
            + " \"requires_drm\": \"true\", \"drm_url\": \"http://127.0.0.1/licence\", \"token\": \"t0ken\","
            + " \"fish_eye_settings\": {\"camera_and_lens\": 1, \"lens_type\": 2, \"focal_length\": 1.5, \"reference_width\": 3840}}]}";

    private Activity activity;
    private File storage;
    private ClearVRMessage message;
    private ArrayList<ContentItemFromJSON> items;

    @Before
    public void launchApp() {
        activity = Robolectric.buildActivity(VideoDownloader.class).setup().get();
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
    }

    private void load(String list) throws InterruptedException {
        message = null;
        Helpers.loadContentList(list, (clearVRMessage, contentItems) -> {
            message = clearVRMessage;
            items = contentItems;
        }, activity, false);
        for (int i = 0; i < 500 && message == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer for " + list, message);
    }

    private void write(String name, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(storage, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void contentListFromRawResource() throws Exception {
        load("content_list.json");
        assertTrue(message.getIsSuccess());
        ContentItem contentItem = items.get(0).getAsContentItem();
        assertEquals(ContentFormat.MonoscopicERP360, contentItem.overrideContentFormat);
        assertEquals(Core.ProjectionType.ERP360_MONO, contentItem.getAsCoreContentItem().getProjectionOverride().getProjectionType());
    }

    @Test
    public void contentListFromFileCarriesDrmAndFishEyeIntoCore() throws Exception {
        write("list.json", LIST);
        load("list.json");
        assertTrue(message.getIsSuccess());
        ContentItem contentItem = items.get(0).getAsContentItem();
        assertTrue(contentItem.getIsDrmProtected());
        Core.ContentItem core = contentItem.getAsCoreContentItem();
        assertEquals("http://127.0.0.1/drm.mpd", core.getURL());
        assertEquals("http://127.0.0.1/licence", core.getDRM().getLicenseServerURL());
        assertEquals("t0ken", core.getDRM().getToken());
        assertEquals(Core.ProjectionType.FISHEYE_MONO, core.getProjectionOverride().getProjectionType());
        assertEquals(Core.FishEyeLensType.EQUIDISTANT, core.getProjectionOverride().getFishEyeSettings().getLensType());
        assertEquals(3840, core.getProjectionOverride().getFishEyeSettings().getReferenceWidth());
    }

    @Test
    public void contentListFromUrl() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.json", exchange -> {
            byte[] body = LIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            load("http://127.0.0.1:" + server.getAddress().getPort() + "/list.json");
        } finally {
            server.stop(0);
        }
        assertTrue(message.getIsSuccess());
        assertEquals("http://127.0.0.1/drm.mpd", items.get(0).url);
    }

    @Test
    public void brokenContentListsComeBackAsErrorWithoutList() throws Exception {
        write("no_url.json", "{\"content_items\": [{\"description\": \"no url\"}]}");
        write("malformed.json", "{\"content_items\": [");
        for (String list : new String[]{"no_url.json", "malformed.json", "missing.json"}) {
            load(list);
            assertFalse(list, message.getIsSuccess());
            assertNull(list, items);
        }
    }

    @Test
    public void licenseFileFromRawResourceElseStorageElseIOException() throws Exception {
        try {
            Helpers.readLicenseFile(activity);
            fail("no licence file, yet one was read");
        } catch (IOException expected) {
        }
        write("device.tml", "licence");
        assertArrayEquals("licence".getBytes(StandardCharsets.UTF_8), Helpers.readLicenseFile(activity));
        assertEquals('{', Helpers.readLicenseFile("content_list", activity)[0]);
    }
}
