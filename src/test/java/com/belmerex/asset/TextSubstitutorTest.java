/*
 * Builds a TextSubstitutor from comma-separated rule lines and checks how translate rewrites
 * words, then checks that loading rules from a URL replaces the earlier set.
 */
package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextSubstitutorTest {

    /**
     * Lines with too few fields or an empty key, and the lower-case r line, leave text unchanged
     * in the expected outputs.
     */
    private static final String RULES = "R,hello,howdy\nS,un,non\nS,ing,in\nR,broken\nR,,x\nr,you,ya\n";

    @Test
    void rulesFromAStreamTranslateText() throws Exception {
        TextSubstitutor substitutor = new TextSubstitutor(new ByteArrayInputStream(RULES.getBytes(StandardCharsets.UTF_8)));
        // R matches whole words ignoring case. S swaps a part inside a word, ignoring case and
        // keeping the remaining letters as written. Each output word is followed by one space, so
        // the double space collapses.
        assertEquals("howdy nondo Goin you ", substitutor.translate("Hello  Undo Going you"));
        assertEquals("broken ", substitutor.translate("broken"));
        assertEquals("", substitutor.translate(""));
    }

    @Test
    void rulesFromAUrlReplaceTheOldOnes(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("rules.txt");
        Files.write(file, "R,bye,cya\n".getBytes(StandardCharsets.UTF_8));
        TextSubstitutor substitutor = new TextSubstitutor(new ByteArrayInputStream(RULES.getBytes(StandardCharsets.UTF_8)));
        substitutor.loadFromUrl(file.toUri().toURL());
        // The greeting rule from the first set no longer applies, so the URL rules replace the old
        // ones rather than adding to them.
        assertEquals("cya hello ", substitutor.translate("BYE hello"));
    }
}
