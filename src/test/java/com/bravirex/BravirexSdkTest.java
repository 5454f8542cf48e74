package com.bravirex;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.bravirex.android.ApiListener;
import com.bravirex.android.BravirexAPI;
import com.bravirex.android.common.ProfileConfig;
import com.bravirex.iql.IqlExecutor;
import com.bravirex.iql.IqlResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import se.ixtalin.capp.bravirex.BravirexController;
import se.ixtalin.capp.bravirex.api.BravirexFacade;
import se.ixtalin.capp.persistence.bravirex.CanonicalMergedIdPersister;
import se.ixtalin.capp.persistence.bravirex.TemporaryIdPersister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the SDK the way TcApplication does, logs an event through BravirexController, catches the
 * upload on a local server, and runs IQL expressions over the uploaded profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class BravirexSdkTest {

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void eventReachesUploadAndIqlFindsIt() throws Exception {
        final BlockingQueue<String> paths = new LinkedBlockingQueue<>();
        final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            bodies.add(read(exchange.getRequestBody()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();

        Application app = ApplicationProvider.getApplicationContext();
        // What the manifest must request, and a device id, as a device has.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");

        // As TcApplication.setupBravirex.
        BravirexController controller = BravirexController.getInstance();
        controller.start(app, new TemporaryIdPersister(app), new CanonicalMergedIdPersister(app));
        assertTrue(controller.isInitialized());

        final BlockingQueue<Integer> results = new LinkedBlockingQueue<>();
        BravirexFacade.getInstance(app).addApiListener(new ApiListener() {
            @Override
            public void handleResult(int result) {
                results.add(result);
            }
        });

        BravirexAPI api = BravirexAPI.getInstance(app);
        ProfileConfig config = null;
        for (int i = 0; i < 100 && config == null; i++) {
            Thread.sleep(50);
            config = api.analyticHandler.getProfileConfig();
        }
        assertNotNull("SDK did not initialise", config);
        // The bravirex_host resource may not point here yet, so the test points the host at its own
        // server.
        Field host = ProfileConfig.class.getDeclaredField("host");
        host.setAccessible(true);
        host.set(config, "http://localhost:" + server.getAddress().getPort());
        // Past the send limiter's interval, which the timer's first tick has just used.
        Thread.sleep(config.getConnectionFrequency() + 100);

        Map<String, Object> data = new HashMap<>();
        data.put("ErrorMsg", "java.lang.IllegalStateException: test");
        controller.trackEvent("Error", data);

        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertNotNull("no upload reached the server", body);
        String path = paths.poll();
        assertEquals("POST /v1/companies/" + config.getCompany() + "/buckets/" + config.getBucket()
                + "/profiles/" + controller.getId(), path);
        Integer result = results.poll(5, TimeUnit.SECONDS);
        assertEquals(Integer.valueOf(32), result);

        String profile = "{\"profile\":" + body + "}";
        String section = config.getSection();
        assertTrue(find("collectApp(\"android\").section(\"" + section + "\").event(\"Error\")"
                + ".eventField(\"ErrorMsg\").contains(\"IllegalStateException\")", profile));
        assertTrue(find("collectApp(\"android\").event(\"Error\").inLast(\"events.day\", 1)"
                + " AND NOT collectApp(\"android\").event(\"Crash\")", profile));
        assertTrue(find("collectApp(\"android\").sessionField(\"device-model\").eq(\"" + Build.MODEL + "\")", profile));
        assertFalse(find("collectApp(\"android\").event(\"Error\").eventField(\"ErrorMsg\").starts(\"java.io\")", profile));
        assertFalse(find("collectApp(\"ios\").event(\"Error\")", profile));
    }

    private static boolean find(String iql, String profile) throws Exception {
        IqlResult result = new IqlExecutor(iql).execute(profile);
        return result.isFound();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
