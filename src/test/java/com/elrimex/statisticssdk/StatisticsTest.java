package com.elrimex.statisticssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.standin.StandInServer;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.core.StatisticsConfiguration;
import com.elrimex.statisticssdk.interfaces.LoadingListener;
import com.elrimex.statisticssdk.model.Statistics;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App configures LoadData; an event a screen records is queued and sent to the (stand-in) server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(0);
        // The base is set only after start, so the app's requests go to this server's URL.
        ServerAddress.setBase(StandInServer.baseUrl());
    }

    @After
    public void stopServer() {
        StandInServer.stop();
        // Clears the base set in startServer so it does not outlive this test's server.
        ServerAddress.setBase(null);
    }

    /**
     * Returns the "list" array of the server's JSON reply, one object per recorded entry, which
     * the tests search by dm_code.
     */
    static JSONArray received() throws Exception {
        try (InputStream in = new URL(StandInServer.baseUrl() + "/standin/statistics").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("list");
        }
    }

    @Test
    public void recordedEventReachesTheServerWithTheDeviceInfo() throws Exception {
        Statistics event = new Statistics();
        event.content = "770003_2";
        // The listener is called once the code is buffered; the alarm broadcast then flushes it.
        boolean[] buffered = {false};
        LoadData.getInstance().statisticsDate(event, new LoadingListener() {
            @Override
            public void onWriteSucc() {
                buffered[0] = true;
            }
        });
        // Up to 100 rounds of 50 ms (about 5 s), idling the main looper each round so callbacks
        // posted to it can run; on timeout buffered stays false and the assert fails.
        for (int i = 0; i < 100 && !buffered[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(buffered[0]);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LoadData.ALARM_SEND_DATA));
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject sent = null;
        // Up to 100 polls about 100 ms apart (roughly 10 s); contains also matches the code inside
        // a longer dm_code.
        for (int i = 0; i < 100 && sent == null; i++) {
            JSONArray list = received();
            for (int j = 0; j < list.length(); j++) {
                if (list.getJSONObject(j).getString("dm_code").contains("770003_2")) sent = list.getJSONObject(j);
            }
            Thread.sleep(100);
        }
        assertTrue(sent != null);
        // App.setStatisticsConfiguration: the device guid, no user yet, the default city.
        assertEquals(AppContent.getGuid(), sent.getString("devid"));
        assertEquals("0", sent.getString("uid"));
        assertEquals("hangzhou", sent.getString("city"));
    }

    @Test
    public void recordedEventReachesTheServerUnderTheDefaultConfiguration() throws Exception {
        LoadData.getInstance().init(StatisticsConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        Statistics event = new Statistics();
        event.content = "770004_1";
        boolean[] buffered = {false};
        LoadData.getInstance().statisticsDate(event, new LoadingListener() {
            @Override
            public void onWriteSucc() {
                buffered[0] = true;
            }
        });
        // Unlike the first test, buffered is not asserted after this loop; the server search below
        // is the only check.
        for (int i = 0; i < 100 && !buffered[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LoadData.ALARM_SEND_DATA));
        shadowOf(Looper.getMainLooper()).idle();

        boolean sent = false;
        for (int i = 0; i < 100 && !sent; i++) {
            JSONArray list = received();
            for (int j = 0; j < list.length(); j++) {
                if (list.getJSONObject(j).getString("dm_code").contains("770004_1")) sent = true;
            }
            Thread.sleep(100);
        }
        assertTrue(sent);
    }
}
