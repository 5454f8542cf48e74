package se.ixtalin.capp.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.IntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer;

/**
 * The app's host under Robolectric, doing what Android does for it: the backend stand-in runs,
 * the application is the manifest's (Robolectric creates it), and every activity or service the
 * app starts is created and set going and its binds connected, while the main looper runs until the
 * app settles.
 */
public final class AppHost {

    /** An activity the app started, with what it needs to hand a result back to its caller. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final List<Screen> screens = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Intent> external = new ArrayList<>();
    /** The app's binds that Robolectric also took for starts; the service each bound connection waits for or is connected to. */
    private final List<Intent> binds = new ArrayList<>();
    private final Map<ServiceConnection, ComponentName> waiting = new HashMap<>();
    private final Map<ServiceConnection, ComponentName> connected = new HashMap<>();
    /** The services the app started and that run (by class name). */
    private final Set<String> startedServices = new HashSet<>();
    /** The host the app runs in, told of the app's binds by {@link Binding}. */
    private static AppHost running;
    /** The animations of animated vector drawables the host has seen started, with the app time it saw it. */
    private final Map<Object, Long> animations = new HashMap<>();
    private int startId;
    private int broadcastsSeen;
    /** Push tokens handed out, counted over the whole run so that each is new. */
    private static int pushTokens;

    public AppHost() {
        // Each run of the app meets the backend as its data has it, whatever an earlier test changed.
        BackendServer.reset();
        running = this;
        bindableServices();
        unboundServices();
        // As on Android, unbinding does not call onServiceDisconnected.
        shadowApp.setUnbindServiceCallsOnServiceDisconnected(false);
        facebookSdk();
        contentProviders();
        installTimePermissions();
    }

    /** Launches the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Delivers an intent as Android would (a deep link, a notification's intent, a shortcut) and settles. */
    public Activity open(Intent intent) {
        if (!app.getPackageManager().queryIntentActivities(intent, 0).isEmpty() || intent.getComponent() != null) {
            start(intent, -1);
        }
        settle();
        return top();
    }

