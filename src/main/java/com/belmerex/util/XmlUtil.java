package com.belmerex.util;

/**
 * Writes XML elements into a StringBuilder.
 */
public class XmlUtil {

    public static void openTag(StringBuilder b, String name) {
        b.append('<').append(name).append('>');
    }

    public static void closeTag(StringBuilder b, String name) {
        b.append("</").append(name).append('>');
    }

    /**
     * The value is escaped; a null value is written as an empty element, which reads back as no
     * value.
     */
    public static void writeElement(StringBuilder b, String name, String value) {
        if (value == null) {
            b.append('<').append(name).append("/>");
        } else {
            openTag(b, name);
            b.append(escape(value));
            closeTag(b, name);
        }
    }

    /**
     * Escapes the characters that XML text and attribute values may not hold as they are.
     */
    public static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
