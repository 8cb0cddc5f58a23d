/*
 * Checks that the field values of three R classes equal the ids aapt assigns when it packages the
 * project's manifest and resources.
 */
package org.pelbelix.android.ketabche;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    private static final String PKG = "org.pelbelix.android.ketabche.";

    @Test
    public void resourcesHaveTheIdsOfEachR() throws Exception {
        // aapt must exit with 0; -f overwrites any earlier target/res.apk, which the dump below
        // reads.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-F", "target/res.apk").inheritIO().start().waitFor());
        // The \A delimiter makes next() return the whole dump output as one string.
        String dump = new Scanner(new ProcessBuilder("aapt", "dump", "resources", "target/res.apk")
                .start().getInputStream()).useDelimiter("\\A").next();
        for (String app : new String[] {"Tir92LabkhandBook", "Mordad92Labkhand", "Mordad92Labkhan"})
            for (Class<?> type : Class.forName(PKG + app + ".R").getClasses())
                for (Field f : type.getFields()) {
                    // Every field is sought under the Tir92LabkhandBook package, as eight hex
                    // digits then type and name; value 0x7f020000 in drawable field icon gives
                    // "0x7f020000 org.pelbelix.android.ketabche.Tir92LabkhandBook:drawable/icon:".
                    String line = String.format("0x%08x %sTir92LabkhandBook:%s/%s:",
                            f.getInt(null), PKG, type.getSimpleName(), f.getName());
                    assertTrue(line, dump.contains(line));
                }
    }
}
