/*
 * Tests the JSON client calls against a local backend that is started before each test and stopped
 * after it. The first test checks a lookup, a registration and a second lookup. The second shows
 * that a call made while the backend is down returns null. The third checks that a profile call
 * returns the user and that the backend stores the coordinates sent with it. The backend's `users`
 * store is read directly to check what the server recorded.
 */
package com.net.mashangjian;

import com.google.gson.JsonObject;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.redirect.resolverC.core.UsersManage_01066;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpClientsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test means users registered in one test are not visible in
        // another.
        backend = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        // Stopping is safe after a test that already stopped it; the failure test does exactly
        // that.
        backend.stop();
    }

    @Test
    public void jsonManagerSignsTheRequestAndMapsTheDecryptedReply() throws Exception {
        Map<String, Object> exist = new HashMap<>();
        exist.put("wx_id", "wx-1");
        // Before registration, this wx_id gets code 3 back; after a successful register the code
        // is 1.
        assertEquals(3, new JsonManager().exist(exist).getCode());

        Map<String, Object> register = new HashMap<>();
        register.put("wx_id", "wx-1");
        register.put("phone", "13800000001");
        register.put("nickname", "小明");
        Packages registered = new JsonManager().register(register);
        assertEquals(1, registered.getCode());

        Map<String, Object> again = new HashMap<>();
        again.put("wx_id", "wx-1");
        JsonObject user = new JsonManager().exist(again).getData().getAsJsonObject("user");
        assertEquals("小明", user.get("nickname").getAsString());
        // Compares the raw Gson elements, so the id must match in both value and JSON type.
        assertEquals(registered.getData().getAsJsonObject("user").get("id"), user.get("id"));
    }

    @Test
    public void aFailedRequestGivesNoPackages() throws Exception {
        // With the backend down the request cannot connect, and exist returns null instead of
        // throwing.
        backend.stop();
        Map<String, Object> exist = new HashMap<>();
        exist.put("wx_id", "wx-1");
        assertNull(new JsonManager().exist(exist));
    }

    @Test
    public void usersManageCallReachesItsServlet() throws Exception {
        Map<String, Object> register = new HashMap<>();
        register.put("wx_id", "wx-2");
        register.put("phone", "13800000002");
        int id = new JsonManager().register(register).getData().getAsJsonObject("user").get("id").getAsInt();

        String json = new UsersManage_01066().searchmyinfo(new String[]{id + "", "113.9", "22.5"});

        // The reply is passed as the assertion message, so a failure shows the whole JSON.
        assertTrue(json, json.contains("\"id\":" + id));
        assertEquals(22.5, backend.users.get(id).get("latitude").getAsDouble(), 0);
    }
}
