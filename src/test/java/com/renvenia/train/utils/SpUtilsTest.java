package com.renvenia.train.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesGetsAndRemovesTypedValues() {
        SpUtils sp = new SpUtils(context);
        sp.save("s", "text");
        sp.save("i", 3);
        sp.save("b", true);
        assertEquals("text", sp.get("s", "none"));
        assertEquals(Integer.valueOf(3), sp.get("i", 0));
        assertEquals(Boolean.TRUE, sp.get("b", false));
        sp.remove("s");
        assertEquals("none", sp.get("s", "none"));
        assertThrows(RuntimeException.class, () -> sp.save("l", 1L));
        assertThrows(RuntimeException.class, () -> sp.get("l", 1L));
    }

    @Test
    public void staticHelpersShareConfigPreferences() {
        new SpUtils(context).save("name", "value");
        assertEquals("value", SpUtils.getString(context, "name"));
        SpUtils.setBoolean(context, SpUtils.FIRST_START, true);
        SpUtils.setString(context, "other", "x");
        assertTrue(SpUtils.getBoolean(context, SpUtils.FIRST_START));
        assertEquals("x", context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("other", null));
    }
}
