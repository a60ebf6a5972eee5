package com.ixneren.rewardsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The Android host's part, for the tests and the start: the device and the backend replacement. */
public final class AppHost {
    private static BackendServer backend;
    private static int devices;
    private static int port;

    /**
     * Starts the backend replacement if it is not running, then gives the device a new id, so that
     * each test starts with a new account, on Wi-Fi.
     */
    public static String newDevice() throws IOException {
        if (backend == null) {
            backend(true);
        }
        String id = "device-" + ++devices;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
        wifi(true);
        return id;
    }

    /**
     * Starts the backend replacement and points both backend settings at it; a restart keeps the
     * first start's address and nothing else. Or takes it down.
     */
    public static void backend(boolean up) throws IOException {
        if (up) {
            backend = BackendServer.start("stubs/backend.json", port);
            port = URI.create(backend.url()).getPort();
            System.setProperty("backend.url", backend.url());
            System.setProperty("rewards.api.url", backend.url());
            // As on a device: Retrofit then answers on the main thread.
            System.setProperty("java.vm.name", "Dalvik");
        } else {
            backend.stop();
            backend = null;
        }
    }

    /**
     * On a screen whose backend calls failed: taps the banner, whose link never came, which must
     * open nothing and not crash; then brings the backend back and taps the retry.
     */
    public static void tapBannerThenRetry(Activity screen) throws IOException {
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.findViewById(R.id.gamebanner).performClick();
        backend(true);
        shownDialog(screen, R.id.no).findViewById(R.id.no).performClick();
    }

    /** The device's networks, named as NetworkConnection reads them: Wi-Fi, up or down, and no mobile data. */
    public static void wifi(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", connected));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(network, "mTypeName", name);
        return network;
    }

    /** Sends a form to the backend replacement, as the app's Volley calls do. */
    public static void post(String call, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + call).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException(call + " answered " + connection.getResponseCode());
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity's dialog on screen that holds the given view, or null. */
    public static Dialog shownDialog(Activity activity, int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }
}
