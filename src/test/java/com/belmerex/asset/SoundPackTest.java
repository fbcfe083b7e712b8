/*
 * Loads sound packs from XML through SoundPackStreamStore and checks their metadata, key matching
 * and clip loading. Sound entries resolve against the listed key classes, and a class attribute
 * picks one of those classes by its position in the list. Entries whose key or clip can't be
 * resolved are dropped. Saving a pack and reloading the output must give an equal pack. WAV files
 * are written at run time, both into a temp folder and into the test classes' own folder, for
 * class-path loading.
 */
package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SoundPackTest {

    /** Writes a short tone as a WAV file. */
    private static void writeWav(File file) throws IOException {
        // 800 signed 8-bit mono samples at 8000 Hz make a tenth of a second. A sine scaled by 50
        // stays well inside the byte range.
        byte[] pcm = new byte[800];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) (Math.sin(i / 3.0) * 50);
        }
        // The length argument counts frames, and with one byte per frame it equals pcm.length.
        AudioInputStream audio = new AudioInputStream(new ByteArrayInputStream(pcm), new AudioFormat(8000f, 8, 1, true, false), pcm.length);
        AudioSystem.write(audio, AudioFileFormat.Type.WAVE, file);
    }

    /** A game's own second key class, holding a name that Sounds has too. */
    enum Horns implements SoundKey { BELL, TOOT }

    private static SoundPack load(String xml) {
        // The XML text is encoded as UTF-8 bytes and read back by the stream store.
        return new SoundPackStreamStore(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).load();
    }

    @Test
    void packLoadsPlaysAndSavesBackEqual(@TempDir Path base) throws IOException {
        File folder = base.resolve("classic").toFile();
        folder.mkdir();
        writeWav(new File(folder, "bell.wav"));
        writeWav(new File(folder, "click.wav"));
        // The WAV files sit in a folder named after the pack's Id under BaseUrl, which is where
        // the clip lookups below are expected to find them.
        String xml = "<SoundPack>\n  <Id>classic</Id>\n  <Creator>ann</Creator>\n  <Program>lobby</Program>\n"
                + "  <BaseUrl>" + base.toUri() + "</BaseUrl>\n"
                + "  <KeyClasses><KeyClass>com.belmerex.asset.Sounds</KeyClass>"
                + "<KeyClass>" + Horns.class.getName() + "</KeyClass></KeyClasses>\n"
                + "  <Sounds><Sound key=\"BELL\" resource=\"bell.wav\"/><Sound key=\"BELL\" class=\"1\" resource=\"click.wav\"/>"
                + "<Sound key=\"click\" resource=\"click.wav\"/>"
                + "<Sound key=\"HOWL\" resource=\"bell.wav\"/></Sounds>\n</SoundPack>";

        SoundPack pack = load(xml);
        assertEquals("classic", pack.getId());
        assertEquals("ann", pack.getCreator());
        assertEquals("lobby", pack.getProgram());
        // Four entries give three sounds. The lower-case click matches the CLICK key, HOWL is no
        // key of either class and is dropped, and the two BELL entries land on different classes.
        assertEquals(3, pack.getSoundCount());
        assertEquals("click.wav", pack.getResource(Sounds.CLICK));
        // class="1" selects the second KeyClass, so the Horns BELL gets click.wav while the plain
        // BELL keeps bell.wav.
        assertEquals("click.wav", pack.getResource(Horns.BELL));
        assertNotNull(pack.getClip(Sounds.BELL));
        pack.play(Sounds.BELL);
        // Playing a key with no sound in the pack is expected not to throw.
        pack.play(Sounds.BOOM);

        SoundPackStreamStore store = new SoundPackStreamStore();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        store.setOutput(saved);
        store.save(pack);
        SoundPack again = load(saved.toString(StandardCharsets.UTF_8));
        assertEquals(pack, again);
        // Clips are loaded again after the round trip, not only the resource names.
        assertNotNull(again.getClip(Sounds.CLICK));
    }

    @Test
    void clipsLoadFromTheClassPath() throws Exception {
        // The empty-path lookup gives the test class's package folder, so this works only while
        // test classes sit in a directory on disk.
        File packageFolder = new File(SoundPackTest.class.getResource("").toURI());
        writeWav(new File(packageFolder, "buzz.wav"));
        assertNotNull(SoundPackStreamStore.loadClip("com/belmerex/asset/buzz.wav"));
        // A missing class-path resource yields null rather than an exception.
        assertNull(SoundPackStreamStore.loadClip("com/belmerex/asset/none.wav"));

        SoundPack pack = load("<soundpack><KeyClasses><KeyClass>com.belmerex.asset.Sounds</KeyClass></KeyClasses>"
                + "<Sounds><Sound key=\"ALARM\" resource=\"com/belmerex/asset/buzz.wav\"/>"
                + "<Sound key=\"BELL\" resource=\"com/belmerex/asset/none.wav\"/></Sounds></soundpack>");
        // The lower-case root element is accepted. The BELL entry whose clip can't load is
        // dropped, leaving one sound.
        assertEquals(1, pack.getSoundCount());
        assertTrue(pack.containsKey(Sounds.ALARM));
    }
}
