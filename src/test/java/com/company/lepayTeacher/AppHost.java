package com.company.lepayTeacher;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import schoolserver.SchoolServerStub;

/** Starts the school server's stand-in and points the app's server setting at it. */
final class AppHost {
    private AppHost() {}

    static SchoolServerStub startServer(File dataFolder) throws IOException {
        SchoolServerStub server = new SchoolServerStub();
        if (dataFolder != null) {
            server.serveFolder(dataFolder);
        }
        String url = server.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("SERVER_IP_SHARED", Context.MODE_PRIVATE).edit()
                .putString("TAG_API_BASEURL", url).putString("TAG_API_RESOURCE", url).commit();
        return server;
    }
}
