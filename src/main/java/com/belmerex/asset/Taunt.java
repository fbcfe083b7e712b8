/*
 * An Asset whose type defaults to Taunt and which also carries a group, an owner URL and
 * optionally the bytes found at its URL. parseChild and writeExtra add the Group and OwnerURL
 * elements to Asset's XML handling. loadNode and loadXml parse first, then download the data only
 * when asked and when name and url are both non-empty.
 */
package com.belmerex.asset;

import com.belmerex.util.StringUtil;
import com.belmerex.util.XmlUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import support.StreamUtil;

import org.w3c.dom.Node;

public class Taunt extends Asset {

	protected String group, ownerUrl;
	protected byte[] data;

	public static final String KEY_GROUP = "Group";
	public static final String KEY_OWNERURL = "OwnerURL";
	public static final String TYPE_TAUNT = "Taunt";

	public Taunt() {
		group = ownerUrl = null;
		data = null;
		// Parsed XML may later replace this with its own Type element.
		setType(TYPE_TAUNT);
	}

	public Taunt(String xml, boolean download) {
		this();
		loadXml(xml, download);
	}

	public Taunt(Node node, boolean download) {
		this();
		loadNode(node, download);
	}

	/**
	 * Reads the whole response body into data; URL and I/O errors propagate unchecked. The input
	 * stream is closed even on failure, and a failing close is ignored.
	 */
	protected void downloadData() {
		InputStream in = null;
		ByteArrayOutputStream bos = null;
		try {
			URL url = new URL(this.url);
			URLConnection connection = url.openConnection();
			in = connection.getInputStream();
			bos = new ByteArrayOutputStream();
			StreamUtil.copy(in, bos);
			data = bos.toByteArray();
		} catch (Exception iobe) {
			throw sneakyThrow(iobe);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					;/* ignore */
				}
			}
		}
	}

	@Override
	protected void parseChild(Node node) {
		// Only the first child's text is read; nodes with no child, such as whitespace text passed
		// on by parseNode, are ignored.
		Node child = node.getFirstChild();
		if (child != null) {
			String value = child.getNodeValue();
			if (StringUtil.equal(node.getNodeName(), KEY_GROUP)) {
				group = value;
			} else if (StringUtil.equal(node.getNodeName(), KEY_OWNERURL)) {
				ownerUrl = value;
			}
		}
	}

	public void loadNode(Node node, boolean dl) {
		super.parseNode(node);
		if (dl && !StringUtil.isEmpty(name) && !StringUtil.isEmpty(url)) {
			downloadData();
		}
	}

	public void loadXml(String xml, boolean dl) {
		super.parseXml(xml);
		if (dl && !StringUtil.isEmpty(name) && !StringUtil.isEmpty(url)) {
			downloadData();
		}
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
		if ((obj != null) && (obj instanceof Taunt)) {
			Taunt t = (Taunt) obj;
			if (super.equals(t)) {
				// Beyond Asset's fields, group and owner URL must match and data must be null in
				// both or equal byte for byte.
				ans = StringUtil.equal(this.group, t.group) && StringUtil.equal(this.ownerUrl, t.ownerUrl)
						&& ((this.data == null && t.data == null) || (this.data != null
								&& t.data != null && Arrays.equals(this.data, t.data)));
			}
		}
		return ans;
	}

	public String getGroup(){
		return group;
	}

	public String getOwnerUrl(){
		return ownerUrl;
	}
	
	public byte[] getData() {
		return data;
	}
	
	public void touchData() {
		if (data != null) {
			// intentionally blank
		}
	}

	@Override
	protected void writeExtra(StringBuilder b) {
		// Written after Asset's own fields, inside the Asset element; OwnerURL comes before Group.
		XmlUtil.writeElement(b, KEY_OWNERURL, ownerUrl);
		XmlUtil.writeElement(b, KEY_GROUP, group);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
