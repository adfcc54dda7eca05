package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the AndroidNetworking HTTP client's request: a GET on its own thread with
 * HttpURLConnection, the body parsed by Gson, the result handed to the main thread.
 */
public class ANRequest {

    private final String url;

    private ANRequest(String url) {
        this.url = url;
    }

    public <T> void getAsObject(final Class<T> type, final ParsedRequestListener<T> listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                T result = null;
                ANError error = null;
                try {
                    result = fetch(type);
                } catch (IOException | RuntimeException e) {
                    error = new ANError(e.getMessage(), e);
                }
                final T response = result;
                final ANError anError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (anError != null) {
                            listener.onError(anError);
                        } else {
                            listener.onResponse(response);
                        }
                    }
                });
            }
        }).start();
    }

    private <T> T fetch(Class<T> type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                // Any status outside 2xx fails with the status only in the message text. The
                // AndroidNetworking library instead reports an error status of 400 or more through
                // ANError's error code and error body.
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                T result = new Gson().fromJson(reader, type);
                if (result == null) {
                    throw new IOException("Empty body from " + url);
                }
                return result;
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class GetRequestBuilder {

        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /** Each request runs on its own thread at once, so there is no queue to order. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}
