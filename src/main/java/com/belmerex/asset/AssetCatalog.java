/*
 * Parses an XML document and indexes every Asset element in it by name for lookup with getAsset.
 * Entries accumulate across loadAssets calls.
 */
package com.belmerex.asset;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AssetCatalog {

    protected HashMap<String, Asset> assets;

    public AssetCatalog() {
        assets = new HashMap<String, Asset>();
    }

    public AssetCatalog(String xml) throws IOException, ParserConfigurationException, SAXException {
        this();
        loadAssets(xml);
    }

    /**
     * Returns null when no asset has that name.
     */
    public Asset getAsset(String name) {
        return assets.get(name);
    }

    public void loadAssets(String xml) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
        domFactory.setIgnoringComments(true);
        domFactory.setCoalescing(true);
        domFactory.setNamespaceAware(false);
        domFactory.setValidating(false);
        // no external entities or DTDs are loaded
        domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder db = domFactory.newDocumentBuilder();
        InputSource input = new InputSource();
        input.setCharacterStream(new StringReader(xml));
        Document doc = db.parse(input);
        // Matches Asset elements at any depth, in document order; each becomes a plain Asset, so
        // subclass-specific children are ignored.
        NodeList list = doc.getElementsByTagName(Asset.KEY_ASSET);
        for (int i = 0; i < list.getLength(); i++) {
            Asset ad = new Asset(list.item(i));
            // Keyed by name: a later asset with the same name replaces an earlier one, and an
            // asset without a Name element is stored under the null key.
            assets.put(ad.getName(), ad);
        }
    }

}
