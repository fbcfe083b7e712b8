package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AssetTest {

    @Test
    void assetReadsBackFromItsXml() {
        Asset asset = new Asset("Tom & <Jerry>", "ann", "http://example.test/a?x=1&y=2", null, "Icon", "bob");
        Asset back = new Asset(asset.toXml());
        assertEquals(asset, back);
        assertEquals(asset.hashCode(), back.hashCode());
        assertEquals("Tom & <Jerry>", back.getName());
        assertNull(back.getWebpage());
        assertNotEquals(asset, new Asset("Tom", "ann", null, null));
    }

    @Test
    void catalogFindsEachAssetByName() throws Exception {
        AssetCatalog catalog = new AssetCatalog("<Assets>" + new Asset("one", "ann", "u1", "w1").toXml()
                + new Asset("two", "bob", "u2", null, "Icon").toXml() + "</Assets>");
        assertEquals("u1", catalog.getAsset("one").getUrl());
        assertEquals("Icon", catalog.getAsset("two").getType());
        assertNull(catalog.getAsset("three"));
    }

    @Test
    void tauntDownloadsItsDataAndKeepsItsExtras(@TempDir Path dir) throws Exception {
        Path sound = dir.resolve("laugh.wav");
        Files.write(sound, new byte[] {1, 2, 3, 4});
        String xml = "<Asset><Name>laugh</Name><URL>" + sound.toUri() + "</URL><Owner>ann</Owner>"
                + "<Group>fun</Group><OwnerURL>http://example.test/ann</OwnerURL></Asset>";

        File openFiles = new File("/proc/self/fd");
        int open = openFiles.list().length;
        Taunt taunt = new Taunt(xml, true);
        assertTrue(openFiles.list().length <= open);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, taunt.getData());
        assertEquals(Taunt.TYPE_TAUNT, taunt.getType());

        Taunt back = new Taunt(taunt.toXml(), true);
        assertEquals(taunt, back);
        assertEquals("fun", back.getGroup());
        assertEquals("http://example.test/ann", back.getOwnerUrl());
        assertNull(new Taunt(xml, false).getData());
    }
}
