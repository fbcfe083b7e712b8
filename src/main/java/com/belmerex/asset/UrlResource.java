package com.belmerex.asset;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

public class UrlResource {

    protected final String name;

    protected String urlString;

    protected int index;

    protected URL url;

    protected static final Hashtable<String, UrlResource> registry = new Hashtable<String, UrlResource>();

    /**
     * Constructs a URL resource object with an empty name and an index of -1.
     * @param url the URL to wrap up as a URLResource object
     */
    public UrlResource(URL url) {
        this("", url, -1);
    }

    /**
     * Constructs a URL resource and gives it a logical name.  Registered resources
     * are keyed by this name, so it should be unique among registered resources.
     * @param name the logical name for this URL resource
     * @param url the URL to wrap up as a URL resource object
     * @param index the index value of this resource
     */
    public UrlResource(String name, URL url, int index) {
        this.index = index;
        urlString = url.toExternalForm();
        this.name = name;
        this.url = url;
    }

    /**
     * Constructs a URL resource object with an empty name and an index of -1.
     * @param urlString the URL string to wrap up as a URLResource object
     * @throws MalformedURLException
     */
    public UrlResource(String urlString) throws MalformedURLException {
        this("", urlString, -1);
    }

    /**
     * Constructs a URL resource and gives it a logical name.  Registered resources
     * are keyed by this name, so it should be unique among registered resources.
     * @param name the logical name for this URL resource
     * @param urlString the URL string to wrap up as a URL resource object
     * @param index the index value of this resource
     * @throws MalformedURLException
     */
    public UrlResource(String name, String urlString, int index) throws MalformedURLException {
        this.index = index;
        this.urlString = urlString;
        this.name = name;
        url = new URL(this.urlString);
    }

    /**
     * Retrieves the URL string which this resource wraps up.
     * @return the URL string
     */
    public String getUrlString() {
        return urlString;
    }

    /**
     * Retrieves the name of this UrlResource object.  Names are used as keys in the index, so
     * they should be unique within a JVM.
     * @return the name of this UrlResource object
     */
    public String getName() {
        return name;
    }

    /**
     * Retrieves the URL object wrapped by this UrlResource object.
     * @return the URL object
     */
    public URL getUrl() {
        return url;
    }

    /**
     * Retrieves the index value given to this resource.
     * @return the index value, or -1 if not specified
     */
    public int getIndex() {
        return index;
    }

    /**
     * Looks up a URL resource object using its name as the key.
     * @param name the name of the URL resource to look up
     * @return the URL resource object, or null if not found
     */
    public static UrlResource lookup(String name) {
        return registry.get(name);
    }

    /**
     * Registers a UrlResource object and inserts it into the index, using its name as the key.
     * @param res the resource to register
     * @return the previous object, if any
     */
    public static UrlResource register(UrlResource res) {
        return registry.put(res.getName(), res);
    }

    /**
     * Returns the number of URL resources in the index.
     * @return the number of URL resources in the index
     */
    public static int count() {
        return registry.size();
    }

    /**
     * Retrieves an Enumeration of the names of the URL resources in this index.
     * @return an enumeration of the keys in this index
     */
    public static Enumeration<String> keys() {
        return registry.keys();
    }
}
