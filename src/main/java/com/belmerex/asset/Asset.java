/*
 * Holds one asset's descriptive strings (name, type, URL, owner, creator, webpage) and converts
 * them to and from a flat XML element. An instance is filled from constructor arguments, from an
 * XML string that parseXml turns into a DOM for parseNode, or straight from a DOM node. parseNode
 * copies the text of known child elements into fields and passes any other child to parseChild,
 * while toXml writes the fields and then calls writeExtra; subclasses override these two hooks to
 * carry more elements. toXml caches its output, and parseNode clears that cache.
 */
package com.belmerex.asset;

import com.belmerex.util.StringUtil;
import com.belmerex.util.XmlUtil;

import java.io.StringReader;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Asset {
    
    protected String name, url, owner, creator;
    protected String webpage, type;
    /**
     * Cached result of toXml; null or empty means it must be rebuilt.
     */
    private String xml;

    public static final String KEY_ASSET   = "Asset";
    public static final String KEY_NAME    = "Name";
    public static final String KEY_TYPE    = "Type";
    public static final String KEY_URL     = "URL";
    public static final String KEY_OWNER   = "Owner";
    public static final String KEY_CREATOR = "Creator";
    public static final String KEY_WEBPAGE = "Webpage";

    public Asset() {
        name = null;
        url = null;
        owner = null;
        webpage = null;
    }

    /**
     * Arguments come in the order name, owner, url, webpage; type and creator stay null.
     */
    public Asset(String name, String owner, String url,
            String webpage) {
        this.name = name;
        this.url = url;
        this.owner = owner;
        this.webpage = webpage;
    }

    public Asset(String name, String owner, String url,
            String webpage, String type) {
        this(name, owner, url, webpage);
        setType(type);
    }

    public Asset(String name, String owner, String url,
            String webpage, String type, String creator) {
        this(name, owner, url, webpage, type);
        setCreator(creator);
    }

    /**
     * Parsing failures propagate unchecked from parseXml.
     */
    public Asset(String xml) {
        this();
        parseXml(xml);
    }

    public Asset(Node node) {
        this();
        parseNode(node);
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * @param obj the reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj
     * argument; <code>false</code> otherwise.
     * @see java.util.Hashtable
     */
    @Override
    public boolean equals(Object obj) {
        boolean ans = false;
        if ((obj != null) && (obj instanceof Asset)) {
            Asset a = (Asset) obj;
            // All six string fields must match pairwise through StringUtil.equal; the cached xml
            // is not compared.
            ans = StringUtil.equal(this.creator, a.creator) &&
                StringUtil.equal(this.name, a.name) &&
                StringUtil.equal(this.owner, a.owner) &&
                StringUtil.equal(this.type, a.type) &&
                StringUtil.equal(this.url, a.url) &&
                StringUtil.equal(this.webpage, a.webpage);
        }
        return ans;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares.
        return Objects.hash(creator, name, owner, type, url, webpage);
    }

    public String getOwner(){
    	return owner;
    }
    
    public String getName(){
    	return name;
    }
    
    public String getUrl(){
    	return url;
    }
    
    public String getCreator(){
    	return creator;
    }
    
    public String getWebpage() {
        return webpage;
    }

    public String getType(){
    	return type;
    }

    protected void setType(String type){
    	this.type = type;
    }
    
    protected void setCreator(String creator) {
        this.creator = creator;
    }

    public void parseNode(Node node) {
        // Clears the cached XML so the next toXml rebuilds it from the newly parsed fields.
        xml = null;
        if (node != null) {
            Node child;
            NodeList list = node.getChildNodes();
            // Only direct children are scanned; for a repeated element the last one wins, and an
            // element with no child node leaves its field unchanged. For <Name>abc</Name> the
            // first child is the text node, so name becomes abc.
            for (int i = 0; i < list.getLength(); i++) {
                child = list.item(i);
                if (StringUtil.equal(child.getNodeName(), KEY_NAME)) {
                    // Only the first child is read; the coalescing parser in parseXml merges text
                    // and CDATA into one node.
                    child = child.getFirstChild();
                    if (child != null) {
                        name = child.getNodeValue();
                    }
                } else if (StringUtil.equal(child.getNodeName(), KEY_URL)) {
                    child = child.getFirstChild();
                    if (child != null) {
                        url = child.getNodeValue();
                    }
                } else if (StringUtil.equal(child.getNodeName(), KEY_OWNER)) {
                    child = child.getFirstChild();
                    if (child != null) {
                        owner = child.getNodeValue();
                    }
                } else if (StringUtil.equal(child.getNodeName(), KEY_CREATOR)) {
                    child = child.getFirstChild();
                    if (child != null) {
                        creator = child.getNodeValue();
                    }
                } else if (StringUtil.equal(child.getNodeName(), KEY_TYPE)) {
                    child = child.getFirstChild();
                    if (child != null) {
                        type = child.getNodeValue();
                    }
                } else if (StringUtil.equal(child.getNodeName(), KEY_WEBPAGE)) {
                    child = child.getFirstChild();
                    if (child != null) {
                        webpage = child.getNodeValue();
                    }
                } else {
                    // Unrecognized children, including whitespace text nodes, go to the subclass
                    // hook.
                    parseChild(child);
                }
            }
        }
    }

    /**
     * Hook for children parseNode does not recognize; ignores them here.
     */
    protected void parseChild(Node node) {}

    public void parseXml(String xml) {
        try {
            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            // Dropping comments keeps a comment before the root from becoming the document's first
            // child, which is what gets parsed below.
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
            Node child = doc.getFirstChild();
            parseNode(child);
        } catch (Exception iobe) {
            // Parser configuration and parse errors are rethrown as they are, without a throws
            // clause.
            throw sneakyThrow(iobe);
        }
    }

    public String toXml() {
        // Builds the XML only when nothing is cached; later calls return the same string until
        // parseNode clears it.
        if (StringUtil.isEmpty(xml)) {
            StringBuilder b = new StringBuilder();
            XmlUtil.openTag(b, KEY_ASSET);
            // Type is left out when empty; the other five fields are always written, then
            // writeExtra adds subclass elements before the closing tag.
            if (!StringUtil.isEmpty(type)) {
                XmlUtil.writeElement(b, KEY_TYPE, type);
            }
            XmlUtil.writeElement(b, KEY_NAME, name);
            XmlUtil.writeElement(b, KEY_URL, url);
            XmlUtil.writeElement(b, KEY_OWNER, owner);
            XmlUtil.writeElement(b, KEY_CREATOR, creator);
            XmlUtil.writeElement(b, KEY_WEBPAGE, webpage);
            writeExtra(b);
            XmlUtil.closeTag(b, KEY_ASSET);
            xml = b.toString();
        }
        return xml;
    }

    /**
     * Hook for subclasses to append elements inside the Asset element; does nothing here.
     */
    protected void writeExtra(StringBuilder b) {}

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast is erased, so the original checked exception is thrown unchanged; the return
        // type only lets callers write throw.
        throw (T) t;
    }

}
