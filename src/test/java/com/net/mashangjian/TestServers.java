package com.net.mashangjian;

import com.net.mashangjian.model.UserManage;

import java.io.IOException;

import standin.Backend;

/** Shared set-up of the tests: the backend stand-in, with the app pointed at it. */
public class TestServers {

    public static Backend startBackend() throws IOException {
        Backend backend = Backend.start();
        UserManage.url = backend.url();
        UserManage.userid = 0;
        return backend;
    }
}
