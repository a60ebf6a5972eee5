package com.ixneren.rewardsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The Android host's part, for the tests and the start: the device and the backend replacement. */
public final class AppHost {
    private static BackendServer backend;
    private static int devices;

    /**
     * Starts the backend replacement once and points both backend settings at it, then gives the
     * device a new id, so that each test starts with a new account.
     */
    public static String newDevice() throws IOException {
        if (backend == null) {
            backend = BackendServer.start("stubs/backend.json");
            System.setProperty("backend.url", backend.url());
            System.setProperty("rewards.api.url", backend.url());
            // As on a device: Retrofit then answers on the main thread.
            System.setProperty("java.vm.name", "Dalvik");
        }
        String id = "device-" + ++devices;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
        return id;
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

    /** The dialog on screen that holds the given view, or null. */
    public static Dialog shownDialog(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }
}
