/*
 * Base for records serialized into byte arrays: subclasses override size, writeTo and readFrom,
 * and toBytes fills a size()-long array through writeTo.
 */
package game.protocol;

import com.belmerex.util.StringEncoder;

import java.io.UnsupportedEncodingException;

public class BinaryRecord {
	
	public byte[] toBytes() {
		byte[] bytes = null;
		// Null, not an empty array, when size() is 0, as in this base class.
		if (size() > 0) {
			bytes = new byte[size()];
			writeTo(bytes, 0);
		}
		return bytes;
	}

	public int writeTo(byte[] bytes, int offset) {
		return 0;
	}
	
	public int readFrom(byte[] bytes, int offset) {
		return 0;
	}
	
	public int size() {
		return 0;
	}

	public static byte [] encodeString(String s)
		 {
		 int size = 1;	//for null-term
		 
		 if (s != null)
		 size += s.length();
		 
		 byte []b = new byte[size];
		 writeString(s, b, 0);
		 return b;
		 }
		 
	public static int writeString(String s, byte []b, int offset)
		 {
		 int size = 1;	//for null-term
		 if (s != null)
		 		size += s.length();

		// The terminator goes s.length() bytes past offset; for "abc" with one byte per character,
		// offset..offset+2 get the text, offset+3 gets 0, and 4 is returned.
		b[offset+size-1] = 0x00;
		size = 1;
		 if (s != null)
				try {
					byte []raw = StringEncoder.encode(s);
					System.arraycopy(raw, 0, b, offset, raw.length);
					size += raw.length;
		        	}
		        	catch (UnsupportedEncodingException uee) {
						uee.printStackTrace();
		        	}

		 return size;
		 }

	
}