    /** The activity on top, or null when none is left. */
    public Activity top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).controller.get();
    }

    /** The activities the app has open, bottom of the task first. */
    public List<Activity> screens() {
        List<Activity> out = new ArrayList<>();
        for (Screen screen : screens) {
            out.add(screen.controller.get());
        }
        return out;
    }

    /** Intents the app sent out of itself (browser, mail, phone, store), oldest first. */
    public List<Intent> external() {
        return external;
    }

    /** A running service the app started or bound, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : (T) controller.get();
    }

    /**
     * Runs the main looper and everything the app starts until nothing more happens for a while:
     * background work (network, disk) posts back to the main looper, and delayed posts run as the
     * clock moves on in small steps, up to maxMillis of the app's time.
     */
    public void settle() {
        settle(20_000);
    }

    public void settle(long maxMillis) {
        long appTime = 0;
        long quietSince = System.currentTimeMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = dispatch();
            long now = System.currentTimeMillis();
            if (busy || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = now;
                continue;
            }
            if (now - quietSince < 300) {
                sleep(20);
                continue;
            }
            if (appTime >= maxMillis) {
                return;
            }
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            if (next.isZero() && now - quietSince > 1500) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            appTime += 250;
            quietSince = now - 250;
        }
    }

    /** Starts what the app asked for since the last call; true when there was something. */
    private boolean dispatch() {
        boolean any = false;
        Intent service;
        while ((service = shadowApp.getNextStartedService()) != null) {
            endStoppedServices();
            // A bind is no start (Intent's equals is identity).
            if (!binds.remove(service)) {
                startService(service);
            }
            any = true;
        }
        any |= endStoppedServices();
        // Robolectric hands the started activities back newest first; they start oldest first
        // (startActivities: the parent, then the screen on top of it).
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult forResult;
        while ((forResult = shadowApp.getNextStartedActivityForResult()) != null) {
            started.add(0, forResult);
        }
        for (ShadowActivity.IntentForResult next : started) {
            start(next.intent, next.requestCode);
            any = true;
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen screen = screens.get(i);
            if (screen.controller.get().isFinishing()) {
                finish(i);
                any = true;
            }
        }
        any |= fireDueAlarms();
        any |= top() != null && endAnimations(top().getWindow().getDecorView());
        any |= answerPlayServicesRequests();
        return any;
    }

    /**
     * A device's render thread starts the animation of an animated vector drawable as it draws it, and
     * tells the drawable when the animation has ended; Robolectric draws nothing, so a started drawable
     * never ends. The host tells each drawable the screen shows that its animation has ended once its
     * duration has passed on the app's clock (the native animator is not run).
     */
    private boolean endAnimations(View view) {
        if (!view.isShown()) {
            return false;
        }
        boolean any = endAnimation(view.getBackground());
        any |= view instanceof ImageView && endAnimation(((ImageView) view).getDrawable());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                any |= endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
        return any;
    }

    private boolean endAnimation(Drawable drawable) {
        if (drawable == null || !(drawable.getCurrent() instanceof AnimatedVectorDrawable)) {
            return false;
        }
        AnimatedVectorDrawable vector = (AnimatedVectorDrawable) drawable.getCurrent();
        Object animation = ReflectionHelpers.getField(vector, "mAnimatorSet");
        if (!(animation instanceof AnimatedVectorDrawable.VectorDrawableAnimatorRT)) {
            return false;
        }
        // Started and not yet drawn: its last pending action is START_ANIMATION (1).
        IntArray pending = ReflectionHelpers.getField(animation, "mPendingAnimationActions");
        if (pending.size() == 0 || pending.get(pending.size() - 1) != 1) {
            animations.remove(animation);
            return false;
        }
        long now = SystemClock.uptimeMillis();
        long duration = vector.getTotalDuration();
        if (duration < 0 || now - animations.computeIfAbsent(animation, seen -> now) < duration) {
            return false;
        }
        animations.remove(animation);
        pending.clear();
        int id = ReflectionHelpers.getField(animation, "mLastListenerId");
        ReflectionHelpers.callInstanceMethod(animation, "onAnimationEnd", ClassParameter.from(int.class, id));
        return true;
    }

    /** The alarm manager sends the operation of every alarm whose time has come (wall clock for RTC alarms). */
    private boolean fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        boolean any = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            long now = wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
            if (alarm.getTriggerAtMs() <= now) {
                alarms.fireAlarm(alarm);
                any = true;
            }
        }
        return any;
    }

    private void start(Intent intent, int requestCode) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            external.add(intent);
            return;
        }
        Class<? extends Activity> type = classOf(info.activityInfo.name, Activity.class);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!screens.isEmpty()) {
                finish(screens.size() - 1);
            }
        } else if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).controller.pause().stop();
        }
        Intent explicit = new Intent(intent).setClassName(app, info.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, explicit);
        if (requestCode >= 0 && !screens.isEmpty()) {
            // Started for a result: it knows its caller, as on Android.
            shadowOf(controller.get()).setCallingActivity(screens.get(screens.size() - 1).controller.get().getComponentName());
        }
        screens.add(new Screen(controller, explicit, requestCode));
        controller.setup();
        // Its window has come in: Android tells the activity when the enter animation is over.
        controller.get().onEnterAnimationComplete();
    }

    private void finish(int index) {
        boolean onTop = index == screens.size() - 1;
        Screen screen = screens.remove(index);
        ShadowActivity shadow = shadowOf(screen.controller.get());
        if (onTop) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
        if (index > 0 && index == screens.size()) {
            Screen caller = screens.get(index - 1);
            if (screen.requestCode >= 0) {
                shadowOf(caller.controller.get()).receiveResult(screen.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            caller.controller.restart().resume();
            caller.controller.get().onEnterAnimationComplete();
        }
    }

    private void startService(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            external.add(intent);
            return;
        }
        ServiceController<? extends Service> controller = serviceController(info.serviceInfo.name, intent);
        controller.withIntent(intent).startCommand(0, ++startId);
        startedServices.add(info.serviceInfo.name);
        ComponentName name = new ComponentName(app.getPackageName(), info.serviceInfo.name);
        if (unbindableComponents().remove(name)) {
            IBinder binder = bindable(new Intent().setComponent(name));
            // The binds that waited for the service to run connect now.
            for (ServiceConnection connection : new ArrayList<>(waiting.keySet())) {
                if (name.equals(waiting.get(connection))) {
                    connected.put(connection, waiting.remove(connection));
                    connection.onServiceConnected(name, binder);
                }
            }
        }
    }

    /**
     * A started service that stopped itself ends, as on Android: it is destroyed, the connections bound
     * to it are disconnected, and a new bind waits until it is started again.
     */
    private boolean endStoppedServices() {
        List<String> stopped = new ArrayList<>(startedServices);
        stopped.removeIf(type -> !shadowOf(services.get(type).get()).isStoppedBySelf());
        for (String type : stopped) {
            startedServices.remove(type);
            services.remove(type).destroy();
            ComponentName name = new ComponentName(app.getPackageName(), type);
            shadowApp.declareComponentUnbindable(name);
            for (ServiceConnection connection : new ArrayList<>(connected.keySet())) {
                if (name.equals(connected.get(connection))) {
                    connected.remove(connection);
                    connection.onServiceDisconnected(name);
                }
            }
        }
        return !stopped.isEmpty();
    }

    /**
     * On Android a bind starts nothing (Robolectric records it as a started service), and a bind to a
     * service that does not run (one unbindable until it is started) waits for it to run.
     */
    private boolean bound(Intent intent, ServiceConnection connection, boolean connectedNow) {
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        ComponentName name = info == null ? null : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        if (connectedNow) {
            binds.add(intent);
            if (name != null) {
                connected.put(connection, name);
            }
            return true;
        }
        if (name == null || !unbindableComponents().contains(name)) {
            return false;
        }
        waiting.put(connection, name);
        return true;
    }

    /** The app's contexts bind and unbind services through the host (registered in robolectric.properties). */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class Binding extends ShadowContextImpl {
        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            boolean connectedNow = super.bindService(intent, connection, flags);
            return running == null ? connectedNow : running.bound(intent, connection, connectedNow);
        }

        @Implementation
        @Override
        protected void unbindService(ServiceConnection connection) {
            super.unbindService(connection);
            if (running != null) {
                running.waiting.remove(connection);
                running.connected.remove(connection);
            }
        }
    }

    /**
     * A service bound without BIND_AUTO_CREATE connects only once it runs; Robolectric would
     * connect at once with a null binder. So each unexported manifest service without an entered binder is
     * unbindable until it is started, and then its binder is entered.
     */
    private void unboundServices() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo service : info.services == null ? new ServiceInfo[0] : info.services) {
                if (!services.containsKey(service.name) && !service.exported) {
                    shadowApp.declareComponentUnbindable(new ComponentName(app.getPackageName(), service.name));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private List<ComponentName> unbindableComponents() {
        try {
            Method method = ShadowInstrumentation.class.getDeclaredMethod("getUnbindableComponents");
            method.setAccessible(true);
            return (List<ComponentName>) method.invoke(shadowOf(InstrumentationRegistry.getInstrumentation()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private ServiceController<? extends Service> serviceController(String name, Intent intent) {
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            controller = Robolectric.buildService(classOf(name, Service.class), intent).create();
            services.put(name, controller);
        }
        return controller;
    }

    /**
     * Binding goes through Robolectric's table of binders, so a service the app binds is created
     * first and its binder entered under the intent it is bound with. The job services (bound by
     * the job scheduler with ACTION_EXECUTE) are entered from the manifest; others with {@link #bindable}.
     */
    private void bindableServices() {
        Intent execute = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE").setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(execute, 0)) {
            bindable(new Intent(execute.getAction()).setClassName(app, info.serviceInfo.name));
        }
        // Firebase messaging hands messages and new tokens to the app's messaging service by binding it
        // with the action alone, within the app.
        Intent messaging = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(messaging, 0);
        if (info != null) {
            ComponentName name = new ComponentName(app.getPackageName(), info.serviceInfo.name);
            IBinder binder = serviceController(name.getClassName(), messaging).get().onBind(messaging);
            shadowApp.setComponentNameAndServiceForBindServiceForIntent(messaging, name, binder);
        }
    }

    /**
     * Android creates the manifest's content providers as the app starts (a provider can then make
     * its URIs from what it was attached with); Robolectric creates one only on its first use.
     */
    private void contentProviders() {
        try {
            // Each host is a new run of the app, a new process: FileProvider's static cache of path
            // roots (an earlier run's files folders) does not carry over.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                app.getContentResolver().acquireContentProviderClient(provider.authority.split(";")[0]).close();
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the service an intent names and enters its binder for that intent. */
    public IBinder bindable(Intent intent) {
        ComponentName name = new ComponentName(app.getPackageName(), intent.getComponent().getClassName());
        Intent exact = new Intent(intent).setComponent(name);
        IBinder binder = serviceController(name.getClassName(), exact).get().onBind(exact);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(exact, name, binder);
        return binder;
    }

    /**
     * Google Play services (installed by {@link DeviceSettings}) answers the token requests of Firebase
     * messaging (a broadcast with a reply messenger) with a push token, a new one after each reset of
     * the app's instance id.
     */
    private boolean answerPlayServicesRequests() {
        List<Intent> sent = shadowApp.getBroadcastIntents();
        boolean any = false;
        for (; broadcastsSeen < sent.size(); broadcastsSeen++) {
            Intent request = sent.get(broadcastsSeen);
            if (DeviceSettings.PLAY_SERVICES.equals(request.getPackage()) && "com.google.iid.TOKEN_REQUEST".equals(request.getAction())) {
                Message reply = Message.obtain();
                reply.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                        .putExtra("registration_id", request.getStringExtra("kid") + "push-token-" + (++pushTokens));
                try {
                    ((Messenger) request.getParcelableExtra("google.messenger")).send(reply);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
                any = true;
            }
        }
        return any;
    }

    /** Play services delivers a Firebase message with this data, and the app settles. */
    public void push(Map<String, String> data) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        data.forEach(message::putExtra);
        app.sendBroadcast(message);
        settle();
    }

    /** Play services resets the app's instance id, as when its push token is renewed: the app gets a new token. */
    public void renewPushToken() {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("from", "google.com/iid").putExtra("CMD", "RST"));
        settle();
    }

    /** The user allows what the screen on top asked for: the permissions are granted and the screen is told. */
    public void allowPermissions() {
        answerPermissions(PackageManager.PERMISSION_GRANTED);
    }

    /** The user refuses what the screen on top asked for: the screen is told, and Android has the app show why it asks when it asks again. */
    public void denyPermissions() {
        answerPermissions(PackageManager.PERMISSION_DENIED);
    }

    private void answerPermissions(int answer) {
        Activity screen = top();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        for (String permission : request.requestedPermissions) {
            if (answer == PackageManager.PERMISSION_GRANTED) {
                shadowApp.grantPermissions(permission);
            }
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, answer == PackageManager.PERMISSION_DENIED);
        }
        int[] answers = new int[request.requestedPermissions.length];
        Arrays.fill(answers, answer);
        // Handed back as the system hands it, which also ends the request (the screen may ask again).
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers);
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, result));
        settle();
    }

    /** Every text the screen shows, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file (needs Robolectric's native graphics). */
    public static void picture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static <T> Class<? extends T> classOf(String name, Class<T> base) {
        try {
            return Class.forName(name).asSubclass(base);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Android grants an app the normal permissions its manifest asks for as it is installed (the Facebook
     * SDK checks INTERNET before it logs in); dangerous ones (location) stay for the user to allow.
     */
    private void installTimePermissions() {
        shadowApp.grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.NFC",
                "android.permission.VIBRATE", "android.permission.WAKE_LOCK",
                "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.FOREGROUND_SERVICE");
    }

    /**
     * Each host is a new run of the app, a new process: the Facebook SDK's process state (set up with an
     * earlier run's context, that run's Facebook user signed in) does not carry over. Its start-up
     * provider sets it up again.
     */
    private static void facebookSdk() {
        String[][] fields = {{"com.facebook.FacebookSdk", "sdkInitialized"}, {"com.facebook.FacebookSdk", "sdkFullyInitialized"},
                {"com.facebook.AccessTokenManager", "instance"}, {"com.facebook.ProfileManager", "instance"},
                {"com.facebook.login.LoginManager", "instance"}};
        try {
            for (String[] field : fields) {
                Field f = Class.forName(field[0]).getDeclaredField(field[1]);
                f.setAccessible(true);
                f.set(null, f.getType() == Boolean.class ? Boolean.FALSE : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
