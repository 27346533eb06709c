/*
 * Checks three things. Each probe activity inflates a content view. Every declared method of the
 * probe classes behaves as its name prefix says. WeatherBean reads and writes its fields under
 * snake_case JSON names through the Gson from JsonUtils.
 */
package com.tv.hy.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.tv.hy.launcher.model.WeatherBean;
import com.tv.hy.launcher.probe.FailureProbe;
import com.tv.hy.launcher.probe.FailureProbeActivity;
import com.tv.hy.launcher.probe.HelloProbe;
import com.tv.hy.launcher.probe.LoopProbe;
import com.tv.hy.launcher.probe.MixedProbe;
import com.tv.hy.launcher.probe.TimeProbe;
import com.tv.hy.launcher.probe.TimeProbeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import json.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class ProbeAndWeatherTest {

    @Test
    public void probeScreensOpenWithTheirLayouts() {
        // setup runs onCreate, which must have placed a layout under the content frame.
        for (Class<? extends Activity> screen : Arrays.asList(FailureProbeActivity.class, TimeProbeActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertNotNull(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        }
    }

    /**
     * Every public method of the probes, by the name it carries.
     */
    @Test
    public void probeMethodsDoWhatTheirNamesSay() throws Exception {
        // The only messages a reportTimeOrder method may print.
        List<String> timeMessages = Arrays.asList("Time travelling, woo hoo!", "Time stood still!", "Ok, time still moving forward");
        PrintStream out = System.out;
        for (Class<?> probe : Arrays.asList(FailureProbe.class, HelloProbe.class, LoopProbe.class, MixedProbe.class,
                TimeProbe.class, FailureProbeActivity.class, TimeProbeActivity.class)) {
            // Activities are built but not set up, so onCreate has not run. Other probes need a
            // public constructor with no arguments.
            Object instance = Activity.class.isAssignableFrom(probe)
                    ? Robolectric.buildActivity(probe.asSubclass(Activity.class)).get() : probe.getConstructor().newInstance();
            for (Method method : probe.getDeclaredMethods()) {
                String name = method.getName();
                // Methods with one parameter get null; all others are called with no arguments.
                Object[] args = method.getParameterCount() == 1 ? new Object[]{null} : new Object[0];
                ByteArrayOutputStream printed = new ByteArrayOutputStream();
                // Standard output is redirected for each method, so only that method's printing is
                // captured. It is restored in finally even when an assertion fails.
                System.setOut(new PrintStream(printed, true));
                try {
                    // A throw method must fail with a RuntimeException whose cause has the message
                    // Failed. The reflective call wraps that exception in
                    // InvocationTargetException.
                    if (name.startsWith("throw")) {
                        try {
                            method.invoke(instance, args);
                            // This AssertionError is not an InvocationTargetException, so it
                            // escapes the catch and fails the test.
                            throw new AssertionError(name + " returned");
                        } catch (InvocationTargetException e) {
                            assertEquals(RuntimeException.class, e.getCause().getClass());
                            assertEquals("Failed", e.getCause().getCause().getMessage());
                        }
                    } else if (name.startsWith("date")) {
                        // A date method must return a new object on each call.
                        assertNotSame(name, method.invoke(instance, args), method.invoke(instance, args));
                    } else if (!name.equals("onCreate")) {
                        method.invoke(instance, args);
                    }
                } finally {
                    System.setOut(out);
                }
                // printHello methods must print exactly Hello. reportTimeOrder methods must print
                // one of the three messages. Every other method must print nothing.
                String line = printed.toString().trim();
                if (name.startsWith("printHello")) {
                    assertEquals(name, "Hello", line);
                } else if (name.startsWith("reportTimeOrder")) {
                    assertTrue(name, timeMessages.contains(line));
                } else {
                    assertEquals(name, "", line);
                }
            }
        }
    }

    @Test
    public void weatherIsReadAndWrittenUnderItsJsonNames() {
        // Keys such as feelslike_c, last_updated_epoch and tz_id exercise the name mapping.
        String json = "{\"current\":{\"cloud\":25,\"temp_c\":21.5,\"feelslike_c\":20.1,\"windchill_c\":19.5,\"humidity\":64,"
                + "\"is_day\":1,\"last_updated\":\"2026-12-15 10:30\",\"last_updated_epoch\":1797330600,"
                + "\"condition\":{\"text\":\"Sunny\",\"code\":1000,\"icon\":\"sun.png\"}},"
                + "\"location\":{\"name\":\"Oslo\",\"region\":\"Oslo\",\"country\":\"Norway\",\"lat\":59.91,\"lon\":10.75,"
                + "\"tz_id\":\"Europe/Oslo\",\"localtime\":\"2026-12-15 10:36\",\"localtime_epoch\":1797331000}}";

        WeatherBean weather = JsonUtils.getGson().fromJson(json, WeatherBean.class);

        assertEquals(20.1, weather.getCurrent().getFeelslikeC(), 0);
        assertEquals(1797330600, weather.getCurrent().getLastUpdatedEpoch());
        assertEquals("Sunny", weather.getCurrent().getCondition().getText());
        assertEquals("Europe/Oslo", weather.getLocation().getTzId());
        // Parsed trees are compared instead of strings, so key order and spacing don't matter.
        // Equality means every field is written back under its JSON name, with nothing lost or
        // added.
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(JsonUtils.toJson(weather)));
    }
}
