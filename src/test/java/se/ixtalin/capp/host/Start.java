package se.ixtalin.capp.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start command (see README.md): runs the app as Android would and shows what its screen
 * shows. With -Dstart=<deep-link URI> or -Dstart=<activity class name> it opens that instead of
 * the launcher. Not a test: surefire runs it only when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        String target = System.getProperty("start", "");
        Activity screen;
        if (target.isEmpty()) {
            screen = host.launch();
        } else if (target.contains(":")) {
            screen = host.open(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } else {
            screen = host.open(new Intent().setClassName(ApplicationProvider.getApplicationContext(), target));
        }
        if (screen == null) {
            System.out.println("== Screen: (none)");
        }
        // Each open screen, bottom of the task first, with a picture: one the app opened on top of
        // another (its onboarding on a first start) leaves the other beneath it, as on a device.
        // The texts are the top screen's, the one that shows.
        List<Activity> screens = host.screens();
        for (int i = 0; i < screens.size(); i++) {
            Activity shown = screens.get(i);
            System.out.println("== Screen: " + shown.getClass().getName());
            for (String text : shown == screen ? AppHost.texts(shown) : List.<String>of()) {
                System.out.println(text);
            }
            File picture = new File(shown == screen ? "target/start.png" : "target/start-" + i + ".png");
            AppHost.picture(shown, picture);
            System.out.println("== Picture: " + picture.getPath());
        }
        for (Intent intent : host.external()) {
            System.out.println("== Sent out of the app: " + intent);
        }
    }
}
